/*
 * Hides the soft keyboard for the given activity through the UI base fragment's helper.
 */
package login

import android.view.View
import androidx.fragment.app.FragmentActivity

internal object HideKeyboardFunction : (FragmentActivity, View) -> Unit {
    override fun invoke(activity: FragmentActivity, view: View) {
        app.ui.BaseFragment.hideKeyboard(activity)
    }

}
