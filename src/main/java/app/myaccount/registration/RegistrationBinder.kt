/*
 * Exposes FragmentRegistrationBinding.bind as a function value that binds a registration layout
 * view that is already inflated.
 */
package app.myaccount.registration

import android.view.View

import com.selridex.myaccount.databinding.FragmentRegistrationBinding

internal object RegistrationBinder : (View) -> FragmentRegistrationBinding {

    override fun invoke(view: View): FragmentRegistrationBinding {
        return FragmentRegistrationBinding.bind(view)
    }
}
