package com.ixmeto.rtd.enabler.common;

import java.io.IOException;

import okhttp3.Response;

/***
 * Collection of utilities needed for HTTP communication.
 *
 */
public class HttpUtils {

    public static final String CONTENT_TYPE_TEXT_XML = "text/xml";
    public static final String CONTENT_TYPE_TEXT_PLAIN = "text/plain";

    private HttpUtils() {
    }

    /***
     * Validate the status code of an HTTP response.
     *
     * @param response {@link Response response} to check
     */
    public static void checkValidAndThrow(final Response response) {
        // Any status other than 200, including other 2xx codes, is treated as a failure.
        if (response.code() != 200) {
            // Rethrown unchecked, as the method declares no exceptions
            throw sneakyThrow(new IOException("Unexpected HTTP response: " + response.code() + " (" + response.message() + ")"));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
