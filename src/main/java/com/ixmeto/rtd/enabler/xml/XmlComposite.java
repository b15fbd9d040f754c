/*
 * A named Simple XML node that holds an ordered list of child XmlElement nodes, which may be other
 * composites or XmlField leaves, so a tree can be built. It accepts children but rejects values.
 */
package com.ixmeto.rtd.enabler.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "composite")
public final class XmlComposite implements XmlElement {
	@Attribute
	private String name;
	@ElementList
	private List<XmlElement> fields = new ArrayList<XmlElement>();

	public XmlComposite(final String name) {
		this.name = name;
	}

	@Override
	public final void addField(XmlElement helper) {
		this.fields.add(helper);
	}

	/**
	 * Returns the backing list itself, so changes made by callers change this composite.
	 */
	public final List<XmlElement> getFields() {
		return this.fields;
	}

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final void setName(String name) {
		this.name = name;
	}

	@Override
	public final void setValue(String value) {
		throw new UnsupportedOperationException("XmlCompositeField does not support setValue");
	}
}
