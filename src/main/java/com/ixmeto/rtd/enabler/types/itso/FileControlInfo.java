/*
 * Extracts an ITSO shell and a parameter EF from BER-TLV file control information. The list is
 * searched for the 0x6F template, its children for 0xA5, and those children for the 0xC0 and 0xE0
 * items, which build the two fields; other tags are skipped. Either getter returns null when its
 * tag never appears.
 */
package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.tlv.BerTlvParser;
import com.ixmeto.rtd.enabler.common.tlv.TlvNode;
import com.ixmeto.rtd.enabler.common.tlv.TlvParser;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class FileControlInfo implements Serializable {
	private ITSOShell shell;
	private ParameterEF parameterEF;

	public FileControlInfo(byte[] data_, int offset_) {
		this(new BerTlvParser().parse(data_, offset_));
	}

	/**
	 * Every 0x6F node in the list is parsed, so a later template's items overwrite earlier ones.
	 */
	public FileControlInfo(List<TlvNode> tlvList_) {
		Iterator<TlvNode> it = tlvList_.iterator();
		while (it.hasNext()) {
			TlvNode tlv = (TlvNode) it.next();
			switch (tlv.getTag()) {
			// File control information (0x6F)
			case 111: {
				parseTags(tlv.asBlocks());
				break;
			}
			default:
				break;
			}
		}
	}

	private void parseTags(List<TlvNode> tlvList_) {
		Iterator<TlvNode> it = tlvList_.iterator();
		while (it.hasNext()) {
			TlvNode match = (TlvNode) it.next();
			// Tags above 0x7F are matched in their signed byte form, so 0xA5 appears as -91.
			switch (match.getTag()) {
			// 0xA5
			case -91: {
				parseSubTags(match.asBlocks());
				break;
			}
			default: {
				break;
			}
			}
		}
	}

	private void parseSubTags(List<TlvNode> list_) {
		Iterator<TlvNode> it = list_.iterator();
		while (it.hasNext()) {
			TlvNode match = (TlvNode) it.next();
			switch (match.getTag()) {
			// 0xC0
			case -64: {
				// A repeated 0xC0 item replaces the shell built earlier; the tag's data is read
				// from offset 0.
				shell = new ITSOShell(match.getData(), 0);
				break;
			}

			// 0xE0
			case -32: {
				parameterEF = new ParameterEF(match.getData(), match.asBlocks());
				break;
			}

			default: {
				break;
			}
			}
		}
	}

	public ITSOShell getITSOShell() {
		return shell;
	}

	public ParameterEF getParameterEF() {
		return parameterEF;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FileControlInfo [");
		if (shell != null) {
			builder.append("shell=");
			builder.append(shell);
			builder.append(", ");
		}

		if (parameterEF != null) {
			builder.append("paramEF=");
			builder.append(parameterEF);
		}
		builder.append("]");
		return builder.toString();
	}

}
