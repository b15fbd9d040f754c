/*
 * Holds one name-value pair for request XML, and the constructor refuses null or any '<' or '>' in
 * either part.
 */
package com.ixmeto.rtd.enabler.types.request;

import java.io.Serializable;

class Param implements Serializable {
	private static final long serialVersionUID = 1L;

	public final String name;
	public final String value;

	public Param(String name, String value) {
		validateString(name);
		validateString(value);

		this.name = name;
		this.value = value;
	}

	/**
	 * Throws IllegalArgumentException on null or at the first '<' or '>'; for example "a<b" fails
	 * on its second character.
	 */
	private static void validateString(String source) {
		if (source == null)
			throw new IllegalArgumentException("String is null");

		for (int i = 0; i < source.length(); i++) {
			// Chars which have special meaning in XML
			char c = source.charAt(i);
			if (!((c == '>')
					|| (c == '<')))
				continue;

			throw new IllegalArgumentException("String \"" + source
					+ "\" has unsupported character '" + c + "'");
		}
	}

}
