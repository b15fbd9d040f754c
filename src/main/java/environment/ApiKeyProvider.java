package environment;

/**
 * The key the app sends the backend with each request. The system property {@code backend.apiKey}
 * sets it; the default is a plain local value that the backend stub accepts.
 */
public final class ApiKeyProvider {

    public static final String API_KEY_PROPERTY = "backend.apiKey";

    private ApiKeyProvider() {
    }

    public static String getApiKey() {
        return System.getProperty(API_KEY_PROPERTY, "local-stub");
    }
}
