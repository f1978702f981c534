/*
 * Adds no members; units link it through addProductLifeCyclePhase.
 */
package com.solsazo.iirds.model;

public interface ProductLifecyclePhase extends ProductMetadata {

}
