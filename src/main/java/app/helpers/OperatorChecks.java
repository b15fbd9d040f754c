package app.helpers;

/**
 * Holds operator identity checks.
 */
public final class OperatorChecks {

  public static boolean isHomeOperator(String operator) {
    // Exact, case-sensitive match; a null operator returns false.
    return "southwesternrailway".equals(operator);
  }


  /**
   * Whether this build is the given flavour: the build setting "app.flavour", by default the home
   * operator's ("southwesternrailway").
   */
  public static boolean isFlavour(String flavour) {
    return System.getProperty("app.flavour", "southwesternrailway").equals(flavour);
  }
}
