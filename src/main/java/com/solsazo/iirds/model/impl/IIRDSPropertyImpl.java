package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.IIRDSProperty;

/**
 * Mutable pair of predicate URI and value; both start null and may stay null. Neither equals nor
 * hashCode is overridden, so lists compare properties by identity.
 */
public class IIRDSPropertyImpl<E> implements IIRDSProperty<E> {

	private String propertyURI = null;
	private E resource = null;
	
	/**
	 * Constructor for IIRDSPropertyImpl
	 */
	public IIRDSPropertyImpl() {
		super();
	}

	/**
	 * Constructor for IIRDSPropertyImpl
	 * @param uri the property uri
	 * @param resource the resource behind the property
	 */
	public IIRDSPropertyImpl(String uri, E resource) {
		// Uses the setters, so a subclass overriding them also sees constructor values.
		this.setPropertyURI(uri);
		this.setResource(resource);
	}
	
	/**
	 * @return the uri of the property 
	 */
	@Override
	public String getPropertyURI() {
		return propertyURI;
	}
	
	/**
	 * Sets the property uri 
	 * @param uri the property uri
	 */
	@Override
	public void setPropertyURI(String uri) {
		propertyURI = uri;		
	}
	
	/**
	 * @return the resource behind the property 
	 */
	@Override
	public E getResource() {
		return resource;
	}

	/**
	 * Sets the resource
	 * @param resource the resource
	 */
	@Override
	public void setResource(E resource) {
		this.resource = resource;
	}
}
