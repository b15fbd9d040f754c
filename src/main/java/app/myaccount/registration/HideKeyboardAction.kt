/*
 * Wraps keyboard hiding as a function value of an activity and a view, passing only the activity
 * on to app.ui.BaseFragment.hideKeyboard.
 */
package app.myaccount.registration

import android.view.View

import androidx.fragment.app.FragmentActivity


internal object HideKeyboardAction : (FragmentActivity, View) -> Unit {

    override fun invoke(activity: FragmentActivity, view: View) {
        hideKeyboard(activity, view)
    }

    fun hideKeyboard(activity: FragmentActivity, view: View) {
        val rootView = view.getRootView()
        app.ui.BaseFragment.hideKeyboard(activity)
    }
}
