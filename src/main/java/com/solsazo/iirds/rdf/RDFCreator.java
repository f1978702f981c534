/*
 * Converts an iiRDS model into a Jena RDF model. The public toRDF(IIRDSModel) clears the shared
 * resource map and turns each information unit into a node through createResource. It then
 * attaches the unit's resource properties, followed recursively through the metadata objects they
 * point to, and its literal properties; isPropertyFor filters both. Last, it builds each
 * navigation tree, linking its nodes to the units collected in objectMap. The map field is state
 * shared by all these helpers and is reset only by that public entry point.
 */
package com.solsazo.iirds.rdf;

import com.solsazo.iirds.model.Document;
import com.solsazo.iirds.model.IIRDSLiteralProperty;
import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.IIRDSProperty;
import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.IIRDSResourceProperty;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.model.Labeled;
import com.solsazo.iirds.model.NavigationNode;
import com.solsazo.iirds.model.Topic;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;

/**
 * Creates an RDF model from an iiRDS model.
 */
public class RDFCreator {

    /** map of all objects which have already been added to the model */
    private Map<IIRDSResource, Resource> map;

    /**
     * Helper to construct an RDF model from an iiRDS model.
     */
    public RDFCreator() {
        // HashMap keyed by IIRDSResource, so lookups depend on that type's equals and hashCode.
        this.map = new HashMap<IIRDSResource, Resource>();
    }

    /**
     * An information unit without a URI gets a freshly generated IRI each time this is called; any
     * other resource returns its URI unchanged, even when null.
     */
    private String getIRIForSerialization(IIRDSResource r) {
        // special handling for Information Units, you may not serialize an Information Unit
        // without an IRI
        if (r.getURI() == null && r instanceof InformationUnit) {
            return RDFUtils.generateUniqueIRI();
        } else {
            return r.getURI();
        }
    }

    /**
     * Returns the cached node when one exists, so an object referenced from several places becomes
     * one RDF node and gets its rdf:type and labels only once. The node is cached before callers
     * recurse into its properties, which stops reference cycles.
     */
    private Resource createResource(Model model, IIRDSResource r) {
        Resource n = map.get(r);
        if (n == null) {
            n = model.createResource(getIRIForSerialization(r));
            if (r.getClassURI() != null) {
                Resource type = model.createResource(r.getClassURI());
                n.addProperty(RDF.type, type);
            }
            addLiterals(model, n, r);
            map.put(r, n);
        }
        return n;
    }

    /**
     * Adds the label stored under a null language as an untagged literal, then every non-null
     * language-tagged label. It returns true only if at least one label was written; the
     * navigation code uses this to decide whether a root needs fallback titles.
     */
    private boolean addLiterals(Model model, Resource n, Labeled l) {
        boolean added = false;
        if (l.getLabel(null) != null) {
            Literal literal = model.createLiteral(l.getLabel(null));
            n.addProperty(RDFS.label, literal);
            added = true;
        }
        for (Map.Entry<String, String> p : l.getLabels().entrySet()) {
            if (p.getValue() != null) {
                Literal literal = model.createLiteral(p.getValue(), p.getKey());
                n.addProperty(RDFS.label, literal);
                added = true;
            }
        }
        return added;
    }

    protected void toRDF(Model model, Resource node, InformationUnit u,
            Collection<IIRDSResourceProperty> properties
            ) {
        // map information unit properties
        for (IIRDSResourceProperty it : properties) {
            toRDF(model, node, u, it);
        }
    }

    protected void toRDF(Model model, Resource resource, InformationUnit u, List<IIRDSLiteralProperty> properties) {
        for (IIRDSLiteralProperty it : properties) {
            // A literal property is written only if it applies to this unit's type, has a property
            // URI and has a non-blank value.
            if (isPropertyFor(u, it) && it.getPropertyURI() != null && !StringUtils.isBlank(it.getResource())) {
                resource.addProperty(model.createProperty(it.getPropertyURI()), it.getResource());
            }
        }
    }

    /**
     * Only two properties are restricted: has-document-type is dropped for a unit that is not a
     * Document, and has-topic-type for one that is not a Topic. Every other property passes.
     */
    protected boolean isPropertyFor(InformationUnit iu, IIRDSProperty<?> property) {
        if (!(iu instanceof Document) && "http://iirds.tekom.de/iirds#has-document-type".equals(property.getPropertyURI())) {
            return false;
        }
        if (!(iu instanceof Topic) && "http://iirds.tekom.de/iirds#has-topic-type".equals(property.getPropertyURI())) {
            return false;
        }
        return true;
    }

