package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.OtherUtils;
import com.ixmeto.rtd.enabler.types.itso.DirEntry;
import com.ixmeto.rtd.enabler.types.itso.Header;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.IPEInstanceID;
import com.ixmeto.rtd.enabler.types.itso.Product;
import com.ixmeto.rtd.enabler.types.itso.valuegroup.VRDG;
import com.ixmeto.rtd.enabler.types.itso.valuegroup.ValueRecord;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base class for IPEs parsed from card data blocks
 */
public abstract class IPE implements Product {

	public static final int BYTES_PER_BLOCK = 4;

	public static final int DTS_LENGTH = 3;
	public static final int SEAL_LENGTH = 8;

	private static final Logger log = Logger.getLogger(IPE.class.getName());
	protected int iin = 0x9AAFD;

	protected IPEInstanceID instanceID = null;
	protected byte[] seal = null;
	private List<VRDG> vrdgs = new ArrayList<VRDG>(2);
	private final IPEDirEntry dirEntry;
	protected Header header;

	protected IPE(IPEDirEntry dirEntry) {
		this.dirEntry = dirEntry;
	}

	protected IPE(IPEDirEntry dirEntry, byte[] data, int firstByteOffset) {
		this.dirEntry = dirEntry;
		header = new Header(data, firstByteOffset);
	}

	/**
	 * Instantiate a concrete IPE type from data in the blocks given
	 */
	public static IPE getInstance(IPEDirEntry dirEntry, List<byte[]> blocks) {
		IPE ipe = null;
		try {
			/*
			 * Copy the data from each block into an output stream
			 */
			int blockIndex = 0;
			// Each readBlocks call resets this stream, so after any call it holds only the region
			// just read, never earlier ones.
			ByteArrayOutputStream ipeStream = new ByteArrayOutputStream();

			if (isSupported(dirEntry.getTYP())) {
				/*
				 * Firstly read the main region of the IPE
				 */
				blockIndex = readBlocks(blocks, ipeStream, blockIndex);

				log.finer("Full IPE: " + ByteUtils.byteArrayToString(ipeStream.toByteArray()));

				// This switch must list the same codes as isSupported, or a supported type would
				// leave ipe null and the VRDG loop below would fail.
				switch (dirEntry.getTYP()) {
					case 2:
						ipe = new Type2(dirEntry, ipeStream.toByteArray());
						break;
					case 14:
						ipe = new Type14(dirEntry, ipeStream.toByteArray());
						break;
					case 16:
						ipe = new Type16(dirEntry, ipeStream.toByteArray(), 0);
						break;
					case 22:
						ipe = new Type22(dirEntry, ipeStream.toByteArray());
						break;
					case 23:
						ipe = new Type23(dirEntry, ipeStream.toByteArray());
						break;
					case 24:
						ipe = new Type24(dirEntry, ipeStream.toByteArray());
						break;
					case 27:
						ipe = new Type27(dirEntry, ipeStream.toByteArray());
						break;
					case 28:
						ipe = new Type28(dirEntry, ipeStream.toByteArray());
						break;
					case 29:
						ipe = new Type29(dirEntry, ipeStream.toByteArray());
						break;
				}

				/*
				 * If this IPE has a value group, read each remaining VRDG into the collection
				 */
				if (IPE.isSupported(dirEntry.getTYP()) && dirEntry.getHasValueGroup()) {
					log.info("Type " + dirEntry.getTYP() + " IPE has value group");
					// Each pass reads one region whose length comes from its own first block. The
					// regions are appended in card order, so the first region read is at index 0.
					while (blockIndex < blocks.size()) {
						blockIndex = readBlocks(blocks, ipeStream, blockIndex);
						// toByteArray returns a new array, so each VRDG gets its own bytes even
						// though the stream is reused.
						ipe.vrdgs.add(new VRDG(dirEntry.getTYP(), 0, ipeStream.toByteArray()));

					}
				}
			} else {
				ipe = new UnsupportedIPE(dirEntry, blocks);
			}
		} catch (IndexOutOfBoundsException ioob) {
			/*
			 * Reading past the end of the data means the IPE is corrupt
			 */
			log.severe("Error parsing IPE, appears to be corrupt");
			log.severe(OtherUtils.getStackTrace(ioob));
			ipe = new CorruptIPE(dirEntry, blocks);
		}

		return ipe;

	}

