/*
 * Adds no members; shared parent of products, components, features and lifecycle phases.
 */
package com.solsazo.iirds.model;

public interface ProductMetadata extends DocumentationMetadata {

}
