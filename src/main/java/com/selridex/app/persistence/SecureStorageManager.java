/*
 * Each stored value is named by a string key on the interface, and the same keys are repeated as
 * fields of the nested Companion class, which is reachable through the Companion constant. Most
 * values come with set, get and remove methods. setUserPassword has no getter or remover here. The
 * refresh token and the wallet expose update times as longs. Saved places are added, listed,
 * removed and reordered by position.
 */
package com.selridex.app.persistence;

import java.util.List;

/**
 * Storage contract for auth tokens, the saved password, customer details, wallet data and saved
 * places, keyed by the constants below.
 */
public interface SecureStorageManager {
    /***
     * Authentication
     */
     String KEY_USER_AUTH_TOKEN = "user_auth_token";
    String KEY_USER_AUTH_REFRESH_TOKEN = "user_auth_refresh_token";
    String KEY_USER_AUTH_EMAIL = "user_auth_email";
    String KEY_USER_LAST_AUTH_EMAIL = "user_last_auth_email";
    String KEY_USER_CUSTOMER_ID = "user_customer_id";
    String KEY_USER_CUSTOMER_KEY = "user_customer_key";
    String KEY_USER_CUSTOMER_FIRSTNAME = "user_customer_firstname";
    String KEY_USER_CUSTOMER_LASTNAME = "user_customer_lastname";
    String KEY_USER_SIGNED_STRING = "user_signed_string";
    String KEY_REFRESH_TOKEN_UPDATED_TIME = "refresh_token_updated_time";
    String KEY_WALLET_UPDATED_TIME = "wallet_updated_time";
    String KEY_IS_ENHANCED_TOKEN_MIGRATED = "is_enhanced_token_migrated_v2";

    /***
     * Tickets
     */
    String KEY_ORDER   = "wallet";
    /**
     * KEY_ORDER and KEY_WALLET hold the same string, so they name one stored entry, and a value
     * written under either key overwrites the other.
     */
    String KEY_WALLET  = "wallet";
    String LOADED_TICKETS_TO_SMARTCARD = "loaded_tickets_to_smartcard";

    /***
     * Saved places
     */
    String SAVED_PLACES  = "SAVED_PLACES";

    /**
     * The Companion fields are separate literals, so they must be kept equal to the interface
     * constants by hand. Changing a key in one place only leaves the two out of step.
     */
    Companion Companion = SecureStorageManager.Companion.$$INSTANCE;

    void setUserAuthToken(String userAuthToken);

    String getUserAuthToken();

    void removeUserAuthToken();

    void setRefreshToken(String refreshToken);

    String getRefreshToken();

    void removeRefreshToken();

    void setLoginEmail(String email);

    String getLoginEmail();

    void removeLoginEmail();

    void setLastLoginEmail(String lastLoginEmail);

    String getLastLoginEmail();

    void removeLastLoginEmail();

    void setUserPassword(String password);

    void setCustomerId(String customerId);

    String getCustomerId();

    void removeCustomerId();

    void setCustomerKey(String customerKey);

    String getCustomerKey();

    void removeCustomerKey();

    void setCustomerFirstName(String customerFirstName);

    String getCustomerFirstName();

    void removeCustomerFirstName();

    void setCustomerLastName(String customerLastName);

    String getCustomerLastName();

    void removeCustomerLastName();

    void setSignedString(String signedString);

    String getSignedString();

    void removeSignedString();

    /**
     * Takes a long that is read back through getRefreshTokenUpdateTime, despite the parameter
     * name.
     */
    void setRefreshTokenTime(long refreshToken);

    long getRefreshTokenUpdateTime();

    /**
     * Despite its name, the parameter is the wallet value that getWallet returns.
     */
    void setWallet(String order);

    String getWallet();

    void removeWallet();

    void setLoadedTickets(String loadedTickets);

    String getLoadedTickets();

    /**
     * The interface declares no setter for this time, so any value comes from the implementation
     * itself.
     */
    long getWalletUpdateTime();

    boolean isEnhancedTokenMigrated();

    void setEnhancedTokenMigrated(boolean enhancedTokenIsMigrated);

    boolean isUserLoggedIn();

    void addSavedPlace(SavedPlace savedPlace);

    List<SavedPlace> getSavedPlaceList();

    void removeSavedPlace(SavedPlace savedPlace);

    /**
     * from and to are positions in the order getSavedPlaceList returns. SavedPlaces.reorder swaps
     * the two entries rather than shifting the ones between them.
     */
    void reorderSavedPlaces(int from, int to);

    /**
     * Has a private constructor and the single $$INSTANCE, so the Companion field is the only way
     * to reach an instance.
     */
    final class Companion {
        public static final String KEY_USER_AUTH_TOKEN = "user_auth_token";
        public static final String KEY_USER_AUTH_REFRESH_TOKEN = "user_auth_refresh_token";
        public static final String KEY_USER_AUTH_EMAIL = "user_auth_email";
        public static final String KEY_USER_LAST_AUTH_EMAIL = "user_last_auth_email";
        public static final String KEY_USER_CUSTOMER_ID = "user_customer_id";
        public static final String KEY_USER_CUSTOMER_KEY = "user_customer_key";
        public static final String KEY_USER_CUSTOMER_FIRSTNAME = "user_customer_firstname";
        public static final String KEY_USER_CUSTOMER_LASTNAME = "user_customer_lastname";
        public static final String KEY_USER_SIGNED_STRING = "user_signed_string";
        public static final String KEY_REFRESH_TOKEN_UPDATED_TIME = "refresh_token_updated_time";
        public static final String KEY_WALLET_UPDATED_TIME = "wallet_updated_time";
        public static final String KEY_IS_ENHANCED_TOKEN_MIGRATED = "is_enhanced_token_migrated_v2";
        public static final String KEY_ORDER = "wallet";
        public static final String KEY_WALLET = "wallet";
        public static final String LOADED_TICKETS_TO_SMARTCARD = "loaded_tickets_to_smartcard";
        public static final String SAVED_PLACES = "SAVED_PLACES";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
