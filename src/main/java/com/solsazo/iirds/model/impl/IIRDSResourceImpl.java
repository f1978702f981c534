/*
 * Base for every model resource. It keeps a URI, a class URI and an ordered list of properties,
 * each holding either a string literal or another resource under a property URI. Adders append
 * without checking for duplicates, and single-valued setters in subclasses remove by URI before
 * adding. Lookups scan the list, separate literals from resource links by type, and filter by
 * property URI and target class.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.IIRDSLiteralProperty;
import com.solsazo.iirds.model.IIRDSProperty;
import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.IIRDSResourceProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.jena.vocabulary.RDF;

public class IIRDSResourceImpl extends LabeledImpl implements IIRDSResource {

	private String uri;
	private String classURI;
	
	/**
	 * Insertion order decides which value getLiteralProperty returns and the order of every result
	 * list.
	 */
	private List<IIRDSProperty> properties = new ArrayList<IIRDSProperty>();

	@Override
	public String getLiteralProperty(String propertyURI) {
		// The first literal with this URI wins and later ones are ignored. Returns null when none
		// matches, and propertyURI must not be null.
		for (IIRDSProperty<?> prop : properties) {
			if (prop instanceof IIRDSLiteralProperty) {
				if (propertyURI.equals(prop.getPropertyURI())) {
					return ((IIRDSLiteralProperty) prop).getResource();
				}
			}
		}
		return null;
	}
	
	@Override
	public List<String> getLiteralPropertiesAsStrings(String propertyURI) {
		List<String> l = new ArrayList<>();
		for (IIRDSProperty<?> prop : properties) {
			if (prop instanceof IIRDSLiteralProperty) {
				if (propertyURI.equals(prop.getPropertyURI())) {
					l.add(((IIRDSLiteralProperty) prop).getResource());
				}
			}
		}
		return l;
	}
	
	/**
	 * Gives resources without a URI an ID from Object's default toString, which is the class name
	 * plus the identity hash code and stays fixed for this object's lifetime.
	 */
	private Object justForIdentity = new Object(); 
	
	@Override
	public String getID() {
		return (uri!=null) ? uri : justForIdentity.toString();
	}

	@Override
	public void addProperty(IIRDSProperty<?> property) {
		properties.add(property);
	}
	
	@Override
	public List<IIRDSLiteralProperty> getLiteralProperties() {
		List<IIRDSLiteralProperty> result = new ArrayList<>();
		for (IIRDSProperty<?> prop : properties) {
			if (prop instanceof IIRDSLiteralProperty) {
				result.add((IIRDSLiteralProperty) prop);
			}
		}
		return result;
	}

	@Override
	public List<IIRDSResourceProperty> getResourceProperties() {
		List<IIRDSResourceProperty> result = new ArrayList<>();
		for (IIRDSProperty<?> prop : properties) {
			if (prop instanceof IIRDSResourceProperty) {
				result.add((IIRDSResourceProperty) prop);
			}
		}
		return result;
	}

	@Override
	public List<IIRDSProperty<?>> getProperties(String propertyURI) {
		List<IIRDSProperty<?>> result = new ArrayList<>();
		for (IIRDSProperty<?> prop : properties) {
			if (prop.getPropertyURI().equals(propertyURI)) {
				result.add(prop);
			}
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.solsazo.iirds.model.IIRDSResource#removeProperties(java.util.Collection)
	 */
	@Override
	public void removeProperties(Collection<IIRDSProperty<?>> properties) {
		// IIRDSPropertyImpl does not override equals, so removeAll removes only the very instances
		// passed in, typically those returned by getProperties.
		this.properties.removeAll(properties);
	}

	/* (non-Javadoc)
	 * @see com.solsazo.iirds.model.IIRDSResource#removeProperties(java.lang.String)
	 */
	@Override
	public void removeProperties(String propertyURI) {
		// getProperties builds a new list first, so the backing list is not changed while it is
		// being iterated.
		removeProperties(getProperties(propertyURI));
	}

	@Override
	public List<IIRDSResourceProperty> getResourceProperties(String propertyURI, Class<? extends IIRDSResource> clazz) {
		// Returns the property wrappers whose target is an instance of clazz. The Class-first
		// overload returns the targets themselves instead.
		List<IIRDSResourceProperty> result = new ArrayList<>();
		for (IIRDSProperty<?> prop : properties) {
			if (prop instanceof IIRDSResourceProperty) {
				if (propertyURI.equals(prop.getPropertyURI())) {
					if (clazz.isInstance(prop.getResource())) {
						result.add((IIRDSResourceProperty) prop);
					}
				}
			}
		}
		return result;
	}
	
	@Override
	public List<IIRDSProperty<?>> getValues() {
		// Reads the properties stored under Jena's rdf:value URI, whether they hold literals or
		// resources.
		return getProperties(RDF.value.getURI());
	}

	@Override
	public String getURI() {
		return uri;
	}

	@Override
	public void setURI(String uri) {
		this.uri = uri;
	}

	@Override
	public String getClassURI() {
		return classURI;
	}

	@Override
	public void setClassURI(String uri) {
		this.classURI = uri;
	}

	/* (non-Javadoc)
	 * @see com.solsazo.iirds.model.IIRDSResource#getResourceProperties(java.lang.Class, java.lang.String)
	 */
	@Override
	public <T> Collection<T> getResourceProperties(Class<? extends T> clazz, String propertyURI) {
		ArrayList<T> result = new ArrayList<T>();
		// A null property URI gives an empty result instead of failing. The result is
		// unmodifiable, so additions go through the owning resource.
		if (propertyURI == null) return result;
		for (IIRDSProperty<?> prop : getResourceProperties()) {
			if (propertyURI.equals(prop.getPropertyURI())) {
				if (clazz.isInstance(prop.getResource())) {
					result.add(clazz.cast(prop.getResource()));
				}
			}
		}
		return Collections.unmodifiableList(result);
	}
}
