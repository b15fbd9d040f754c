package com.ixmeto.rtd.enabler.xml;

import com.ixmeto.rtd.enabler.types.card.CardInformation;
import com.ixmeto.rtd.enabler.types.itso.Product;

import java.util.ArrayList;
import java.util.List;

import app.annotation.a_2;
import app.annotation.d_2;
import app.annotation.f_2;
import app.annotation.n_2;

@n_2(name = "card")
public class XmlCard {
	public static final String TAG = "com.ixmeto.rtd.enabler.xml.initialise";

	@a_2
	private String cardType;
	@d_2
	private XmlItsoShell itsoShell;
	@f_2(inline = true)
	private List<XmlProduct> products;
	
	/**
	 * Builds the serialisable card from live card data; each product is wrapped in the same order
	 * as the input list, and an empty list yields an empty products element.
	 */
	public XmlCard(CardInformation cardInformation, List<Product> products) {
		this.cardType = cardInformation.getCardType().name();
		
		this.itsoShell = new XmlItsoShell(cardInformation.getShellHeader());

		// A fresh list, so the caller's product list is never held or changed here.
		this.products = new ArrayList<>();
		
		for(Product product: products) {
			this.products.add(new XmlProduct(product));
		}
	}
}
