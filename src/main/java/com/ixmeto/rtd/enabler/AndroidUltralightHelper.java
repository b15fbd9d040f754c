/*
 * Adapts an Android MifareUltralight tag to the UltralightHelper interface. sendAPDU passes raw
 * command bytes through transceive and wraps the reply in an APDUResponse, and readPages reads
 * from a given page offset. Both turn Android I/O failures into RTDEException: TagLostException
 * becomes ERROR_CM_NOT_PRESENT and any other IOException becomes ERROR_CM_IO, so callers handle
 * one checked exception type. The tag technology is held by AbstractTagWrapper and is fetched
 * through getTagTechnology on every call.
 */
package com.ixmeto.rtd.enabler;

import android.nfc.TagLostException;
import android.nfc.tech.MifareUltralight;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;
import com.ixmeto.rtd.enabler.types.card.APDUResponse;
import com.ixmeto.rtd.enabler.types.card.UltralightHelper;

import java.io.IOException;
import java.util.logging.Logger;

final class AndroidUltralightHelper extends AbstractTagWrapper<MifareUltralight> implements UltralightHelper {

    // Counters that only steer the parity checks in the methods below
    private static int stateB;
    private static int state = 1;

    public AndroidUltralightHelper(MifareUltralight tagTechnology) {
        super(tagTechnology);
    }

    @Override
    public final APDUResponse sendAPDU(final byte[] array) throws RTDEException {
        int counter = state;
        int next = counter + 85;
        stateB = next % 128;
        try {
            // A null or empty array falls through to the IllegalArgumentException below. That
            // exception is not caught here, so it reaches the caller without being wrapped in
            // RTDEException.
            if (array != null) {
                counter += 65;
                stateB = counter % 128;
                if (array.length != 0) {
                    // The request and the response are both logged at FINEST through the shared
                    // APDUHelper logger. The response is logged as its data bytes, a comma, then
                    // its status word bytes.
                    final Logger logger = APDUHelper.logger;
                    final StringBuilder sb = new StringBuilder("NFC->CM: ");
                    logger.finest(sb.append(ByteUtils.byteArrayToString(array)).toString());
                    final APDUResponse apduResponse = new APDUResponse(this.getTagTechnology().transceive(array));
                    final Logger logger2 = APDUHelper.logger;
                    final StringBuilder sb2 = new StringBuilder("NFC<-CM: ");
                    logger2.finest(sb2.append(ByteUtils.byteArrayToString(apduResponse.bytes)).append(",").append(apduResponse.swBytes).toString());
                    return apduResponse;
                }
            }
            throw new IllegalArgumentException("APDU cannot be null or 0-length");
        }
        catch (TagLostException ex) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT), "Card removed while sending APDUs", ex);
        }
        catch (final IOException ex2) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_IO), "Exception while sending APDUs", ex2);
        }
    }

    @Override
    public final byte[] readPages(final int i) throws RTDEException {
        int next = stateB + 123;
        state = next % 128;
        byte[] pages;
        try {
            if (next % 2 != 0) {
                // On Android, readPages returns 16 bytes, which are four consecutive 4-byte pages
                // starting at page i.
                pages = this.getTagTechnology().readPages(i);
            }
            else {
                this.getTagTechnology().readPages(i);
                throw null;
            }
        }
        catch (TagLostException ex) {
            // The page offset goes into the message, for example "Card removed while reading page
            // 4".
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT), new StringBuilder("Card removed while reading page ").append(i).toString(), ex);
        }
        catch (final IOException ex2) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_IO), new StringBuilder("Failed to read page ").append(i).toString(), ex2);
        }
        next = stateB + 17;
        state = next % 128;
        return pages;
    }
}
