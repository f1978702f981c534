/*
 * Resource with the iiRDS Qualification class URI, optionally bound to a resource URI, printed
 * with its URI and labels.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Qualification;

public class QualificationImpl extends IIRDSResourceImpl implements Qualification {
	public QualificationImpl() {
		setClassURI("http://iirds.tekom.de/iirds#Qualification");
	}

	public QualificationImpl(String uri) {
		this();
		setURI(uri);
	}

	@Override
	public String toString() {
		return "Qualification (" + getURI() + ") " + this.getLabels();
	}
}
