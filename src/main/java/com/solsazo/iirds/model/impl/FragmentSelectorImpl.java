/*
 * Selector resource that tags itself with the FragmentSelector class URI.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.FragmentSelector;

public class FragmentSelectorImpl extends SelectorImpl implements FragmentSelector {

	public FragmentSelectorImpl() {
		setClassURI("http://iirds.tekom.de/iirds#FragmentSelector");
    }
}
