/*
 * Adds no members; shared parent of the document, topic, subject and directory types.
 */
package com.solsazo.iirds.model;

public interface InformationType extends IIRDSResource {

}
