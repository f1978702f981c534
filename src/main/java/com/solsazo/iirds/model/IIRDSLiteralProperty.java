/*
 * Fixes the generic value type to String, so getResource returns literal text.
 */
package com.solsazo.iirds.model;

public interface IIRDSLiteralProperty extends IIRDSProperty<String> {


}
