package changepassword

/** What the change password screen asks of its presenter. */
interface ChangePasswordPresenter {
    fun setAttachedView(view: ChangePasswordView?)
    fun submitPasswordChange(currentPassword: String, newPassword: String, confirmNewPassword: String)
    fun cancel()
    fun close()
}
