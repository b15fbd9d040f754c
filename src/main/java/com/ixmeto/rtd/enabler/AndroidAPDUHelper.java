/*
 * Sends APDUs to an IsoDep tag, logging each exchange and turning tag-lost and I/O failures into
 * RTDEException with matching outcome codes. When the exact suppressCommand bytes are sent, a
 * background thread starts firing empty transceives every 100 ms, unless the device reports the
 * "com.nxp.mifare" feature. Any other APDU stops that thread first. The presenceThread field is
 * shared state, and each start interrupts the previous thread before replacing it.
 */
package com.ixmeto.rtd.enabler;

import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;
import com.ixmeto.rtd.enabler.types.card.APDUResponse;

import java.io.IOException;
import java.util.Arrays;

/**
 * Implementation of APDUHelper for Android
 *
 * Can keep the card busy with empty transceives to suppress the presence check
 */
class AndroidAPDUHelper extends AbstractTagWrapper<IsoDep> {

	/**
	 * Matched by content with Arrays.equals, and still transmitted to the card like any other
	 * APDU.
	 */
	private final byte[] suppressCommand = { (byte) 0x90, 0x0a, 0x00, 0x00, 0x01, 0x01, 0x00 };
	/**
	 * The running loop thread, or null when none runs.
	 */
	private Thread presenceThread = null;

	public AndroidAPDUHelper(IsoDep tag) {
		super(tag);
	}

	private void startPresenceSuppression() {
		// When this feature is present the method returns early, leaving any existing thread
		// untouched.
		boolean hasNxpMifareFeature = AndroidConfigManager.appContext.getPackageManager().hasSystemFeature("com.nxp.mifare");
		if (hasNxpMifareFeature) {
			return;
		}
		APDUHelper.logger.fine("StartSupressPresenceCheck");

		if (presenceThread != null) {
			presenceThread.interrupt();
		}
		presenceThread = new Thread() {
			@Override
			public final void run() {
				int count = 0;
				// At most 100 iterations with 100 ms sleeps, so the loop stops on its own after
				// roughly ten seconds.
				while (count < 100) {
					// Checks this thread's own interrupt flag, so a replaced or stopped loop
					// ends here.
					if (!isInterrupted()) {
						APDUHelper.logger.finest("Firing Empty Transceive: " + String.valueOf(count)); 
						try {
							// Failures of the empty transceive are ignored so the loop keeps
							// firing.
							getTagTechnology().transceive(new byte[0]);
						} catch (Exception e) {
						}
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							// An interrupt during sleep clears the flag and throws, so break here
							// rather than rely on the next isInterrupted check.
							break;
						}
						count++;
					} else {
						break;
					}
				}
			}
		};

		presenceThread.start();
	}

	private void stopPresenceSuppression() {
		if (presenceThread != null) {
			APDUHelper.logger.finest("StopSupressPresenceCheck");
			presenceThread.interrupt();
			presenceThread = null;
		}
	}

	@Override
	public synchronized APDUResponse sendAPDU(byte[] apdu) {
		try {
			// Any other APDU, null included, stops the loop before transmission.
			if (!Arrays.equals(apdu, suppressCommand)) {
				stopPresenceSuppression();
			} else {
				startPresenceSuppression();
			}

			if (apdu != null && apdu.length != 0) {
				APDUHelper.logger.finest("NFC->CM: " + ByteUtils.byteArrayToString(apdu));
				APDUResponse response = new APDUResponse(this.getTagTechnology().transceive(apdu));
				APDUHelper.logger.finest("NFC<-CM: " + ByteUtils.byteArrayToString(response.bytes) + "," + response.swBytes);
				return response;
			} else {
				// Not caught by either handler below, so it reaches the caller unchanged.
				throw new IllegalArgumentException("APDU cannot be null or 0-length");
			}
		} catch (TagLostException e) {
			// TagLostException is a subclass of IOException, so it must be caught first to be
			// reported as the card being absent rather than as a general I/O error.
			throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT), "Card removed while sending APDUs", e);
		} catch (IOException e) {
			throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_IO), "Exception while sending APDUs", e);
		}
	}
}
