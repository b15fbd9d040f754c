package com.ixmeto.rtd.enabler.types;

import java.io.Serializable;

/**
 * How an SDK operation ended: the stage it reached ({@link State}), what happened ({@link Code})
 * and a description.
 */
public class Outcome implements Serializable {

    /** The stage of the operation the outcome was reached at. */
    public enum State {
        START,
        CARD,
        SERVER,
        END
    }

    /** What happened. */
    public enum Code {
        SUCCESS,
        SUCCESS_REQUESTS_PENDING,
        DENIED_PARAMETER_VALIDATION,
        ERROR_CM_NOT_PRESENT,
        ERROR_CM_IO,
        ERROR_CM_APDU_SW,
        ERROR_CM_UNSUPPORTED,
        ERROR_RTD_CARD_NOT_SUPPORTED,
        ERROR_NO_PENDING_REQUESTS
    }

    private final State state;
    private final Code code;
    private final String description;

    /** An outcome with no description (the SDK's card layer gives the text with its exception). */
    public Outcome(State state, Code code) {
        this(state, code, null);
    }

    public Outcome(State state, Code code, String description) {
        this.state = state;
        this.code = code;
        this.description = description;
    }

    public State getState() {
        return state;
    }

    public Code getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "Outcome(" + state + ", " + code + ", " + description + ")";
    }
}
