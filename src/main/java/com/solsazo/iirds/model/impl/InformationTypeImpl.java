/*
 * Models a resource whose class URI is the iiRDS InformationType, optionally bound to a resource
 * URI, and prints that URI with its label map.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.InformationType;

public class InformationTypeImpl extends IIRDSResourceImpl implements InformationType {
	public InformationTypeImpl() {
		setClassURI("http://iirds.tekom.de/iirds#InformationType");
	}

	public InformationTypeImpl(String uri) {
		this();
		setURI(uri);
	}

	@Override
	public String toString() {
		return "InformationType (" + getURI() + ") " + this.getLabels();
	}
}
