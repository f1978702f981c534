/*
 * Shared contract of Topic, Document, Fragment and Package. Each unit holds four settable strings:
 * title, identifier, language and format restriction. It also holds collections of related types,
 * products, events, renditions and packages, and each of these grows through a matching add or set
 * method.
 */
package com.solsazo.iirds.model;

import java.util.Collection;

public interface InformationUnit extends IIRDSResource {

	public String getTitle();
	public void setTitle(String title);
	
	/**
	 * Information unit identifier (name on filesystem)
	 * @return the identifier
	 */
	public String getIdentifier();
	public void setIdentifier(String identifier);

	public String getLanguage();
	public void setLanguage(String language);

	/**
	 * None of these collections has a setter, so the add methods further down are the only way
	 * this contract lets callers extend them.
	 */
	public Collection<ProductLifecyclePhase> getProductLifecyclePhases();
	
	public Collection<Product> getRelatedProducts();

	public Collection<Component> getRelatedComponents();

	/**
	 * Document types and topic types can both be attached to any unit, including topics and
	 * documents.
	 */
	public Collection<DocumentType> getDocumentTypes();

	public Collection<TopicType> getTopicTypes();

	public Collection<InformationSubject> getInformationSubjects();

	public Collection<ProductFeature> getRelatedProductFeatures();

	public Collection<Event> getEvents();
	public void addEvent(Event e);
	
	

	public void addTopicType(TopicType tt);
	public void addDocumentType(DocumentType typeMapping);
	public void addInformationSubject(InformationSubject subject);
	public void addRelatedProductFeature(ProductFeature relatedProductFeature);
	public void addRelatedProduct(Product relatedProduct);
	public void addRelatedComponent(Component relatedComponent);
	public void addProductLifeCyclePhase(ProductLifecyclePhase productLifecyclePhase);

	public Collection<Rendition> getRenditions();
	public void addRendition(Rendition rend);
	
	
	/**
	 * The method is named set, yet the matching getter returns a collection of packages.
	 */
	public void setPartOfPackage(Package part);
	public Collection<Package> getPartOfPackages();
	
	
	public String getFormatRestriction();
	public void setFormatRestriction(String formatRestriction);
	
}
