/*
 * Keeps an IPE as its raw list of sectors instead of decoding it into fields. The constructor
 * tries to rebuild the header, instance ID and seal from those sectors, and only logs a warning if
 * they are too short; the other methods expose the raw bytes.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.OtherUtils;
import com.ixmeto.rtd.enabler.types.itso.Header;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.IPEInstanceID;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class CorruptIPE extends IPE {
	/**
	 * Holds the caller's list itself, so later changes to that list show up in this object.
	 */
	private final List<byte[]> sectors;

	public CorruptIPE(IPEDirEntry dirEntry, List<byte[]> sectors) {
		super(dirEntry);
		this.sectors = sectors;

		// Only IndexOutOfBoundsException is caught, for example from an empty list at
		// sectors.get(0); the header, instance ID and seal then keep whatever the superclass
		// constructor left.
		try {
			this.header = new Header(sectors.get(0), 0);
			final byte[] ssctrs = ByteUtils.concat(this.getHeader()
					.getLength() << 2, Integer.valueOf(16), sectors);

			this.instanceID = new IPEInstanceID(0, ssctrs);
			this.seal = new byte[8];

			// Bytes 8 to 15 of the concatenated data become the 8-byte seal.
			System.arraycopy(ssctrs, 8, this.seal, 0, 8);
		} catch (final IndexOutOfBoundsException ex) {
			Logger.getLogger(this.getClass().getName()).warning(
					"Could not parse header and instance ID for corrupt IPE: "
							+ this.getData());
			Logger.getLogger(this.getClass().getName()).warning(
					OtherUtils.getStackTrace(ex));
		}
	}

	@Override
	public String toString() {
		final StringBuilder sbIPE = new StringBuilder();

		sbIPE.append("Corrupt Type ").append(this.getDirEntry().getTYP())
				.append(" IPE [");
		sbIPE.append("dirEntry=").append(this.getDirEntry());
		sbIPE.append(", sectors=[");

		for (final byte[] sector : this.sectors) {
			sbIPE.append(ByteUtils.byteArrayToString(sector)).append(",");
		}

		// drop the trailing separator
		if (!this.sectors.isEmpty()) {
			sbIPE.setLength(sbIPE.length() - 1);
		}
		sbIPE.append("]]");

		return sbIPE.toString();
	}

	public String getData() {
		final String data = ByteUtils.byteArrayToString(ByteUtils.concat(0,
				this.sectors));

		return data;
	}

	public List<byte[]> getSectors() {
		// Copies only the list; the byte arrays inside it are the same objects held here.
		final List<byte[]> sectors = new ArrayList<byte[]>(this.sectors);

		return sectors;
	}
}
