/*
 * Information type with the TopicType class URI. The parent constructor first sets
 * InformationType, then this one sets TopicType. The two-argument constructor adds a
 * language-neutral label.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.TopicType;

public class TopicTypeImpl extends InformationTypeImpl implements TopicType {
	public TopicTypeImpl() {
		setClassURI("http://iirds.tekom.de/iirds#TopicType");
	}

	public TopicTypeImpl(String uri) {
		this();
		setURI(uri);
	}
	
	public TopicTypeImpl(String uri, String label) {
		this(uri);
		setLabel(label, null);
	}
	
	@Override
	public String toString() {
		return "TopicType (" + getURI() + ") " + this.getLabels();
	}
}
