package app.remoteconfig;

/**
 * Read-only view of remote settings; the Millis getters return milliseconds and getTimeoutSeconds
 * returns seconds.
 */
public interface RemoteConfig {
    long getCacheDurationMillis();

    long getExpiryMillis();

    long getRefreshIntervalMillis();

    boolean isAutoRefreshEnabled();

    boolean isDebugMode();
    boolean isOfflineMode();
    boolean isPromoEnabled();

    int getMaxPassengers();
    int getTimeoutSeconds();
    int getRetryCount();
}
