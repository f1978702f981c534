/*
 * Adds no members; a Selector subtype, next to RangeSelector.
 */
package com.solsazo.iirds.model;

public interface FragmentSelector extends Selector {

}
