/*
 * Navigation arguments for the reason screen, read from a Bundle by fromBundle and held in a map
 * keyed by argument name. fromBundle requires both ticketId (a String) and searchRequest (a
 * RalriLinRequestWL) to be present and non-null, and throws IllegalArgumentException otherwise, so
 * every instance it returns holds both. The getters cast the map entries back to their types.
 * equals, hashCode and toString all work through those getters.
 */
package ralrilin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.selridex.app.model.selvodor.RalriLinRequestWL;

import java.io.Serializable;
import java.util.HashMap;

public class RalriLinReasonFragmentArgs
        implements NavArgs {
  /**
   * Raw map from argument name to value; only fromBundle writes to it.
   */
  private final HashMap values = new HashMap();

  /**
   * Private so that instances come only from fromBundle.
   */
  private RalriLinReasonFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static RalriLinReasonFragmentArgs fromBundle(Bundle bundle) {
    RalriLinReasonFragmentArgs result = new RalriLinReasonFragmentArgs();
    // Sets the class loader so the bundle can unparcel RalriLinRequestWL from this app's
    // classes.
    bundle.setClassLoader(RalriLinReasonFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null are reported with different messages.
    if (bundle.containsKey("ticketId")) {
      String ticketId;
      ticketId = bundle.getString("ticketId");
      if (ticketId == null) {
        throw new IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.");
      }
      result.values.put("ticketId", ticketId);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("searchRequest")) {
      RalriLinRequestWL searchRequest;
      // Checks that the type can be stored in a Bundle. If RalriLinRequestWL implements neither
      // interface, an UnsupportedOperationException is thrown instead of attempting the cast.
      if (Parcelable.class.isAssignableFrom(RalriLinRequestWL.class) || Serializable.class.isAssignableFrom(RalriLinRequestWL.class)) {
        searchRequest = (RalriLinRequestWL) bundle.get("searchRequest");
      } else {
        throw new UnsupportedOperationException(RalriLinRequestWL.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (searchRequest == null) {
        throw new IllegalArgumentException("Argument \"searchRequest\" is marked as non-null but was passed a null value.");
      }
      result.values.put("searchRequest", searchRequest);
    } else {
      throw new IllegalArgumentException("Required argument \"searchRequest\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @Override
  @SuppressWarnings("SimplifiableIfStatement")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    RalriLinReasonFragmentArgs that = (RalriLinReasonFragmentArgs) object;
    // Compares key presence first, so two instances differ if one lacks an entry, even when both
    // getters would return null.
    if (values.containsKey("ticketId") != that.values.containsKey("ticketId")) {
      return false;
    }
    if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
      return false;
    }
    if (values.containsKey("searchRequest") != that.values.containsKey("searchRequest")) {
      return false;
    }
    if (getSearchRequest() != null ? !getSearchRequest().equals(that.getSearchRequest()) : that.getSearchRequest() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in each field with multiplier 31, using 0 for a null field. For
    // example, with both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
    result = 31 * result + (getSearchRequest() != null ? getSearchRequest().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RalriLinReasonFragmentArgs{"
        + "ticketId=" + getTicketId()
        + ", searchRequest=" + getSearchRequest()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public RalriLinRequestWL getSearchRequest() {
    return (RalriLinRequestWL) values.get("searchRequest");
  }

  @SuppressWarnings("unchecked")
  public String getTicketId() {
    return (String) values.get("ticketId");
  }
}
