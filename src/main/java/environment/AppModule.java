package environment;

/**
 * Where the app's backend is. The system property {@code backend.baseUrl} (read on every call, so
 * it can be set before the app builds its clients) overrides the default, the loopback backend
 * stub's usual address (stubs/backend). The URL ends with a slash: the API paths are relative.
 */
public final class AppModule {

    public static final String BASE_URL_PROPERTY = "backend.baseUrl";

    private AppModule() {
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8089/");
    }
}
