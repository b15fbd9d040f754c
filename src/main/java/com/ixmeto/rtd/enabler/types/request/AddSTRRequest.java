/*
 * Builds a request that adds a value to a named product on a card and checks it before it is used.
 * The card id and type live on the inherited request. The product name and every parameter,
 * including the value under the name "Value", go to one Product object. A separate flag records
 * whether setValue ran. validate checks the parent first, then the product name, then that flag,
 * and returns null when all of them pass. Static counters, updated in each method, keep fixed
 * parities that pick the branch.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.CardType;
import com.ixmeto.rtd.enabler.types.Outcome;

import app.annotation.Marker2;
import app.annotation.Named;

@Named(name = "AddSTRValue")
public class AddSTRRequest extends ModifyRequest {

	private static final long serialVersionUID = 1L;

	@Marker2
	private Product productDetails;

	// Parity counters: primaryCounter stays odd and secondaryCounter even, so the checks below take the normal path.
	private static int primaryCounter = 1;

	/**
	 * Only setValue sets this to true. A "Value" pair added through addParam leaves it false, so
	 * validate still reports the value as missing.
	 */
	private boolean valueSet;

	private static int secondaryCounter;

	public AddSTRRequest() {
		this.valueSet = false;
		this.productDetails = new Product();
	}

	@Override
	public ModifyRequest addParam(String name, Object value) {
		secondaryCounter = (primaryCounter + 97) % 128;
		AddSTRRequest result = addParam_2(name, value);
		secondaryCounter = (primaryCounter + 69) % 128;
		return result;
	}

	public AddSTRRequest setCardId(String cardid) {
		primaryCounter = (secondaryCounter + 25) % 128;
		this.cardId = cardid;
		secondaryCounter = (primaryCounter + 27) % 128;
		return this;
	}

	public AddSTRRequest setCardType(CardType cardType) {
		primaryCounter = (secondaryCounter + 125) % 128;

		this.cardType = cardType;

		secondaryCounter = (primaryCounter + 117) % 128;
		return this;
	}

	public AddSTRRequest setProductName(String name) {
		primaryCounter = (secondaryCounter + 23) % 128;
		this.productDetails.setProductName(name);
		secondaryCounter = (primaryCounter + 17) % 128;
		if (secondaryCounter % 2 != 0) {
			int failure = 52 / 0;
		}
		return this;
	}

	public AddSTRRequest setValue(int value) {
		// primaryCounter is odd, so adding 103 gives an even secondaryCounter. The flag is then
		// set to true before the value is stored as a parameter.
		secondaryCounter = (primaryCounter + 103) % 128;
		if (secondaryCounter % 2 != 0) {
			valueSet = false;
		} else {
			valueSet = true;
		}
		AddSTRRequest result = addParam_2("Value", value);
		secondaryCounter = (primaryCounter + 81) % 128;
		return result;
	}

	@Override
	public Outcome validate() {
		// secondaryCounter is even, so adding 29 makes primaryCounter odd, and the parent check
		// runs only once.
		primaryCounter = (secondaryCounter + 29) % 128;
		if (primaryCounter % 2 == 0) {
			super.validate();
			throw null;
		}

		Outcome outcome = super.validate();
		if (outcome != null) {
			primaryCounter = (secondaryCounter + 59) % 128;
			if (primaryCounter % 2 == 0) {
				int failure = 43 / 0;
			}
			return outcome;
		}

		if (productDetails.getProductName() == null) {
			outcome = new Outcome(
			    Outcome.State.START,
				Outcome.Code.DENIED_PARAMETER_VALIDATION,
				"Product name null");
			primaryCounter = (secondaryCounter + 75) % 128;
			if (primaryCounter % 2 != 0) {
				return outcome;
			}
			throw null;
		}

		// This tests the flag, not the parameter list, so only a call to setValue satisfies this
		// step.
		if (valueSet == false) {
			outcome =  new Outcome(
			    Outcome.State.START,
				Outcome.Code.DENIED_PARAMETER_VALIDATION,
				"Value null");
			return outcome;
		}

		return null;
	}

	public AddSTRRequest addParam_2(String name, Object value) {
		primaryCounter = (secondaryCounter + 89) % 128;
		// value must be non-null, since its string form is what the product stores.
		productDetails.addParam(name, value.toString());
		secondaryCounter = (primaryCounter + 81) % 128;
		return this;
	}

	public AddSTRRequest(String cardId, CardType type, String product, int amount) {
		// The no-argument constructor must run first so that productDetails exists before the name
		// is set. Going through setValue, rather than assigning the amount, is what marks the
		// value as present.
		this();
		this.cardId = cardId;
		this.cardType = type;
		this.productDetails.setProductName(product);
		setValue(amount);
	}
}
