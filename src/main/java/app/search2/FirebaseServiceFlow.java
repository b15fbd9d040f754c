package app.search2;

/**
 * Service list flow, each with an id and a list name.
 */
public enum FirebaseServiceFlow {
    SERVICES_OUTBOUND("10", "service_outbound"),
    SERVICES_RETURN("11", "service_return");

    private final String id;
    private final String listName;

    FirebaseServiceFlow(String id, String listName) {
        this.id = id;
        this.listName = listName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getListName() {
        return this.listName;
    }
}
