package shopstub;

// Stand-in for the shop's API servers: the server's TLS. Each connection gets its engine from the
// security provider that leads when it arrives. Under Robolectric the app's JVM puts Conscrypt
// first (ConscryptMode ON), and the JDK's own TLS engine then fails its handshakes because its
// key exchange resolves to Conscrypt primitives; so the server follows the same provider the
// app's client uses.

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

final class LeadingProviderTls extends SSLContextSpi {
    private final KeyManager[] keyManagers;
    private final Map<Provider, SSLContext> contexts = new ConcurrentHashMap<>();

    private LeadingProviderTls(KeyManager[] keyManagers) {
        this.keyManagers = keyManagers;
    }

    static SSLContext context(KeyManager[] keyManagers) {
        return new SSLContext(new LeadingProviderTls(keyManagers), null, "TLS") { };
    }

    private SSLContext current() {
        try {
            SSLContext leading = SSLContext.getInstance("TLS");
            return contexts.computeIfAbsent(leading.getProvider(), provider -> {
                try {
                    leading.init(keyManagers, null, null);
                } catch (KeyManagementException e) {
                    throw new IllegalStateException(e);
                }
                return leading;
            });
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) {
    }

    @Override
    protected SSLSocketFactory engineGetSocketFactory() {
        return current().getSocketFactory();
    }

    @Override
    protected SSLServerSocketFactory engineGetServerSocketFactory() {
        return current().getServerSocketFactory();
    }

    @Override
    protected SSLEngine engineCreateSSLEngine() {
        return current().createSSLEngine();
    }

    @Override
    protected SSLEngine engineCreateSSLEngine(String host, int port) {
        return current().createSSLEngine(host, port);
    }

    @Override
    protected SSLSessionContext engineGetServerSessionContext() {
        return current().getServerSessionContext();
    }

    @Override
    protected SSLSessionContext engineGetClientSessionContext() {
        return current().getClientSessionContext();
    }

    @Override
    protected SSLParameters engineGetDefaultSSLParameters() {
        return current().getDefaultSSLParameters();
    }

    @Override
    protected SSLParameters engineGetSupportedSSLParameters() {
        return current().getSupportedSSLParameters();
    }
}
