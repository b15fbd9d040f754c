package com.ixmeto.rtd.enabler.types.request;

import xml.stream.f0_2;
import xml.stream.o_2;

import x40.c_2;

class ProductParamsConverter implements c_2 {

	@Override
	public Object read(o_2 node) {
		return readParam(node);
	}

	@Override
	public void write(f0_2 node, Object value) {
		// Assumes every value routed here is a Param; anything else throws ClassCastException.
		write(node, (Param) value);
	}

	public Param readParam(o_2 node) {
		// Reading goes through the Param constructor, so a node holding '<' or '>' or a null name
		// or value throws.
		return new Param(node.getName(), node.getValue());
	}

	public void write(f0_2 node, Param value) {
		node.setName(value.name);
		node.setValue(value.value);
	}

}
