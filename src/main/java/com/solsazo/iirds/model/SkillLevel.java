/*
 * Adds no members; a qualification subtype, next to Role.
 */
package com.solsazo.iirds.model;

public interface SkillLevel extends Qualification {

}
