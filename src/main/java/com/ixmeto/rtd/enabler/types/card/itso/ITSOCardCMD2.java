/*
 * Drives an ITSO card that is a generic microcontroller card by sending ISO 7816-4 APDUs through
 * the inherited sendAPDU helpers. readCardStructure selects the ITSO application and takes the
 * shell and parameter EF from its FCI when they parse. When they do not, it reads them with
 * explicit SELECT and READ BINARY commands. It then reads the last two sectors as directory copies
 * and keeps the newer one. readSector depends on paramEF being set, and uses currentSector to skip
 * repeated SELECTs. generateStartMessage must follow readCardStructure, since it dereferences the
 * shell and parameter EF.
 */
package com.ixmeto.rtd.enabler.types.card.itso;

import com.ixmeto.rtd.enabler.common.APDUUtils;
import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.OtherUtils;
import com.ixmeto.rtd.enabler.common.tlv.BerTlvParser;
import com.ixmeto.rtd.enabler.common.tlv.TlvNode;
import com.ixmeto.rtd.enabler.common.tlv.TlvParser;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;
import com.ixmeto.rtd.enabler.types.card.APDUResponse;
import com.ixmeto.rtd.enabler.types.itso.Directory;
import com.ixmeto.rtd.enabler.types.itso.FileControlInfo;
import com.ixmeto.rtd.enabler.types.itso.ITSOShell;
import com.ixmeto.rtd.enabler.types.itso.ParameterEF;

import java.util.List;
import java.util.logging.Logger;

public final class ITSOCardCMD2 extends ITSOCard {
    private final Logger log = Logger.getLogger(ITSOCardCMD2.class.getName());
    /**
     * SELECT by name (P1 0x04) with Lc 0x0B, then the application identifier and Le 0x00. It is
     * sent both before the structure read and before the challenge.
     */
    private static final byte selectItsoApdu[] = new byte[]{(byte) 0x00, (byte) 0xA4, (byte) 0x04, (byte) 0x00, (byte) 0x0B, (byte) 0xA0, (byte) 0x00, (byte) 0x00, (byte) 0x02, (byte) 0x16, (byte) 0x49, (byte) 0x54, (byte) 0x53, (byte) 0x4F, (byte) 0x2D, (byte) 0x31, (byte) 0x00};
    /**
     * READ BINARY with P1 0x8F: bit 8 set means the low five bits, here 15, give a short EF
     * identifier, so no separate EF select is needed. Le 0x00 asks for all available bytes.
     */
    private static final byte readParamEfApdu[] = new byte[]{(byte) 0x00, (byte) 0xB0, (byte) 0x8F, (byte) 0x00, (byte) 0x00};
    /**
     * GET CHALLENGE with Le 0x08, asking the card for eight bytes.
     */
    private static final byte getChallengeApdu[] = new byte[]{(byte) 0x00, (byte) 0x84, (byte) 0x00, (byte) 0x00, (byte) 0x08};
    private static final byte versionBytes[] = new byte[]{(byte) 0x00, (byte) 0xA5, (byte) 0x5A, (byte) 0xA5, (byte) 0x5A, (byte) 0xA5, (byte) 0x5A, (byte) 0xA5};
    private ITSOShell shell = null;
    private ParameterEF paramEF = null;
    private Directory dirFile = null;
    /**
     * Sector whose file is currently selected on the card, or -1 when unknown. Any command that
     * moves the current file must reset it, or readSector would skip its SELECT and read from the
     * wrong file.
     */
    private int currentSector = -1;
    /**
     * One BER-TLV parser is shared by the FCI parse and the parameter EF parse.
     */
    private TlvParser fciParser = new BerTlvParser();

    public ITSOCardCMD2(APDUHelper cardHelper, String cardId) {
        super(cardHelper, cardId);
        log.info("Checking if card is CMD2 (Generic uC)...");
        refreshCard();
        log.info("Card is CMD2");
    }

    @Override
    public final ITSOCardType getCardType() {
        return ITSOCardType.CMD2;
    }

    @Override
    public final ITSOShell getShellHeader() {
        return shell;
    }

    public final ParameterEF getParamEF() {
        return paramEF;
    }

    @Override
    public final Directory getDirFile() {
        return dirFile;
    }

    @Override
    public final String getVersion() {
        return ByteUtils.byteArrayToString(versionBytes);
    }

