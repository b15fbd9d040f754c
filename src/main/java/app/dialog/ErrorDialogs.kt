/*
 * Builds and shows the app's alert dialogs. Every dialog comes from the themed builder in
 * DialogBuilders, through Context.showDialog. That function takes each text from a literal string
 * first, then a string resource, then a default, and the dialog cannot be dismissed by touching
 * outside it. The error helpers take the first user-friendly error of a UserFriendlyException and
 * show its title, detail and code, with the code line styled by buildMessage. The ErrorDialogs
 * object forwards to the top-level functions so that Java can call them as statics.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.constraint.getErrorDescription
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R

/**
 * Appends the message first. Only when errorCode is non-null does it add a blank line and then the
 * localized error label followed by the code, in warm grey at half size. For example, message "Try
 * later" and code "E1" give "Try later", an empty line, and then the small grey label with "E1".
 */
fun Context.buildMessage(errorCode: String?, message: String) =
    SpannableStringBuilder().also { builder ->
        builder.append(message)
        if (errorCode != null) {
            builder.append("\n\n")
            val spannableStringError =
                SpannableString("${resources.getString(R.string.error)} $errorCode")
            // Both spans cover the whole label-plus-code string, so the message text before it
            // keeps its normal colour and size.
            spannableStringError.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.warm_grey
                    )
                ), 0, spannableStringError.length, 0
            )
            spannableStringError.setSpan(
                RelativeSizeSpan(0.5f),
                0,
                spannableStringError.length,
                0
            )
            builder.append(spannableStringError)
        }
    }

/**
 * Works like buildMessage, but the text comes from getErrorDescription for the code, and the code
 * line is always added because the code cannot be null.
 */
fun Context.buildErrorMessage(errorCode: String) =
    SpannableStringBuilder().also { builder ->
        builder.append(this.getErrorDescription(errorCode))

        builder.append("\n\n")
        val spannableStringError =
            SpannableString("${resources.getString(R.string.error)} $errorCode")
        spannableStringError.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.warm_grey
                )
            ), 0, spannableStringError.length, 0
        )
        spannableStringError.setSpan(
            RelativeSizeSpan(0.5f),
            0,
            spannableStringError.length,
            0
        )
        builder.append(spannableStringError)
    }

/**
 * Shows the dialog at once and returns it. A title string beats titleId, and with neither there is
 * no title. The message falls back to messageId and then to the generic error body, so it is never
 * empty. The negative button is always added and is labelled with the dismiss string by default.
 * The neutral and extra pairs add a button only when one of their texts resolves; otherwise their
 * actions are dropped.
 */
fun Context.showDialog(
    title: String? = null,
    @StringRes titleId: Int? = null,
    message: String? = null,
    @StringRes messageId: Int? = null,
    errorCode: String? = null,
    negativeButton: String? = null,
    @StringRes negativeButtonId: Int? = null,
    negativeAction: (() -> Unit)? = null,
    neutralButton: String? = null,
    @StringRes neutralButtonId: Int? = null,
    neutralAction: (() -> Unit)? = null,
    extraButton: String? = null,
    @StringRes extraButtonId: Int? = null,
    extraAction: (() -> Unit)? = null
) = DialogBuilders.createBuilder(this).apply {
    // dont allow outside touches to dismiss the dialog
    setCancelable(false)

    // Title
    title?.let { setTitle(it) } ?: titleId?.let { setTitle(it) }

    // Message
    setMessage(
        this@showDialog.buildMessage(
            errorCode, message ?: messageId?.let {
                this@showDialog.getString(
                    it
                )
            } ?: this@showDialog.getString(R.string.error_generic_error_body)
        )
    )

    // Negative button
    setNegativeButton(
        negativeButton ?: negativeButtonId?.let { getString(it) }
            ?: this@showDialog.getString(R.string.dismiss)
    ) { dialogInterface, _ ->
        dialogInterface.dismiss()
        // Every button handler closes the dialog before running its action, so the dialog is
        // already closing when the action starts.
        negativeAction?.invoke()
    }

    // Positive button
    (neutralButton ?: neutralButtonId?.let { getString(it) })
        ?.let { setPositiveButton(it) { dialogInterface, which ->
        dialogInterface.dismiss()
        // The neutral texts and action go on the dialog's positive button, while the extra texts
        // and action below go on its neutral button.
        neutralAction?.invoke()
    } }

    // Neutral button
    (extraButton ?: extraButtonId?.let { getString(it) })
        ?.let { setNeutralButton(it) { dialogInterface, which ->
        dialogInterface.dismiss()
        extraAction?.invoke()
    } }
}.show()

