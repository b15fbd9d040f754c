/*
 * Holds one required Boolean navigation argument, isReturning. fromBundle copies it from a Bundle
 * into a private map and rejects a missing key or a null value. The getter, equals, hashCode and
 * toString all read that map.
 */
package refunds.seasonoptions;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class RefundSeasonOptionsFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Keyed by argument name; fromBundle is its only writer, so every returned instance holds a
   * non-null isReturning.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RefundSeasonOptionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static RefundSeasonOptionsFragmentArgs fromBundle(Bundle bundle) {
    RefundSeasonOptionsFragmentArgs __result = new RefundSeasonOptionsFragmentArgs();
    // Sets the class loader before reading, so Bundle values can be unparcelled with this app's
    // classes.
    bundle.setClassLoader(RefundSeasonOptionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isReturning")) {
      Boolean isReturning;
      // Boolean implements Serializable, so this check passes and the value is read with a plain
      // cast.
      if (Parcelable.class.isAssignableFrom(Boolean.class) || Serializable.class.isAssignableFrom(Boolean.class)) {
        isReturning = (Boolean) bundle.get("isReturning");
      } else {
        throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but null is rejected just like a missing key, which keeps
      // getIsReturning non-null.
      if (isReturning == null) {
        throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("isReturning", isReturning);
    } else {
      throw new IllegalArgumentException("Required argument \"isReturning\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RefundSeasonOptionsFragmentArgs that = (RefundSeasonOptionsFragmentArgs) object;
    if (arguments.containsKey("isReturning") != that.arguments.containsKey("isReturning")) {
      return false;
    }
    if (getIsReturning() != null ? !getIsReturning().equals(that.getIsReturning()) : that.getIsReturning() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "RefundSeasonOptionsFragmentArgs{"
        + "isReturning=" + getIsReturning()
        + "}";
  }

  public Boolean getIsReturning() {
    return (Boolean) arguments.get("isReturning");
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Example: isReturning true gives 31 * 1 + Boolean.TRUE.hashCode(), that is 31 + 1231 = 1262.
    result = 31 * result + (getIsReturning() != null ? getIsReturning().hashCode() : 0);
    return result;
  }
}
