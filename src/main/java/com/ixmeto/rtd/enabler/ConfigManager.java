package com.ixmeto.rtd.enabler;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.net.ssl.X509KeyManager;

/**
 * The SDK's configuration: the environment settings the app gives it (retail, query and download
 * server URLs, originator, attempt counts), the test-mode switch, the card framework the platform
 * made and the client certificate chosen for the retail servers.
 */
public abstract class ConfigManager {

    private static final Logger logger = Logger.getLogger(ConfigManager.class.getName());

    private static ConfigManager instance;

    private final Map<String, String> environment = new HashMap<>();
    private boolean testMode;
    private final IITSOFramework itsoFramework;
    private X509KeyManager keyManager;

    protected ConfigManager(AndroidPlatformProvider platformProvider, IITSOFramework itsoFramework) {
        this.itsoFramework = itsoFramework;
    }

    protected static synchronized void initialise(ConfigManager manager, Map<String, String> environment) {
        manager.environment.putAll(environment);
        instance = manager;
    }

    /** The settings as "KEY=value" lines; unreadable settings leave them empty. */
    protected static synchronized void initialise(ConfigManager manager, BufferedReader properties) {
        Properties values = new Properties();
        try {
            values.load(properties);
        } catch (IOException e) {
            logger.warning("Failed to read the settings: " + e);
        }
        Map<String, String> environment = new HashMap<>();
        for (String key : values.stringPropertyNames()) {
            environment.put(key, values.getProperty(key));
        }
        initialise(manager, environment);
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

    /** The card framework the platform's configuration was made with. */
    public IITSOFramework getITSOFramework() {
        return itsoFramework;
    }

    /** The DEVICE_ID_PREFIX setting, or nothing. */
    protected String getDeviceIdPrefix() {
        String prefix = getValue(ConfigKey.DEVICE_ID_PREFIX.name());
        return prefix == null ? "" : prefix;
    }

    /** The DEVICE_ID setting, or null when the platform's own id is to be used. */
    protected String getDeviceIdFromKeyVals() {
        return getValue(ConfigKey.DEVICE_ID.name());
    }

    /** Chooses the client certificate, by its alias, that the retail servers are called with. */
    public void setCertificateAlias(String alias) throws GeneralSecurityException {
        keyManager = getKeyManager(alias);
    }

    /** The key manager of the certificate under this alias. */
    protected abstract X509KeyManager getKeyManager(String alias) throws CertificateException;

    /** Whether the device has a network connection. */
    public abstract boolean hasConnection();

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
