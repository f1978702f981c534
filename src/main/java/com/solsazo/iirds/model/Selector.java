package com.solsazo.iirds.model;

/**
 * 
 * Interface for all type of selectors, xpath, byte range, fragement selector etc.
 *
 */
public interface Selector extends IIRDSResource {

}
