package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.types.Outcome;

import app.annotation.d_2;

public abstract class SpecificProductRequest extends ModifyRequest
{

  private static final long  serialVersionUID = 1L;

  @d_2
  protected String           creatingIsamId;

  @d_2
  protected String           creatingIsamSeqNum;

  protected SpecificProductRequest()
  {
    super();
  }

  @Override
  public Outcome validate()
  {
    // Parent checks come first, so card type and ID failures are reported ahead of ISAM ones.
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
