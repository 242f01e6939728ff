package shopstub;

// Stand-in for the shop's API servers (the www/m/xapi hosts of shop.example and store.example):
// one HTTPS server on this machine that the app reaches through its own host names (mapped to
// 127.0.0.1 by the JVM's jdk.net.hosts.file). It keeps its state in memory and answers from the
// catalog in catalog.json.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ShopStubServer {
    /** System property naming the PKCS12 keystore (password changeit) that the build generates. */
    public static final String KEYSTORE_PROPERTY = "stub.keystore";
    static final String KEYSTORE_FILE = "stub-keystore.p12";
    static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

    final Catalog catalog = Catalog.load();
    final State state = new State();
    final Tokens tokens = new Tokens();
    /** Customer service and messages; tests act for the shop's staff through it. */
    public final ServiceApi service = new ServiceApi(this);
    /** When the server started; flash sale times are counted from its hour. */
    final long startMillis = System.currentTimeMillis();

    private volatile int minimumAppVersion;
    private volatile int latestAppVersion;
    private volatile boolean paymentPaid;

    private final Router router = new Router();
    /** "METHOD /path" of every request served, in order. */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpsServer server;
    private ExecutorService executor;

    private ShopStubServer() {
        new StartupApi(this).register(router);
        new AdvertApi(this).register(router);
        new HomeApi(this).register(router);
        new MemberApi(this).register(router);
        new ImageApi().register(router);
        new SearchApi(this).register(router);
        new CatalogListApi(this).register(router);
        new ItemApi(this).register(router);
        new CartApi(this).register(router);
        new LoginApi(this).register(router);
        service.register(router);
        new CouponApi(this).register(router);
        new WebApi(this).register(router);
        new CheckoutApi(this).register(router);
        new OrdersApi(this).register(router);
        new MerchantApi(this).register(router);
        // Each later area registers here the same way. Login by phone: the member is
        // state.userByPhone(phone), the session is tokens.issue(user), sent both in the JSON
        // ("pcone_user_token") and as the cookie (Reply.cookie(req, Tokens.COOKIE, token)).
        // The payment stand-in answers from paymentPaid() (unpaid unless a test set it).
    }

    /** Starts the server on 127.0.0.1:port in background threads. */
    public static ShopStubServer start(int port) {
        ShopStubServer stub = new ShopStubServer();
        try {
            stub.listen(port);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("shop stub server cannot listen on port " + port, e);
        }
        return stub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** "METHOD /path" of every request served so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** App versions (the app_version parameter) below this get force_update in /api/getConfig. */
    public void setMinimumAppVersion(int version) {
        minimumAppVersion = version;
    }

    /** App versions below this (and not forced) get suggest_update in /api/getConfig. */
    public void setLatestAppVersion(int version) {
        latestAppVersion = version;
    }

    /** The payment stand-in answers unpaid unless a test sets this. */
    public void setPaymentPaid(boolean paid) {
        paymentPaid = paid;
    }

    /**
     * Puts count packages of a catalog product (its first options in stock) in the member's cart
     * and preprocesses it for checkout, as the cart's checkout button does; the checkout's hash.
     * For tests only.
     */
    public String putCheckout(String phone, String displayId, String packageId, int count) {
        State.User user = state.userByPhone(phone);
        Catalog.Product p = catalog.product(displayId);
        Catalog.Pack pack = ItemApi.pack(p, packageId);
        synchronized (state) {
            State.CartLine line = new State.CartLine(state.nextCartLineId(), p.display_id, pack.id, count,
                    ItemApi.firstOptionsInStock(p, pack, count));
            line.checked = true;
            state.cart("user:" + user.id).add(line);
            return state.putCheckout(user.id, List.of(line)).hash;
        }
    }

    /** The last text message (a verification code) the server sent to this phone. For tests only. */
    public String lastText(String phone) {
        return state.lastText(phone);
    }

    /**
     * Tests only: places an order of one single package of each product (display ids) for the
     * member with this phone, in the given status ("unpaid", "paid", "shipped", "completed" ...);
     * returns its number.
     */
    public String placeOrder(String phone, String status, String... displayIds) {
        return OrdersApi.placeOrder(this, phone, status, displayIds);
    }

    int minimumAppVersion() {
        return minimumAppVersion;
    }

    int latestAppVersion() {
        return latestAppVersion;
    }

    boolean paymentPaid() {
        return paymentPaid;
    }

    /**
     * The session token the login by this phone number gives (the member is registered on first
     * use): a test puts it in the app's pcone_user_token cookie to start signed in.
     */
    public String signIn(String phone) {
        return tokens.issue(state.userByPhone(phone));
    }

    /** The cart of the member with this phone, one line each as "PX10001/1001 x1 {11={101=1}} checked" (for tests). */
    public List<String> cartLines(String phone) {
        List<String> lines = new ArrayList<>();
        synchronized (state) {
            for (State.CartLine line : state.cart("user:" + state.userByPhone(phone).id)) {
                lines.add(line.displayId + "/" + line.packageId + " x" + line.quantity + " " + line.options
                        + (line.checked ? " checked" : ""));
            }
        }
        return lines;
    }

    /** The keystore: -Dstub.keystore, else target/stub-keystore.p12 of this module. */
    public static Path keystore() {
        String configured = System.getProperty(KEYSTORE_PROPERTY);
        if (configured != null && !configured.isEmpty()) return Paths.get(configured);
        try {
            // target/classes or target/stub-server-*.jar: the keystore sits in target/
            Path code = Paths.get(ShopStubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path besideCode = code.getParent().resolve(KEYSTORE_FILE);
            if (Files.exists(besideCode)) return besideCode;
        } catch (URISyntaxException | RuntimeException e) {
            // fall through to the paths relative to the working directory
        }
        for (String candidate : new String[]{"stubs/server/target/" + KEYSTORE_FILE,
                "../stubs/server/target/" + KEYSTORE_FILE, "target/" + KEYSTORE_FILE}) {
            if (Files.exists(Paths.get(candidate))) return Paths.get(candidate).toAbsolutePath();
        }
        throw new IllegalStateException("no " + KEYSTORE_FILE + ": build stubs/server (mvn package) or set -D"
                + KEYSTORE_PROPERTY);
    }

    private void listen(int port) throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore())) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext ssl = LeadingProviderTls.context(keyManagers.getKeyManagers());

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "shop-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String line = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host")
                + exchange.getRequestURI();
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        try {
            Request req = new Request(exchange);
            String userId = tokens.userId(req.cookies.get(Tokens.COOKIE));
            req.user = userId == null ? null : state.userById(userId);
            Router.Handler handler = router.find(req);
            if (handler == null) {
                System.err.println("shop stub: no route: " + line);
                reply = Reply.json(404, Json.obj("error", 404, "errCode", "404", "errType", "toast",
                        "msg", "找不到此 API", "errMsg", "找不到此 API", "path", req.path));
            } else {
                reply = handler.handle(req);
            }
        } catch (Exception e) {
            System.err.println("shop stub: failed: " + line);
            e.printStackTrace();
            reply = Reply.json(500, Json.obj("error", 500, "errCode", "500", "errType", "toast",
                    "msg", "伺服器錯誤", "errMsg", "伺服器錯誤"));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (String[] header : reply.headers) {
            exchange.getResponseHeaders().add(header[0], header[1]);
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Moves the server's calendar (check-in days, coupon validity) on by days; for tests only. */
    public void passDays(int days) {
        dayOffset += days;
    }

    /** Today in Taipei, as the server's calendar stands. */
    java.time.LocalDate today() {
        return java.time.LocalDate.now(Catalog.ZONE).plusDays(dayOffset);
    }

    private volatile int dayOffset;

    /** Runs the server on port 443 (or args[0]) until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        ShopStubServer stub = start(port);
        System.err.println("shop stub: listening on 127.0.0.1:" + stub.port() + " (keystore " + keystore() + ")");
        Thread.currentThread().join();
    }
}
