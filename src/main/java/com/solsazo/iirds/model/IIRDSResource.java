package com.solsazo.iirds.model;

import java.util.Collection;
import java.util.List;

/**
 * 
 * Represents an iirds resource / individuum in rdf world
 *
 */
public interface IIRDSResource extends Labeled {

	/**
	 * 
	 * @return the resource id as an uri
	 */
	public String getURI();

	/**
	 * Sets the resource id to the value of the argument
	 * 
	 * @param id the id of this resource
	 * 
	 */
	public void setURI(String id);

	/**
	 * Returns the type uri of this resource
	 * Usually defined by RDF property "rdf:type"
	 * @return the class uri
	 */
	public String getClassURI();
	
	/**
	 * 
	 * @return a list containing ALL properties of this resource
	 * 
	 * Usually all properties where the resource is the subject
	 */
	public List<IIRDSProperty<?>> getValues();

	/**
	 * Sets the class uri of this resource
	 * @param classURI the rdf resource class (rdf:type) this resource represents
	 */
	public void setClassURI(String classURI);

	/**
	 * 
	 * @return the id without the prepending #
	 */
	public String getID();

	/**
	 * Adds a property to this resource
	 * Resource property values cant be added. If you add a resource property with
	 * a mapping, the value of this property would refer to the corresponding
	 * resource in another elements list.
	 * 
	 * @param property which will be added to the property list
	 */
	public void addProperty(IIRDSProperty<?> property);

	
	/**
	 * 
	 * @return a list of all IIRDS resource properties, that where parsed and mapped to a resource
	 */
	public List<IIRDSResourceProperty> getResourceProperties();
	
	/**
	 * Gets all resource properties witch corresponding to an id within the given class
	 * 
	 * URI#id<br/>
	 * 
	 * e.g.:
	 * 
	 * http://docs.example/basedir#itemIDWithinFrag
	 * 
	 *  where: clazz = Fragment.class
	 * 		   id = itemIDWithinFrag
	 * 
	 *  will be returned
	 * 
	 * @param iirdsPropertyURI 	the uri of the searched property
	 * @param clazz	the class which maps the id to a resource
	 * 
	 * @return	the resource properties corresponding to the id within the mappings from clazz
	 */
	public List<IIRDSResourceProperty> getResourceProperties(String iirdsPropertyURI, Class<? extends IIRDSResource> clazz);

	
	/**
	 * Gets all properties of this resource with the given property uri
	 * 
	 * @param iirdsPropertyURI the uri of the searched property
	 * 
	 * @return the properties corresponding to the property uri
	 */
	public List<IIRDSProperty<?>> getProperties(String iirdsPropertyURI);

	/**
	 * 
	 * @return a list of all IIRDS resource properties, that where parsed and are all literal values
	 */
	public List<IIRDSLiteralProperty> getLiteralProperties();
	
	/**
	 * 
	 * @param propertyURI the property URI of the searched property
	 * @return the literal value of the searched property
	 */
	public String getLiteralProperty(String propertyURI);
	
	/**
	 * Get all properties of the resource which are mapped the the rdf/iirds property used as the mehtod parameter
	 * @param propertyURI	The URI if the required property
	 * @return				A list of all strings corresponding to the propertyURI which were added to this resource	
	 */
	public List<String> getLiteralPropertiesAsStrings(String propertyURI);
	
	/**
	 * Gets all instances of the given resource classes mapped to a specific key
	 * 
	 * If no mapping key is given, all values of the type will be returned
	 * If you try to get a resource type and pass class of the mapping of a 
	 * different type, the method will return an empty collection, but will 
	 * not throw an exception
	 * 
	 * If you pass it a class, the method will return the map to resources type of that class
	 * 
	 * @param clazz				the resource type to be returned
	 * @param iirdsPropertyURI	the mapped key to a resource type
	 * 
	 * @return				all resources of the resource type
	 * 
	 */
	public <T> Collection<T> getResourceProperties(Class<? extends T> clazz, String iirdsPropertyURI);
	
	
	/***
	 * Removes the given set of properties from the list
	 * 
	 * @param props			properties which should be removed from the resources set of properties
	 */
	public void removeProperties(Collection<IIRDSProperty<?>> props);
	
	
	/** 
	 * Removes all properties from a given uri
	 * 
	 * @param propertyURI		The properties uri, which should be removed
	 */
	public void removeProperties(String propertyURI);
	
}
