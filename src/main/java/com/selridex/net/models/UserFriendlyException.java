/*
 * Checked exception that holds a list of API error items and turns it into one comma-separated
 * string of codes. errorCodesString uses each item's user-friendly code. Only when no item has one
 * does it fall back to the items' error-code enum names. A null list gives an empty string.
 */
package com.selridex.net.models;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * For grouping user-friendly errors from the API's error object
 */
public final class UserFriendlyException extends Exception {
    private final List<ErrorItem> errors;

    /**
     * The list reference is stored as given. Null is accepted and makes errorCodesString return an
     * empty string.
     */
    public UserFriendlyException(final List<ErrorItem> errors) {
        super();
        this.errors = errors;
    }

    public final String errorCodesString() {
        List<String> friendlyErrorCodes = null;
        if (errors != null) {
            friendlyErrorCodes = new ArrayList<String>();
            for (ErrorItem error : errors) {
                UserFriendlyError userFriendlyError = error.getUserFriendlyError();
                String userFriendly = null;
                if (userFriendlyError != null) {
                    userFriendly = userFriendlyError.getCode();
                }
                if (userFriendly != null) {
                    friendlyErrorCodes.add(userFriendly);
                }
            }
            // The fallback runs only when no item had a user-friendly code. For example, items
            // with user code "X" and enum codes only would give just "X".
            if (friendlyErrorCodes.isEmpty()) {
                friendlyErrorCodes = new ArrayList<String>();
                for (ErrorItem error : errors) {
                    Enum<?> errorCodeValue = error.getErrorCode();
                    String errorCode = null;
                    if (errorCodeValue != null) {
                        errorCode = errorCodeValue.toString();
                    }
                    if (errorCode != null) {
                        friendlyErrorCodes.add(errorCode);
                    }
                }
            }
        }
        // Reached only when errors is null, or with an empty list if errors was empty.
        if (friendlyErrorCodes == null) {
            friendlyErrorCodes = CollectionsKt.emptyList();
        }
        // Joins with ", ", so two codes "A" and "B" give "A, B".
        return String.join(", ", friendlyErrorCodes);
    }

    public final List<ErrorItem> getErrors() {
        return errors;
    }
}
