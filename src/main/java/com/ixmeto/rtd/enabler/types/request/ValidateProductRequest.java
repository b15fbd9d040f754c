/*
 * A card-change request that names a product to validate and carries a list of parameters written
 * inline. Setters return this for chaining. addParam delegates to addTypedParam, which turns the
 * value into a string. Validation adds a product-name check after the card checks.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.CardType;
import com.ixmeto.rtd.enabler.types.Outcome;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Request to validate a named product, with optional parameters, for a card.
 * 
 */
@Root(name = "ValidateProduct")
class ValidateProductRequest extends ModifyRequest {

	private static final long serialVersionUID = 1L;

	/**
	 * Parameters are appended in call order, so a repeated name gives two entries, each written as
	 * its own element.
	 */
	@ElementList(inline = true)
	private List<Param> params = new ArrayList<Param>();

	@Element
	private String productName;

	public ValidateProductRequest(String cardId, CardType cardType,
			String productName) {
		this.cardId = cardId;
		this.cardType = cardType;
		this.productName = productName;
	}

	/**
	 * With no arguments, the card fields keep the base defaults: a null ID and the ITSO type.
	 */
	public ValidateProductRequest() {}
	
	public ValidateProductRequest setProductName(String productName)
  {
    this.productName = productName;
    return this;
  }

	@Override
	public ModifyRequest addParam(final String name,
			final Object value) {

		return addTypedParam(name, value);
	}

	public ValidateProductRequest addTypedParam(final String name,
			final Object value) {

		// value.toString() throws NullPointerException on a null value; for example the value 5
		// becomes "5".
		final Param param = new Param(name, value.toString());

		params.add(param);

		return this;
	}

	@Override
	public Outcome validate() {
		// A card-field denial is returned before any missing product name is reported.
		Outcome outcome = super.validate();
		if (outcome != null) {
			return outcome;
		} else if (productName == null) {
			return new Outcome(Outcome.State.START, Outcome.Code.DENIED_PARAMETER_VALIDATION,
					"Product name null");
		} else
			return null;
	}

	public ValidateProductRequest setCardId(String cardId) {
		this.cardId = cardId;
		return this;
	}

	public ValidateProductRequest setCardType(CardType cardType) {
		this.cardType = cardType;
		return this;
	}
}
