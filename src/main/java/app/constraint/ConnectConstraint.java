/*
 * Value type that pairs a start view ID and side with an end view ID and side. It is immutable.
 * Equality, hashing and the text form all use the same four ints, so two instances built from
 * equal numbers behave as one key in a set or map.
 */
package app.constraint;

/**
 * Constraint connecting a side of one view to a side of another.
 */
public final class ConnectConstraint {
    private final int startID;
    private final int startSide;
    private final int endID;
    private final int endSide;

    public ConnectConstraint(int startID, int startSide, int endID, int endSide) {
        this.startID = startID;
        this.startSide = startSide;
        this.endID = endID;
        this.endSide = endSide;
    }

    public final int getEndID() {
        return this.endID;
    }

    public final int getEndSide() {
        return this.endSide;
    }

    public final int getStartID() {
        return this.startID;
    }

    public final int getStartSide() {
        return this.startSide;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectConstraint)) {
            return false;
        }
        // The class is final, so after the instanceof check the other object has exactly these
        // four fields, compared in declaration order.
        ConnectConstraint connectConstraint = (ConnectConstraint) obj;
        if (this.startID != connectConstraint.startID) {
            return false;
        }
        if (this.startSide != connectConstraint.startSide) {
            return false;
        }
        if (this.endID != connectConstraint.endID) {
            return false;
        }
        return this.endSide == connectConstraint.endSide;
    }

    @Override
    public int hashCode() {
        // This uses 31-based polynomial hashing over the fields in declaration order. For (1, 2,
        // 3, 4): 1*31+2=33, 33*31+3=1026, 1026*31+4=31810. Large IDs wrap around in int arithmetic
        // without error.
        return (((((Integer.hashCode(this.startID) * 31) + Integer.hashCode(this.startSide)) * 31) + Integer.hashCode(this.endID)) * 31) + Integer.hashCode(this.endSide);
    }

    @Override
    public String toString() {
        return "ConnectConstraint(startID=" + this.startID + ", startSide=" + this.startSide + ", endID=" + this.endID + ", endSide=" + this.endSide + ")";
    }
}
