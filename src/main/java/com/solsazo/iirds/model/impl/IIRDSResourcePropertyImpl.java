/*
 * Property whose value is another resource. Lookups select these by type and then filter on the
 * target's class, so they never come back as literal values.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.IIRDSResourceProperty;

public class IIRDSResourcePropertyImpl extends IIRDSPropertyImpl<IIRDSResource> implements IIRDSResourceProperty {

	public IIRDSResourcePropertyImpl() {
		super();
	}
	
	public IIRDSResourcePropertyImpl(String uri, IIRDSResource resource) {
		this.setPropertyURI(uri);
		this.setResource(resource);
	}
	
	@Override
	public String toString() {
		return "IIRDSResourceProperty [property=" + this.getPropertyURI() + " resource=" + getResource() + "]";		
	}
}
