package com.solsazo.iirds.rdf;

import com.solsazo.iirds.model.Component;
import com.solsazo.iirds.model.DirectoryNodeType;
import com.solsazo.iirds.model.Document;
import com.solsazo.iirds.model.DocumentType;
import com.solsazo.iirds.model.DocumentationMetadata;
import com.solsazo.iirds.model.Event;
import com.solsazo.iirds.model.Fragment;
import com.solsazo.iirds.model.FragmentSelector;
import com.solsazo.iirds.model.FunctionalMetadata;
import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.InformationSubject;
import com.solsazo.iirds.model.InformationType;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.model.NavigationNode;
import com.solsazo.iirds.model.PlanningTime;
import com.solsazo.iirds.model.Product;
import com.solsazo.iirds.model.ProductFeature;
import com.solsazo.iirds.model.ProductLifecyclePhase;
import com.solsazo.iirds.model.ProductMetadata;
import com.solsazo.iirds.model.Qualification;
import com.solsazo.iirds.model.RangeSelector;
import com.solsazo.iirds.model.Rendition;
import com.solsazo.iirds.model.Role;
import com.solsazo.iirds.model.Selector;
import com.solsazo.iirds.model.SkillLevel;
import com.solsazo.iirds.model.Topic;
import com.solsazo.iirds.model.TopicType;
import com.solsazo.iirds.model.impl.AbstractInformationUnitImpl;
import com.solsazo.iirds.model.impl.ComponentImpl;
import com.solsazo.iirds.model.impl.DirectoryNodeTypeImpl;
import com.solsazo.iirds.model.impl.DocumentImpl;
import com.solsazo.iirds.model.impl.DocumentTypeImpl;
import com.solsazo.iirds.model.impl.DocumentationMetadataImpl;
import com.solsazo.iirds.model.impl.EventImpl;
import com.solsazo.iirds.model.impl.FragmentImpl;
import com.solsazo.iirds.model.impl.FragmentSelectorImpl;
import com.solsazo.iirds.model.impl.FunctionalMetadataImpl;
import com.solsazo.iirds.model.impl.IIRDSResourceImpl;
import com.solsazo.iirds.model.impl.InformationSubjectImpl;
import com.solsazo.iirds.model.impl.InformationTypeImpl;
import com.solsazo.iirds.model.impl.NavigationNodeImpl;
import com.solsazo.iirds.model.impl.PackageImpl;
import com.solsazo.iirds.model.impl.PlanningTimeImpl;
import com.solsazo.iirds.model.impl.ProductFeatureImpl;
import com.solsazo.iirds.model.impl.ProductImpl;
import com.solsazo.iirds.model.impl.ProductLifecyclePhaseImpl;
import com.solsazo.iirds.model.impl.ProductMetadataImpl;
import com.solsazo.iirds.model.impl.QualificationImpl;
import com.solsazo.iirds.model.impl.RangeSelectorImpl;
import com.solsazo.iirds.model.impl.RenditionImpl;
import com.solsazo.iirds.model.impl.RoleImpl;
import com.solsazo.iirds.model.impl.SelectorImpl;
import com.solsazo.iirds.model.impl.SkillLevelImpl;
import com.solsazo.iirds.model.impl.TopicImpl;
import com.solsazo.iirds.model.impl.TopicTypeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.rdf.model.StmtIterator;
import org.apache.jena.vocabulary.RDFS;

/**
 * Class for mapping RDF classes to iiRDS classes
 *
 */
public class RDF2iiRDSMapper {

	/**
	 * Shared by all instances; maps each model interface to the class instantiated for it.
	 */
	private static Map<Class<? extends IIRDSResource>, Class<? extends IIRDSResourceImpl>> mapClazzToImplClazz = new HashMap<Class<? extends IIRDSResource>, Class<? extends IIRDSResourceImpl>>();
	private static Map<String, Class<? extends IIRDSResource>> mapURIToClazz = new HashMap<String, Class<? extends IIRDSResource>>();

