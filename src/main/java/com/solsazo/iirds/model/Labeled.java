package com.solsazo.iirds.model;

import java.util.Map;

/**
 * 
 * Interface for resources, which can have multiple names for several languages 
 *
 */
public interface Labeled {

	/**
	 * get a label (of an unspecified language if possible)
	 * @return an unspecified label or null
	 */
	public String getAnyLabel();
	
	/**
	 * get all available labels and their language
	 * @return a map from language to label of all available languages
	 */
	public Map<String,String> getLabels();

	/**
	 * Set the label of a given language
	 * @param lang 
	 * @param label
	 */
	public void setLabel(String lang, String label);
	
	/**
	 * Get a label in the given language if available
	 * @param lang
	 * @return the label for the given language or <code>null</code> if none was found
	 */
	public String getLabel(String lang);
	
	/**
	 * Check if any label is set
	 * @return true if at least one label is set
	 */
	public boolean hasAnyLabel();
	
	/**
	 * Copies all labels (language-tagged values of the tag rdfs:label ) from the input labeled resource
	 * @param from the resource to copy the labels from
	 */
	public void copyLabelsFrom(Labeled from);
	
}
