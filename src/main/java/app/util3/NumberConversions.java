/*
 * Static pass-throughs to NumericConverter's conversions. The private constructor prevents
 * instances, and each method returns what NumericConverter returns for the same argument.
 */
package app.util3;

public final class NumberConversions extends NumericConverter {

    private NumberConversions() {
    }

    public static int convertInt(int i) {
        return NumericConverter.convertInt(i);
    }

    public static int roundDoubleToInt(double d) {
        return NumericConverter.roundDoubleToInt(d);
    }

    public static int convertFloatToInt(float f) {
        return NumericConverter.convertFloatToInt(f);
    }

    public static long convertDoubleToLong(double d) {
        return NumericConverter.convertDoubleToLong(d);
    }
}
