package com.ixmeto.rtd.enabler.types.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
class Product implements Serializable {

  private static final long  serialVersionUID = 1L;

  @Attribute
  private String             productName      = null;

  @ElementList(inline = true)
  private ArrayList<Param>   params           = new ArrayList<Param>();

  /**
   * Not annotated, so it carries positions only in memory and must stay in step with params.
   */
  private Map<String, Integer> paramPosLookup  = new HashMap<String, Integer>();

  protected Product()
  {

  }

  protected void addParam(final String name, final String value)
  {
    final Param newParam = new Param(name, value);
    // We should store only one parameter with the same name,
    // override a previous one if needed. A map is used to
    // keep track of the position of each parameter by name.
    Integer position = paramPosLookup.get(name);
    // A repeated name replaces the earlier Param in place, keeping its original position; e.g.
    // adding "a", "b", then "a" again leaves two entries with the new "a" first.
    if (position != null)
    {
      params.set(position.intValue(), newParam);
    }
    else
    {
      params.add(newParam);
      // Index of the just-appended entry, valid only because params is never shrunk or reordered.
      paramPosLookup.put(name, params.size() - 1);
    }
  }

  protected String getProductName()
  {
    return productName;
  }

  protected void setProductName(String productName)
  {
    this.productName = productName;
  }

}
