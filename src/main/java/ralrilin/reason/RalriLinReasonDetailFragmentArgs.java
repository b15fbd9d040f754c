/*
 * Holds the two required navigation arguments for the reason detail screen, read from a Bundle: a
 * ticket id string and a RalriLinRequestWL search request. Because the constructor is private,
 * fromBundle is the only way to build an instance. It rejects a missing or null value for either
 * key, so any built object holds both. The getters read the values back from the shared map, and
 * equals, hashCode and toString are all defined over those two values.
 */
package ralrilin.reason;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.selridex.app.model.selvodor.RalriLinRequestWL;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class RalriLinReasonDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RalriLinReasonDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static RalriLinReasonDetailFragmentArgs fromBundle(Bundle bundle) {
    RalriLinReasonDetailFragmentArgs __result = new RalriLinReasonDetailFragmentArgs();
    // The class loader is set so the Bundle can unparcel the custom search request type.
    bundle.setClassLoader(RalriLinReasonDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ticketId")) {
      String ticketId;
      ticketId = bundle.getString("ticketId");
      if (ticketId == null) {
        throw new IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticketId", ticketId);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("searchRequest")) {
      RalriLinRequestWL searchRequest;
      // The check depends only on the class itself. If RalriLinRequestWL were neither Parcelable
      // nor Serializable, every call would throw here, even with the key present.
      if (Parcelable.class.isAssignableFrom(RalriLinRequestWL.class) || Serializable.class.isAssignableFrom(RalriLinRequestWL.class)) {
        searchRequest = (RalriLinRequestWL) bundle.get("searchRequest");
      } else {
        throw new UnsupportedOperationException(RalriLinRequestWL.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (searchRequest == null) {
        throw new IllegalArgumentException("Argument \"searchRequest\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("searchRequest", searchRequest);
    } else {
      throw new IllegalArgumentException("Required argument \"searchRequest\" is missing and does not have an android:defaultValue");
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
    RalriLinReasonDetailFragmentArgs that = (RalriLinReasonDetailFragmentArgs) object;
    // Key presence is compared before the values, so an object lacking a key differs from one
    // holding that key.
    if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
      return false;
    }
    if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
      return false;
    }
    if (arguments.containsKey("searchRequest") != that.arguments.containsKey("searchRequest")) {
      return false;
    }
    if (getSearchRequest() != null ? !getSearchRequest().equals(that.getSearchRequest()) : that.getSearchRequest() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two values with the usual 31 multiplier. A null value counts as 0, which
    // matches equals treating two nulls as equal.
    result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
    result = 31 * result + (getSearchRequest() != null ? getSearchRequest().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "RalriLinReasonDetailFragmentArgs{"
        + "ticketId=" + getTicketId()
        + ", searchRequest=" + getSearchRequest()
        + "}";
  }


  @SuppressWarnings("unchecked")
  public RalriLinRequestWL getSearchRequest() {
    // Returns null if the key was never stored. The cast relies on the type that fromBundle put
    // in.
    return (RalriLinRequestWL) arguments.get("searchRequest");
  }

  @SuppressWarnings("unchecked")
  public String getTicketId() {
    return (String) arguments.get("ticketId");
  }
}
