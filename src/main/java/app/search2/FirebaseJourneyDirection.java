/*
 * Outward or return journey direction, each mapped to a lowercase string exposed by
 * getFirebaseValue.
 */
package app.search2;

public enum FirebaseJourneyDirection {
    OUTWARD("outward"),
    RETURN("return");

    private final String firebaseValue;

    FirebaseJourneyDirection(String firebaseValue) {
        this.firebaseValue = firebaseValue;
    }

    public final String getFirebaseValue() {
        return this.firebaseValue;
    }
}
