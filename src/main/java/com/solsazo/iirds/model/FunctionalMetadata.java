/*
 * Adds no members; shared parent of Event, PlanningTime and Qualification.
 */
package com.solsazo.iirds.model;

public interface FunctionalMetadata extends DocumentationMetadata {

}
