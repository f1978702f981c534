/*
 * Adds no members; a fragment is simply a kind of InformationUnit.
 */
package com.solsazo.iirds.model;

public interface Fragment extends InformationUnit {

}
