/*
 * Adds no members; units hold these through addInformationSubject and getInformationSubjects.
 */
package com.solsazo.iirds.model;

public interface InformationSubject extends InformationType {

}
