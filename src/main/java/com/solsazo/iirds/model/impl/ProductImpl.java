/*
 * Product metadata resource with the ProductVariant class URI, created empty or with a label in an
 * optional language.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Product;

public class ProductImpl extends ProductMetadataImpl implements Product {
	public ProductImpl() {
		setClassURI("http://iirds.tekom.de/iirds#ProductVariant");
	}

	public ProductImpl(String label) {
		// Passes a null language, so the label is stored as language-neutral.
		this(label, null);
	}
	
	public ProductImpl(String label, String lang) {
		this();
		setClassURI("http://iirds.tekom.de/iirds#ProductVariant");
		setLabel(label, lang);
	}

	@Override
	public String toString() {
		return "ProductVariant (" + getURI() + ") " + this.getLabels();
	}
}
