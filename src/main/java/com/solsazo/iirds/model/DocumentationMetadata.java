/*
 * Adds no members; shared parent of the functional and product metadata types.
 */
package com.solsazo.iirds.model;

public interface DocumentationMetadata extends IIRDSResource {

}
