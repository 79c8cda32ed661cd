/*
 * Startup payload: a nullable, reassignable user, settings, categories and an info string, plus a
 * Long id starting at 0.
 */
package com.cybero.app.data.callbacks

import com.cybero.app.data.models.CategoryModel
import com.cybero.app.data.models.SettingModel
import com.cybero.app.data.models.UserModel

class SplashCallback(
    var auth_user: UserModel?,
    val setting: SettingModel,
    val categories: List<CategoryModel>,
    val info: String,
) : BaseCallback() {
    var id: Long = 0
}
