/*
 * Minimal preference contract: wipe everything with clear, or drop one key with remove.
 */
package com.selridex.app.persistence;

public interface BasePreferencesManager {

    void clear();

    void remove(String key);
}
