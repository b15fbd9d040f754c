/*
 * Navigation arguments for the refund reason detail screen. fromBundle is the only way to build an
 * instance, since the constructor is private. It requires three keys, isReturning, reasonTitle and
 * reasonCode, and throws IllegalArgumentException if any key is missing or either object value is
 * null. Parsed values are stored by name in one map, which the getters, equals, hashCode and
 * toString all read.
 */
package app.refund2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RefundReasonDetailFragmentArgs implements NavArgs {
  /**
   * The map holds boxed values keyed by argument name. After fromBundle succeeds it always
   * contains all three keys.
   */
  private final HashMap values = new HashMap();

  private RefundReasonDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static RefundReasonDetailFragmentArgs fromBundle(Bundle bundle) {
    RefundReasonDetailFragmentArgs __result = new RefundReasonDetailFragmentArgs();
    // The class loader is set before any value is read, so unparceling resolves classes through
    // this class's loader.
    bundle.setClassLoader(RefundReasonDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isReturning")) {
      Boolean isReturning;
      // Boolean implements Serializable, so this check always passes and the exception branch is
      // never reached.
      if (Parcelable.class.isAssignableFrom(Boolean.class) || Serializable.class.isAssignableFrom(Boolean.class)) {
        isReturning = (Boolean) bundle.get("isReturning");
      } else {
        throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (isReturning == null) {
        throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("isReturning", isReturning);
    } else {
      throw new IllegalArgumentException("Required argument \"isReturning\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("reasonTitle")) {
      String reasonTitle;
      reasonTitle = bundle.getString("reasonTitle");
      if (reasonTitle == null) {
        throw new IllegalArgumentException("Argument \"reasonTitle\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("reasonTitle", reasonTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"reasonTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("reasonCode")) {
      int reasonCode;
      // The key is known to be present, so getInt returns the stored value, and a primitive needs
      // no null check.
      reasonCode = bundle.getInt("reasonCode");
      __result.values.put("reasonCode", reasonCode);
    } else {
      throw new IllegalArgumentException("Required argument \"reasonCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Boolean getIsReturning() {
    return (Boolean) values.get("isReturning");
  }

  @SuppressWarnings("unchecked")
  public int getReasonCode() {
    // This unboxes the stored Integer. fromBundle always stores one, so the unboxing never meets
    // null.
    return (int) values.get("reasonCode");
  }

  @SuppressWarnings("unchecked")
  public String getReasonTitle() {
    return (String) values.get("reasonTitle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RefundReasonDetailFragmentArgs that = (RefundReasonDetailFragmentArgs) object;
    // For each argument, equals first compares whether the key is present and then compares the
    // value. Boolean and String values are compared with null-safe equals, and the int with ==.
    if (values.containsKey("isReturning") != that.values.containsKey("isReturning")) {
      return false;
    }
    if (getIsReturning() != null ? !getIsReturning().equals(that.getIsReturning()) : that.getIsReturning() != null) {
      return false;
    }
    if (values.containsKey("reasonTitle") != that.values.containsKey("reasonTitle")) {
      return false;
    }
    if (getReasonTitle() != null ? !getReasonTitle().equals(that.getReasonTitle()) : that.getReasonTitle() != null) {
      return false;
    }
    if (values.containsKey("reasonCode") != that.values.containsKey("reasonCode")) {
      return false;
    }
    if (getReasonCode() != that.getReasonCode()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // This uses the usual 31-multiplier hash. For example, isReturning true has a hash of 1231, so
    // this step gives 31 + 1231 = 1262. That is then multiplied by 31 and the title's hash added,
    // and after another multiply by 31, reasonCode is added.
    result = 31 * result + (getIsReturning() != null ? getIsReturning().hashCode() : 0);
    result = 31 * result + (getReasonTitle() != null ? getReasonTitle().hashCode() : 0);
    result = 31 * result + getReasonCode();
    return result;
  }

  @Override
  public String toString() {
    return "RefundReasonDetailFragmentArgs{"
        + "isReturning=" + getIsReturning()
        + ", reasonTitle=" + getReasonTitle()
        + ", reasonCode=" + getReasonCode()
        + "}";
  }
}
