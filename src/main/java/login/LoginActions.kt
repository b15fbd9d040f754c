package login

import app.styleable.MvpView

/**
 * What the sign-in screen asks of its presenter.
 */
interface LoginActions : MvpView<LoginView> {
    fun onLoginClicked(email: String?, password: String?)
    fun onForgotPasswordClicked()
    fun onRegisterClicked()
    fun restoreLoginEmail()
    fun onResume()
    fun onHelpClicked()
}
