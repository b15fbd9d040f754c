/*
 * Reads the required isReturning flag from a navigation Bundle into a private map and exposes it
 * with value-based equality, hashing and text. The constructor is private, so instances come only
 * from fromBundle, and each one holds a non-null flag.
 */
package alsano;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class RefundOptionsFragmentArgs implements androidx.navigation.NavArgs {

    private final HashMap values = new HashMap();

    private RefundOptionsFragmentArgs() {
    }

    /**
     * Throws IllegalArgumentException when the key is absent or mapped to null, so a returned
     * instance always has the key.
     */
    @SuppressWarnings("unchecked")
    public static RefundOptionsFragmentArgs fromBundle(Bundle bundle) {
        RefundOptionsFragmentArgs __result = new RefundOptionsFragmentArgs();
        // The app class loader is set before any get, so the bundle can unmarshal its contents.
        bundle.setClassLoader(RefundOptionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isReturning")) {
            // Boolean implements Serializable, so this test always passes and the
            // UnsupportedOperationException branch is not reached.
            if(Parcelable.class.isAssignableFrom(Boolean.class) || Serializable.class.isAssignableFrom(Boolean.class)) {
                Boolean isReturning = (Boolean) bundle.get("isReturning");
                if (isReturning != null) {
                    __result.values.put("isReturning", isReturning);
                } else {
                    throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"isReturning\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RefundOptionsFragmentArgs that = (RefundOptionsFragmentArgs) object;
        // Key presence is compared before the values, so a map without the key never equals one
        // that has it.
        if (values.containsKey("isReturning") != that.values.containsKey("isReturning")) {
            return false;
        }
        if (getIsReturning() != null ? !getIsReturning().equals(that.getIsReturning()) : that.getIsReturning() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "RefundOptionsFragmentArgs{" +
                "isReturning=" + getIsReturning() +
                "}";
    }

    public Boolean getIsReturning() {
        return (Boolean) values.get("isReturning");
    }

    @Override
    public int hashCode() {
        // For true, Boolean.TRUE.hashCode() is 1231, which gives 31 + 1231 = 1262; a null flag
        // gives 31.
        return 31 * 1 + ((getIsReturning() != null ? getIsReturning().hashCode() : 0));
    }

}
