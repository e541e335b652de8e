/*
 * Builds TLS settings. create picks one X509 trust manager: the caller's, one built from supplied
 * certificates, or the platform default. It can also add client keys from a BKS store for mutual
 * authentication, and it returns an SSLContext socket factory together with that trust manager. A
 * separate static trust manager passes every check to the platform default.
 */
package app.tls;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {

    /**
     * Looks up the platform trust manager again on every call, so each check builds a new factory.
     */
    public static X509TrustManager delegatingTrustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager().getAcceptedIssuers();
        }
    };

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the system's installed CA certificates.
            factory.init((KeyStore) null);
            return findX509TrustManager(factory.getTrustManagers());
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // The default algorithm is expected on every platform, so these checked exceptions are
            // treated as impossible.
            throw new AssertionError(e);
        }
    }


    /**
     * Returns the first X509TrustManager in the array, or null when there is none.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }


    /**
     * Result of create: the socket factory and the trust manager its context was built with, kept
     * together for clients that need both.
     */
    public static class SslSettings {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static SslSettings createDefault() {
        // No client keys and no pinned certificates, so only system trust applies.
        return create(null, null, null);
    }

    /**
     * 创建安全连接设置
     */
    public static SslSettings create(X509TrustManager trustManager,
                                     InputStream inBks,
                                     String password,
                                     InputStream... certificates) {
        SslSettings sslSettings = new SslSettings();
        try {
            // Null when no client store is given, and the TLS context then presents no client
            // certificate.
            KeyManager[] keyManagers = loadKeyManagers(inBks, password);
            // Both loaders return null on missing input; a client key store that fails to load
            // also gives null. An unreadable certificate stream throws, so pinned certificates never
            // fall back to the system default branch.
            TrustManager[] trustManagers = loadTrustManagers(certificates);

            // 优先使用用户自定义TrustManager
            if (trustManager == null) {
                // 然后使用证书生成的TrustManager
                if (trustManagers != null) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    // 否则使用系统默认TrustManager
                    TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    defaultFactory.init((KeyStore) null);
                    trustManager = findX509TrustManager(defaultFactory.getTrustManagers());
                }
            }

            // Only the one chosen trust manager is installed; the null third argument lets
            // SSLContext use its default random source.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);

            sslSettings.socketFactory = sslContext.getSocketFactory();
            sslSettings.trustManager = trustManager;

            return sslSettings;
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // The IllegalArgumentException from loadTrustManagers is not caught here and passes on
            // to the caller.
            throw new AssertionError(e);
        }
    }


    /**
     * 加载KeyManagers 用于双向认证的客户端证书
     *
     * @param inBks    "xxx.bks"
     * @param password 密钥
     */
    public static KeyManager[] loadKeyManagers(InputStream inBks, String password) {
        // Both the store and its password are needed; if either is missing, the connection uses
        // one-way TLS.
        if (inBks == null || password == null) {
            return null;
        }

        try {
            // BKS is the key store type that Android supplies through its bundled Bouncy Castle
            // provider.
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            // The same password opens the store and the private keys inside it, so the two must
            // match.
            clientKeyStore.load(inBks, password.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 加载TrustManager 用于校验服务端证书
     *
     * @param certificates 证书资源流
     */
    public static TrustManager[] loadTrustManagers(InputStream... certificates) {
        if (certificates == null || certificates.length <= 0) {
            return null;
        }

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore trustKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store for the certificates to be added to.
            trustKeyStore.load(null);

            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are the stream positions; for example, three streams get "0", "1" and
                // "2". Each stream is closed after it is parsed.
                trustKeyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                    }
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trust is limited to the supplied certificates; the system CA set is not included.
            trustManagerFactory.init(trustKeyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            // Any parse or store failure comes out as an IllegalArgumentException that keeps the
            // original cause.
            throw new IllegalArgumentException("certificates cannot be loaded", e);
        }
    }
}
