package login

import android.view.View
import androidx.fragment.app.FragmentActivity
import extensions.KeyboardUtils

/**
 * Hides the keyboard using the root of the given view, so any view inside the screen will do.
 */
internal object HideKeyboardFunction : (FragmentActivity, View) -> Unit {
    override fun invoke(p1: FragmentActivity, p2: View) {
        KeyboardUtils.hideKeyboard(p1, p2.rootView)
    }

}
