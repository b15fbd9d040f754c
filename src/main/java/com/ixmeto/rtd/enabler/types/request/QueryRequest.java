package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.CardType;
import com.ixmeto.rtd.enabler.QueryMode;
import com.ixmeto.rtd.enabler.types.Outcome;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The query status request enables the status of a previously sent request to
 * be queried.
 * 
 */
@Root(name = "Status")
public class QueryRequest implements Request {

  private static final long serialVersionUID = 1L;

  @Element
  String                    requestId        = null;
  @Element
  String                    cardId           = null;
  @Element
  String                    cardType         = null;
  @Attribute
  private String            mode;

  /**
   * DOWNLOAD_REQUEST and REQUEST identify by request ID, while the CM modes identify by card ID
   * with type ITSO; the other field stays null.
   */
  public QueryRequest(QueryMode mode, String idRef) {
    // A null mode throws NullPointerException from the switch before any field is set.
    switch (mode) {
      case DOWNLOAD_REQUEST:
        this.requestId = idRef;
        this.mode = "DOWNLOAD";
        break;
      case REQUEST:
        this.requestId = idRef;
        this.mode = "REQUEST";
        break;
      case REQUEST_CM:
        this.cardId = idRef;
        this.cardType = CardType.ITSO.toString();
        this.mode = "REQUEST";
        break;
      case DOWNLOAD_CM:
        this.cardId = idRef;
        this.cardType = CardType.ITSO.toString();
        this.mode = "DOWNLOAD";
        break;
      default:
        // Any other QueryMode value is rejected at construction, so a built QueryRequest always
        // has a mode.
        throw new IllegalArgumentException(mode + " not currently supported");
    }
  }

  @Override
	public Outcome validate() {
    // Check that a request ID is set unless executing in CM mode in which case
    // check that a card reference is set
    if ((requestId == null) && (cardId == null))
    {
      return new Outcome(Outcome.State.START, Outcome.Code.DENIED_PARAMETER_VALIDATION, "Query ID null");
    }
    else if (mode == null)
    {
      return new Outcome(Outcome.State.START, Outcome.Code.DENIED_PARAMETER_VALIDATION, "Query mode null");
    }
    else
      return null;
  }

}
