/*
 * A leaf node of the XmlElement tree, serialized as a field element with name and value
 * attributes. It takes a value but rejects children, so callers build nested structure only
 * through XmlComposite.
 */
package com.ixmeto.rtd.enabler.xml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "field")
public final class XmlField implements XmlElement {
	@Attribute
	private String name;
	@Attribute
	private String value;

	/**
	 * The value stays null until setValue is called.
	 */
	public XmlField(String name) {
		this.name = name;
	}

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final void setName(final String name) {
		this.name = name;
	}

	public final String getValue() {
		return this.value;
	}

	@Override
	public final void setValue(final String value) {
		this.value = value;
	}

	@Override
	public final void addField(XmlElement helper) {
		throw new UnsupportedOperationException("XmlField does not support addField method");
	}

	@Override
	public final String toString() {
		return "<Name=\"" + this.name + "\", value=\"" + this.value + "\">";
	}

	/**
	 * The no-argument form leaves both name and value null.
	 */
	public XmlField() {
	}
}
