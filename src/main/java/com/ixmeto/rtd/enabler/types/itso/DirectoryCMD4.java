/*
 * Holds one IPE entry read from five bytes at offset, or null when all five are zero.
 */
package com.ixmeto.rtd.enabler.types.itso;

public class DirectoryCMD4 extends Directory {

	public DirectoryCMD4(byte[] data_, int offset_) {
		boolean allZeros = true;
		for (int i = 0; i < 5; i++) {
			if (data_[offset_ + i] != 0) {
				allZeros = false;
			}
		}

		if (!allZeros)
			dirEntries.add(new IPEDirEntry(data_, offset_, 0));
		else
			dirEntries.add(null);
	}
}