    @Override
    public final String generateStartMessage(int maxPacketSize, String logLevel, String operatorId) {
        // The inherited prefix is followed by the full shell, a comma, the full parameter EF, a
        // comma and then the challenge. Both getters stay null until readCardStructure has filled
        // them.
        String message = super.generateStartMessage(maxPacketSize, logLevel, operatorId) + ByteUtils.byteArrayToString(getShellHeader().getFullShell()) + "," +
                ByteUtils.byteArrayToString(getParamEF().getFullParamEF()) + ",";
        // Select ITSO application and request a challenge
        APDUResponse[] challengeResps = sendAPDUs(selectItsoApdu, getChallengeApdu);
        // The application SELECT has moved the card's current file, so the cached sector selection
        // is no longer valid.
        currentSector = -1;
        // Index 0 is the SELECT reply and index 1 the GET CHALLENGE reply, matching the order the
        // commands were passed. Only index 1's bytes go into the message.
        if (!validateResponses(challengeResps)) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW),
                    "Failed to get challenge response for CMD2, SW: " + challengeResps[0].swBytes + ", " + challengeResps[1].swBytes);
        }
        return message + ByteUtils.byteArrayToString(challengeResps[1].bytes);
    }

    @Override
    public final void readCardStructure() {
        super.readCardStructure();
        // Select ITSO application
        APDUResponse selResp = sendAPDU(selectItsoApdu);
        // Reset for the same reason as in generateStartMessage: the application SELECT invalidates
        // any cached sector selection.
        currentSector = -1;
        if (validateResponse(selResp)) {
            // Try to parse file control info
            try {
                // The FCI returned by SELECT may already hold both the shell and the parameter EF.
                // Any exception is only logged, and whichever fields stay null are then read
                // explicitly below.
                List<TlvNode> tlvs = fciParser.parse(selResp.bytes, 0);
                FileControlInfo fci = new FileControlInfo(tlvs);
                shell = fci.getITSOShell();
                paramEF = fci.getParameterEF();
                log.info("Parsed shell and param EF from FCI");
            } catch (Exception e) {
                log.warning("IndexOutOfBoundsException when parsing filecontrolinfo, reading shell and param ef.");
                log.warning(OtherUtils.getStackTrace(e));
            }
            // Parse param ef
            if (paramEF == null) {
                // Fallback when the FCI gave no parameter EF. A parse failure here throws, because
                // every later DF and sector select is built from the parameter EF.
                APDUResponse pefResp = sendAPDU(readParamEfApdu);
                if (validateResponses(pefResp)) {
                    try {
                        List<TlvNode> tlvs = fciParser.parse(pefResp.bytes, 0);
                        paramEF = new ParameterEF(pefResp.bytes, tlvs);
                        log.info("Retreived param ef");
                    } catch (IndexOutOfBoundsException e) {
                        throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Failed to parse param EF", e);
                    }
                    // Throw exception if invalid response
                } else {
                    throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW),
                            "Invalid SW bytes from CMD2 card when reading param ef, SWs: " + pefResp.swBytes);
                }
            }
            // Parse shell
            if (shell == null) {
                // Select ITSO DF
                if (paramEF.isSelectByPath()) {
                    // Path select (P1 0x08) sends the ITSO DF path with file identifier 01 00
                    // appended, so a two-byte DF path becomes a four-byte path.
                    byte just[] = new byte[paramEF.getITSODF().length + 2];
                    System.arraycopy(paramEF.getITSODF(), 0, just, 0, paramEF.getITSODF().length);
                    just[just.length - 2] = 0x01;
                    just[just.length - 1] = 0x00;
                    APDUResponse selDfResp = sendAPDU(APDUUtils.constructAPDU((byte) 0x00, (byte) 0xa4, (byte) 0x08, (byte) 0x00, just, (byte) 0x00));
                    if (!validateResponse(selDfResp)) {
                        throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW),
                                "Failed to select ITSO shell DF by path, SW: " + selDfResp.swBytes);
                    }
                    // FID Selection
                } else {
                    // When path selection is off, the DF is selected by its file identifier (P1
                    // 0x00).
                    APDUResponse selDfResp = sendAPDU(APDUUtils.constructAPDU((byte) 0x00, (byte) 0xa4, (byte) 0x00, (byte) 0x00, paramEF.getITSODF(), (byte) 0x00));
                    if (!validateResponse(selDfResp)) {
                        throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW),
                                "Failed to select ITSO shell DF by FID, SW: " + selDfResp.swBytes);
                    }
                }
                // Read shell
                APDUResponse shellResp = sendAPDU(APDUUtils.constructAPDU((byte) 0x00, (byte) 0xB0, (byte) (0x80 | ((byte) paramEF.getStorageEFShortFID())), (byte) 0x00, null));
                // The READ BINARY above sets bit 8 of P1 and puts the storage EF short identifier
                // in the low bits, so identifier 1 gives P1 0x81.
                if (validateResponses(shellResp)) {
                    try {
                        shell = new ITSOShell(shellResp.bytes, 0);
                        log.info("Retreived shell");
                    } catch (IndexOutOfBoundsException e) {
                        throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Failed to parse shell", e);
                    }
                    // Throw exception if invalid response
                } else {
                    throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW),
                            "Invalid SW bytes from CMD2 card when reading shell, SWs: " + shellResp.swBytes);
                }
            }
            // Parse directory file
            try {
                // The directory is kept in the last two sectors, so a shell with 10 sectors reads
                // sectors 8 and 9. When dir3 is not newer, including a tie, the last sector's copy
                // is used.
                Directory dir3 = new Directory(shell, readSector(shell.getNumSectors() - 2), 0, false);
                Directory dir4 = new Directory(shell, readSector(shell.getNumSectors() - 1), 0, false);
                if (dir3.isNewerThan(dir4)) {
                    dirFile = dir3;
                } else {
                    dirFile = dir4;
                }
                dirFile.setShellBlocked(getShellHeader());
            } catch (IndexOutOfBoundsException e) {
                throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Failed to parse directories from CMD2 card", e);
            }
            // Throw exception if invalid response
        } else {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW), "Unexpected response to SELECT ITSO: " + selResp.swBytes);
        }
    }

    /**
     * Sector n's file identifier has n's low byte second and its high byte ORed with 0x01 first.
     * Sector 5 gives 01 05 and sector 0x203 gives 03 03. A failed selection throws and leaves
     * currentSector unchanged.
     */
    @Override
    public final byte[] readSector(int sector) {
        // Select sector if not selected already
        if (currentSector != sector) {
            byte b0 = (byte) (0x01 | (sector >> 8) & 0xff);        // High byte of the sector file id, with bit 0 set
            byte b1 = (byte) (sector);           // Low byte of the sector file id
            // Path mode selects in one command: the DF path followed by the sector's two-byte
            // identifier.
            if (paramEF.isSelectByPath()) {
                log.info("Selecting sector " + sector + " by path.");
                byte just[] = new byte[paramEF.getITSODF().length + 2];
                System.arraycopy(paramEF.getITSODF(), 0, just, 0, paramEF.getITSODF().length);
                just[just.length - 2] = b0;
                just[just.length - 1] = b1;
                APDUResponse selResp = sendAPDU(APDUUtils.constructAPDU((byte) 0x00, (byte) 0xa4, (byte) 0x08, (byte) 0x00, just, (byte) 0x00));
                if (!validateResponse(selResp)) {
                    throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW),
                            "Failed to select sector " + sector + " by path, SW: " + selResp.swBytes);
                }
                // FID Selection
            } else {
                log.info("Selecting sector " + sector + " by FID.");
                // FID mode needs two SELECTs: first the DF by its identifier, then the two-byte
                // sector identifier with P1 0x08.
                APDUResponse selResp = sendAPDU(APDUUtils.constructAPDU((byte) 0x00, (byte) 0xa4, (byte) 0x00, (byte) 0x00, paramEF.getITSODF(), (byte) 0x00));
                if (validateResponse(selResp)) {
                    selResp = sendAPDU(APDUUtils.constructAPDU((byte) 0x00, (byte) 0xa4, (byte) 0x08, (byte) 0x00, new byte[]{b0, b1}, (byte) 0x00));
                    if (!validateResponse(selResp)) {
                        throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW),
                                "Failed to select elementary file for sector " + sector + " by FID, SW: " + selResp.swBytes);
                    }
                } else {
                    throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW),
                            "Failed to select data file for sector " + sector + " by FID, SW: " + selResp.swBytes);
                }
            }
            // Recorded only after selection succeeded, so a later call for the same sector skips
            // both SELECTs.
            currentSector = sector;
        }
        // Read sector
        log.info("Reading sector " + sector);
        // This READ BINARY is sent on every call, even when selection was skipped. It uses the
        // same short-identifier form as the shell read.
        APDUResponse shellResp = sendAPDU(APDUUtils.constructAPDU((byte) 0x00, (byte) 0xB0, (byte) (0x80 | ((byte) paramEF.getStorageEFShortFID())), (byte) 0x00, null));
        log.info("Read sector " + sector);
        if (validateResponse(shellResp)) {
            return shellResp.bytes;
        } else {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW), "Failed to read sector " + sector + " for CMD2, SW: " + shellResp.swBytes);
        }
    }
}
