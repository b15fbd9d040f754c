/*
 * Adds the creating ISAM ID and sequence number elements to a card-change request, and extends
 * validation to require both.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.types.Outcome;

import org.simpleframework.xml.Element;

public abstract class SpecificProductRequest extends ModifyRequest
{

  private static final long  serialVersionUID = 1L;

  @Element
  protected String           creatingIsamId;

  @Element
  protected String           creatingIsamSeqNum;

  protected SpecificProductRequest()
  {
    super();
  }

  @Override
  public Outcome validate()
  {
    // Card checks run first, so a request missing both card ID and ISAM ID reports "Card ID null".
    // After that, ISAM ID is checked before the sequence number.
    Outcome outcome = super.validate();
    if (outcome != null)
    {
      return outcome;
    }
    else if (creatingIsamId == null)
    {
      return new Outcome(Outcome.State.START, Outcome.Code.DENIED_PARAMETER_VALIDATION, "ISAM ID null");
    }
    else if (creatingIsamSeqNum == null)
    {
      return new Outcome(Outcome.State.START, Outcome.Code.DENIED_PARAMETER_VALIDATION, "ISAM sequence number null");
    }
    else
      return null;
  }

}
