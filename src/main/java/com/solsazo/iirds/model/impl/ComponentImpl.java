/*
 * Component metadata resource. The label constructors chain to the no-argument one for the class
 * URI before setting the label, with no language in the one-argument form.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Component;

public class ComponentImpl extends ProductMetadataImpl implements Component {

	public ComponentImpl() {
		setClassURI("http://iirds.tekom.de/iirds#Component");
	}
	
	public ComponentImpl(String label) {
		this(label, null);
	}

	public ComponentImpl(String label, String lang) {
		this();
		setLabel(label, lang);
}

	@Override
	public String toString() {
		return "Component (" + getURI() +  ") " + getLabels();
	}

}
