package com.solsazo.iirds.model;

/**
 * 
 * Representation of http://iirds.tekom.de/iirds#DocumentType
 *
 */
public interface DocumentType extends InformationType {

}
