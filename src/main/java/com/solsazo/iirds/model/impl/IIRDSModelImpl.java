/*
 * Holds every resource of the model in one insertion-ordered list and answers all queries by
 * scanning that list and filtering on Java type. addResource is the deduplicating entry point: it
 * can return a resource the model already holds, so callers should use its return value. Type,
 * label and ID lookups and root detection all build on getResources, which returns a fresh list
 * each time.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Document;
import com.solsazo.iirds.model.DocumentType;
import com.solsazo.iirds.model.Event;
import com.solsazo.iirds.model.Fragment;
import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.InformationSubject;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.model.NavigationNode;
import com.solsazo.iirds.model.Topic;
import com.solsazo.iirds.model.TopicType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class IIRDSModelImpl implements IIRDSModel {

	List<IIRDSResource> resources = new ArrayList<IIRDSResource>();

	@Override
	public <T extends IIRDSResource> T addResource(T resource, boolean identifyByLabel) {
		// The lookup class is the runtime class of the new resource, so only existing resources of
		// that class or a subclass count as duplicates. The resource must not be null.
		Class<T> clazz = (Class<T>) resource.getClass();
		if (resource.getURI() != null) {
			T existing = getResourceByURI(clazz, resource.getURI());
			if (existing != null) {
				return existing;
			}
		} else {
			// Label matching applies only to resources without a URI that have at least one label.
			// The first held resource whose labels match is returned instead of adding the new
			// one.
			if (identifyByLabel) {
				if (!resource.getLabels().isEmpty()) {
					List<T> result = getResourceByLabel(clazz, resource.getLabels());
					if (!result.isEmpty()) {
						return result.get(0);
					}
				}
			}
		}
		resources.add(resource);
		return resource;
	}
	
	/**
	 * Null-safe comparison: two nulls are equal, and a null never equals a non-null.
	 */
	static boolean equals(Object o1, Object o2) {
		if ((o1 == null) || (o2 == null)) {
			return (o2 == null) && (o1 == null);
		}
		return o1.equals(o2);
	}
	
	@Override
	public final <T extends IIRDSResource> List<T> getResourceByLabel(Class<T> clazz, Map<String, String> labels) {
		// getResources returns a new list, so removing from it does not touch the model. An empty
		// label map keeps every resource of the class.
		List<T> result = getResources(clazz);
		Iterator<T> iter = result.iterator();
		while (iter.hasNext()) {
			T resource = iter.next();
			// keep in result only if all labels match
			Map<String, String> l = resource.getLabels();
			for (Map.Entry<String, String> entry : labels.entrySet()) {
				if (! equals(l.get(entry.getKey()), entry.getValue())) {
					iter.remove();
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the first resource in insertion order that has this URI and is an instance of clazz.
	 * The uri must not be null.
	 */
	protected <T extends IIRDSResource> T getResourceByURI(Class<T> clazz, String uri) {
		for (IIRDSResource resource : resources) {
			if (uri.equals(resource.getURI())) {
				if (clazz.isInstance(resource)) {
					return clazz.cast(resource);
				}
			}
		}
		return null;
	}


	@SafeVarargs
	@Override
	public final <T extends IIRDSResource> List<T> getResources(Class<T>... clazzes) {
		List<T> result = new ArrayList<T>();
		for (IIRDSResource resource : resources) {
			// A resource that matches several of the given classes is added once per match, so
			// overlapping classes give duplicates. With no classes the result is empty.
			for (Class<T> clazz : clazzes) {
				if (clazz.isInstance(resource)) {
					result.add(clazz.cast(resource));
				}
			}
		}
		return result;
	}
	
	@SafeVarargs
	@Override
	public final <T extends IIRDSResource> T getResourceByID(String nodeID, Class<T>... clazzes) {
		// Without a class, the optional argument, every resource is searched.
		for (T t : clazzes.length == 0 ? (List<T>) resources : getResources(clazzes)) {
			// StringUtils.equals treats two nulls as equal. A resource without a URI has an
			// identity-based ID, so it is found only by the exact string its getID returned.
			if (StringUtils.equals(nodeID, t.getID())) {
				return t;
			}
		}
		return null;
	}

	@Override
	public List<DocumentType> getDocumentTypes() {
		return getResources(DocumentType.class);
	}

	@Override
	public List<TopicType> getTopicTypes() {
		return getResources(TopicType.class);
	}

	@Override
	public List<NavigationNode> getNavigationRoots() {
		// Starts with every navigation node, then removes the nil node and every node that is some
		// node's child. Iterating a second, separate list keeps those removals from disturbing the
		// loop. For example, if A has children B and C and B has child D, only A remains.
		List<NavigationNode> roots = getResources(NavigationNode.class);
		for (NavigationNode node : getResources(NavigationNode.class)) {
			// the nil node is never a root
			if ("http://iirds.tekom.de/iirds#nil".equals(node.getURI())) {
				roots.remove(node);
			}
			roots.removeAll(node.getChildren());
		}
		return roots;
	}

	@Override
	public List<com.solsazo.iirds.model.Package> getPackages() {
		return getResources(com.solsazo.iirds.model.Package.class);
	}

	@Override
	public List<Document> getDocuments() {
		return getResources(Document.class);
	}

	@Override
	public List<Topic> getTopics() {
		return getResources(Topic.class);
	}

	@Override
	public List<InformationSubject> getInformationSubjects() {
		return getResources(InformationSubject.class);
	}

	@Override
	public List<Fragment> getFragments() {
		return getResources(Fragment.class);
	}

	@Override
	public List<NavigationNode> getNavigationNodes() {
		return getResources(NavigationNode.class);
	}

	@Override
	public List<Event> getEvents() {
		return getResources(Event.class);
	}

	@Override
	public List<InformationUnit> getInformationUnits() {
        // DocumentImpl and FragmentImpl instances both qualify through
        // AbstractInformationUnitImpl.
        return getResources(InformationUnit.class);
    }
}
