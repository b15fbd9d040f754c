package com.ixmeto.rtd.enabler.xml;

import java.util.ArrayList;
import java.util.List;

import app.annotation.a_2;
import app.annotation.g_2;
import app.annotation.n_2;

@n_2(name = "composite")
public final class XmlComposite implements XmlNode {
	@a_2
	private String name;
	@g_2
	private List<XmlNode> fields = new ArrayList<XmlNode>();

	public XmlComposite(final String name) {
		this.name = name;
	}

	@Override
	public final void addField(XmlNode helper) {
		this.fields.add(helper);
	}

	public final List<XmlNode> getFields() {
		// Returns the live list, so changes made through it change this node.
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
