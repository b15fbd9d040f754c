/*
 * Exposes an Android MifareClassic tag both as a raw APDU transport and as a block-level reader,
 * converting Android I/O failures into RTDEException with outcome codes. TagLostException maps to
 * ERROR_CM_NOT_PRESENT and any other IOException to ERROR_CM_IO; the TagLostException handler
 * comes first because it is a subclass of IOException. Authentication works per sector, so a block
 * index is converted to its sector before the key is tried.
 */
package com.ixmeto.rtd.enabler;

import android.nfc.TagLostException;
import android.nfc.tech.MifareClassic;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;
import com.ixmeto.rtd.enabler.types.card.APDUResponse;
import com.ixmeto.rtd.enabler.types.card.MifareClassicHelper;

import java.io.IOException;

final class MifareClassicWrapper extends AbstractTagWrapper<MifareClassic>
        implements MifareClassicHelper {

    @Override
    public final void authenticateSectorWithKeyA(final byte[] key, final int blockIndex) {
        // Maps a block to the sector containing it; for example, block 5 on a card with four-block
        // sectors falls in sector 1.
        int sectorIndex = getTagTechnology().blockToSector(blockIndex);
        try {
            // A false result means the key was rejected, which is reported as ERROR_CM_UNSUPPORTED
            // rather than as an I/O failure.
            if (!getTagTechnology().authenticateSectorWithKeyA(sectorIndex, key)) {
                throw new RTDEException(
                        new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED),
                        "Failed to authenticate sector " + sectorIndex);
            }
        } catch (final TagLostException e) {
            throw new RTDEException(
                    new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT),
                    "Card removed while trying to authenticate sector " + sectorIndex, e);
        } catch (final IOException e) {
            throw new RTDEException(
                    new Outcome(null, Outcome.Code.ERROR_CM_IO),
                    "IO Exception while trying to authenticate sector " + sectorIndex, e);
        }
    }

    @Override
    public final byte[] readBlock(final int blockIndex) {
        try {
            // The block's sector must already have been authenticated through
            // authenticateSectorWithKeyA, otherwise the tag read fails with an IOException and
            // surfaces as ERROR_CM_IO.
            return getTagTechnology().readBlock(blockIndex);
        } catch (final TagLostException e) {
            throw new RTDEException(
                    new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT),
                    "Mifare 4K card removed while trying to read block " + blockIndex, e);
        } catch (final IOException e) {
            throw new RTDEException(
                    new Outcome(null, Outcome.Code.ERROR_CM_IO),
                    "IO Exception while trying to read block " + blockIndex, e);
        }
    }

    public MifareClassicWrapper(final MifareClassic mfcManager) {
        super(mfcManager);
    }

    @Override
    public final APDUResponse sendAPDU(final byte[] apduBytes) {
        try {
            // A null or empty APDU raises IllegalArgumentException, which the IOException handlers
            // below do not catch, so it reaches the caller unwrapped.
            if (apduBytes != null && apduBytes.length != 0) {
                APDUHelper.logger.finest("NFC->CM: " + ByteUtils.byteArrayToString(apduBytes));
                // Both the outgoing command and the reply are logged only at finest level, so they
                // appear only when that level is enabled.
                APDUResponse response = new APDUResponse(getTagTechnology().transceive(apduBytes));
                APDUHelper.logger.finest("NFC<-CM: " + ByteUtils.byteArrayToString(response.bytes) + "," + response.swBytes);
                return response;
            } else {
                throw new IllegalArgumentException("APDU cannot be null or 0-length");
            }
        } catch (final TagLostException e) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT),
                    "Card removed while sending APDUs", e);
        } catch (final IOException e) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_IO),
                    "Exception while sending APDUs", e);
        }
    }

}
