/*
 * Stores one label per language code in a single map. A null language is stored under an
 * empty-string key, which acts as the language-neutral label. All lookups, the fallback chooser
 * and the copy operation read and write this one map.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Labeled;

import java.util.HashMap;
import java.util.Map;

public class LabeledImpl implements Labeled {
	/**
	 * Map key used for a label set with a null language; both getLabel(null) and getNeutralLabel
	 * read it.
	 */
	private static final String NEUTRAL = "";

	private Map<String, String> labels = new HashMap<String, String>();

	@Override
	public String getLabel(String lang) {
		if (lang == null) {
			return labels.get(NEUTRAL);
		}
		return labels.get(lang);
	}

	@Override
	public String getAnyLabel() {
		// Fallback order is neutral, then "en", then "de", then the first map entry; HashMap gives
		// no defined order for that last pick.
		if (labels.isEmpty()) {
			return null;
		}
		// if neutral exists use it
		String l = getNeutralLabel();
		if (l != null) {
			return l;
		}
		// default english
		l = labels.get("en");
		if (l != null) {
			return l;
		}
		// default german
		l = labels.get("de");
		if (l != null) {
			return l;
		}
		// anything
		return labels.entrySet().iterator().next().getValue();
	}
	
	@Override
	public Map<String, String> getLabels() {
		// Returns the live map, so changes by a caller alter this object's labels.
		return labels;
	}
	
	public String getNeutralLabel() {
		return labels.get(NEUTRAL);
	}

	@Override
	public void setLabel(String name, String lang) {
		if (lang == null) {
			labels.put(NEUTRAL, name);
		} else {
			labels.put(lang, name);
		}
	}

	@Override
	public boolean hasAnyLabel() {
		return !labels.isEmpty();
	}

	@Override
	public void copyLabelsFrom(Labeled labeled) {
		// Clearing first makes the copy replace the existing labels rather than merge with them.
		labels.clear();
		labels.putAll(labeled.getLabels());
	}
}
