/*
 * Drives the login screen: it checks the entered email and password, signs in through the session
 * API, can then load customer details, and finally tells the view that login succeeded. On
 * success, control goes from onLoginClicked to signIn, then getCustomerDetail, then finishLogin.
 * On failure, signIn passes the error to handleFailure, which picks one of three error handlers.
 * View and analytics calls are null-safe, so they are skipped when no view is attached or no
 * HomeActions was supplied. The wallet refresh starts on a background coroutine that the login
 * flow does not wait for.
 */
package login

import android.content.Context
import app.home.HomeActions
import app.injection2.FeatureFlags
import app.injection2.Result
import app.styleable.BasePresenter
import app.util2.PasswordRules
import app.validation.isValidPassword
import app.validation.matchesPattern
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UnsupportedLocationError
import com.selridex.net.models.UserFriendlyException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import myaccount.dao.CustomerSessionApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import wallet.usecase.RefreshWalletUseCase

class LoginPresenter(
    private val dao: CustomerSessionApi,
    private val analytics: HomeActions?,
    private val featureToggle: FeatureFlags,
    private val rulesProvider: PasswordRules,
    private val context: Context?
) : BasePresenter<LoginView>(), LoginActions, KoinComponent {

    /**
     * Koin resolves this lazily on first access, which only happens in the customer-details
     * success branch.
     */
    private val customerService: RefreshWalletUseCase by inject()

    private fun getCustomerDetail() {
        // Customer details are fetched unless the Pico flag is on with the garvoria flag off;
        // either branch ends in finishLogin.
        if (!featureToggle.isPicoEnabled() || featureToggle.isGarvoRiaEnabled()) {
            dao.fetchCustomerDetails {
                when (it) {
                    is Result.Success -> {
                        // This is fire-and-forget: finishLogin runs straight away without waiting
                        // for the wallet refresh to finish.
                        GlobalScope.launch { customerService.refreshWallet() }
                        finishLogin()
                    }
                    is Result.Failure -> {
                        view?.hideProgress()
                        finishLogin()
                    }
                }
            }
        } else {
            finishLogin()
        }
    }

    private fun handleFailure(failure: Result.Failure) {
        // HTTP status code, otherwise the code of the first error reported by the API
        val errorCode =
            (failure.error as? HttpException)?.code()
                ?: (failure.error as? UserFriendlyException)?.errors?.firstOrNull()?.userFriendlyError?.code
                ?: (failure.error as? FGErrorCodeException)?.errorList?.get(0)?.errorCode

        // For example, an HttpException with status 400 yields 400 and goes to handleInvalidInput,
        // while an error that matches none of the three casts yields null and falls through to
        // handleGenericError.
        when (errorCode) {
            FGErrorCode.LOCKOUT_ERROR.errorCode -> handleLockout(failure)
            FGErrorCode.INVALID_INPUT_ERROR.errorCode -> handleInvalidInput(failure)
            // A bare HTTP 400 gets the same handling as the API's invalid-input code.
            400 -> handleInvalidInput(failure)
            else -> handleGenericError(failure)
        }
    }

    private fun finishLogin() {
        // Progress is hidden here, so the spinner is cleared on every path that reaches
        // finishLogin.
        view?.hideProgress()
        view?.onLoginSuccess()
    }

    private fun signIn(email: String, password: String) {
        // The sign-in is tracked as successful only once the request succeeds.
        view?.showProgress()

        dao.fetchTicketDetails(email, password) {
            when (it) {
                is Result.Success -> {
                    analytics?.trackSignInClick(true)
                    getCustomerDetail()
                }
                is Result.Failure -> {
                    view?.hideProgress()
                    handleFailure(it)
                }
            }
        }
    }

    private fun handleLockout(it: Result.Failure) {
        when (val error = it.error) {
            is UserFriendlyException -> view?.showUserFriendlyError(error)
            else -> view?.showInfoDialog()
        }
        // Lockout is tracked whichever dialog was shown.
        analytics?.trackAccountLockedError()
    }

    private fun handleGenericError(it: Result.Failure) {
        val error = it.error
        when (error) {
            is UnsupportedLocationError -> view?.showMessageDialog()
            is UserFriendlyException -> view?.showUserFriendlyError(error)
            else -> view?.showErrorDialog()
        }
        // A null localized message is tracked as an empty string.
        analytics?.trackGeneralError(error.localizedMessage ?: "")
    }

    private fun handleInvalidInput(it: Result.Failure) {
        val error = it.error

        when (error) {
            is UserFriendlyException -> view?.showUserFriendlyError(error)
            else -> view?.showPasswordError()
        }
        analytics?.trackInvalidCredentialsError()
    }

    override fun onForgotPasswordClicked() {
        analytics?.trackForgotPasswordClick()
        view?.openLink()
    }

    override fun restoreLoginEmail() {
        // The email field is only filled when a stored email exists; otherwise it is left
        // untouched.
        dao.loginEmail?.let {
            view?.setEmail(it)
        }
    }

    override fun onRegisterClicked() {
        analytics?.trackRegisterClick()
        view?.openRegistration()
    }

    override fun onLoginClicked(email: String?, password: String?) {
        // A null email fails here without the pattern being checked.
        val isEmailRegexValid =
            email != null && matchesPattern(email, rulesProvider.getRelaxedEmailPattern())
        val isPasswordRegexValid = password != null && password.isValidPassword()
        // The explicit null checks smart-cast email and password to non-null for signIn.
        if (email != null && password != null && isEmailRegexValid && isPasswordRegexValid) {
            signIn(email, password)
        } else {
            // Email and password problems are reported independently, so both errors can appear at
            // once and trackSignInClick(false) can fire twice in one click. For example, an empty
            // email with an invalid password shows the empty-email error and the password-field
            // error and tracks false twice.
            if (!isEmailRegexValid) {
                // This separates a missing email (null or empty) from one that fails the relaxed
                // pattern.
                if (email.isNullOrEmpty()) {
                    view?.showEmptyEmailError()
                } else {
                    view?.showInvalidEmailError()
                }
                analytics?.trackSignInClick(false)
            }
            if (!isPasswordRegexValid) {
                view?.showPasswordFieldError()
                analytics?.trackSignInClick(false)
            }
        }
    }

    override fun onResume() {
        analytics?.trackScreen()
        analytics?.trackLoginOpened(context)
    }

    override fun onHelpClicked() {
        analytics?.trackErrorDismissed(context)
    }

    /**
     * Only delegates to the base class.
     */
    override fun attachView(view: LoginView?) {
        super.attachView(view)
    }
}
