/*
 * Product metadata resource with the ProductLifeCyclePhase class URI, optionally bound to a
 * resource URI, printed with its URI and labels.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.ProductLifecyclePhase;

public class ProductLifecyclePhaseImpl extends ProductMetadataImpl implements ProductLifecyclePhase {
	public ProductLifecyclePhaseImpl() {
		setClassURI("http://iirds.tekom.de/iirds#ProductLifeCyclePhase");
	}

	public ProductLifecyclePhaseImpl(String uri) {
		this();
		setURI(uri);
	}

	@Override
	public String toString() {
		return "Product lifecycle phase (" + getURI() + ") " + this.getLabels();
	}
}
