package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Directory implements Serializable {

	private Header header;
	protected List<DirEntry> dirEntries = new ArrayList<DirEntry>();
	private byte[] sct = null;
	private byte[] rawSct = null;
	private short dirSeqNum = 0;
	private InstanceID instanceID = null;
	private byte[] seal = null;

	protected Directory() {}

	public Directory(ITSOShell shell_, byte[] data_, int offset_, boolean forceLogNo_) {
		short sctRemaining = shell_.getSCTLength();
		short nbLogEntry = shell_.getNumDirEntries();
		int mainOffset = offset_;

		header = new Header(data_, mainOffset);
		mainOffset += 2;
		int index = 0;

		byte[] ipeEntryData = new byte[5];
		for (index = 0; index < nbLogEntry - getNumLogEntries(); index++) {
			boolean allZeros = true;
			for (int i = 0; i < 5; i++) {
				ipeEntryData[i] = data_[mainOffset++];
				if (ipeEntryData[i] != 0) {
					allZeros = false;
				}
			}
			if (!allZeros) {
				dirEntries.add(new IPEDirEntry(ipeEntryData, 0, index));
			} else {
				dirEntries.add(null);
			}
		}

		for (; index < nbLogEntry; index++) {
			boolean allZeros = true;
			for (int i = 0; i < 5; i++) {
				ipeEntryData[i] = data_[mainOffset++];
				if (ipeEntryData[i] != 0) {
					allZeros = false;
				}
			}
			if (!allZeros) {
				if (forceLogNo_)
					dirEntries.add(new LogDirEntry(ipeEntryData, index, 14));
				else
					dirEntries
							.add(new LogDirEntry(ipeEntryData, index, index+1));
			}else {
				dirEntries.add(null);
			}

		}

		// Read in raw SCT data and unpack it
		rawSct = new byte[sctRemaining];
		for (int i = 0; i < sctRemaining; i++) {
			rawSct[i] = data_[mainOffset++];
		}

		sct = unpack(shell_.getNumSectors(), rawSct);

		// Read in directory sequence number
		dirSeqNum = ByteUtils.b2s(data_[mainOffset++]);
		instanceID = new InstanceID(mainOffset, data_);
		mainOffset += 5;
		seal = Arrays.copyOfRange(data_, mainOffset, mainOffset + 8);

		// Initialise dir entry state
		for (index = 0; index < nbLogEntry - getNumLogEntries(); index++) {
			if (getDirEntry(index) != null) {
				IPEDirEntry dirEntry = (IPEDirEntry) getDirEntry(index);
				if (index < sct.length) {
					byte sectorID = sct[index];

					// Follow sector chain to ensure last sector is valid
					int steps = 0;
					while (sectorID > 0 && (sectorID < shell_.getNumSectors() - 2 && sectorID != sct[sectorID - 1])
							&& steps++ < sct.length) {
						sectorID = sct[sectorID - 1];
					}

					// Valid product
					if (sectorID == shell_.getNumSectors() - 1) {
						dirEntry.setProductState(IPEDirEntry.ProductState.VALID);
					}
					// Blocked product
					else if (sectorID == shell_.getNumSectors() - 2) {
						dirEntry.setProductState(IPEDirEntry.ProductState.BLOCKED);
					}

					// Unused product
					else {
						dirEntry.setProductState(IPEDirEntry.ProductState.UNUSED);
					}

				} else {
					dirEntry.setProductState(IPEDirEntry.ProductState.UNUSED);

				}
			}
		}
	}

	/**
	 * Unpacks the SCT
	 * 
	 * @param numSectors_
	 *            - The number of application sectors on the shell
	 * @param data_
	 *            - The packed SCT directly read from the card
	 * @return unpacked SCT array
	 */
	private static byte[] unpack(short numSectors_, byte[] data_) {
		byte[] sct = new byte[numSectors_ - 3];
		byte bitLength = 0;
		// Smallest bit width (at least 1) able to hold a sector number
		int range = 0;
		while (range < 2 * numSectors_ && range < numSectors_) {
			bitLength++;
			range = 1 << bitLength;
		}

		byte bitLeftM = 8;
		byte bitIndexM = 0;
		for (int index = 0; index < sct.length; index++) {
			if ((bitLeftM - bitLength) <= 0) {
				sct[index] = data_[bitIndexM++];
				switch (bitLeftM) {
				case 1:
					sct[index] = (byte) (sct[index] & 0x01);
					break;
				case 2:
					sct[index] = (byte) (sct[index] & 0x03);
					break;
				case 3:
					sct[index] = (byte) (sct[index] & 0x07);
					break;
				case 4:
					sct[index] = (byte) (sct[index] & 0x0F);
					break;
				case 5:
					sct[index] = (byte) (sct[index] & 0x1F);
					break;
				case 6:
					sct[index] = (byte) (sct[index] & 0x3F);
					break;
				case 7:
					sct[index] = (byte) (sct[index] & 0x7F);
					break;
				default:
					break;
				}

				sct[index] = (byte) (sct[index] << (bitLength - bitLeftM));
				bitLeftM = (byte) (8 - (bitLength - bitLeftM));
				sct[index] += (byte) ((data_[bitIndexM] & 0xff) >>> bitLeftM);

			} else {
				sct[index] = (byte) ((data_[bitIndexM] & 0xff) << (8 - bitLeftM));
				sct[index] = (byte) ((sct[index] & 0xff) >>> (8 - bitLength));
				bitLeftM = (byte) (bitLeftM - bitLength);
			}

		}

		return sct;
	}

	/**
	 * Returns a list of <code>DirEntry</code> objects contained in the directory.
	 * This can be either a <code>LogDirEntry</code> or an
	 * <code>IPEDirEntry</code> - depending on whether this represents the logical
	 * or personal directory respectively. The resulting list is a shallow copy and
	 * can safely be editted without affecting the data contained here in
	 * <code>Directory</code>. Empty entries are left out.
	 * 
	 * @return list of directory entries
	 */
	public List<DirEntry> getDirEntries() {
		List<DirEntry> dirEntriesClone = new ArrayList<DirEntry>(
				this.dirEntries);
		Iterator<DirEntry> iterator = dirEntriesClone.iterator();
		while (iterator.hasNext()) {
			if (iterator.next() == null) {
				iterator.remove();
			}
		}

		return dirEntriesClone;
	}

	/**
	 * Returns the logical number of entries held in this directory, as read from
	 * the header bitmap.
	 * 
	 * @return the number of logical entries held in this directory. 
	 */
	public byte getNumLogEntries() {
		return !ByteUtils.isBitSet(header.getBitMap(), 2) ? (byte) 0 : (byte) 2;
	}

	/**
	 * Returns true if this directory's sequence number is not older than that of
	 * the given directory, allowing for the wrap from 255 to 0.
	 */
	public boolean isNewerThan(Directory olderDir_) {
		if (olderDir_.dirSeqNum == 255 && this.dirSeqNum == 0)
			return true;
		if (olderDir_.dirSeqNum == 0 && this.dirSeqNum == 255)
			return false;
		return olderDir_.dirSeqNum <= this.dirSeqNum;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Directory [header=");
		builder.append(header);
		builder.append(", ");
		if (dirEntries != null) {
			builder.append("dirEntries=");
			builder.append(getDirEntries());
			builder.append(", ");
		}
		if (sct != null) {
			builder.append("sct=[") ;
			for (int i = 0; i < sct.length - 1; i++) {
				builder.append((i + 1) + ":" +sct[i]);
				builder.append(", ");
			}
			builder.append(sct.length) ;
			builder.append(":") ;
			builder.append(sct[sct.length-1]);
			builder.append("]");
			builder.append(", ");
		}
		builder.append("dirSeqNum=");
		builder.append(dirSeqNum);
		builder.append(", ");
		if (instanceID != null) {
			builder.append("instanceID=");
			builder.append(instanceID);
			builder.append(", ");
		}
		if (seal != null) {
			builder.append("seal=");
			builder.append("0x"+ByteUtils.byteArrayToString(seal));
			builder.append(", ");
		}

		builder.append("isShellBlocked=");
		builder.append(header != null ? isShellBlocked() : null);
		builder.append("]");
		return builder.toString();
	}

	public DirEntry getDirEntry(int index_) {
		return dirEntries.get(index_);
	}

	public short getDirSeqNum() {
		return dirSeqNum;
	}

	public Header getHeader() {
		return header;
	}

	public byte getIns() {
		return instanceID.getIterationNum();
	}

	public InstanceID getInstanceID() {
		return instanceID;
	}

	public String getIsamID() {
		return instanceID.getISAMID();
	}

	public byte getKID() {
		return instanceID.getKID();
	}

	public byte[] getOriginalSCT() {
		return rawSct !=null ? rawSct.clone() :  null;
	}

	/**
	 * Gets a copy of the unpacked SCT
	 */
	public byte[] getSct() {
		return sct == null ? null : sct.clone();
	}

	public byte[] getSeal() {
		return seal != null ? seal.clone() : null;
	}

	public boolean isShellBlocked() {
		return ByteUtils.isBitSet(header.getBitMap(), 0);
	}

	public void setShellBlocked(ITSOShell shell_) {
		shell_.initialise(isShellBlocked());
	}
}
