/*
 * Adds no members; a qualification subtype, next to SkillLevel.
 */
package com.solsazo.iirds.model;

public interface Role extends Qualification {

}
