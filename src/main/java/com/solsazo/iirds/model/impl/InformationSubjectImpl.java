/*
 * Information subject resource tagged with the InformationSubject class URI, with an optional
 * resource URI given at construction.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.InformationSubject;

public class InformationSubjectImpl extends InformationTypeImpl implements InformationSubject{

	public InformationSubjectImpl() {
		setClassURI("http://iirds.tekom.de/iirds#InformationSubject");
	}
	
	public InformationSubjectImpl(String uri) {
		this();
		setURI(uri);
	}
	
	@Override
	public String toString() {
		return "InformationSubject (" + getURI() +  ") " + getLabels();
	}
}
