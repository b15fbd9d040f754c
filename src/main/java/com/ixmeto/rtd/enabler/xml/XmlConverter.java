package com.ixmeto.rtd.enabler.xml;

import com.ixmeto.rtd.enabler.types.card.CardInformation;
import com.ixmeto.rtd.enabler.types.itso.Product;

import java.io.File;
import java.io.StringWriter;
import java.util.List;

import org.simpleframework.xml.Serializer;

import org.simpleframework.xml.convert.AnnotationStrategy;

import org.simpleframework.xml.core.Persister;

/**
 * Converts the card information and its products to XML
 */
public class XmlConverter {

	/**
	 * Getter names listed here are skipped whenever objects are turned into XML fields.
	 */
	public static final String [] EXCLUTED_METHODS = new String []{"getClass", "getSectors", "getDeclaringClass", "getClassCode"};
	
	private CardInformation cardInformation;
	private List<Product> products;
	private XmlCard cardModel;
	

	public XmlConverter(final CardInformation cardInformation, final List<Product> products){
		this.cardInformation = cardInformation;
		this.products = products;
	}
	
	/**
	 * Builds and keeps the card model; saveXmlToFile serialises that stored model, so this must be
	 * called first.
	 */
	public String generateCardXml() throws Exception {
		this.cardModel = new XmlCard(cardInformation, products);
		Serializer serializer = new Persister(new AnnotationStrategy());
		StringWriter stringWriter = new StringWriter();
		serializer.write(cardModel, stringWriter);
		return stringWriter.toString();
	}
	
	/**
	 * Sets up the serializer, and saves the Xml to a file
	 * @param homeDir The directory to save the file in
	 * @param fileName The filename for the file containing the XML
	 * @return the File object for the Xml file
	 */
	public File saveXmlToFile(final File homeDir, final String fileName) throws Exception {
		
		Serializer serializer = new Persister(new AnnotationStrategy());
		File file = new File(homeDir, fileName);
		// Creates the directory chain before writing so the file can be opened in a new location.
		homeDir.mkdirs();
		serializer.write(this.cardModel, file);
		return file;
	}
}
