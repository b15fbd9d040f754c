package com.ixmeto.rtd.enabler.xml;

/**
 * Common interface for XML elements that can contain nested elements
 */
public interface XmlElement {
	
	/**
	 * Adds an XmlElement field
	 * @param value The XmlElement to add to this node
	 */
	void addField(final XmlElement value);
	
	/**
	 * Sets the name of the Node
	 * @param name The name of the node
	 */
	void setName(final String name);
	
	/**
	 * @return The name of the node
	 */
	String getName();
	
	/**
	 * Sets the value of the node
	 * @param value The string value of the node
	 */
	void setValue(final String value);
}
