/*
 * Gives documents and fragments their shared metadata by storing each relation as a property in
 * the inherited property list, keyed by an iiRDS property URI. The add methods append a resource
 * property, so repeated calls pile up entries. The literal setters first drop every property under
 * their URI and then add one, which keeps a single value. Getters read back through the inherited
 * lookups, which pick entries by property URI and then by the Java type of the target. Products,
 * components, features and lifecycle phases share one property URI and are told apart only by that
 * type filter.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Component;
import com.solsazo.iirds.model.DocumentType;
import com.solsazo.iirds.model.Event;
import com.solsazo.iirds.model.InformationSubject;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.model.Product;
import com.solsazo.iirds.model.ProductFeature;
import com.solsazo.iirds.model.ProductLifecyclePhase;
import com.solsazo.iirds.model.Rendition;
import com.solsazo.iirds.model.TopicType;

import java.util.Collection;

public class AbstractInformationUnitImpl extends IIRDSResourceImpl implements InformationUnit {

	/**
	 * Subclass constructors run after this one and replace this class URI with their own, so a
	 * DocumentImpl ends up tagged as Document.
	 */
	public AbstractInformationUnitImpl() {
		setClassURI("http://iirds.tekom.de/iirds#InformationUnit");
	}

	@Override
	public void addDocumentType(DocumentType dt) {
		if (dt != null) {
			addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#has-document-type", dt));
		}
	}

	@Override
	public void addTopicType(TopicType tt) {
		if (tt != null) {
			addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#has-topic-type", tt));
		}
	}

	@Override
	public Collection<DocumentType> getDocumentTypes() {
		// The returned collection is an unmodifiable snapshot, so new document types go in through
		// addDocumentType, not through this result.
		return getResourceProperties(DocumentType.class, "http://iirds.tekom.de/iirds#has-document-type");
	}

	@Override
	public Collection<TopicType> getTopicTypes() {
		return getResourceProperties(TopicType.class, "http://iirds.tekom.de/iirds#has-topic-type");
	}

	@Override
	public Collection<ProductLifecyclePhase> getProductLifecyclePhases() {
		// Products, components and features use the same property URI. Only ProductLifecyclePhase
		// instances pass the type filter, so a product added through addRelatedProduct never shows
		// up here.
		return getResourceProperties(ProductLifecyclePhase.class, "http://iirds.tekom.de/iirds#relates-to-product-metadata");
	}

	@Override
	public void addEvent(Event event) {
		addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#relates-to-event", event));
	}

	@Override
	public Collection<Event> getEvents() {
		return getResourceProperties(Event.class, "http://iirds.tekom.de/iirds#relates-to-event");
	}

	@Override
	public Collection<InformationSubject> getInformationSubjects() {
		return getResourceProperties(InformationSubject.class, "http://iirds.tekom.de/iirds#has-subject");
	}

	@Override
	public Collection<com.solsazo.iirds.model.Package> getPartOfPackages() {
		return getResourceProperties(com.solsazo.iirds.model.Package.class, "http://iirds.tekom.de/iirds#is-part-of-package");
	}
		
	/**
	 * Although it is named a setter, it appends. Calling it twice leaves the unit in both
	 * packages, and getPartOfPackages returns both.
	 */
	@Override
	public void setPartOfPackage(com.solsazo.iirds.model.Package packag) {
		if (packag != null) {
			addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#is-part-of-package", packag));
		}
	}
	
	@Override
	public String getIdentifier() {
		return getLiteralProperty("http://iirds.tekom.de/iirds#identifier");
	}
	
	@Override
	public void setIdentifier(String identifier) {
		// Removing first keeps one identifier entry. getLiteralProperty returns only the first
		// match, so without this removal a newer value would be hidden behind the older one.
		removeProperties(getProperties("http://iirds.tekom.de/iirds#identifier"));
		addProperty(new IIRDSLiteralPropertyImpl("http://iirds.tekom.de/iirds#identifier", identifier));
	}
	
	@Override
    public String getTitle() {
        return getLiteralProperty("http://iirds.tekom.de/iirds#title");
    }
    
	@Override
    public void setTitle(String title) {
		// Same replace-then-add pattern as setIdentifier. A null title still adds an entry, and
		// its value reads back as null.
		removeProperties(getProperties("http://iirds.tekom.de/iirds#title"));
        addProperty(new IIRDSLiteralPropertyImpl("http://iirds.tekom.de/iirds#title", title));
    }
	
	@Override
	public String getLanguage() {
		return getLiteralProperty("http://iirds.tekom.de/iirds#language");
	}

	@Override
	public void setLanguage(String lang) {
		removeProperties(getProperties("http://iirds.tekom.de/iirds#language"));
		addProperty(new IIRDSLiteralPropertyImpl("http://iirds.tekom.de/iirds#language", lang));
	}

	@Override
	public Collection<Rendition> getRenditions() {
		return getResourceProperties(Rendition.class, "http://iirds.tekom.de/iirds#has-rendition");
	}

	@Override
	public void addRendition(Rendition rendition) {
		if (rendition != null) {
			addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#has-rendition", rendition));
		}
	}
	
	@Override
	public String getFormatRestriction() {
		return getLiteralProperty("http://iirds.tekom.de/iirds#formatRestriction");
	}

	@Override
	public void setFormatRestriction(String restriction) {
		// Removes by URI directly. Because the add is guarded, passing null clears the restriction
		// instead of storing a null value.
		removeProperties("http://iirds.tekom.de/iirds#formatRestriction");
		if (restriction != null) {
			addProperty(new IIRDSLiteralPropertyImpl("http://iirds.tekom.de/iirds#formatRestriction", restriction));
		}
	}

	@Override
	public Collection<Product> getRelatedProducts() {
		// Of all the product-metadata entries, only those whose target is a Product instance are
		// returned, in insertion order.
		return getResourceProperties(Product.class, "http://iirds.tekom.de/iirds#relates-to-product-metadata");
	}

	@Override
	public Collection<Component> getRelatedComponents() {
		return getResourceProperties(Component.class, "http://iirds.tekom.de/iirds#relates-to-product-metadata");
	}
	
	@Override
	public void addInformationSubject(InformationSubject subject) {
		addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#has-subject", subject));
	}

	@Override
	public void addRelatedProduct(Product product) {
		addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#relates-to-product-metadata", product));
	}

	@Override
	public void addRelatedComponent(Component component) {
		addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#relates-to-product-metadata", component));
	}

	@Override
	public void addProductLifeCyclePhase(ProductLifecyclePhase phase) {
		// Lifecycle phases go under the product-metadata URI rather than a phase-specific one,
		// which is why getProductLifecyclePhases reads that URI.
		addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#relates-to-product-metadata", phase));
	}

	@Override
	public Collection<ProductFeature> getRelatedProductFeatures() {
		return getResourceProperties(ProductFeature.class, "http://iirds.tekom.de/iirds#relates-to-product-metadata");
	}

	@Override
	public void addRelatedProductFeature(ProductFeature feature) {
		addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#relates-to-product-metadata", feature));
	}
}
