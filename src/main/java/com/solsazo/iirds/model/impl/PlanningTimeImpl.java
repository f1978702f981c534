/*
 * Functional metadata resource with the PlanningTime class URI, optionally bound to a given
 * resource URI.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.PlanningTime;

public class PlanningTimeImpl extends FunctionalMetadataImpl implements PlanningTime {
	public PlanningTimeImpl() {
		setClassURI("http://iirds.tekom.de/iirds#PlanningTime");
	}

	public PlanningTimeImpl(String uri) {
		this();
		setURI(uri);
	}
}
