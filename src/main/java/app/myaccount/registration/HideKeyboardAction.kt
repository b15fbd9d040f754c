package app.myaccount.registration

import android.view.View

import androidx.fragment.app.FragmentActivity


internal object HideKeyboardAction : (FragmentActivity, View) -> Unit {

    override fun invoke(p0: FragmentActivity, p1: View) {
        hideKeyboard(p0, p1)
    }

    fun hideKeyboard(activity: FragmentActivity, view: View) {
        // The root view is passed on, not the given view, so any view in the window will do.
        val rootView = view.getRootView()
        app.ui.BaseFragment.hideKeyboard(activity)
    }
}
