/*
 * Event metadata resource. Its constructors set the Event class URI and a label, and it stores the
 * event code and event type as single literal properties.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Event;

public class EventImpl extends FunctionalMetadataImpl implements Event {

	public EventImpl() {
		setClassURI("http://iirds.tekom.de/iirds#Event");
	}
	
	public EventImpl(String label) {
		this(label, null);
	}
	
	public EventImpl(String label, String lang) {
		this();
		setClassURI("http://iirds.tekom.de/iirds#Event");
		setLabel(label, lang);
	}

	@Override
	public String toString() {
		return "Event (" + getURI() +  ") " + getLabels();
	}

	@Override
	public String getEventCode() {
		// Returns the first literal under this URI, or null when none was set or the code was
		// cleared.
		return getLiteralProperty("http://iirds.tekom.de/iirds#has-event-code");
	}

	@Override
	public void setEventCode(String eventCode) {
		// Removing before adding keeps one value. Because the add is guarded, setEventCode(null)
		// clears the code entirely, and setEventType behaves the same way.
		removeProperties("http://iirds.tekom.de/iirds#has-event-code");
		if (eventCode != null) {
			addProperty(new IIRDSLiteralPropertyImpl("http://iirds.tekom.de/iirds#has-event-code", eventCode));
		}
	}

	@Override
	public String getEventType() {
		return getLiteralProperty("http://iirds.tekom.de/iirds#has-event-type");
	}

	@Override
	public void setEventType(String eventType) {
		removeProperties("http://iirds.tekom.de/iirds#has-event-type");
		if (eventType != null) {
			addProperty(new IIRDSLiteralPropertyImpl("http://iirds.tekom.de/iirds#has-event-type", eventType));
		}
	}
}
