/*
 * Exposes a LoginPresenter as its LoginActions contract and reads a LoginFragment's context, which
 * is null while that fragment is detached.
 */
package selvodor.provider

import android.content.Context
import login.LoginActions as LoginContract
import login.LoginFragment
import login.LoginPresenter

class SelvoDorProvider {

    fun providePresenter(presenter: LoginPresenter): LoginContract {
        return presenter
    }

    fun provideContext(frag: LoginFragment): Context? {
        return frag.context
    }
}
