package com.ixmeto.rtd.enabler;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The SDK's configuration: the environment settings the app gives it (retail, query and download
 * server URLs, originator, attempt counts) and the test-mode switch.
 */
public abstract class ConfigManager {

    private static final Logger logger = Logger.getLogger(ConfigManager.class.getName());

    private static ConfigManager instance;

    private final Map<String, String> environment = new HashMap<>();
    private boolean testMode;

    protected static synchronized void initialise(ConfigManager manager, Map<String, String> environment) {
        manager.environment.putAll(environment);
        instance = manager;
    }

    public static synchronized ConfigManager getInstance() {
        return instance;
    }

    /** The setting, from the TEST_ entries while in test mode. */
    public String getValue(String key) {
        return testMode && environment.containsKey("TEST_" + key)
                ? environment.get("TEST_" + key) : environment.get(key);
    }

    /** The download server's address (the DOWNLOAD_URL setting), or null when unset or malformed. */
    public URL getDownloadInterfaceURL() {
        String url = getValue("DOWNLOAD_URL");
        if (url == null) {
            return null;
        }
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            logger.warning("Bad DOWNLOAD_URL " + url);
            return null;
        }
    }

    /** The configuration's logger, which the HTTP client's cookie jar and authenticator log to. */
    static Logger access$1400() {
        return logger;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public abstract String getPlatform();

    public abstract String getSoftwareBuildVersion();

    /** The id the requests to the retail servers name this device by. */
    public abstract String getDeviceId();
}
