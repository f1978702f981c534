/*
 * Creates model resources from a model interface, a single class URI or a set of class URIs. An
 * eagerly built singleton holds two maps: class URI to model interface, and interface to
 * implementation class. It also holds a priority list used to pick one URI from a set. Every path
 * ends in the instantiate(Class) method, which falls back to a plain IIRDSResourceImpl when a URI
 * or interface is not mapped.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Component;
import com.solsazo.iirds.model.Document;
import com.solsazo.iirds.model.DocumentType;
import com.solsazo.iirds.model.Event;
import com.solsazo.iirds.model.Fragment;
import com.solsazo.iirds.model.FragmentSelector;
import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.InformationSubject;
import com.solsazo.iirds.model.NavigationNode;
import com.solsazo.iirds.model.Product;
import com.solsazo.iirds.model.ProductLifecyclePhase;
import com.solsazo.iirds.model.Qualification;
import com.solsazo.iirds.model.Rendition;
import com.solsazo.iirds.model.Role;
import com.solsazo.iirds.model.Selector;
import com.solsazo.iirds.model.SkillLevel;
import com.solsazo.iirds.model.Topic;
import com.solsazo.iirds.model.TopicType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResourceFactory {
	/**
	 * Built once when the class loads, so the maps are fixed before any create call.
	 */
	private static ResourceFactory INSTANCE = new ResourceFactory();

	/**
	 * Model interface to implementation class; it is used reflectively by instantiate(Class).
	 */
	private Map<Class<? extends IIRDSResource>, Class<? extends IIRDSResourceImpl>> mapClazzToImplClazz = new HashMap<Class<? extends IIRDSResource>, Class<? extends IIRDSResourceImpl>>();

	/**
	 * Class URI to model interface; URIs missing here produce a plain IIRDSResourceImpl.
	 */
	private Map<String, Class<? extends IIRDSResource>> mapURIToClazz = new HashMap<String, Class<? extends IIRDSResource>>();
	/**
	 * Ordered URIs; the earliest one present in a set decides the implementation.
	 */
	private List<String> uriPriority = new ArrayList<String>();

	public static ResourceFactory getFactory() {
		return INSTANCE;
	}

	private ResourceFactory() {

		mapClazzToImplClazz.put(Component.class, ComponentImpl.class);
		mapClazzToImplClazz.put(Document.class, DocumentImpl.class);
		mapClazzToImplClazz.put(com.solsazo.iirds.model.Package.class, PackageImpl.class);
		mapClazzToImplClazz.put(DocumentType.class, DocumentTypeImpl.class);
		mapClazzToImplClazz.put(Event.class, EventImpl.class);		
		mapClazzToImplClazz.put(Fragment.class, FragmentImpl.class);
		mapClazzToImplClazz.put(InformationSubject.class, InformationSubjectImpl.class);
		mapClazzToImplClazz.put(NavigationNode.class, NavigationNodeImpl.class);
		mapClazzToImplClazz.put(Product.class, ProductImpl.class);
		mapClazzToImplClazz.put(ProductLifecyclePhase.class, ProductLifecyclePhaseImpl.class);
		mapClazzToImplClazz.put(Qualification.class, QualificationImpl.class);
		mapClazzToImplClazz.put(Role.class, RoleImpl.class);
		mapClazzToImplClazz.put(SkillLevel.class, SkillLevelImpl.class);
		mapClazzToImplClazz.put(FragmentSelector.class, FragmentSelectorImpl.class);
		mapClazzToImplClazz.put(Selector.class, SelectorImpl.class);
		mapClazzToImplClazz.put(Topic.class, TopicImpl.class);
		mapClazzToImplClazz.put(TopicType.class, TopicTypeImpl.class);
		mapClazzToImplClazz.put(Rendition.class, RenditionImpl.class);
		
		// Product features, planning times and range selectors have no entry here, so their URIs
		// produce a plain resource.
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Component", Component.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Document", Document.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#DocumentType", DocumentType.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Event", Event.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Fragment", Fragment.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#InformationSubject", InformationSubject.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#DirectoryNode", NavigationNode.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#ProductVariant", Product.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#ProductLifeCyclePhase", ProductLifecyclePhase.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Qualification", Qualification.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Role", Role.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#SkillLevel", SkillLevel.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Topic", Topic.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Package", com.solsazo.iirds.model.Package.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#TopicType", TopicType.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Selector", Selector.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Rendition", Rendition.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#FragmentSelector", FragmentSelector.class);
		
		// order is class priority (smaller indices, higher priority)
		uriPriority.add("http://iirds.tekom.de/iirds#FragmentSelector");
		uriPriority.add("http://iirds.tekom.de/iirds#Selector");
		uriPriority.add("http://iirds.tekom.de/iirds#Rendition");
		uriPriority.add("http://iirds.tekom.de/iirds#Role");
		uriPriority.add("http://iirds.tekom.de/iirds#SkillLevel");
		uriPriority.add("http://iirds.tekom.de/iirds#Event");
		uriPriority.add("http://iirds.tekom.de/iirds#Qualification");
		// Several of these URIs have no entry in mapURIToClazz; matching one still creates a plain
		// resource tagged with that URI.
		uriPriority.add("http://iirds.tekom.de/iirds#Technicaldata");
		uriPriority.add("http://iirds.tekom.de/iirds#Collection");
		uriPriority.add("http://iirds.tekom.de/iirds#Conformity");
		uriPriority.add("http://iirds.tekom.de/iirds#Formality");
		uriPriority.add("http://iirds.tekom.de/iirds#Functionality");
		uriPriority.add("http://iirds.tekom.de/iirds#Process");
		uriPriority.add("http://iirds.tekom.de/iirds#Safety");
		uriPriority.add("http://iirds.tekom.de/iirds#Technicaldata");
		uriPriority.add("http://iirds.tekom.de/iirds#TechnicalOverview");
		uriPriority.add("http://iirds.tekom.de/iirds#InformationSubject");
		uriPriority.add("http://iirds.tekom.de/iirds#ProductLifeCyclePhase");
		uriPriority.add("http://iirds.tekom.de/iirds#Component");
		uriPriority.add("http://iirds.tekom.de/iirds#ProductVariant");
		uriPriority.add("http://iirds.tekom.de/iirds#DirectoryNode");
		uriPriority.add("http://iirds.tekom.de/iirds#TopicType");

		uriPriority.add("http://iirds.tekom.de/iirds#DocumentType");
		
		// The information units come last. For example, a set holding both Document and Package
		// matches Document first and yields DocumentImpl.
		uriPriority.add("http://iirds.tekom.de/iirds#Fragment");
		uriPriority.add("http://iirds.tekom.de/iirds#Topic");
		uriPriority.add("http://iirds.tekom.de/iirds#Document");
		uriPriority.add("http://iirds.tekom.de/iirds#Package");
	}

	/**
	 * Does not set a class URI itself; the implementation constructor supplies it, or none for the
	 * plain fallback.
	 */
	public static <T extends IIRDSResource> IIRDSResourceImpl create(Class<T> clazz) {
		return INSTANCE.instantiate(clazz);
	}

	public static <T extends IIRDSResource> IIRDSResourceImpl create(String classURI) {
		return INSTANCE.instantiate(classURI);
	}

	/**
	 * Used when one resource carries several class URIs.
	 */
	public static <T extends IIRDSResource> IIRDSResourceImpl create(Set<String> classURIs) {
		return INSTANCE.instantiate(classURIs);
	}
	
	/**
	 * Scans the priority list in order and delegates the first contained URI. If nothing matches,
	 * it creates a plain resource tagged with whichever URI the set's iterator yields first. An
	 * empty set gives a plain resource with no class URI set.
	 */
	protected <T extends IIRDSResource> IIRDSResourceImpl instantiate(Set<String> classURIs) {
		for (String uri : uriPriority) {
			if (classURIs.contains(uri)) {
				return instantiate(uri);
			}
		}
		IIRDSResourceImpl r = new IIRDSResourceImpl();
		if (!classURIs.isEmpty()) {
			r.setClassURI(classURIs.iterator().next());
		}
		return r;
	}

	/**
	 * Unknown URIs map to null, which gives a plain resource. In every case the given URI is then
	 * set as the class URI, replacing the constructor's value.
	 */
	protected <T extends IIRDSResource> IIRDSResourceImpl instantiate(String classURI) {
		Class<? extends IIRDSResource> clazz = mapURIToClazz.get(classURI);
		IIRDSResourceImpl res = instantiate(clazz);
		res.setClassURI(classURI);
		return res;
	}

	/**
	 * Null or unmapped interfaces give a plain resource. Mapped classes are built through their
	 * public no-argument constructor, and reflective failures are rethrown as RuntimeException
	 * naming the class.
	 */
	protected <T extends IIRDSResource> IIRDSResourceImpl instantiate(Class<T> clazz) {
		if (clazz == null) {
			return new IIRDSResourceImpl();
		}
		Class<? extends IIRDSResourceImpl> implClazz = mapClazzToImplClazz.get(clazz);
		if (implClazz != null) {
			try {
				return implClazz.newInstance();
			} catch (Exception e) {
				throw new RuntimeException("Failed to instantiate class " + implClazz.getName(), e);
			}
		} else {
			return new IIRDSResourceImpl();
		}
	}
}
