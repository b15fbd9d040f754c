/*
 * Base for requests that change a card: it carries the request ID, card ID and card type elements,
 * with the type defaulting to ITSO, and checks the card fields.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.CardType;
import com.ixmeto.rtd.enabler.types.Outcome;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

/**
 * Fixes the written order of these three elements as requestId, cardId, cardType.
 */
@Order(elements = { "requestId", "cardId", "cardType" })
public abstract class ModifyRequest implements Request
{

  private static final long		serialVersionUID = 1L;

  @Element
  private String			requestId;

  @Element
  protected String			cardId			 = null;

  @Element
  protected CardType					cardType		 = CardType.ITSO;

  protected ModifyRequest()
  {
  }

  // Subclasses add a named parameter and return a ModifyRequest, so calls can chain.
  abstract public ModifyRequest addParam(final String name, final Object value);

  public String getCardId()
  {
    return cardId;
  }

  public CardType getCardType()
  {
    return cardType;
  }

  public String getRequestId()
  {
    return requestId;
  }

  public void setRequestId(String requestId)
  {
    this.requestId = requestId;
  }

  // Returns null when valid; otherwise it returns a START-state parameter denial for the first
  // missing field, checking card type before card ID.
  @Override
	public Outcome validate() {
    if (cardType == null)
    {
      return new Outcome(Outcome.State.START, Outcome.Code.DENIED_PARAMETER_VALIDATION, "Card type null");
    }
    else if (cardId == null)
    {
      return new Outcome(Outcome.State.START, Outcome.Code.DENIED_PARAMETER_VALIDATION, "Card ID null");
    }
    else
      return null;
  }
}
