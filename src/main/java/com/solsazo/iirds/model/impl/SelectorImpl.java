/*
 * Generic selector resource that sets the iiRDS Selector class URI on creation.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Selector;

public class SelectorImpl extends IIRDSResourceImpl implements Selector {

	public SelectorImpl() {
		setClassURI("http://iirds.tekom.de/iirds#Selector");
	}
}
