/*
 * Document type resource tagged with the DocumentType class URI. The URI constructor sets the
 * resource URI after the class URI.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.DocumentType;

public class DocumentTypeImpl extends InformationTypeImpl implements DocumentType {

	public DocumentTypeImpl() {
		setClassURI("http://iirds.tekom.de/iirds#DocumentType");
	}
	
	public DocumentTypeImpl(String uri) {
		this();
		setURI(uri);
	}

	@Override
	public String toString() {
		return "DocumentType (" + getURI() +  ") " + getLabels();
	}
}
