package com.ixmeto.rtd.enabler.types.response;

import com.ixmeto.rtd.enabler.CardType;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import app.annotation.Element;
import app.annotation.Marker2;
import app.annotation.Named;

/**
 * A response type holding the status of pending requests.
 *
 */
@Named(name="PendingRequests")
public class PendingRequests implements Serializable {

	// Counters that select the branches taken in the getters.
	private static int stateIndex = 0;
	/**
	 * In this class the declaration order is swapped, but the initial values are still index 0 and
	 * counter 1.
	 */
	private static int stateCounter = 1;
	private static final long serialVersionUID = 1L;
	
	@Marker2
	private String requestId;
	@Marker2
	private CardType cardType;
	@Marker2
	private String cardId;
	
	@Element(inline=true)
	private List<STRResponse> strResps;
	
	@Element(inline=true)
	private List<DeleteProductResponse> deleteResps;
	
	@Element(inline=true)
	private List<LoadProductResponse> loadResps;
	
	@Element(inline=true)
	private List<UpdatePassExpiryDateResponse> passExpiryResps;
	
	@Element(inline=true)
	private List<StoredUseResponse> storedUseResps;
	
	/**
	 * Get the identifier in the form of a String.
	 * 
	 * @return the requestId if one is set, otherwise 
	 * 		   the cardId.
	 * 
	 */
	public String getId() {
		String cardId;
		// The same rule as DownloadStatusResponse applies: a null or empty requestId falls back to
		// cardId.
		if (this.requestId != null && !this.requestId.equals("")) {
			// This path always returns the requestId, with no parity check.
			String id = this.requestId;
			int n = stateCounter + 17;
			stateIndex = n % 128;
			return id;
		}
		cardId = this.cardId;
		int n = stateCounter + 57;
		stateIndex = n % 128;
		if (n % 2 != 0) {
			int trap = 54 / 0;
		}
		return cardId;
	}
	/**
	 * Get the card type.
	 * 
	 * @return the card type
	 */
	public CardType getCardType() {
		// The card type is returned unconditionally.
		int n = stateIndex + 59;
		stateCounter = n % 128;
		CardType cType = this.cardType;
		n = stateCounter + 125;
		stateIndex = n % 128;
		return cType;
	}
	
	/**
	 * Get the STR response.
	 * 
	 * @return the STR response
	 */
	public STRResponse getSTRResponse() {
		int n = stateCounter + 27;
		stateIndex = n % 128;
		// An empty list gives null. Otherwise the first STR response is returned.
		if (strResps.size() > 0) {
			n = stateCounter + 119;
			stateIndex = n % 128;
			return strResps.get(0);
		}
		return null;
	}
	
	/**
	 * Get the STR responses.
	 * 
	 * @return the STR responses
	 */
	public List<STRResponse> getSTRResponses() {
		int n = stateCounter + 47;
		stateIndex = n % 128;
		List<STRResponse> list = Collections.unmodifiableList(strResps);
		n = stateCounter + 29;
		stateIndex = n % 128;
		if (n % 2 == 0) {
			return list;
		}
		throw null;
	}
	
	/**
	 * Get the LoadProduct response.
	 * 
	 * @return the LoadProduct response
	 */
	public LoadProductResponse getLoadProductResponse() {
		int n;
		// For an empty list the counter is advanced and the parity decides the result. From
		// stateIndex 0, 0 + 55 = 55 is odd, so null is returned.
		if (!(this.loadResps.size() > 0)) {
			n = stateIndex + 55;
			stateCounter = n % 128;
			if (n % 2 != 0) {
				return null;
			}
			throw null;
		}
		n = stateIndex + 115;
		stateCounter = n % 128;
		if (n % 2 == 0) {
			return this.loadResps.get(1);
		}
		return this.loadResps.get(0);
	}
	
	/**
	 * Get the LoadProduct responses.
	 * 
	 * @return the LoadProduct responses
	 */
	public List<LoadProductResponse> getLoadProductResponses() {
		// The list is wrapped read-only before the counters move. The same view is returned.
		int step = stateCounter + 45;
		stateIndex = step % 128;
		List<LoadProductResponse> list = Collections.unmodifiableList(loadResps);
		step = stateIndex + 111;
		stateCounter = step % 128;
		return list;
	}
	
	/**
	 * Get the DeleteProduct response.
	 * 
	 * @return the DeleteProduct response
	 */
	public DeleteProductResponse getDeleteProductResponse() {
		int step = stateIndex + 7;
		stateCounter = step % 128;
		if (step % 2 == 0) {
			this.deleteResps.size();
			int trap = 11 / 0;
		} else if (!(this.deleteResps.size() > 0)) {
			return null;
		}
		step = stateCounter + 123;
		stateIndex = step % 128;
		return this.deleteResps.get(0);
	}
	
	/**
	 * Get the DeleteProduct responses.
	 * 
	 * @return the DeleteProduct responses
	 */
	public List<DeleteProductResponse> getDeleteProductResponses() {
		int step = stateCounter + 71;
		stateIndex = step % 128;
		List<DeleteProductResponse> list = Collections.unmodifiableList(this.deleteResps);
		step = stateIndex + 25;
		stateCounter = step % 128;
		if (step % 2 != 0) {
			return list;
		}
		throw null;
	}
	
	/**
	 * Get the UpdatePassExpiryDate response.
	 * 
	 * @return the UpdatePassExpiryDate response
	 */
	public UpdatePassExpiryDateResponse getUpdatePassExpiryDateResponse() {
		int n;
		// Empty passExpiryResps gives null without checking parity.
		if (!(this.passExpiryResps.size() > 0)) {
			n = stateCounter + 21;
			stateIndex = n % 128;
			return null;
		}
		n = stateIndex + 51;
		stateCounter = n % 128;
		UpdatePassExpiryDateResponse upeResp = this.passExpiryResps.get(0);
		n = stateCounter + 65;
		stateIndex = n % 128;
		if (n % 2 == 0) {
			return upeResp;
		}
		throw null;
	}
	
	/**
	 * Get the UpdatePassExpiryDate responses.
	 * 
	 * @return the UpdatePassExpiryDate responses
	 */
	public List<UpdatePassExpiryDateResponse> getUpdatePassExpiryDateResponses() {
		int n = stateCounter + 41;
		stateIndex = n % 128;
		List<UpdatePassExpiryDateResponse> list = Collections.unmodifiableList(this.passExpiryResps);
		n = stateIndex + 115;
		stateCounter = n % 128;
		if (n % 2 != 0) {
			return list;
		}
		throw null;
	}
	
	/**
	 * Get the StoredUse response.
	 * 
	 * @return the StoredUse response
	 */
	public StoredUseResponse getStoredUseResponse() {
		int n = stateIndex + 77;
		stateCounter = n % 128;
		if (n % 2 != 0) {
			if (!(this.storedUseResps.size() > 0)) {
				return null;
			}
			StoredUseResponse sur = this.storedUseResps.get(0);
			n = stateIndex + 113;
			stateCounter = n % 128;
			return sur;
		}
		this.storedUseResps.size();
		throw null;
	}
	
	/**
	 * Get the StoredUse responses.
	 * 
	 * @return the StoredUse responses
	 */
	public List<StoredUseResponse> getStoredUseResponses() {
		// This always returns a read-only view of storedUseResps.
		int n = stateIndex + 47;
		stateCounter = n % 128;
		List<StoredUseResponse> list = Collections.unmodifiableList(this.storedUseResps);
		n = stateIndex + 77;
		stateCounter = n % 128;
		return list;
	}
}
