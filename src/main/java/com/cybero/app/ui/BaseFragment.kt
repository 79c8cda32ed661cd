/*
 * Base for fragments hosted by a BaseActivity. On start it applies the stored night-mode setting,
 * and once the view exists it calls the subclass's listeners(). Its permission, session, progress,
 * error and dialog helpers all pass straight through to the host activity, so a fragment needs no
 * state of its own for them. Each helper casts the host to BaseActivity, so it may only be called
 * while the fragment is attached to such an activity.
 */
package com.cybero.app.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.cybero.app.data.Resource
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.models.SettingModel
import com.cybero.app.data.models.UserModel
import com.cybero.app.utils.ui_tools.QuestionDialogListener

abstract class BaseFragment : Fragment() {

    override fun onStart() {
        // The night mode is set before super.onStart() so that the setting from SettingHolder is
        // in place as the fragment becomes visible.
        AppCompatDelegate.setDefaultNightMode(SettingHolder.getInstance(requireContext()).darkMode)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so that the view passed in is fully set up before subclasses
        // attach their click handlers.
        listeners()
    }

    /**
     * Subclasses wire their view listeners here, and it is called once for each view created.
     */
    abstract fun listeners()

    /********************************************************************************
     * -------------------------- Permissions functions --------------------------- *
     *******************************************************************************/
    fun checkPermission(permissions: Array<String>, requestCode: Int): Boolean {
        // The cast throws if the fragment is detached or its host is not a BaseActivity.
        return (activity as BaseActivity).checkPermission(permissions, requestCode)
    }

    /**
     * The default does nothing, so only fragments that override it react to a request code.
     */
    open fun permissionResult(requestCode: Int) {}

    /********************************************************************************
     * -------------------------- Helper functions -------------------------------- *
     ********************************************************************************/

    fun token(): String {
        return (activity as BaseActivity).token()
    }

    fun user(): UserModel {
        return (activity as BaseActivity).user()
    }

    fun setting(): SettingModel {
        return (activity as BaseActivity).setting()
    }

    /********************************************************************************
     * ---------------------------- Progress functions ---------------------------- *
     ********************************************************************************/
    fun showProgress(view: View? = null) {
        (activity as BaseActivity).showProgress(view)
    }

    fun hideProgress(view: View? = null) {
        (activity as BaseActivity).hideProgress(view)
    }

    /********************************************************************************
     * ------------------------- Error handling functions ----------------------- *
     *******************************************************************************/
    fun showError(error: Resource.Error) {
        (activity as BaseActivity).showError(error)
    }

    /********************************************************************************
     * -------------------------------- Dialog Functions ------------------------- *
     * *******************************************************************************/
    fun showQuestionDialog(
        titleRes: Int,
        questionRes: Int,
        positiveBtn: Int,
        negativeBtn: Int,
        listener: QuestionDialogListener
    ) {
        (activity as BaseActivity).showQuestionDialog(titleRes, questionRes, positiveBtn, negativeBtn, listener)
    }
}
