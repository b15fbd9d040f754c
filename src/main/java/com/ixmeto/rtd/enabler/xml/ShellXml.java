package com.ixmeto.rtd.enabler.xml;

import com.ixmeto.rtd.enabler.types.itso.ITSOShell;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * An ITSO Shell in the form of an XML document.
 * 
 * Holds a list of fields/attributes within the ITSO Shell
 */
@Root(name="itsoShell")
public class ShellXml {
	
	public static final String TAG = "com.ixmeto.rtd.enabler.xml.clear";
	
	@ElementList
	private List<XmlElement> fields = new ArrayList<XmlElement>();
	
	/**
	 * Parses the ITSO Shell class and converts to fields that are converted to XML
	 */
	public ShellXml(final ITSOShell itsoShell) {
		// Fills the field list from every getter on the shell, using the same rules as products.
		TlvElement.populate(itsoShell, this.fields);
	}
}
