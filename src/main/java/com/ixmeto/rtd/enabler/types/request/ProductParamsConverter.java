/*
 * Writes each Param as an element named after the parameter, with the value as its text, and reads
 * such elements back.
 */
package com.ixmeto.rtd.enabler.types.request;

import org.simpleframework.xml.stream.OutputNode;
import org.simpleframework.xml.stream.InputNode;

import org.simpleframework.xml.convert.Converter;

class ProductParamsConverter implements Converter {

	@Override
	public Object read(InputNode node) throws Exception {
		return readParam(node);
	}

	@Override
	public void write(OutputNode node, Object value) {
		write(node, (Param) value);
	}

	/**
	 * Rebuilds the pair through Param's constructor, so its null and character checks apply on
	 * read.
	 */
	public Param readParam(InputNode node) throws Exception {
		return new Param(node.getName(), node.getValue());
	}

	public void write(OutputNode node, Param value) {
		node.setName(value.name);
		node.setValue(value.value);
	}

}
