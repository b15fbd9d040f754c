// Stand-in for the app's REST backend, which is not available here: one area of endpoints.
package stub.backend;

/** One area of the stub backend; BackendServer lists them and each adds its routes. */
public interface Handler {
    void register(Router router);
}
