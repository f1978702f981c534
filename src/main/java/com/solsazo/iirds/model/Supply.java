package com.solsazo.iirds.model;

/**
 * Adds no members and extends IIRDSResource directly, not a metadata type.
 */
public interface Supply extends IIRDSResource {

}
