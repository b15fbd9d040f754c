/*
 * Maps a card's information and its product list onto a Simple XML tree rooted at a card element,
 * with the card type as an attribute, one shell element and the products inline.
 */
package com.ixmeto.rtd.enabler.xml;

import com.ixmeto.rtd.enabler.types.card.CardInformation;
import com.ixmeto.rtd.enabler.types.itso.Product;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "card")
public class XmlCard {
	public static final String TAG = "com.ixmeto.rtd.enabler.xml.initialise";

	@Attribute
	private String cardType;
	@Element
	private ShellXml itsoShell;
	@ElementList(inline = true)
	private List<ProductXml> products;
	
	/**
	 * A null product list fails in the loop. An empty one yields a card with no product elements.
	 */
	public XmlCard(CardInformation cardInformation, List<Product> products) {
		// The enum constant's name is what goes into the attribute.
		this.cardType = cardInformation.getCardType().name();
		
		this.itsoShell = new ShellXml(cardInformation.getShellHeader());

		this.products = new ArrayList<>();
		
		for(Product product: products) {
			this.products.add(new ProductXml(product));
		}
	}
}
