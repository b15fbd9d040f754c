/*
 * Builds an activation request for a stored-use product on a card and checks that it is complete
 * before it is used. The constructor passes every argument through the setters. These store the
 * card fields on the inherited request, and the product name and identifier on a nested product
 * object. validate first defers to the parent check, then rejects a missing product name, then a
 * missing identifier, and returns null when all of them pass. Each method also rewrites two shared
 * static counters, and their parity picks the branch taken.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.CardType;
import com.ixmeto.rtd.enabler.types.Outcome;

import app.annotation.Marker2;
import app.annotation.Named;

@Named(name = "ActivateStoredUse")
public class ActivateStoredUseRequest extends ModifyRequest {

	private static final long serialVersionUID = 1L;

	// Parity counters: stepCounter stays even and opCounter odd, so the checks below take the normal path.
	private static int stepCounter;
	private static int opCounter = 1;

	@Marker2
	private StoredUseActivation storedUseActivation;

	/**
	 * Nested product that carries an identifier next to the inherited product name and parameters.
	 * The identifier starts null, so validate can tell when it was never set.
	 */
	static final class StoredUseActivation extends Product {

		private static final long serialVersionUID = 1L;

		@Marker2
		private String identifier;

		private StoredUseActivation() {
			super();
			this.identifier = null;
		}
	}

	public ActivateStoredUseRequest(
	    String cardId, CardType cardType, String name, String productName) {

		// The nested product has to exist before the setters below run, because two of them write
		// into it.
		this.storedUseActivation =  new StoredUseActivation();

		setCardId(cardId);
		setCardType(cardType);
		setIdentifierId(name);
		setProductName(productName);
	}

	@Override
	public ModifyRequest addParam(String name, Object value) {
		// stepCounter is even, so adding 11 gives an odd opCounter, and the pair is stored on the
		// nested product before this is returned. value must be non-null because toString is
		// called on it.
		opCounter = (stepCounter + 11) % 128;
		if (opCounter % 2 != 0) {
			storedUseActivation.addParam(name, value.toString());
			return this;
		}
		storedUseActivation.addParam(name, value.toString());
		throw null;
	}

	public ActivateStoredUseRequest setCardId(String cardId) {
		stepCounter = (opCounter + 1) % 128;
		this.cardId = cardId;
		opCounter = (stepCounter + 79) % 128;
		return this;
	}

	public ActivateStoredUseRequest setCardType(CardType cardType) {
		stepCounter = (opCounter + 77) % 128;
		if (stepCounter % 2 == 0) {
			this.cardType = cardType;
			return this;
		}
		this.cardType = cardType;
		throw null;
	}

	public ActivateStoredUseRequest setIdentifierId(String id) {
		opCounter = (stepCounter + 71) % 128;
		storedUseActivation.identifier = id;
		opCounter = (stepCounter + 35) % 128;
		return this;
	}

	public ActivateStoredUseRequest setProductName(String name) {
		stepCounter = (opCounter + 61) % 128;
		storedUseActivation.setProductName(name);
		opCounter = (stepCounter + 95) % 128;
		return this;
	}

	@Override
	public Outcome validate() {
		// For example, stepCounter 0 gives opCounter 21, which is odd, so the division is skipped
		// and a non-null parent result is returned before any local check.
		opCounter = (stepCounter + 21) % 128;
		Outcome outcome = super.validate();
		if (opCounter % 2 == 0) {
			int failure = 29 / 0;
		}
		if (outcome != null) {
			return outcome;
		}

		if (storedUseActivation.getProductName() == null) {
			outcome = new Outcome(
			    Outcome.State.START,
				Outcome.Code.DENIED_PARAMETER_VALIDATION,
				"Product name null");
			opCounter = (stepCounter + 51) % 128;
			if (opCounter % 2 != 0) {
				return outcome;
			}
			throw null;
		}

		// The checks stop at the first missing field, so a request missing both the name and the
		// identifier reports only the name.
		if (storedUseActivation.identifier == null) {
			outcome = new Outcome(
			    Outcome.State.START,
				Outcome.Code.DENIED_PARAMETER_VALIDATION,
				"Product Identifier null");
			return outcome;
		}

		return null;
	}
}
