/*
 * Static setters that fill BaseReorderActivity's three package-private dependency fields. Because
 * they take the base type, any subclass is injected through them. Each assigns directly without
 * checks.
 */
package com.selridex.reorder.controller;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import com.selridex.reorder.ui.ReorderView;

public final class ReorderActivityInjector {

    public static void setPreferencesManager(BaseReorderActivity instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void setPresenter(BaseReorderActivity instance, ReorderView presenter) {
        instance.presenter = presenter;
    }

    public static void setSecureStorageManager(BaseReorderActivity instance, SecureStorageManager secureStorageManager) {
        instance.secureStorageManager = secureStorageManager;
    }
}
