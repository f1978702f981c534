/*
 * Adds no members; a functional metadata type, next to Event.
 */
package com.solsazo.iirds.model;

public interface PlanningTime extends FunctionalMetadata {

}
