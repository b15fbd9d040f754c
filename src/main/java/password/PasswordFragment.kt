/*
 * A password form fragment whose view-type argument decides whether the current-password field is
 * shown. The host sets name and email through the setters, and validate then rejects a password
 * equal to any of them. validateAndSubmit reads the fields, puts each field's first problem under
 * it, and returns whether all passed. Layouts are looked up in onViewCreated and cleared in
 * onDestroyView; with no view, the getters return empty text.
 */
package password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.di11.PasswordRulesImpl
import app.util2.PasswordRules
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.southwesttrains.journeyplanner.R

/**
 * The password fields of the registration form (new password and its repeat) and of the change
 * password screen (the current password too). It checks the new password against the account
 * rules (letters of both cases, a number, only allowed symbols, the length, not the customer's
 * name or email) and shows the first rule it breaks under the field. The host hears of the
 * keyboard's done action through [PasswordActionListener].
 */
class PasswordFragment : Fragment() {

    enum class ViewType { REGISTER, CHANGE_PASSWORD }

    interface PasswordActionListener {
        fun onEditorDone()
    }

    /**
     * Public and mutable; whatever is assigned before validate supplies the case switches,
     * patterns and length bounds.
     */
    var rules: PasswordRules = PasswordRulesImpl()

    /**
     * These stay empty until the setters run, and validate filters out empty values, so an unset
     * field rejects nothing.
     */
    private var firstName = ""
    private var lastName = ""
    private var email = ""

    private var currentLayout: TextInputLayout? = null
    private var newLayout: TextInputLayout? = null
    private var confirmLayout: TextInputLayout? = null

    /**
     * Read from the arguments on every access. A missing key falls back to REGISTER, and
     * requireArguments throws if no arguments were set.
     */
    private val viewType: ViewType
        get() = ViewType.valueOf(requireArguments().getString(ARG_VIEW_TYPE, ViewType.REGISTER.name))

    /**
     * Null in REGISTER mode, even though the hidden field still exists.
     */
    val currentPassword: String?
        get() = if (viewType == ViewType.CHANGE_PASSWORD) textOf(currentLayout) else null

    val newPassword: String
        get() = textOf(newLayout)

    val confirmPassword: String
        get() = textOf(confirmLayout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentLayout = view.requireViewById(R.id.currentPasswordInputLayout)
        newLayout = view.requireViewById(R.id.newPasswordInputLayout)
        confirmLayout = view.requireViewById(R.id.confirmPasswordInputLayout)
        currentLayout?.visibility = if (viewType == ViewType.CHANGE_PASSWORD) View.VISIBLE else View.GONE
        // Only the confirm field's done action is reported, and only to a parent fragment that
        // implements PasswordActionListener. Returning true consumes the action.
        view.requireViewById<TextInputEditText>(R.id.confirmPasswordEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (parentFragment as? PasswordActionListener)?.onEditorDone()
                true
            } else {
                false
            }
        }
    }

    /**
     * After this the layouts are null, so the password getters give empty strings.
     */
    override fun onDestroyView() {
        currentLayout = null
        newLayout = null
        confirmLayout = null
        super.onDestroyView()
    }

    fun setFirstName(firstName: String) {
        this.firstName = firstName
    }

    fun setLastName(lastName: String) {
        this.lastName = lastName
    }

    fun setEmail(email: String) {
        this.email = email
    }

    /** The checks of the account rules for a new password. */
    fun validate(password: String): PasswordValidation {
        val lowered = password.lowercase()
        val personal = listOf(firstName, lastName, email).map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        // The case checks pass outright when the rules do not require them; the digit and
        // character checks have no such switch. Length is inclusive at both ends: with bounds
        // 8..20, passwords of 8 and 20 characters both pass.
        return PasswordValidation(
            atLeastOneLowerCase = !rules.requiresLowercase() || PasswordRules.patterns.lowercasePattern.matches(password),
            atLeastOneUpperCase = !rules.requiresUppercase() || PasswordRules.patterns.uppercasePattern.matches(password),
            atLeastOneNumber = rules.getDigitPattern().matches(password),
            validateSpecialCharacters = !rules.getNonAllowedCharPattern().matches(password),
            notEqualToNameOrEmail = personal.none { lowered == it },
            isLengthValid = password.length in rules.getMinLength()..rules.getMaxLength()
        )
    }

    /** Checks the fields, shows each one's first problem under it, and says whether all are right. */
    fun validateAndSubmit(): Boolean {
        var valid = true
        // A missing current password makes the result false, but the other fields are still
        // checked, so every error shows in one pass.
        if (viewType == ViewType.CHANGE_PASSWORD) {
            val missing = currentPassword.isNullOrEmpty()
            currentLayout?.error = if (missing) getString(R.string.password_error_current_required) else null
            valid = !missing
        }
        val password = newPassword
        // An empty new password gets the required message in place of any rule message.
        val newError = if (password.isEmpty()) R.string.password_error_required else ruleError(validate(password))
        // Each error is set or cleared on every call, so a field that was fixed loses its old
        // message.
        newLayout?.error = newError?.let { getString(it) }
        // Exact, case-sensitive comparison with the new password; a new password that breaks the
        // rules but is repeated correctly still passes this check.
        val confirmError = when {
            confirmPassword.isEmpty() -> R.string.password_error_confirm_required
            confirmPassword != password -> R.string.password_error_mismatch
            else -> null
        }
        confirmLayout?.error = confirmError?.let { getString(it) }
        return valid && newError == null && confirmError == null
    }

    /**
     * The order decides which single message shows: if the length is out of range, the length
     * message shows even when the case or number rules also fail.
     */
    private fun ruleError(validation: PasswordValidation): Int? = when {
        !validation.isLengthValid -> R.string.password_rule_length
        !validation.atLeastOneLowerCase -> R.string.password_rule_lower_case
        !validation.atLeastOneUpperCase -> R.string.password_rule_upper_case
        !validation.atLeastOneNumber -> R.string.password_rule_number
        !validation.validateSpecialCharacters -> R.string.password_rule_characters
        !validation.notEqualToNameOrEmail -> R.string.password_rule_not_name_or_email
        else -> null
    }

    /**
     * A missing layout, edit text or text each give an empty string.
     */
    private fun textOf(layout: TextInputLayout?) = layout?.editText?.text?.toString().orEmpty()

    companion object {
        private const val ARG_VIEW_TYPE = "view_type"

        // The view type is stored by enum name and parsed back by viewType, so it is kept when the
        // fragment is recreated from its arguments.
        fun newInstance(viewType: ViewType) = PasswordFragment().apply {
            arguments = Bundle().apply { putString(ARG_VIEW_TYPE, viewType.name) }
        }
    }
}
