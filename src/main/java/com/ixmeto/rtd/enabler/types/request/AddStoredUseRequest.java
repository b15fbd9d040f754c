/*
 * Builds a request that gives a card a number of stored uses of a product and checks it before it
 * is used. The card id and type go to the inherited request. The product name, use count,
 * identifier and any extra parameters go to a nested product object created by the no-argument
 * constructor, which the five-argument constructor calls before its setters. validate runs the
 * parent check first, then requires the product name, the use count and the identifier in that
 * order, and returns the first failure or null. Two static counters, rewritten by each method,
 * keep fixed parities that choose each branch.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.CardType;
import com.ixmeto.rtd.enabler.types.Outcome;

import app.annotation.Marker2;
import app.annotation.Named;

@Named(name = "AddStoredUse")
public class AddStoredUseRequest extends ModifyRequest {

	private static final long serialVersionUID = 1L;

	/**
	 * The boxed count and the identifier both start null, so validate can tell which of them were
	 * never set.
	 */
	static final class StoredUseProduct extends Product {

		private static final long serialVersionUID = 1L;

		@Marker2
		private Integer storedUses;

		@Marker2
		private String identifier;

		private StoredUseProduct() {
			this.identifier = null;
			this.storedUses = null;
		}
	}

	@Marker2
	private StoredUseProduct storedUseProduct;

	// Parity counters: opCounter stays even and relayCounter odd, so the checks below take the normal path.
	private static int opCounter;
	private static int relayCounter = 1;

	public AddStoredUseRequest() {
		super();
		this.storedUseProduct = new StoredUseProduct();
	}

	@Override
	public ModifyRequest addParam(String name, Object value) {
		relayCounter = (opCounter + 25) % 128;
		AddStoredUseRequest result = addParam_2(name, value);
		relayCounter = (opCounter + 5) % 128;
		return result;
	}

	public AddStoredUseRequest setCardId(String cardId) {
		opCounter = (relayCounter + 119) % 128;
		this.cardId = cardId;
		opCounter = (relayCounter + 105) % 128;
		if (opCounter % 2 == 0) {
			return this;
		}
		throw null;
	}

	public AddStoredUseRequest setCardType(CardType cardType) {
		// opCounter is read once, so both writes to relayCounter come from the same even value.
		// Adding 49 or 65 leaves relayCounter odd.
		int previousOpCounter = opCounter;
		relayCounter = (previousOpCounter + 49) % 128;
		this.cardType = cardType;
		relayCounter = (previousOpCounter + 65) % 128;
		return this;
	}

	public AddStoredUseRequest setIdentifierId(String id) {
		relayCounter = (opCounter + 31) % 128;
		storedUseProduct.identifier = id;
		opCounter = (relayCounter + 51) % 128;
		return this;
	}

	public AddStoredUseRequest setProductName(String name) {
		// An even opCounter plus 3 gives an odd relayCounter, so the name is stored and
		// relayCounter is set again before returning.
		relayCounter = (opCounter + 3) % 128;
		if (relayCounter % 2 == 0) {
			this.storedUseProduct.setProductName(name);
			throw null;
		} else {
			this.storedUseProduct.setProductName(name);
			relayCounter = (opCounter + 109) % 128;
		}
		return this;
	}

	public AddStoredUseRequest setUses(int uses) {
		relayCounter = (opCounter + 37) % 128;
		// The int is boxed here, so after any call to setUses, even with zero, the null check in
		// validate passes.
		this.storedUseProduct.storedUses = uses;
		opCounter = (relayCounter + 65) % 128;
		return this;
	}

	@Override
	public Outcome validate() {
		// For example, opCounter 0 gives relayCounter 113, which is odd, so the parent check runs
		// once and its result is used.
		relayCounter = (opCounter + 113) % 128;
		if (relayCounter % 2 == 0) {
			super.validate();
			throw null;
		}

		Outcome outcome = super.validate();
		if (outcome != null) {
			relayCounter = (opCounter + 47) % 128;
			if (relayCounter % 2 != 0) {
				return outcome;
			}
			throw null;
		}

		// The three checks stop at the first missing field, so a request that lacks both the name
		// and the count reports only the name.
		if (storedUseProduct.getProductName() == null) {
			return new Outcome(
			    Outcome.State.START,
				Outcome.Code.DENIED_PARAMETER_VALIDATION,
				"Product name null");
		}

		if (storedUseProduct.storedUses == null) {
			return new Outcome(
			    Outcome.State.START,
				Outcome.Code.DENIED_PARAMETER_VALIDATION,
				"Number of stored uses null");
		}

		if (storedUseProduct.identifier == null) {
			return new Outcome(
			    Outcome.State.START,
				Outcome.Code.DENIED_PARAMETER_VALIDATION,
				"Product Identifier null");
		}

		return null;
	}

	public AddStoredUseRequest addParam_2(String name, Object value) {
		// With opCounter even, relayCounter becomes odd and the pair goes to the nested product.
		// opCounter then becomes relayCounter plus 97, which is even again. value must be
		// non-null.
		relayCounter = (opCounter + 55) % 128;
		if (relayCounter % 2 == 0) {
			storedUseProduct.addParam(name, value.toString());
			throw null;
		} else {
			storedUseProduct.addParam(name, value.toString());
			opCounter = (relayCounter + 97) % 128;
			if (opCounter % 2 != 0) {
				int failure = 6 / 0;
			}
		}
		return this;
	}

	public AddStoredUseRequest(
		String accountId, CardType type, String name, String product, int quantity) {
		// The no-argument constructor runs first because every setter below writes into the nested
		// product it creates.
		this();
		this.setCardId(accountId);
		this.setCardType(type);
		this.setIdentifierId(name);
		this.setProductName(product);
		this.setUses(quantity);
	}
}
