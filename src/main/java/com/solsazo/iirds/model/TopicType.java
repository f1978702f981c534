package com.solsazo.iirds.model;

/**
 * 
 * Representation of http://iirds.tekom.de/iirds#TopicType
 * 
 */
public interface TopicType extends InformationType {

}
