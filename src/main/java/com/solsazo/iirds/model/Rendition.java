package com.solsazo.iirds.model;

import java.util.Collection;
import java.util.List;

/**
 * 
 * Representation of a rendition from an information unit
 *
 */
public interface Rendition extends IIRDSResource {

	/**
	 * Get all selectors, which were added to this rendition
	 * 
	 * @return	List of all selectors
	 */
	public Collection<Selector> getSelectors();	

	/**
	 * @return	A selector which is defined by the rdf property iirds:selector within 
	 * 			the document or null if no such selector was specified within the model.
	 */
	public Selector getSelector();
	
	/***
	 * Set the iirds:selector property of a rendition.
	 * 
	 * @param selector	The selector, which should be added to the rendition 
	 * 			
	 */
	public void setSelector(Selector selector);
	
	/**
	 * 
	 * @return A list of all format mappings for this rendition
	 */
	public List<String> getFormats();
	
	/**
	 * Because setFormat appends, formats may hold several entries, so this single value need not
	 * be the only format.
	 */
	public String getFormat();
	
	/**
	 * Source is a plain string with no format enforced by this interface.
	 */
	public String getSource();
	
	
	public void setSource(String source);
	
	/**
	 * Appends the format to the format list
	 * 
	 * @param format	Format to be added to the rendition
	 */
	public void setFormat(String format);
	
	
	
}
