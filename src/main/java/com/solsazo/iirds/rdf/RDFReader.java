package com.solsazo.iirds.rdf;

import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.IIRDSResourceProperty;
import com.solsazo.iirds.model.Labeled;
import com.solsazo.iirds.model.NavigationNode;
import com.solsazo.iirds.model.impl.IIRDSLiteralPropertyImpl;
import com.solsazo.iirds.model.impl.IIRDSModelImpl;
import com.solsazo.iirds.model.impl.IIRDSResourcePropertyImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.ResIterator;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.rdf.model.StmtIterator;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;

/**
 * Creates an iirds model from a RDF model.
 */
public class RDFReader {

    /**
     * Detect and get all Labels of a given resource in the RDF model.
     *
     * @param labeled
     * @param resource
     */
    public static void detectLabels(Labeled labeled, Resource resource) {
        // Each rdfs:label is stored under its language tag. Jena reports an untagged label with
        // the language "".
        StmtIterator iter = resource.listProperties(RDFS.label);
        while (iter.hasNext()) {
            Statement stmt = iter.next();
            labeled.setLabel(stmt.getLiteral().getString(), stmt.getLanguage());
        }
    }

    /**
     * @param model
     * @param classURI
     * @param clazz
     * @return all objects of the supplied class with their labels in all languages
     */
    public static <T extends IIRDSResource> List<T> getMetadataFieldVocabulary(Model model, String classURI, Class<? extends T> clazz) {
        Resource r = model.createResource(classURI);
        return getMetadataPropertyVocabulary(model, r, clazz);
    }

