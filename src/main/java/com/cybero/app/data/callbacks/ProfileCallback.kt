/*
 * Holds a single UserModel, the same shape as AuthCallback, plus the inherited message.
 */
package com.cybero.app.data.callbacks

import com.cybero.app.data.models.UserModel

class ProfileCallback(val auth_user: UserModel) : BaseCallback()
