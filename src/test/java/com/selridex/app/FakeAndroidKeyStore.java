/*
 * Registers a JCA provider named AndroidKeyStore with two services: a KeyStore backed by the
 * static KEYS map, and an AES KeyGenerator. When the generator is initialised with a
 * KeyGenParameterSpec, each key it makes is also put into KEYS under the spec's alias. Code that
 * generates a key and later loads the store therefore finds it by that alias. The map is static,
 * so keys outlive any single App within the JVM. There are no certificates, and storing or loading
 * the store does nothing.
 */
package com.selridex.app;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the device's "AndroidKeyStore" (hardware-backed key storage), which Robolectric
 * does not have: AES keys generated under an alias are kept in memory for the test JVM.
 */
public final class FakeAndroidKeyStore extends Provider {

    /**
     * Shared by every Store and every generator. Synchronized so that puts and gets from different
     * threads stay consistent.
     */
    private static final Map<String, Key> KEYS = Collections.synchronizedMap(new HashMap<>());

    public FakeAndroidKeyStore() {
        // The name lets install detect an earlier registration. The entries below map the
        // AndroidKeyStore KeyStore type and the AES key generator to the nested classes by class
        // name. The JCA instantiates those classes reflectively, so both need public no-argument
        // constructors.
        super("AndroidKeyStore", 1.0, "In-memory stand-in for the device key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Installs the stand-in once per JVM. */
    public static void install() {
        // Skipped when a provider with that name is already registered, so repeated App starts add
        // it only once.
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new FakeAndroidKeyStore());
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * No creation time is kept, so each call reports the current time.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        /**
         * Only the key is kept; the password and chain are dropped, which is why no certificate is
         * ever returned.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Nothing is written or read: keys live only in KEYS until the JVM ends.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public void engineLoad(KeyStore.LoadStoreParameter param) { }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        /**
         * Null until the generator is initialised with a spec. Without one, generated keys are
         * returned but not stored.
         */
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override protected void engineInit(SecureRandom random) { this.random = random; }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            spec = (KeyGenParameterSpec) params;
            // Falls back to a new SecureRandom when the caller passes none.
            this.random = random == null ? new SecureRandom() : random;
        }
        @Override protected void engineInit(int keySize, SecureRandom random) { this.random = random; }

        @Override protected SecretKey engineGenerateKey() {
            // Key length in bytes comes from the spec's size in bits, defaulting to 256 when there
            // is no spec or no positive size. For example, 256 gives 32 bytes and 128 gives 16.
            byte[] bytes = new byte[(spec == null || spec.getKeySize() <= 0 ? 256 : spec.getKeySize()) / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            if (spec != null) {
                // Stored under the spec's alias, replacing any earlier key with the same alias.
                KEYS.put(spec.getKeystoreAlias(), key);
            }
            return key;
        }
    }
}
