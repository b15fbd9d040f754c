/*
 * Contract for turning bytes from an offset into a list of TLV nodes.
 */
package com.ixmeto.rtd.enabler.common.tlv;

import java.util.List;

public interface TlvParser {

	List<TlvNode> parse(byte[] data, int position);

}
