/*
 * Adds no members; units link it through addRelatedProduct.
 */
package com.solsazo.iirds.model;

public interface Product extends ProductMetadata{

}
