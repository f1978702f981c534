/*
 * Adds no members; a Selector subtype, next to FragmentSelector.
 */
package com.solsazo.iirds.model;

public interface RangeSelector extends Selector {

}
