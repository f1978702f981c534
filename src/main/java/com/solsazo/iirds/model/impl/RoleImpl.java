/*
 * Resource with the iiRDS Role class URI, optionally bound to a given resource URI, and printed
 * with its URI and labels.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Role;

public class RoleImpl extends IIRDSResourceImpl implements Role {
	public RoleImpl() {
		setClassURI("http://iirds.tekom.de/iirds#Role");
	}

	public RoleImpl(String uri) {
		this();
		setURI(uri);
	}

	@Override
	public String toString() {
		return "Role (" + getURI() + ") " + this.getLabels();
	}
}
