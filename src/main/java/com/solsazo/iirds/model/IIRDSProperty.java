package com.solsazo.iirds.model;

/**
 * 
 * Represents an iirds property for example of a resource
 * DO NOT INSTANTIATE ANY OF THE PROPERTY CLASSES DIRECTLY,
 * instead always use the interface IIRDSProperty to use them
 *
 */
public interface IIRDSProperty<E> {

	/**
	 * 
	 * @return the uri of the property represented by this interface
	 */
	public String getPropertyURI();
	
	
	/**
	 * 
	 * @return the value of the property this interface represent
	 */
	public E getResource();
	
	
	/**
	 * Sets the URI of the property this interface represents given by the parameter
	 * @param propertyURI
	 */
	public void setPropertyURI(String propertyURI);
	
	
	/**
	 * Sets the value of this IIRDSResourceProperty
	 * 
	 * @param resource			New value of the property
	 */
	public void setResource(E resource);
	

}
