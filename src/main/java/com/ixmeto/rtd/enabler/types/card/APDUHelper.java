/*
 * Declares a card channel that sends command bytes and returns an APDUResponse, with connection
 * check, invalidate and close operations.
 */
package com.ixmeto.rtd.enabler.types.card;

import java.util.logging.Logger;

public interface APDUHelper {

    Logger logger = Logger.getLogger(APDUHelper.class.getName());

    byte[] TEST_COMMAND = new byte[] { 0x00, (byte) 0xB0, 0x00, 0x00, 0x00 };

    APDUResponse sendAPDU(byte[] command);

    void invalidate();

    boolean isConnected();

    void close();
}
