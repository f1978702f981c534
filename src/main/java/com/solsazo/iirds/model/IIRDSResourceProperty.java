package com.solsazo.iirds.model;

/**
 * 
 * Represents an iirds resource property for example of informationunit
 *
 */
public interface IIRDSResourceProperty extends IIRDSProperty<IIRDSResource> {

	
	
}