	/**
	 * static fill of mapper
	 */
	static {

		mapClazzToImplClazz.put(DirectoryNodeType.class, DirectoryNodeTypeImpl.class);
		mapClazzToImplClazz.put(Component.class, ComponentImpl.class);
		mapClazzToImplClazz.put(Document.class, DocumentImpl.class);
		mapClazzToImplClazz.put(DocumentType.class, DocumentTypeImpl.class);
		mapClazzToImplClazz.put(Event.class, EventImpl.class);
		mapClazzToImplClazz.put(Fragment.class, FragmentImpl.class);
		mapClazzToImplClazz.put(FragmentSelector.class, FragmentSelectorImpl.class);
		mapClazzToImplClazz.put(InformationSubject.class, InformationSubjectImpl.class);
		mapClazzToImplClazz.put(NavigationNode.class, NavigationNodeImpl.class);
		mapClazzToImplClazz.put(com.solsazo.iirds.model.Package.class, PackageImpl.class);
		mapClazzToImplClazz.put(Product.class, ProductImpl.class);
		mapClazzToImplClazz.put(ProductFeature.class, ProductFeatureImpl.class);
		mapClazzToImplClazz.put(ProductLifecyclePhase.class, ProductLifecyclePhaseImpl.class);
		mapClazzToImplClazz.put(Qualification.class, QualificationImpl.class);
		mapClazzToImplClazz.put(PlanningTime.class, PlanningTimeImpl.class);
		mapClazzToImplClazz.put(Role.class, RoleImpl.class);
		mapClazzToImplClazz.put(Selector.class, SelectorImpl.class);
		mapClazzToImplClazz.put(SkillLevel.class, SkillLevelImpl.class);
		mapClazzToImplClazz.put(Topic.class, TopicImpl.class);
		mapClazzToImplClazz.put(TopicType.class, TopicTypeImpl.class);

		mapClazzToImplClazz.put(IIRDSResource.class, IIRDSResourceImpl.class);

		mapClazzToImplClazz.put(Rendition.class, RenditionImpl.class);
		mapClazzToImplClazz.put(InformationUnit.class, AbstractInformationUnitImpl.class);
		mapClazzToImplClazz.put(RangeSelector.class, RangeSelectorImpl.class);
		mapClazzToImplClazz.put(InformationType.class, InformationTypeImpl.class);
		mapClazzToImplClazz.put(DirectoryNodeType.class, DirectoryNodeTypeImpl.class);
		mapClazzToImplClazz.put(ProductMetadata.class, ProductMetadataImpl.class);
		mapClazzToImplClazz.put(FunctionalMetadata.class, FunctionalMetadataImpl.class);
		mapClazzToImplClazz.put(DocumentationMetadata.class, DocumentationMetadataImpl.class);

		// Keys are iiRDS vocabulary URIs. Their local names do not always match the model
		// interface, e.g. DirectoryNode maps to NavigationNode and ProductVariant to Product.
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Component", Component.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Document", Document.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#DocumentType", DocumentType.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Event", Event.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Fragment", Fragment.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#InformationSubject", InformationSubject.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#DirectoryNode", NavigationNode.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#ProductVariant", Product.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#ProductFeature", ProductFeature.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#ProductLifeCyclePhase", ProductLifecyclePhase.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#ProductMetadata", ProductMetadata.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#DocumentationMetadata", DocumentationMetadata.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#FunctionalMetadata", FunctionalMetadata.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Qualification", Qualification.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Role", Role.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#SkillLevel", SkillLevel.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Topic", Topic.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Package", com.solsazo.iirds.model.Package.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#TopicType", TopicType.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Selector", Selector.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#Rendition", Rendition.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#FragmentSelector", FragmentSelector.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#RangeSelector", RangeSelector.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#InformationUnit", InformationUnit.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#InformationType", InformationType.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#DirectoryNodeType", DirectoryNodeType.class);
		mapURIToClazz.put("http://iirds.tekom.de/iirds#PlanningTime", PlanningTime.class);

	}

