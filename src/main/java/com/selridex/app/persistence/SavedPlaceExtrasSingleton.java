/*
 * Keeps a SavedPlace and builders in static fields so one screen can hand them to another in the
 * same process. The pending result builder can be taken only once, since reading it clears it.
 */
package com.selridex.app.persistence;

public final class SavedPlaceExtrasSingleton {

    /**
     * All state is static, so this single instance exists only to reach the two accessor methods.
     */
    public static final SavedPlaceExtrasSingleton INSTANCE = new SavedPlaceExtrasSingleton();
    private SavedPlaceExtrasSingleton() {}

    public static SavedPlace.Builder builder;
    public static SavedPlace savedPlace;
    private static SavedPlace.Builder onActivityResultBuilder;

    // Returns the pending builder once and clears it
    public final SavedPlace.Builder getOnActivityResultBuilder() {
        SavedPlace.Builder builder = onActivityResultBuilder;
        onActivityResultBuilder = null;
        return builder;
    }

    public final void setOnActivityResultBuilder(SavedPlace.Builder onActivityResultBuilder) {
        SavedPlaceExtrasSingleton.onActivityResultBuilder = onActivityResultBuilder;
    }
}
