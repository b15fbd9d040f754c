/*
 * Commands a presenter sends to the sign-in screen: progress on and off, email and password
 * errors, three dialogs, email prefill, and the exits after success, to a link or to registration.
 */
package login

import app.styleable.BaseView

/**
 * The sign-in screen as LoginPresenter drives it.
 */
interface LoginView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun onLoginSuccess()
    fun showEmptyEmailError()
    fun showInvalidEmailError()
    fun showPasswordFieldError()
    fun showPasswordError()
    fun setEmail(email: String)
    fun showInfoDialog()
    fun showErrorDialog()
    fun showMessageDialog()
    fun openLink()
    fun openRegistration()
}
