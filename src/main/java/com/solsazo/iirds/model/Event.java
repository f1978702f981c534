/*
 * Functional metadata holding an event code and an event type, both settable strings.
 */
package com.solsazo.iirds.model;

public interface Event extends FunctionalMetadata {

	public String getEventCode();
	public void setEventCode(String eventCode);
	
	public String getEventType();
	public void setEventType(String eventType);
	
	
}
