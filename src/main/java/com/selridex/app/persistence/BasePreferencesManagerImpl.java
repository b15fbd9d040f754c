package com.selridex.app.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.southwesttrains.journeyplanner.R;

/**
 * A manager class to do all kind
 * of operation related to persisting data in {@link SharedPreferences}
 */
public abstract class BasePreferencesManagerImpl implements BasePreferencesManager {

    /**
     * Subclasses read through this and write through the shared editor below.
     */
    protected SharedPreferences mSharedPreferences;
    protected SharedPreferences.Editor mEditor;

    /**
     * Opens the app's {@link SharedPreferences} file and keeps a shared editor for it.
     */
    @SuppressLint("CommitPrefEdits")
    public BasePreferencesManagerImpl(Context context) {
        mSharedPreferences = context
                .getSharedPreferences(
                        getPreferencesFileName(context),
                        Context.MODE_PRIVATE
                );
        // One editor is kept for the object's lifetime, and each write path here ends with
        // apply(), which commits asynchronously. Edits staged but not applied would be committed
        // together with the next apply.
        mEditor = mSharedPreferences.edit();
    }

    /**
     * Uses the app name as the name of the SharedPreferences file.
     *
     * @param context context used to read the app name
     * @return string
     */
    public static String getPreferencesFileName(Context context) {
        // The file name follows the app_name resource, so changing that string or localising it
        // points to a different file and leaves earlier saved values behind.
        return context.getResources().getString(R.string.app_name);
    }

    /**
     * Clears all previously saved
     * keys and values stored in {@link SharedPreferences}
     */
    @Override
    public void clear() {
        mEditor.clear().apply();
    }

    /**
     * Removes the value stored under the given key
     *
     * @param key Key related to a particular value stored in {@link SharedPreferences}
     */
    @Override
    public void remove(String key) {
        mEditor.remove(key).apply();
    }
}
