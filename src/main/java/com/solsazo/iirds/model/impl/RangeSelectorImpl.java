/*
 * Selector resource with the RangeSelector class URI, optionally bound to a given resource URI.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.RangeSelector;

public class RangeSelectorImpl extends SelectorImpl implements RangeSelector {

	public RangeSelectorImpl() {
		setClassURI("http://iirds.tekom.de/iirds#RangeSelector");
	}
	
	public RangeSelectorImpl(String uri) {
		this();
		setURI(uri);
	}
}
