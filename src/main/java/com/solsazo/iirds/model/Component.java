/*
 * Adds no members; a component is simply a kind of ProductMetadata.
 */
package com.solsazo.iirds.model;

public interface Component extends ProductMetadata {

}
