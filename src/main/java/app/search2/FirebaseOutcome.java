/*
 * Success or failure outcome, carried as a long value: 1 for SUCCESS and 0 for FAILURE.
 */
package app.search2;

public enum FirebaseOutcome {
    SUCCESS(1L),
    FAILURE(0L);

    private final long firebaseValue;

    FirebaseOutcome(long firebaseValue) {
        this.firebaseValue = firebaseValue;
    }

    public final long getFirebaseValue() {
        return this.firebaseValue;
    }
}
