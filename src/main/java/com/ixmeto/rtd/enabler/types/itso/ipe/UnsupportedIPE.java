/*
 * Holds an IPE whose type has no decoder as its raw sector list, pulling out only the instance ID
 * and seal. The header comes from the first sector, and the caller's list is kept as given, not
 * copied.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.IPEInstanceID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UnsupportedIPE extends IPE {
	private final List<byte[]> sectors;

	public UnsupportedIPE(final IPEDirEntry dirEntry, final List<byte[]> sectors) {
		super(dirEntry, sectors.get(0), 0);

		this.sectors = sectors;

		// Four times the header length.
		int sectorCount = super.getHeader().getLength() << 2;
		byte[] data = ByteUtils.concat(sectorCount, Integer.valueOf(0x10), sectors);
		// The instance ID is read from offset 0 of the joined data and the 8-byte seal from
		// offsets 8–15.
		this.instanceID = new IPEInstanceID(0, data);

		this.seal = new byte[8];
		System.arraycopy(data, 8, this.seal, 0, this.seal.length);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Unsupported Type ");
		sb.append(super.getDirEntry().getTYP());
		sb.append(" IPE [dirEntry=");
		sb.append(super.getDirEntry());
		sb.append(", sectors=[");
		Iterator<byte[]> iterator = this.sectors.iterator();
		while (iterator.hasNext()) {
			sb.append(ByteUtils.byteArrayToString(iterator.next()));
			sb.append(',');
		}
		// Drops the comma after the last sector; the constructor's get(0) fails on an empty list,
		// so at least one sector was present then.
		sb.setLength(sb.length() - 1);

		return sb.append("]]").toString();
	}

	/**
	 * @return the data
	 */
	public String getData() {
		byte[] data = ByteUtils.concat(0, this.sectors);
		return ByteUtils.byteArrayToString(data);
	}

	/**
	 * @return the sectors
	 */
	public List<byte[]> getSectors() {
		// The new list is separate, but it holds the same byte arrays, so changes to their
		// contents show up here.
		return new ArrayList<byte[]>(this.sectors);
	}
}
