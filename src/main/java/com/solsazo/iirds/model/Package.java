package com.solsazo.iirds.model;

/**
 * Representation of a iirds package
 * 
 *
 */
public interface Package extends InformationUnit, IIRDSResource, Labeled {
	
	
	/**
	 * IIRDSResource and Labeled are already inherited through InformationUnit, so naming them adds
	 * nothing.
	 */
	public String getIIRDSVersion();
	public void setIIRDSVersion(String iirdsVersion);

}
