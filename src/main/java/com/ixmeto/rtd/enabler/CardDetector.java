package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;
import com.ixmeto.rtd.enabler.types.card.APDUResponse;

import lombok.SneakyThrows;

import java.util.logging.Logger;

/**
 * Card detection and interface.
 */
public abstract class CardDetector {

    private static final Logger LOG = Logger.getLogger(CardDetector.class.getName());

    private APDUResponse[] lastResponses = null;
    private final APDUHelper apduHelper;
    private final CardType cardType;
    private final String readerId;
    /**
     * Starts true, so a new detector counts as invalidated until refreshCard() has run once.
     */
    private boolean invalidated = true;

    public CardDetector(APDUHelper apduHelper, CardType cardType, String readerId) {
        this.apduHelper = apduHelper;
        this.cardType = cardType;
        this.readerId = readerId;
    }

    /**
     * Generates the START message, using "ANY" for both comment fields.
     *
     * @param timeoutInSeconds The value written after "START"
     *
     * @return the start message
     */
    public final String generateStartMessage(int timeoutInSeconds) {
        return generateStartMessage(timeoutInSeconds, "ANY", "ANY");
    }

    /**
     * Retrieve the RTDID of a card.
     *
     * @throws IllegalStateException if the card doesn't support RTD or doesn't override this method
     */
    public String getRTDId() {
        if (!isSupportedByRTD()) {
            throw new IllegalStateException("Can't get RTD ID, " + getClass() + " not supported by RTD");
        }
        // Reached only when the card reports RTD support, so such subclasses must override this
        // method rather than call it.
        throw new IllegalStateException(getClass() + " supports RTD but hasn't overriden getRTDId() method");
    }

    /**
     * Marks this detector as invalidated and invalidates the APDU helper.
     */
    protected final void invalidate() {
        invalidated = true;
        apduHelper.invalidate();
    }

    /**
     * Checks the connection; closes this detector when the card is no longer connected.
     *
     * @return true if the card is connected
     */
    public final boolean isConnected() {
        if (apduHelper.isConnected()) {
            return true;
        }
        // A lost connection is not just reported: close() tells CardRegistry, so callers of
        // isConnected() may drop this detector as a side effect.
        close();
        return false;
    }

    /**
     *
     * Force a refresh of the card
     *
     */
    public final void refreshCard() {
        refresh();
        // Cleared only after refresh() returns; if refresh() throws, the detector stays
        // invalidated.
        invalidated = false;
    }

    /**
     *
     * Sends the APDUs to the card and returns its responses.
     *
     * @param apdus
     * <br> List of APDUs to send to card
     *
     * @return APDUResponse[]
     * <br> Responses to the commands sent in the same order.
     *
     */
    public final synchronized APDUResponse[] sendAPDUs(byte[]... apdus) {
        // Replaced before any APDU is sent, so if one send throws, getResponses() returns a partly
        // filled array with null slots for the unsent commands.
        lastResponses = new APDUResponse[apdus.length];

        LOG.info("Processing " + apdus.length + " APDU(s)...");

        for (int i = 0; i < apdus.length; i++) {
            // Commands go out one at a time in argument order, and each response lands at the same
            // index as its command.
            lastResponses[i] = sendAPDU(apdus[i]);
        }

        LOG.info("Finished sending APDU(s)");
        // Returns a clone, so callers cannot alter the stored responses.
        return getResponses();

    }

    public final boolean validateResponses(APDUResponse... responses) {
        // A null array counts as invalid; an empty array passes, since no response fails.
        if (!(responses == null)) {

            for (APDUResponse response : responses) {
                // Stops at the first response whose status bytes are not RESP_OK.
                if (!validateResponse(response)) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     *
     * Generates the START message from the given value, the card type and the two comment fields.
     *
     * @param timeoutInSeconds
     * <br> The value written after "START"
     *
     * @param nonConformantComments
     * <br> First comment field
     *
     * @param compliantComments
     * <br> Second comment field
     *
     * @return the start message
     *
     */
    @SneakyThrows
    public String generateStartMessage(int timeoutInSeconds, String nonConformantComments, String compliantComments) {
        if (!isSupportedByRTD()) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_RTD_CARD_NOT_SUPPORTED), "Card not supported by RTD");
        } else {
            final StringBuilder sb = new StringBuilder();
            // isConnected() may close this detector before the removal exception below is thrown.
            if (isConnected()) {

                // Every field, including the last, is followed by a comma; for example 30 gives
                // "START,30,<type>,ANY,ANY," when both comment fields are "ANY".
                sb.append("START").append(',').append(timeoutInSeconds).append(',').append(getType()).append(',')
                        .append(nonConformantComments).append(',').append(compliantComments).append(',');

            } else {
                throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT), "Can't create start message, card removed");
            }

            return sb.toString();
        }
    }

    /**
     *
     * Converts the hex strings to bytes, sends them to the card and returns its responses.
     *
     * @param apdus
     * <br> List of APDUs to send to card
     *
     * @return APDUResponse[]
     * <br> Responses to the commands sent in the same order.
     *
     */
    public final synchronized APDUResponse[] sendAPDUs(String... apdus) {
        // One conversion per string, in order, so the responses line up with the input strings.
        byte[][] apdusBytes = new byte[apdus.length][];

        int j = 0;
        for (String s : apdus) {
            apdusBytes[j++] = ByteUtils.stringToByteArray(s);
        }
        return sendAPDUs(apdusBytes);
    }

    /**
     * Card specific refresh, called by {@link #refreshCard()}.
     */
    protected abstract void refresh();

    /**
     *
     * Call this function to close this detector.
     *
     * @see #isConnected()
     */
    public void close() {
        CardRegistry.getInstance().removeCard(this);
    }

    public final String getReaderId() {
        return readerId;
    }

    /**
     *
     * @return APDUResponse[] A copy of the responses obtained by the last sendAPDUs() call.
     */
    public final synchronized APDUResponse[] getResponses() {
        // Throws NullPointerException if sendAPDUs() has never been called, since lastResponses
        // starts as null.
        return lastResponses.clone();
    }

    /**
     *
     * Retrieve the type of this card
     *
     * @return CardType Card type to which this detector is associated
     */
    public final CardType getType() {
        return cardType;
    }

    /**
     * Determine if the card detector is invalidated.
     * Also see {@link #invalidate()}
     *
     * @return true if the card detector is invalidated.
     */
    public boolean isInvalidated() {
        return invalidated;
    }

    /**
     *
     * Checks whether the card is supported by RTD
     *
     * @return <code>true</code> if the card is supported by RTD. <code>false</code> otherwise
     */
    public abstract boolean isSupportedByRTD();

    /**
     * Sends a single APDU to the card through the APDU helper.
     *
     * @param apdu The APDU to send to the card
     *
     * @return The response to the APDU returned by the card
     */
    public synchronized APDUResponse sendAPDU(byte[] apdu) {
        return apduHelper.sendAPDU(apdu);
    }

    /**
     * Validates a response returned by the card.
     *
     * @param response The {@link APDUResponse} returned by the card
     * @return True if the status bytes equal {@link APDUResponse#RESP_OK}, false otherwise
     */
    public boolean validateResponse(APDUResponse response) {
        // The constant is the receiver, so a null swBytes gives false rather than an exception.
        return APDUResponse.RESP_OK.equals(response.swBytes);
    }

}
