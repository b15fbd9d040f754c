package app.myaccount.registration

import android.view.View

import com.selridex.myaccount.databinding.FragmentRegistrationBinding

internal object RegistrationBinder : (View) -> FragmentRegistrationBinding {

    /**
     * Binds to an already inflated view; it inflates nothing itself.
     */
    override fun invoke(p0: View): FragmentRegistrationBinding {
        return FragmentRegistrationBinding.bind(p0)
    }
}
