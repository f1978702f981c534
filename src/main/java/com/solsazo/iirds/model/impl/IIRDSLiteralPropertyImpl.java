/*
 * Property whose value is a plain string. Resource lookups tell it apart by type, so its value
 * comes back from literal lookups and never from resource-property getters.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.IIRDSLiteralProperty;

public class IIRDSLiteralPropertyImpl extends IIRDSPropertyImpl<String> implements IIRDSLiteralProperty{
	
	public IIRDSLiteralPropertyImpl() {
		super();
	}
	
	public IIRDSLiteralPropertyImpl(String uri, String resource) {
		this.setPropertyURI(uri);
		this.setResource(resource);
	}
	
	@Override
	public String toString() {
		return "IIRDSLiteralProperty [property=" + this.getPropertyURI() + " resource=" + getResource() + "]";		
	}
}
