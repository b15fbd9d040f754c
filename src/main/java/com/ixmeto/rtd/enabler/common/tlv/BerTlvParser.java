/*
 * Splits a byte array, from a start offset to its end, into flat tag, one-byte length and value
 * nodes, and fails on a truncated block or a bad length.
 */
package com.ixmeto.rtd.enabler.common.tlv;

import com.ixmeto.rtd.enabler.xml.TlvElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a sequence of one-byte tag, one-byte length, value blocks.
 */
public final class BerTlvParser implements TlvParser {

	@Override
	public List<TlvNode> parse(byte[] data, int position) {
		final List<TlvNode> nodes = new ArrayList<TlvNode>();
		while (position < data.length) {
			if (data.length - position < 2) {
				throw new IllegalArgumentException("Truncated TLV block at position " + position);
			}
			final byte tag = data[position++];
			// The byte is signed, so lengths from 0x80 up read as negative and are rejected below;
			// 0x80 becomes -128.
			final int size = data[position++];
			if (size < 0 || size > data.length - position) {
				throw new IllegalArgumentException("Invalid TLV length " + size + " at position " + (position - 1));
			}
			final byte[] content = new byte[size];
			System.arraycopy(data, position, content, 0, size);
			nodes.add(new TlvElement(this, tag, content));
			// Skips the copied value, so the next tag starts right after it.
			position += size;
		}
		return nodes;
	}

}