	/**
	 * Initializes this RDF2iiRDSMapper with the supplied model.
	 *
	 * @param model the model for this mapper
	 */
	public RDF2iiRDSMapper(Model model) {
		this.model = model;
		// Must run before create or any superclass lookup, which all read superClasses.
		prepareClassHierarchy(model);
	}

	Model model;
	/**
	 * Per instance, because the hierarchy comes from this mapper's model; holds direct
	 * superclasses only once the constructor has run.
	 */
	Map<String, Set<String>> superClasses = new HashMap<String, Set<String>>();
	Map<String, List<String>> superPrio = new HashMap<String, List<String>>();

	/**
	 * Removes uri from every superclass set that also contains whenUri, because there uri is
	 * reachable through whenUri and so is not direct.
	 */
	private void removeInferencedSuperClassRelation(String uri, String whenUri) {
		for (Map.Entry<String, Set<String>> entry : superClasses.entrySet()) {
			Set<String> s = entry.getValue();
			if (s.contains(whenUri)) {
				s.remove(uri);
			}
		}
	}

	/**
	 * Builds the direct superclass relation from the rdfs:subClassOf statements of the model,
	 * dropping superclasses that are only reachable transitively.
	 *
	 * @param model the model to read the class hierarchy from
	 */
	void prepareClassHierarchy(Model model) {
		StmtIterator iter = model.listStatements((Resource) null, RDFS.subClassOf, (Resource) null);
		while (iter.hasNext()) {
			Statement stmt = iter.next();
			String classURI = stmt.getSubject().getURI();
			String superClassURI = stmt.getObject().asResource().getURI();
			Set<String> l = superClasses.get(classURI);
			if (l == null) {
				l = new HashSet<String>();
				superClasses.put(classURI, l);
			}
			// Reflexive subClassOf statements are skipped, since a class listed as its own
			// superclass would drop itself from the set that create reduces. Blank-node
			// superclasses, such as restrictions, have no URI and are skipped too.
			if (superClassURI != null && !superClassURI.equals(classURI)) {
				l.add(superClassURI);
			}
		}
		// Transitive reduction: for each class and each of its superclasses sc, sc is dropped from
		// every set that also holds the class. With A subClassOf B, B subClassOf C and an inferred
		// A subClassOf C, handling B removes C from A's set, leaving A -> {B}.
		for (Map.Entry<String, Set<String>> entry : superClasses.entrySet()) {
			String clazz = entry.getKey();
			Set<String> l = entry.getValue();
			// Iterates over a copy so the loop does not depend on whether the removals touch this
			// set.
			for (String sc : new ArrayList<String>(l)) {
				removeInferencedSuperClassRelation(sc, clazz);
			}
		}
	}

	/**
	 * Returns the creation class for the specified {@code classURI}.
	 *
	 * @param classURI the URI of the RDFS class for which to return the creation class
	 * @return the iiRDSResource class which is used to create the corresponding IIRDSResource
	 */
	protected Class<? extends IIRDSResource> getCreationClass(String classURI) {
		// Depth-first walk up the direct superclass graph. It returns the first URI found in
		// mapURIToClazz, so a custom subclass resolves to its nearest mapped iiRDS class. With
		// several superclasses, stack order from HashSet iteration decides which branch is tried
		// first. Each URI is visited once, so classes stated as subclasses of each other end the
		// walk. Returns null when no ancestor is mapped.
		Stack<String> stack = new Stack<String>();
		Set<String> visited = new HashSet<String>();
		stack.push(classURI);
		while (!stack.isEmpty()) {
			String uri = stack.pop();
			if (!visited.add(uri)) {
				continue;
			}
			Class<? extends IIRDSResource> c = mapURIToClazz.get(uri);
			if (c != null) {
				return c;
			}
			stack.addAll(getDirectSuperClasses(uri));
		}
		return null;
	}

