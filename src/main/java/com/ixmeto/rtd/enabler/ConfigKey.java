package com.ixmeto.rtd.enabler;

/**
 * The settings the SDK is configured with, each under its own name (and a TEST_ variant read in
 * test mode): the retail, query and download servers, the originator, the device id and its
 * prefix, and the connection and download attempts.
 */
enum ConfigKey {
    RETAIL_URL,
    QUERY_URL,
    DOWNLOAD_URL,
    ORIGINATOR,
    DEVICE_ID,
    DEVICE_ID_PREFIX,
    NETWORK_CONNECTION_ATTEMPTS,
    DOWNLOAD_ATTEMPTS
}
