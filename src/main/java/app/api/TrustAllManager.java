/*
 * Builds a TLS setup whose certificate checks are all handed to the platform's default trust
 * manager. The default TrustManagerFactory is initialised with no key store, which loads the
 * system's trusted certificates, and its first X509 manager is kept. createSslSetup puts an
 * instance of this class into a TLS SSLContext and returns the socket factory and the manager
 * together. The nested hostname verifier defers to HttpsURLConnection's default verifier.
 */
package app.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {

    // platform trust store that does the actual certificate checks
    private final X509TrustManager systemTrustManager = findSystemTrustManager();

    /**
     * Returns null if no X509 manager is offered or the factory throws; the check methods below
     * then reject every chain.
     */
    private static X509TrustManager findSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Without a system manager, no client chain is accepted.
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager");
        }
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager");
        }
        systemTrustManager.checkServerTrusted(chain, authType);
    }


    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than null when there is no system manager.
        if (systemTrustManager == null) {
            return new X509Certificate[0];
        }
        return systemTrustManager.getAcceptedIssuers();
    }


    /**
     * Any failure is printed and leaves both fields of the returned SslSetup null, so callers must
     * check them before use.
     */
    public static SslSetup createSslSetup() {
        SslSetup sslSetup = new SslSetup();
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            TrustAllManager trustAllCert = new TrustAllManager();
            context.init(null, new TrustManager[]{trustAllCert}, new SecureRandom());
            sslSetup.socketFactory = context.getSocketFactory();
            sslSetup.trustManager = trustAllCert;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslSetup;
    }

    /**
     * Holds a socket factory and the trust manager it was built with, so both can be handed on as
     * a matching pair.
     */
    public static class SslSetup {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String host, SSLSession session) {
            // Hostname matching is left entirely to the default verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }
    }
}
