/*
 * Installs process-wide HTTPS defaults for HttpsURLConnection: a hostname verifier and an SSL
 * socket factory built from this class's trust manager. The hostname check still goes to whatever
 * verifier was the default before the call. Certificate checks go to the platform's default X509
 * trust manager, which is looked up afresh on every check. The trust manager array is a static
 * field shared by all later calls.
 */
package rich;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements javax.net.ssl.X509TrustManager {

    public static TrustManager[] trustAllCerts;
    public static final X509Certificate[] EMPTY_CERTS = new X509Certificate[0];


    public static void installTrustAll() {
        // Captured before replacing it, so the wrapper calls the earlier default rather than
        // itself.
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return defaultVerifier.verify(hostname, session);
            }
        });
        SSLContext sc = null;
        try {
            // Created only on the first call and reused afterwards.
            if (trustAllCerts == null) {
                trustAllCerts = new TrustManager[]{new TrustAllManager()};
            }
            // Install the trust manager that checks against the platform trust store
            sc = SSLContext.getInstance("TLS");
            // A null key manager array leaves key managers to the provider's defaults.
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // Create an ssl socket factory with our trust manager
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }

    // Looks up the platform's default X509 trust manager.
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapped so that callers only ever see the CertificateException the check methods
            // declare.
            throw new CertificateException(e);
        }
        // Reached only when none of the factory's managers implements X509TrustManager.
        throw new CertificateException("No platform X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // An untrusted server chain makes the platform manager throw, which fails the handshake.
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        // Returns the shared empty array instead of the platform manager's issuer list.
        return EMPTY_CERTS;
    }

}
