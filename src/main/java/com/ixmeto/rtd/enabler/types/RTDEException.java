/*
 * Runtime exception carrying an Outcome, whose state and code are put in front of the localized
 * message.
 */
package com.ixmeto.rtd.enabler.types;

public class RTDEException extends RuntimeException {

    private final Outcome outcome;

    public RTDEException(final Outcome outcome) {
        this.outcome = outcome;
    }

    public RTDEException(final Outcome outcome, final String detailMessage) {
        super(detailMessage);
        this.outcome = outcome;
    }

    public RTDEException(final Outcome outcome, final Throwable e) {
        super(e);
        this.outcome = outcome;
    }

    public RTDEException(final Outcome outcome, final String detailMessage, final Throwable e) {
        super(detailMessage, e);
        this.outcome = outcome;
    }

    @Override
    public String getLocalizedMessage() {
        // A state of 2, code 5 and message "fail" gives "(State=2, Code=5): fail"; a null outcome
        // would make this throw.
        return new StringBuilder("(State=")
                .append(this.outcome.getState())
                .append(", Code=")
                .append(this.outcome.getCode())
                .append("): ")
                .append(super.getLocalizedMessage())
                .toString();
    }

    public Outcome getOutcome() {
        return outcome;
    }
}
