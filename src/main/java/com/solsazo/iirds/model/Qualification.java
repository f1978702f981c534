/*
 * Adds no members; shared parent of the Role and SkillLevel types.
 */
package com.solsazo.iirds.model;

public interface Qualification extends FunctionalMetadata {

}
