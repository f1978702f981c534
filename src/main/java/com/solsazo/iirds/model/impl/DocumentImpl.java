/*
 * Document information unit that sets the Document class URI, keeps its topics in a separate list
 * and prints its title, types and subjects.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Document;
import com.solsazo.iirds.model.Topic;

import java.util.ArrayList;
import java.util.Collection;

public class DocumentImpl extends AbstractInformationUnitImpl implements Document {
	
	/**
	 * getTopics hands out this live list, so callers add topics by changing it. These topics are
	 * not properties, so property lookups never see them.
	 */
	private Collection<Topic> topics = new ArrayList<Topic>(); 
	
	public DocumentImpl() {
		setClassURI("http://iirds.tekom.de/iirds#Document");
	}

	@Override
	public Collection<Topic> getTopics() {
		return topics;
	}
	
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Document [title=").append(getTitle());
		b.append(", type=").append(getDocumentTypes());
		b.append(", subjects=").append(getInformationSubjects()).append("]");
		return b.toString();
	}
}
