/*
 * Information unit with the iiRDS Topic class URI; toString reports the title, topic types and
 * information subjects through inherited accessors.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Topic;

public class TopicImpl extends AbstractInformationUnitImpl implements Topic {
	
	public TopicImpl() {
		setClassURI("http://iirds.tekom.de/iirds#Topic");
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Topic [title=").append(getTitle())
			.append(", type=").append(getTopicTypes())
			.append(", subjects=").append(getInformationSubjects())
			.append("]");
		return sb.toString();
	}
}
