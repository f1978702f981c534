/*
 * Adds no members; units link it through addRelatedProductFeature.
 */
package com.solsazo.iirds.model;

public interface ProductFeature extends ProductMetadata {

}
