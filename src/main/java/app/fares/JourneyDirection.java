package app.fares;

/**
 * Used to determine which direction the user is currently purchasing
 */
public enum JourneyDirection {
    OUTWARD(1),
    RETURN(2),
    BOTH(3);

    private final int value;

    private JourneyDirection(int value) {
        this.value = value;
    }
}