	/**
	 * Returns the set of direct superclass of the specified {@code classURI}, using the RDFS class hierarchy.
	 *
	 * @param classURI classURI the URI of the RDFS class
	 * @return the set of direct superclass
	 */
	protected Set<String> getDirectSuperClasses(String classURI) {
		// Returns the internal set itself, not a copy; callers must only read it.
		Set<String> r = superClasses.get(classURI);
		if (r != null) {
			return r;
		} else {
			return Collections.emptySet();
		}
	}

	/**
	 * Returns an iiRDS resource for the specified RDFS classes.
	 *
	 * @param classURIs the set of RDFS class URIs for which to return a corresponding iiRDS resource.
	 * @return the created iiRDSResource instance
	 * @throws NullPointerException thrown if the supplied parameter is null
	 */
	public IIRDSResource create(Set<String> classURIs) {
		if (classURIs == null) {
			throw new NullPointerException("classURIs parameter is null");
		}
		// Drops every URI that is a direct superclass of another URI in the set, so the most
		// specific types remain. For {iirds#Topic, MyTopic} with MyTopic subClassOf iirds#Topic,
		// only MyTopic stays. Only direct superclasses are removed, not ancestors further up. Two
		// classes stated as subclasses of each other are equivalent, and both stay.
		Set<String> result = new HashSet<String>(classURIs);
		for (String u : classURIs) {
			for (String sc : getDirectSuperClasses(u)) {
				if (!getDirectSuperClasses(sc).contains(u)) {
					result.remove(sc);
				}
			}
		}
		// The first remaining URI that resolves to a creation class wins, and HashSet iteration
		// order decides which URI that is.
		for (String classURI : result) {
			Class<? extends IIRDSResource> clazz = getCreationClass(classURI);
			if (clazz != null) {
				// Every class value in mapURIToClazz needs an entry in mapClazzToImplClazz, or
				// creation fails here.
				Class<? extends IIRDSResourceImpl> implClazz = mapClazzToImplClazz.get(clazz);
				if (implClazz == null) {
					throw new RuntimeException("No implementation class found for " + clazz);
				}
				try {
					// The implementation class needs an accessible no-argument constructor; any
					// failure is wrapped in a RuntimeException.
					IIRDSResource res = implClazz.newInstance();
					// The resource keeps the specific URI, not the iiRDS URI its creation class
					// was found through, e.g. MyTopic on a TopicImpl.
					res.setClassURI(classURI);
					return res;

				} catch (Exception e) {
					throw new RuntimeException("Failed to instantiate implementation class for " + clazz, e);
				}
			}
		}

		// Fallback for an empty set or for URIs with no mapped ancestor; in this case no class URI
		// is set.
		return new IIRDSResourceImpl();
	}

	/**
	 * Returns an iiRDS resource for the specified RDFS class.
	 *
	 * @param classURI the RDFS class URI for which to return a corresponding iiRDS resource
	 * @return the created iiRDSResource instance
	 * @throws NullPointerException thrown if the supplied parameter is null
	 */
	public IIRDSResource create(String classURI) {
		if (classURI == null) {
			throw new NullPointerException("classURI parameter is null");
		}
		return create(Collections.singleton(classURI));
	}

	/**
	 * Returns the set of direct super classes which are used to calculate the creation class to be used.
	 *
	 * @param classURI the RDFS class URI for which to return its superclasses
	 * @return the set of direct superclasses
	 */
	public Set<String> getSuperClasses(String classURI) {
		Set<String> s = superClasses.get(classURI);
		if (s != null) {
			// Wrapped so public callers cannot alter the hierarchy used by create.
			return Collections.unmodifiableSet(s);
		} else {
			return Collections.emptySet();
		}
	}

}
