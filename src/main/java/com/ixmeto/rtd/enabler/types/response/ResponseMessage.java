package com.ixmeto.rtd.enabler.types.response;

import java.io.Serializable;

/**
 * A retail server's answer to a query about a card, and the outcome values its responses carry.
 */
public class ResponseMessage implements Serializable {

    /** The outcome of a request the server holds for a card. */
    public enum RequestOutcome {
        PENDING,
        COMPLETED,
        CANCELLED,
        FAILED,
        UNKNOWN
    }

    /** The outcome of an update of a held request. */
    public enum UpdateOutcome {
        ACCEPTED,
        REJECTED,
        UNKNOWN
    }

    /** The outcome of the card's last download. */
    public enum LastDownloadOutcome {
        SUCCESS,
        FAILURE,
        NONE,
        UNKNOWN
    }

    /** Why the card's last download failed, as the server names it. */
    public enum DownloadFailureReason {
        CARD_REMOVED,
        CARD_ERROR,
        CARD_NOT_SUPPORTED,
        NETWORK_ERROR,
        SERVER_ERROR,
        TIMEOUT,
        UNKNOWN
    }

    private final String cardId;
    private final RequestOutcome outcome;

    public ResponseMessage(String cardId, RequestOutcome outcome) {
        this.cardId = cardId;
        this.outcome = outcome;
    }

    public String getCardId() {
        return cardId;
    }

    public RequestOutcome getOutcome() {
        return outcome;
    }
}
