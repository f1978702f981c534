/*
 * Metadata resource tagged with the FunctionalMetadata class URI. It overwrites the URI set by its
 * superclass and is itself overwritten by subclasses such as EventImpl.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.FunctionalMetadata;

public class FunctionalMetadataImpl extends DocumentationMetadataImpl implements FunctionalMetadata {

	public FunctionalMetadataImpl() {
		setClassURI("http://iirds.tekom.de/iirds#FunctionalMetadata");
	}
	
	public FunctionalMetadataImpl(String uri) {
		this();
		setURI(uri);
	}
	
	@Override
	public String toString() {
		return "FunctionalMetadata (" + getURI() +  ") " + getLabels();
	}
}
