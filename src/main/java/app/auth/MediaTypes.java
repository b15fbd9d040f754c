/*
 * Holds one okhttp MediaType for JSON in UTF-8, parsed once when the class loads and then shared.
 */
package app.auth;

import okhttp3.MediaType;

public final class MediaTypes {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.get("application/json; charset=utf-8");

    public static final MediaType getJsonMediaType() {
        return JSON_MEDIA_TYPE;
    }
}
