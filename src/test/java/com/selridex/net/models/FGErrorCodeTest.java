/*
 * Reads JSON with a plain Gson into ErrorItem and BaseRefreshResponse and checks how "error-code"
 * values become FGErrorCode values. Known strings map to their constant, unknown strings and
 * non-strings map to null, and createOrNull(null) gives null. An answer carrying error items
 * yields an FGErrorCodeException holding one entry per item.
 */
package com.selridex.net.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend's "error-code" strings map to the app's codes; codes it does not know are dropped. */
@RunWith(RobolectricTestRunner.class)
public class FGErrorCodeTest {

    /**
     * No type adapters are registered on this instance, so any mapping of the codes comes from the
     * model classes themselves.
     */
    private final Gson gson = new Gson();

    @Test
    public void knownCodeIsReadFromTheErrorItem() {
        ErrorItem item = gson.fromJson("{\"error-code\":\"LOCKOUT_ERROR\",\"description\":\"locked\"}", ErrorItem.class);
        assertEquals(FGErrorCode.LOCKOUT_ERROR, item.getErrorCode());
        assertEquals("locked", item.getErrorDesc());
    }

    @Test
    public void unknownOrNonStringCodeGivesNoCode() {
        assertNull(gson.fromJson("{\"error-code\":\"SOMETHING_NEW\"}", ErrorItem.class).getErrorCode());
        // A number in place of the string code also gives no code rather than failing the parse.
        assertNull(gson.fromJson("{\"error-code\":42}", ErrorItem.class).getErrorCode());
        assertNull(FGErrorCode.createOrNull(null));
    }

    @Test
    public void errorCodesOfAnAnswerBecomeAnFGErrorCodeException() {
        BaseRefreshResponse response = gson.fromJson(
                "{\"errors\":[{\"error-code\":\"EMAIL_TAKEN\"},{\"error-code\":\"MOBILE_NOT_VALID\"}]}",
                BaseRefreshResponse.class);
        Exception failure = response.getThrowable();
        // Comparing classes through a null check lets a missing throwable fail the assertion
        // instead of throwing NullPointerException.
        assertEquals(FGErrorCodeException.class, failure == null ? null : failure.getClass());
        // Two error items in the JSON give two entries in the list.
        assertEquals(2, ((FGErrorCodeException) failure).getErrorList().size());
    }
}
