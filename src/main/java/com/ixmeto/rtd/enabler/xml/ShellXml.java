package com.ixmeto.rtd.enabler.xml;

import com.ixmeto.rtd.enabler.types.itso.ITSOShell;

import java.util.ArrayList;
import java.util.List;

import app.annotation.g_2;
import app.annotation.n_2;

/**
 * An ITSO Shell in the form of an XML document.
 * 
 * Holds a list of fields/attributes within the ITSO Shell
 */
@n_2(name="itsoShell")
public class ShellXml {
	
	public static final String TAG = "com.ixmeto.rtd.enabler.xml.clear";
	
	@g_2
	private List<XmlElement> fields = new ArrayList<XmlElement>();
	
	/**
	 * Parses the ITSO Shell class and converts to fields that are converted to XML
	 */
	public ShellXml(final ITSOShell itsoShell) {
		// Fills the field list from every getter on the shell, using the same rules as products.
		TlvElement.populate(itsoShell, this.fields);
	}
}
