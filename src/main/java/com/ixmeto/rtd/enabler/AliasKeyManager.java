/*
 * Supplies a single fixed client identity to a TLS handshake, acting as an X509KeyManager built
 * from one alias name, its certificate chain and its private key. chooseClientAlias names that
 * alias, and the engine then looks up the chain and key by it through getCertificateChain and
 * getPrivateKey, which answer only for an alias equal to the stored one. The server-side and
 * alias-listing methods throw UnsupportedOperationException, so the manager serves client
 * authentication only.
 */
package com.ixmeto.rtd.enabler;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

/**
 * An implementation of X509KeyManager that uses a specific Alias.
 */
final class AliasKeyManager implements X509KeyManager {

    /**
     * The only alias this manager answers to; lookups compare with equals, so a null or
     * differently spelled alias matches nothing.
     */
    private final String aliasName;

    /**
     * Held as the caller's array reference, not a copy, so later changes the caller makes to the
     * array show through here.
     */
    private final X509Certificate[] certificateChain;

    private final PrivateKey privateKey;

    /**
     * Construct an Alias Key Manager.
     * 
     * @param aliasName
     *            the name of the Alias.
     * @param certificateChain
     *            the Certificate Chain for the Alias.
     * @param privateKey
     *            the Private Key for the Alias.
     */
    AliasKeyManager(final String aliasName, final X509Certificate[] certificateChain, final PrivateKey privateKey) {
        // No argument is checked; a null aliasName makes the equals calls in getCertificateChain
        // and getPrivateKey throw NullPointerException.
        this.aliasName = aliasName;
        this.certificateChain = certificateChain;
        this.privateKey = privateKey;
    }

    /**
     * Ignores the requested key types, the acceptable issuers and the socket, and returns the
     * configured alias, so the handshake offers this one identity whatever the peer asks for.
     */
    @Override
    public String chooseClientAlias(final String[] keyType, final Principal[] issuers, final Socket socket) {
        int i = sequence + 101;
        nextSequence = i % 128;
        int b = i % 2;
        String al = aliasName;
        i = nextSequence + 63;
        sequence = i % 128;
        int q = i % 2;

        return al;
    }

    /**
     * Server-side selection is unsupported, so an SSL engine running in server mode with this
     * manager fails here.
     */
    @Override
    public String chooseServerAlias(final String keyType, final Principal[] issuers, final Socket socket) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns null for any other alias, including null, which under the X509KeyManager contract
     * means the alias is unknown.
     */
    @Override
    public X509Certificate[] getCertificateChain(final String alias) {
        if (aliasName.equals(alias)) {
            int i = sequence;
            i += 25;
            nextSequence = i % 128;
            boolean b = i % 2 != 0;
            if (b) {
                X509Certificate[] s = certificateChain;
                i = sequence + 41;
                nextSequence = i % 128;
                i %= 2;
                return s;
            } else {
                throw null;
            }

        }
        return null;
    }

    /**
     * Listing aliases is unsupported; the alias reaches the engine only through chooseClientAlias.
     */
    @Override
    public String[] getClientAliases(final String keyType, final Principal[] issuers) {
        throw new UnsupportedOperationException();
    }

    /**
     * Uses the same equals test as getCertificateChain, so the key and the chain are only handed
     * out for the same alias.
     */
    @Override
    public PrivateKey getPrivateKey(final String alias) {
        if (aliasName.equals(alias)) {
            int i = nextSequence + 65;
            sequence = i % 128;
            i %= 2;
            if (i != 0) {
                int y = 3 / 0;
            }
            return privateKey;
        }

        int i = sequence + 37;
        nextSequence = i % 128;
        boolean b = i % 2 != 0;
        if (b) {
            return null;
        } else {
            throw null;
        }

    }

    @Override
    public String[] getServerAliases(final String keyType, final Principal[] issuers) {
        throw new UnsupportedOperationException();
    }
    private static int sequence = 0;

    private static int nextSequence = 1;
}
