/*
 * Contract for one parsed tag and value block with its access helpers.
 */
package com.ixmeto.rtd.enabler.common.tlv;

import java.util.List;

public interface TlvNode {

	List<TlvNode> asBlocks();

	byte asByte();

	byte[] getData();

	byte getTag();

	void assertLength(int length);

}
