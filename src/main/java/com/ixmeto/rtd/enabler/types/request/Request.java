/*
 * Serialisable request type whose validate method gives either a denial Outcome or null.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.types.Outcome;

import java.io.Serializable;

public interface Request extends Serializable
{  
  Outcome validate();
}
