/*
 * Supplies Android-specific configuration: it captures the application context in a static field
 * and provides the device id, a TLS client key manager, connectivity state and detection controls.
 * Every initialise overload ends in the two-argument initialise with a new AndroidConfigManager
 * backed by a CallbackITSOFramework. The settings come from the manifest meta-data, a supplied map
 * or a properties source. Constructing the manager sets appContext, which AndroidAPDUHelper reads
 * for its feature check, so construction has to happen before APDUs are sent.
 */
package com.ixmeto.rtd.enabler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.security.KeyChainException;

import com.ixmeto.rtd.enabler.common.OtherUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Logger;

import javax.net.ssl.X509KeyManager;

/**
 * Specialization of ConfigManager for Android
 */
public class AndroidConfigManager extends ConfigManager implements KeyChainAliasCallback {

	private static final Logger logger = Logger.getLogger(AndroidConfigManager.class.getName());

	private final ConnectivityManager connectivityManager;

	/**
	 * Overwritten by every constructed instance, so the most recently built manager decides the
	 * context used here and by AndroidAPDUHelper.
	 */
	protected static Context appContext;

	private synchronized static void loadMetaData(final Application application) {
		final Map<String, String> params = new Hashtable<String, String>();
		try {
			final PackageItemInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				for (final ConfigKey key : ConfigKey.values()) {
					// getInt returns 0 when the key is absent or not an int, so the > 0 test skips
					// missing entries. A present value is treated as a string resource id and
					// resolved to its text. For example, a meta-data entry named after a key that
					// points at a string resource is stored under that key with the resource's
					// text.
					final int paramId = appInfo.metaData.getInt(key.toString());
					if (paramId > 0) {
						params.put(key.toString(), application.getString(paramId));
					}
					// Each key may also have a "TEST_" prefixed twin, stored under the prefixed
					// name.
					final int testParamId = appInfo.metaData.getInt("TEST_" + key.toString());
					if (testParamId > 0) {
						params.put("TEST_" + key.toString(), application.getString(testParamId));
					}
				}
			} else {
				logger.warning("Application info had no meta-data");
			}
		} catch (final PackageManager.NameNotFoundException e) {
			logger.warning("Failed to initialise config values");
			logger.warning(OtherUtils.getStackTrace(e));
		}
		// Meta-data loading always enables the cached config.
		initialise(application, params, true);
	}

	@Deprecated
	public synchronized static void initialise(final Application application) {
		loadMetaData(application);
	}

	@Deprecated
	public synchronized static void initialise(final Application application, final Map<String, String> environment) {
		initialise(application, environment, true);
	}

	public synchronized static void initialise(final Application application, final Map<String, String> environment, 
			final boolean useCachedConfig) {

		// Every non-properties path arrives here; properties sources end at the BufferedReader
		// overload instead.
		initialise(new AndroidConfigManager(application, new CallbackITSOFramework(), useCachedConfig), environment);
	}

	@Deprecated
	public synchronized static void initialise(final Application application, final String propertiesFile) {
		initialise(application, new StringReader(propertiesFile));
	}

	@Deprecated
	public synchronized static void initialise(final Application application, final InputStream propertiesFile) {
		initialise(application, new InputStreamReader(propertiesFile));
	}

	@Deprecated
	public synchronized static void initialise(final Application application, final Reader propertiesFile) {
		initialise(application, new BufferedReader(propertiesFile));
	}

	@Deprecated
	public synchronized static void initialise(final Application application, final BufferedReader propertiesFile) {
		initialise(new AndroidConfigManager(application, new CallbackITSOFramework(), true), propertiesFile);
	}

	protected AndroidConfigManager(final Application application, final IITSOFramework iTSOFramework, final boolean useCachedConfig) {
		super(new AndroidPlatformProvider(), iTSOFramework);

		// Both fields are assigned before the environment and detection initialisation that follow
		// in this constructor.
		appContext = application.getApplicationContext();
		connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);

		com.ixmeto.rtd.enabler.AndroidEnvironment.initialise(application, useCachedConfig);

		new DetectionInitializer().init(0);
	}

	@Override
	public String getDeviceId() {
		// A configured id takes precedence over the Android ID, and both get the same prefix. For
		// example, prefix "A-" with configured id "123" gives "A-123".
		final String prefix = getDeviceIdPrefix();
		final String idFromProperties = getDeviceIdFromKeyVals();
		if (idFromProperties != null) {
			return prefix + idFromProperties;
		}
		return prefix + Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@Override
	protected X509KeyManager getKeyManager(final String alias) throws CertificateException {
		X509KeyManager keyManager = null;
		try {
			final X509Certificate[] certs = KeyChain.getCertificateChain(appContext, alias);
			final PrivateKey privatekey = KeyChain.getPrivateKey(appContext, alias);

			// A missing chain or key is reported as CertificateException, like the KeyChain
			// failures below, so callers handle a single exception type.
			if (certs == null || privatekey == null) {
				throw new CertificateException("Can't access certificate from keystore");
			}
			keyManager = new AliasKeyManager(alias, certs, privatekey);

		} catch (KeyChainException e) {
			throw new CertificateException(e);
		} catch (InterruptedException e) {
			throw new CertificateException(e);
		}
		return keyManager;
	}

	@Override
	public boolean hasConnection() {
		final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network counts as not connected.
		return (activeNetworkInfo != null) ? activeNetworkInfo.isConnected() : false;
	}

	public static void startDetection(Activity activity) {
		AutoDetectionManager.getInstance().enableDetection(activity);
	}

	public static void stopDetection(Activity activity) {
		AutoDetectionManager.getInstance().disableDetection(activity);
	}

	public static void setIsoDepDetectionHook(IsoDepDetectionHook hook) {
        com.ixmeto.rtd.enabler.AndroidEnvironment.setIsoDepDetectionHook(hook);
    }

	@Override
	public void alias(String alias) {
		try {
			super.setCertificateAlias(alias);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getPlatform() {
		return "Android";
	}

	@Override
	public String getSoftwareBuildVersion() {
		// A fixed string reported as the build version.
		return "1.9.3.199";
	}

    public void closeEnabler(){
        // The shared session is cleared only when one exists.
        if (EnablerSession.getInstance() != null) {
            EnablerSession.setInstance((EnablerSession) null);
        }
    }

}
