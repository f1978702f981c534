/*
 * Base product metadata resource. Subclass constructors run this constructor first and then call
 * setClassURI with their own class URI.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.ProductMetadata;

public class ProductMetadataImpl extends DocumentationMetadataImpl implements ProductMetadata {

	public ProductMetadataImpl() {
		setClassURI("http://iirds.tekom.de/iirds#ProductMetadata");
	}

	public ProductMetadataImpl(String uri) {
		this();
		setURI(uri);
	}
	
	@Override
	public String toString() {
		return "ProductMetadata (" + getURI() + ") " + this.getLabels();
	}
}
