/*
 * Models a rendition resource. It has source and format literal properties and a selector resource
 * property. Single-value getters return null when there is no value and throw
 * IllegalStateException when there is more than one. Setters remove all existing values and add
 * the new one only if it is non-null, so passing null clears the property.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Rendition;
import com.solsazo.iirds.model.Selector;

import java.util.Collection;
import java.util.List;

public class RenditionImpl extends IIRDSResourceImpl implements Rendition {
	public RenditionImpl() {
		setClassURI("http://iirds.tekom.de/iirds#Rendition");
	}

	@Override
	public Collection<Selector> getSelectors() {
		// Collects the has-selector property resources that are Selector instances.
		return getResourceProperties(Selector.class, "http://iirds.tekom.de/iirds#has-selector");
	}

	@Override
	public Selector getSelector() {
		Collection<Selector> selectors = getSelectors();
		if (selectors.isEmpty()) {
			return null;
		} else if (selectors.size() > 1) {
			throw new IllegalStateException("Multiple selectors at rendition");
		}
		return selectors.iterator().next();
	}

	@Override
	public List<String> getFormats() {
		 // Returns every format value, while getFormat insists on exactly zero or one.
		 return getLiteralPropertiesAsStrings("http://iirds.tekom.de/iirds#format");
	}
	
	@Override
	public String getFormat() {
		List<String> l = getLiteralPropertiesAsStrings("http://iirds.tekom.de/iirds#format");
		if (l.size() == 1) {
			return l.get(0);
		} else if (l.isEmpty()) {
			return null;
		} else {
			throw new IllegalStateException("Multiple formats at rendition");
		}
	}
	
	@Override
	public String getSource() {
		List<String> l = getLiteralPropertiesAsStrings("http://iirds.tekom.de/iirds#source");
		if (l.size() == 1) {
			return l.get(0);
		} else if (l.isEmpty()) {
			return null;
		} else {
			throw new IllegalStateException("Multiple sources at rendition");
		}
	}
	
	@Override
	public void setSource(String source) {
		// A null source leaves the property removed, so getSource then returns null.
		removeProperties("http://iirds.tekom.de/iirds#source");
		if (source != null) {
			addProperty(new IIRDSLiteralPropertyImpl("http://iirds.tekom.de/iirds#source", source));
		}
	}
	
	@Override
	public void setFormat(String format) {
		// A null format clears the property; a non-null one becomes the only value.
		removeProperties("http://iirds.tekom.de/iirds#format");
		if (format != null) {
			addProperty(new IIRDSLiteralPropertyImpl("http://iirds.tekom.de/iirds#format", format));
		}
	}

	@Override
	public void setSelector(Selector selector) {
		// A null selector clears it; otherwise the new selector becomes the only one.
		removeProperties("http://iirds.tekom.de/iirds#has-selector");
		if (selector != null) {
			addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#has-selector", selector));
		}
	}
}
