/*
 * Response wrapper holding one UserModel, plus the message field inherited from BaseCallback.
 */
package com.cybero.app.data.callbacks

import com.cybero.app.data.models.UserModel

class AuthCallback(val auth_user: UserModel) : BaseCallback()
