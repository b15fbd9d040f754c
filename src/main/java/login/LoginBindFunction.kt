/*
 * Binds an already inflated View to FragmentLoginBinding, serving as a view binding factory.
 */
package login

import android.view.View
import com.selridex.myaccount.databinding.FragmentLoginBinding

internal object LoginBindFunction : (View) -> FragmentLoginBinding {
    override fun invoke(view: View) = FragmentLoginBinding.bind(view)
}