    /**
     * @param model
     * @param r
     * @param clazz
     * @return all objects of the supplied class with their labels in all languages
     */
    public static <T extends IIRDSResource> List<T> getMetadataPropertyVocabulary(Model model, Resource r, Class<? extends T> clazz) {
        List<T> types = new ArrayList<T>();
        // Only the model is checked. A null r is passed on to Jena.
        if (model == null) {
            throw new NullPointerException("model parameter must not be null");
        }
        ResIterator iter = model.listResourcesWithProperty(RDF.type, r);
        while (iter.hasNext()) {
            Resource termNode = iter.next();
            T term = null;
            try {
                // clazz needs an accessible no-argument constructor. Reflection failures are
                // rethrown unchecked.
                term = clazz.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // A blank node uses its Jena id as its URI, the same key that getID produces.
            if(termNode.isAnon()) {
                term.setURI(termNode.getId().toString());
            } else {
                term.setURI(termNode.getURI());
            }
            detectLabels(term, termNode);
            types.add(term);
        }
        return types;
    }

    /**
     * This key is used for resourceMap: the URI for named resources, the blank-node id otherwise.
     */
    private String getID(Resource r) {
        if (r.isAnon()) {
            return r.getId().toString();
        } else {
            return r.getURI();
        }
    }

    /**
     * The three passes must run in this order. Properties can only be attached once every typed
     * subject is in resourceMap, and children can only be built once the sibling properties exist.
     */
    public void toTypedResources(IIRDSModel iirds, Model model, Map<String, IIRDSResource> resourceMap) {
        RDF2iiRDSMapper mapper = new RDF2iiRDSMapper(model);
        ResIterator iter = model.listSubjects();
        while (iter.hasNext()) {
            Resource subject = iter.nextResource();
            String id = getID(subject);
            // try the fast path of finding already existing resources
            IIRDSResource iirdsResource = resourceMap.get(id);
            if (iirdsResource == null) {
                Set<String> types = RDFUtils.getTypes(model, subject);
                // Untyped subjects are skipped, so the second pass also drops all of their
                // statements.
                if (types.isEmpty()) {
                    continue;
                }
                iirdsResource = mapper.create(types);
                // copy uri from RDF resource to the iirdsResource
                if (!subject.isAnon()) {
                    iirdsResource.setURI(subject.getURI());
                }
                resourceMap.put(id, iirdsResource);
                // try to detect the labels
                detectLabels(iirdsResource, subject);
                iirds.addResource(iirdsResource, false);
            }
        }
        StmtIterator i = model.listStatements();
        while (i.hasNext()) {
            Statement s = i.next();
            // The type was already used to choose the class in the first pass.
            if (RDFUtils.isTypeStatement(s)) {
                continue;
            }
            IIRDSResource resource = resourceMap.get(getID(s.getSubject()));
            if (resource == null) {
                continue;
            }
            // check whether the relation can be mapped directly
            Property prop = s.getPredicate();
            if (prop.isProperty()) {
                // metadata and information unit properties are relations
                if (s.getObject().isLiteral() && !RDFS.label.equals(prop) && !"http://iirds.tekom.de/iirds#iirdsAttribute".equals(prop.getURI())) {
                    String value = s.getString();
                    // A package read from RDF carries the stated version instead of its default.
                    if (resource instanceof com.solsazo.iirds.model.Package && "http://iirds.tekom.de/iirds#iiRDSVersion".equals(prop.getURI())) {
                        ((com.solsazo.iirds.model.Package) resource).setIIRDSVersion(value);
                    } else {
                        resource.addProperty(new IIRDSLiteralPropertyImpl(prop.getURI(), value));
                    }
                } else if (s.getObject().isResource()) {
                    Resource value = s.getResource();
                    // Schema statements such as subclass, subproperty, range and domain are not
                    // treated as relations.
                    if (value.isResource() && !RDF.type.equals(prop) && !RDFS.subClassOf.equals(prop) && !RDFS.subPropertyOf.equals(prop)
                            && !RDFS.range.equals(prop) && !RDFS.domain.equals(prop)) {
                        IIRDSResource target = resourceMap.get(getID(value));
                        if (target != null) {
                            resource.addProperty(new IIRDSResourcePropertyImpl(prop.getURI(), target));
                        } else if (!"http://iirds.tekom.de/iirds#nil".equals(value.getURI())) {
                            System.err.println("WARNING: unknown resource " + value);
                        }
                    }
                }
            }
        }
        // sort the Navigation Hierarchy top down
        for (NavigationNode node : iirds.getNavigationNodes()) {
            // navigate to the next sibling
            for (IIRDSResourceProperty prop : node.getResourceProperties()) {
                // Each first-child starts a chain. Its siblings are appended in order until a node
                // has only nil, or no next-sibling at all.
                if ("http://iirds.tekom.de/iirds#has-first-child".equals(prop.getPropertyURI()) && prop.getResource() instanceof NavigationNode) {
                    NavigationNode sibling = (NavigationNode) prop.getResource();
                    node.addChild(sibling);
                    // if a first child have been found, navigate all next
                    // siblings
                    boolean found = false;
                    do {
                        found = false;
                        for (IIRDSResourceProperty next : sibling
                                .getResourceProperties("http://iirds.tekom.de/iirds#has-next-sibling", NavigationNode.class)) {
                            sibling = (NavigationNode) next.getResource();
                            // ignore the nil node
                            if ("http://iirds.tekom.de/iirds#nil".equals(sibling.getURI())) {
                                continue;
                            }
                            node.addChild(sibling);
                            found = true;
                        }
                    } while (found);
                }
            }
        }
    }

    /**
     * Creates an iiRDS model out of the RDF model.
     *
     * @param model
     * @return the iiRDS model
     */
    public IIRDSModel toIIRDSModel(Model model) {
        // Reading from the inference model lets types implied by the schema count when classes are
        // chosen.
        Model infModel = RDFConstants.createInfModel(model);

        Map<String, IIRDSResource> resourceMap = new HashMap<String, IIRDSResource>();
        IIRDSModel iirds = new IIRDSModelImpl();
        toTypedResources(iirds, infModel, resourceMap);
        return iirds;
    }
}
