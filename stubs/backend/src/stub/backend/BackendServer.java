// Stand-in for the app's REST backend, which is not available here: the server that answers the
// app's endpoints on a loopback port, from the small data files in data/.
package stub.backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stub backend. Paths are served from the root, so the app's base URL is baseUrl(), e.g.
 * "http://127.0.0.1:8089/" (Retrofit needs the trailing slash; the app's paths have no leading one).
 */
public final class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Router router;

    private BackendServer(HttpServer server, ExecutorService executor, Router router) {
        this.server = server;
        this.executor = executor;
        this.router = router;
    }

    /** The handlers, one per area. A job adds its own handler class here. */
    static List<Handler> handlers() {
        Rail rail = Rail.load();
        return List.of(
                new StationHandler(rail),
                new DepartureHandler(rail),
                new ServiceHandler(rail),
                new CapacityHandler(rail),
                new CarParkHandler(rail),
                new RegionHandler(),
                new FaultHandler(),
                new BrarozaHandler(),
                new TicketSearchHandler(rail),
                new PiddHandler(),
                new NotificationsHandler(),
                new GarvoriaHandler(),
                new AccountHandler(),
                new AccountSettingsHandler(),
                new CommunicationPreferencesHandler(),
                new PushRegistrationHandler(),
                new BasketHandler(rail),
                new CheckoutHandler(rail),
                new RefundHandler(rail),
                new TicketDetailsHandler(),
                new WalletHandler(),
                new PlaceSearchHandler(rail),
                new BusHandler(),
                new SeatsHandler(rail),
                new DelayRepayHandler(),
                new ChangeJourneyHandler(rail),
                new UpgradeHandler(rail),
                new RouteHandler(rail),
                new DashboardHandler(rail),
                new DeliveryHandler(),
                new ExtrasHandler(),
                new SmartcardHandler(),
                new EntertainmentHandler());
    }

    /** Starts on 127.0.0.1 at the given port; 0 picks any free port. */
    public static BackendServer start(int port) {
        Router router = new Router();
        for (Handler handler : handlers()) {
            handler.register(router);
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            });
            server.createContext("/", router::handle);
            server.setExecutor(executor);
            server.start();
            return new BackendServer(server, executor, router);
        } catch (IOException e) {
            throw new UncheckedIOException("stub backend cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Logs one line a request to stderr. */
    public BackendServer verbose(boolean on) {
        router.verbose = on;
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer server = start(port).verbose(true);
        System.out.println(server.baseUrl());
    }
}
