/*
 * Gives the R.string ids of the sign-in screen's field errors and dialog texts as plain int
 * constants, so Java and Kotlin callers use one shared name for each message.
 */
package myaccount;

import com.southwesttrains.journeyplanner.R;

/**
 * The sign-in screen's texts.
 */
public final class StringIds {
    public static final int emptyEmailError = R.string.login_empty_email_error;
    public static final int emailError = R.string.login_email_error;
    public static final int passwordFieldError = R.string.login_password_field_error;
    public static final int passwordError = R.string.login_password_error;
    public static final int infoDialogText = R.string.login_lockout_message;
    public static final int errorDialogMessage = R.string.login_error_message;
    public static final int messageDialogText = R.string.login_unsupported_location_message;

    /**
     * The private constructor keeps this a holder of constants with no instances.
     */
    private StringIds() {
    }
}
