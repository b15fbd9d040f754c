/*
 * Disruption states, each tied to the lowercase string that getFirebaseValue returns. The string
 * for BUS_REPLACEMENT contains a space.
 */
package app.search2;

public enum FirebaseDisruptionType {
    NONE("none"),
    DISRUPTION("disruption"),
    BUS_REPLACEMENT("bus replacement"),
    CANCELLED("cancelled");

    private final String firebaseValue;

    FirebaseDisruptionType(String firebaseValue) {
        this.firebaseValue = firebaseValue;
    }

    public final String getFirebaseValue() {
        return this.firebaseValue;
    }
}
