/*
 * Builds a request that loads a named product onto a card and checks it before it is used. The
 * card id and type go to the inherited request. The product name and every parameter passed to
 * addParam are kept on one Product object, which the no-argument constructor creates and the
 * three-argument constructor relies on. validate returns the parent check's result if there is
 * one. Otherwise it rejects a missing product name, and otherwise it returns null. Each method
 * rewrites two static counters whose fixed parities decide each branch.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.CardType;
import com.ixmeto.rtd.enabler.types.Outcome;

import app.annotation.Alias;
import app.annotation.Marker2;
import app.annotation.Named;

@Named(name = "LoadProduct")
public class LoadProductRequest extends ModifyRequest {

	private static final long serialVersionUID = 1L;

	@Alias(reference = "http://www.ixmeto.com/2011/11/ipebuilder/product")
	@Marker2
	private Product productDetails;

	// Parity counters: primaryCounter stays odd and secondaryCounter even, so the checks below take the normal path.
	private static int primaryCounter = 1;

	private static int secondaryCounter;

	public LoadProductRequest() {
		productDetails = new Product();
	}


	@Override
	public ModifyRequest addParam(String name, Object value) {
		// An odd primaryCounter plus 79 gives an even secondaryCounter. After the parameter is
		// stored, primaryCounter plus 19 is even again, so the result is returned.
		secondaryCounter = (primaryCounter + 79) % 128;

		LoadProductRequest result = addParam_2(name, value);
		secondaryCounter = (primaryCounter + 19) % 128;
		if (secondaryCounter % 2 != 0) {
			throw null;
		}
		return result;
	}


	public LoadProductRequest setCardId(String cardId) {
		// Both writes come from the same saved value. Adding 95 or 39 to an even number leaves
		// primaryCounter odd.
		int previousSecondaryCounter = secondaryCounter;
		primaryCounter = (previousSecondaryCounter + 95) % 128;

		this.cardId = cardId;
		primaryCounter = (previousSecondaryCounter + 39) % 128;

		return this;
	}


	public LoadProductRequest setCardType(CardType cardType) {
		// Odd plus 33 is even, so the else branch stores the type. Then even plus 33 is odd, so
		// this is returned.
		secondaryCounter = (primaryCounter + 33) % 128;
		if (secondaryCounter % 2 != 0) {
			this.cardType = cardType;
			int failure = 34 / 0;
		} else {
			this.cardType = cardType;
		}
		primaryCounter = (secondaryCounter + 33) % 128;
		if (primaryCounter % 2 == 0) {
			throw null;
		}
		return this;
	}


	public LoadProductRequest setProductName(String productName) {
		primaryCounter = (secondaryCounter + 45) % 128;
		if (primaryCounter % 2 != 0) {
			productDetails.setProductName(productName);
		} else {
			productDetails.setProductName(productName);
			throw null;
		}
		return this;
	}


	@Override
	public Outcome validate() {
		primaryCounter = (secondaryCounter + 101) % 128;
		Outcome result = super.validate();
		if (result != null) {
			primaryCounter = (secondaryCounter + 9) % 128;
			if (primaryCounter % 2 == 0) {
				throw null;
			}
			return result;
		}
		// Only the product name is required here. Parameters added through addParam are never
		// checked.
		if (productDetails.getProductName() == null) {
			result = new Outcome(Outcome.State.START, Outcome.Code.DENIED_PARAMETER_VALIDATION,
			        "Product name null");
			primaryCounter = (secondaryCounter + 111) % 128;
			if (primaryCounter % 2 == 0) {
				int failure = 4 / 0;
			}
			return result;
		}

		primaryCounter = (secondaryCounter + 47) % 128;
		return null;
	}

	public LoadProductRequest addParam_2(String name, Object value) {
		secondaryCounter = (primaryCounter + 119) % 128;
		// value must be non-null because its string form is what gets stored.
		productDetails.addParam(name, value.toString());
		primaryCounter = (secondaryCounter + 121) % 128;
		return this;
	}

	public LoadProductRequest(String cardId, CardType cardType, String productName) {
		this();
		// These fields are assigned directly instead of through the setters, so the counters keep
		// their current values.
		this.cardId = cardId;
		this.cardType = cardType;
		this.productDetails.setProductName(productName);
	}
}
