/*
 * Base metadata resource tagged with the DocumentationMetadata class URI. Subclass constructors
 * replace that class URI with their own, and a URI can be given at construction.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.DocumentationMetadata;

public class DocumentationMetadataImpl extends IIRDSResourceImpl implements DocumentationMetadata {

	public DocumentationMetadataImpl() {
		setClassURI("http://iirds.tekom.de/iirds#DocumentationMetadata");
	}
	
	public DocumentationMetadataImpl(String uri) {
		this();
		setURI(uri);
	}
	
	@Override
	public String toString() {
		return "DocumentationMetadata (" + getURI() +  ") " + getLabels();
	}
}
