/*
 * Product metadata resource with the ProductFeature class URI, created empty or with a label in an
 * optional language.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.ProductFeature;

public class ProductFeatureImpl extends ProductMetadataImpl implements ProductFeature {
	public ProductFeatureImpl() {
		setClassURI("http://iirds.tekom.de/iirds#ProductFeature");
	}

	public ProductFeatureImpl(String label) {
		// Passes a null language, so the label is stored as language-neutral.
		this(label, null);
	}
	
	public ProductFeatureImpl(String label, String lang) {
		this();
		setLabel(label, lang);
	}
	
	@Override
	public String toString() {
		return "Product feature (" + getURI() + ") " + this.getLabels();
	}
}