	/**
	 * Validates this instance is of a type we know how to parse/handle
	 */
	public static boolean isSupported(short typeCode) {
		// Hex and decimal literals are mixed here: 0x02, 0x0E and 0x10 are 2, 14 and 16, matching
		// the cases in getInstance.
		switch (typeCode) {
			case 0x02:
			case 0x0E:
			case 0x10:
			case 22:
			case 23:
			case 24:
			case 27:
			case 28:
			case 29:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Reads blocks from the given list, starting at the given index, into the given
	 * OutputStream until the length given by the first block has been read or
	 * the blocks run out.
	 *
	 * @param blocks       the list of all blocks
	 * @param ipeStream    the stream to place the byte array being processed
	 * @param blockIndex   the current block index being looked at
	 * @return the updated block index
	 */
	private static int readBlocks(List<byte[]> blocks, ByteArrayOutputStream ipeStream, int blockIndex) {

		//Length from the upper 6 bits of the first byte, plus 16
		int lengthInBytes = ((blocks.get(blockIndex)[0] & 0xFC) >>> 2 << 2) + 16;
		// The old contents must go, because lengthInBytes is compared against the stream size.
		ipeStream.reset();

		// Whole blocks are copied, so the result can be longer than lengthInBytes. For example, a
		// first byte of 0x14 gives 20 + 16 = 36 bytes, or nine 4-byte blocks. If the blocks run
		// out first, the result is shorter and later parsing may read past its end.
		while (ipeStream.size() < lengthInBytes) {
			if (blockIndex < blocks.size()) {
				byte[] thisBlock = blocks.get(blockIndex);
				ipeStream.write(thisBlock, 0, thisBlock.length);
				blockIndex++;
			} else {
				break;
			}
		}

		return blockIndex;
	}

	@Override
	public String toString() {
		return "Type " + dirEntry.getTYP() + " IPE [" +
				"dirEntry=" + dirEntry +
				", header=" + header;
	}

	/**
	 * Returns the directory entry for this IPE
	 *
	 * @return the directory entry for this IPE
	 */
	@Override
	public DirEntry getDirEntry() {
		return getIPEDirEntry();
	}

	/**
	 * Returns the IPE directory entry for this IPE
	 *
	 * @return the IPE directory entry
	 */
	public IPEDirEntry getIPEDirEntry() {
		return dirEntry;
	}

	/**
	 * Returns the header for this IPE
	 *
	 * @return the header for this IPE
	 */
	public Header getHeader() {
		return header;
	}

	/**
	 * Returns the IIN for this IPE
	 *
	 * @return the IIN for this IPE
	 */
	public int getIIN() {
		return iin;
	}

	/**
	 * Get the IPE Instance ID
	 *
	 * @return the IPE Instance ID
	 */
	public IPEInstanceID getIPEInstanceID() {
		return instanceID;
	}

	/**
	 * Gets the newest VR of the newest VRDG on this IPE.
	 *
	 * @return the newest VR on this IPE, or null if there is no VRDG
	 */
	public ValueRecord getNewestVR() {
		ValueRecord vr = null;
		if (getNewestVRDG() != null) {
			vr = getNewestVRDG().getNewestVR();
		}
		return vr;
	}

	/**
	 * Returns the newest value record group for this IPE
	 *
	 * @return the newest value record group for this IPE
	 */
	public VRDG getNewestVRDG() {
		VRDG vrdg = null;
		if (vrdgs.size() > 0) {
			vrdg = vrdgs.get(0);
		}
		return vrdg;
	}

	/**
	 * Get the seal
	 *
	 * @return the seal
	 */
	public byte[] getSeal() {
		// This throws NullPointerException if initialise has not run, because seal is only set
		// there.
		return seal.clone();
	}

	/**
	 * Returns all the VRDGs for this IPE. Index 0 is the newest set of VRs
	 *
	 * @return the VRDGs for this IPE
	 */
	public List<VRDG> getVRDGs() {
		// A copy is returned, so callers cannot change this IPE's list, but the VRDG objects
		// inside are shared.
		List<VRDG> vrdgsCopy = new ArrayList<VRDG>(vrdgs);
		return vrdgsCopy;
	}

	/**
	 * Is the IIN present for this IPE
	 *
	 * @return true if present
	 */
	public boolean isIINPresent() {
		// Bit 0 of the header bitmap marks the IIN. When it is clear, iin keeps its default value.
		return ByteUtils.isBitSet(getHeader().getBitMap(), 0);
	}

	/**
	 * Initialise the IPE
	 *
	 * @param data    the data
	 * @param position the position in the data block
	 */
	protected final void initialise(byte[] data, int position) {
		if (isIINPresent()) {
			//Align so that the 3 byte IIN ends on a 4 byte boundary
			while (((position + 3) % 4) != 0) {
				position++;
			}
			iin = ((data[position++] & 0xFF) << 16) | ((data[position++] & 0xFF) << 8) | (data[position++] & 0xFF);
		} else {
			//Align to nearest 4 byte boundary
			while ((position % 4) != 0) {
				position++;
			}
		}
		instanceID = new IPEInstanceID(position, data);
		// The instance ID is taken as 8 bytes, and the seal follows immediately after it.
		position = position + 8;

		// If data ends before position + 8, copyOfRange pads the seal with zeros and does not
		// throw.
		seal = Arrays.copyOfRange(data, position, position + SEAL_LENGTH);
	}
}