    protected Resource toRDF(Model model, IIRDSResourceProperty property) {
        // An object already in the map is returned as is, without walking its sub-properties
        // again.
        Resource n = map.get(property.getResource());
        if (n == null) {
            n = createResource(model, property.getResource());
            // traverse recursively over all metadata properties of the object
            for (IIRDSResourceProperty subprop : property.getResource().getResourceProperties()) {
                n.addProperty(model.createProperty(subprop.getPropertyURI()), toRDF(model, subprop));
            }
            // add attribute relations
            for (IIRDSLiteralProperty subprop : property.getResource().getLiteralProperties()) {
                n.addLiteral(model.createProperty(subprop.getPropertyURI()),
                        subprop.getResource());
            }
        }
        return n;
    }

    protected void toRDF(Model model, Resource node, InformationUnit u, IIRDSResourceProperty property) {
        if (isPropertyFor(u, property)) {
            Resource o = toRDF(model, property);
            // and add the relation between the current information unit and
            // the metadata
            Property prop = model.createProperty(property.getPropertyURI());
            node.addProperty(prop, o);
        }
    }

    protected Resource toRDF(Model model, NavigationNode directory, Map<IIRDSResource, Resource> objectMap, boolean root) {
        // Passing a null URI makes the directory node a blank node of the directory-node type.
        Resource navresource = model.createResource(null, RDFConstants.DIRECTORYNODE_RESOURCE);
        boolean navTitle = false;
        if (root) {
            // A root node gets a next-sibling link to nil, since no parent chain gives it one.
            navresource.addProperty(RDFConstants.HASNEXT_SIBLING_PROPERTY,
                    RDFConstants.NIL_RESOURCE);
        }
        navTitle |= addLiterals(model, navresource, directory);
        // A root with no labels of its own falls back to fixed titles in three languages.
        if (root && !navTitle) {
            navresource.addLiteral(RDFS.label, model.createLiteral("Table of Contents", "en"));
            navresource.addLiteral(RDFS.label, model.createLiteral("Inhaltsverzeichnis", "de"));
            navresource.addLiteral(RDFS.label, model.createLiteral("Table des mati\u00e8res", "fr"));
            navTitle = true;
        }
        if (directory.getInformationUnit() != null) {
            // The link is added only if this run mapped the unit; otherwise it is silently left
            // out.
            Resource informationunit = objectMap.get(directory.getInformationUnit());
            if (informationunit != null) {
                navresource.addProperty(RDFConstants.HASINFORMATION_UNIT_PROPERTY,
                        informationunit);
            }
        }
        Resource follower = RDFConstants.NIL_RESOURCE;
        // Children are walked backwards so that each child's successor already exists. For
        // children [a, b, c]: c gets nil, b gets c, and a gets b and becomes the first child at i
        // == 0. With no children, no first-child link is written.
        for (int i = directory.getChildren().size() - 1; i >= 0; i--) {
            NavigationNode child = directory.getChildren().get(i);
            Resource r = toRDF(model, child, objectMap, false);
            if (i == 0) {
                // add first child relation
                navresource.addProperty(RDFConstants.HASFIRST_CHILD_PROPERTY, r);
            }
            // add next sibling relation
            r.addProperty(RDFConstants.HASNEXT_SIBLING_PROPERTY, follower);
            follower = r;
        }
        return navresource;
    }

    public synchronized Model toRDF(IIRDSModel iirds) {
        // Clearing the map keeps nodes from an earlier model out of this conversion.
        map.clear();
        Model model = RDFConstants.createDefaultModel();
        Map<IIRDSResource, Resource> objectMap = new HashMap<>();
        // map the Information Units
        for (InformationUnit u : iirds.getInformationUnits()) {
            Resource n = createResource(model, u);
            objectMap.put(u, n);
            if (!StringUtils.isBlank(u.getTitle())) {
                n.addProperty(RDFS.label, u.getTitle());
            }
            toRDF(model, n, u, u.getResourceProperties());
            toRDF(model, n, u, u.getLiteralProperties());
        }
        // map the Navigation Hierarchy
        for (NavigationNode nn : iirds.getNavigationRoots()) {
            toRDF(model, nn, objectMap, true);
        }
        return model;
    }

}
