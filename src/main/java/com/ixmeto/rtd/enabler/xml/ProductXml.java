package com.ixmeto.rtd.enabler.xml;

import com.ixmeto.rtd.enabler.types.itso.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Class used to represent an ITSO Product in XML
 */
@Root(name="product")
public class ProductXml {
	
	private static final Logger LOGGER = Logger.getLogger(ProductXml.class.getName());

	@Attribute
	private String type;
	
	@ElementList
	private List<XmlElement> fields = new ArrayList<XmlElement>();

	/**
	 * Constructor
	 * @param product ITSO Product to display in XML
	 */
	public ProductXml(final Product product) {
		populate(product);
	}
	
	private void populate(final Product product) {
		this.type = product.getClass().getSimpleName();
		// Each getter on the product becomes a field; the type attribute uses the concrete class
		// name, so subclasses appear under their own names.
		TlvElement.populate(product, this.fields);
	}
}
