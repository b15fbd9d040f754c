package com.selridex.myaccount;

import login.LoginFragment;
import tabs.TabsFragment;

/**
 * Fills the My Account host and the screens it shows (the sign-in / register tabs).
 */
public interface MyAccountComponent {
    void inject(MyAccountContainerActivity activity);

    void inject(TabsFragment fragment);

    void inject(LoginFragment fragment);

    void inject(app.myaccount.registration.RegistrationFragment fragment);

    void inject(app.directory.DirectoryFragment fragment);

    void inject(changepassword.ChangePasswordFragment fragment);
}