/**
 * Decline only closes the dialog; accept, shown as the positive button, opens the terms web site
 * in the browser.
 */
fun showTermsDialog(context: Context) = context.showDialog(
    titleId = R.string.terms_of_service_confirmation_dialog_title,
    message = context.getString(R.string.terms_of_service_confirmation_dialog_message),
    negativeButtonId = R.string.button_decline,
    neutralButtonId = R.string.button_accept,
    neutralAction = { BrowserLauncher().openInBrowser(context, context.getString(R.string.toc_web_site)) }
)

fun showFragmentErrorWithActions(
    fragment: Fragment,
    exception: UserFriendlyException,
    neutralButton: String? = null,
    negativeButton: String? = null,
    neutralAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null
) {
    // requireContext throws IllegalStateException when the fragment is not attached, so this must
    // run while it is.
    fragment.requireContext().showContextError(
        exception,
        neutralButton, negativeButton, neutralAction, negativeAction
    )
}

fun showActivityErrorWithActions(
    activity: Activity,
    exception: UserFriendlyException,
    neutralButton: String? = null,
    negativeButton: String? = null,
    neutralAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null
) {
    activity.showContextError(
        exception,
        neutralButton, negativeButton, neutralAction, negativeAction
    )
}

fun showActivityError(
    activity: Activity,
    exception: UserFriendlyException
) {
    // With no buttons or actions passed, the dialog has only the default dismiss button.
    showActivityErrorWithActions(activity, exception = exception)
}

fun showFragmentError(
    fragment: Fragment,
    exception: UserFriendlyException
) {
    showFragmentErrorWithActions(fragment, exception = exception)
}


/**
 * Shows nothing when the context is null, the exception has no errors, the list is empty, or its
 * first entry has no user-friendly error. Only the first error is shown. A null detail falls back
 * to the generic error body, and a null code leaves out the code line.
 */
private fun Context?.showContextError(userFriendlyException: UserFriendlyException,
                             neutralButton: String? = null,
                             negativeButton: String? = null,
                             neutralAction: (() -> Unit)? = null,
                             negativeAction: (() -> Unit)? = null ) {
    userFriendlyException.errors?.firstOrNull()?.userFriendlyError?.let {
        this?.showDialog(
            title = it.title,
            message = it.detail,
            errorCode = it.code,
            negativeButton = negativeButton,
            negativeAction =  negativeAction,
            neutralButton = neutralButton,
            neutralAction = neutralAction
        )
    }
}

/** The dialogs above, for callers that name their holder (ErrorDialogs.showFragmentError(...)). */
object ErrorDialogs {
    /**
     * A dialog of a title and a message (the subtitle, when not empty, shown as the error code
     * under it) with one button that closes it and runs [action].
     */
    @JvmStatic
    fun showDialog(
        context: Context,
        @StringRes titleText: Int,
        @StringRes messageText: Int,
        subtitleText: String,
        @StringRes buttonText: Int,
        action: () -> Unit
    ) = context.showDialog(
        titleId = titleText,
        messageId = messageText,
        errorCode = subtitleText.ifEmpty { null },
        negativeButtonId = buttonText,
        negativeAction = action
    )

    @JvmStatic
    fun buildMessage(context: Context, errorCode: String?, message: String) = context.buildMessage(errorCode, message)

    @JvmStatic
    fun buildErrorMessage(context: Context, errorCode: String) = context.buildErrorMessage(errorCode)

    @JvmStatic
    fun showTermsDialog(context: Context) = app.dialog.showTermsDialog(context)

    @JvmStatic
    @JvmOverloads
    fun showFragmentErrorWithActions(
        fragment: Fragment,
        exception: UserFriendlyException,
        neutralButton: String? = null,
        negativeButton: String? = null,
        neutralAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null
    ) = app.dialog.showFragmentErrorWithActions(fragment, exception, neutralButton, negativeButton, neutralAction, negativeAction)

    @JvmStatic
    @JvmOverloads
    fun showActivityErrorWithActions(
        activity: Activity,
        exception: UserFriendlyException,
        neutralButton: String? = null,
        negativeButton: String? = null,
        neutralAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null
    ) = app.dialog.showActivityErrorWithActions(activity, exception, neutralButton, negativeButton, neutralAction, negativeAction)

    @JvmStatic
    fun showActivityError(activity: Activity, exception: UserFriendlyException) =
        app.dialog.showActivityError(activity, exception)

    @JvmStatic
    fun showFragmentError(fragment: Fragment, exception: UserFriendlyException) =
        app.dialog.showFragmentError(fragment, exception)
}
