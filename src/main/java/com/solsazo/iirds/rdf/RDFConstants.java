package com.solsazo.iirds.rdf;

import org.apache.jena.rdf.model.InfModel;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;

/**
 * RDF resources of the iiRDS vocabulary and the models built over the iiRDS schema.
 */
public class RDFConstants {

    /** Namespace of the iiRDS vocabulary */
    private static final String IIRDS_NS = "http://iirds.tekom.de/iirds#";

    /** Classpath location of the iiRDS RDFS schema */
    private static final String SCHEMA_RESOURCE = "iirds-schema.ttl";

    public static final Resource DIRECTORYNODE_RESOURCE = ResourceFactory.createResource(IIRDS_NS + "DirectoryNode");

    /** End of a sibling chain in the navigation hierarchy */
    public static final Resource NIL_RESOURCE = ResourceFactory.createResource(IIRDS_NS + "nil");

    public static final Property HASFIRST_CHILD_PROPERTY = ResourceFactory.createProperty(IIRDS_NS + "has-first-child");

    public static final Property HASNEXT_SIBLING_PROPERTY = ResourceFactory.createProperty(IIRDS_NS + "has-next-sibling");

    /** The property that NavigationNodeImpl reads its information unit from */
    public static final Property HASINFORMATION_UNIT_PROPERTY = ResourceFactory.createProperty(IIRDS_NS + "references-information-unit");

    private static InfModel rdfsInfModel = null;

    /**
     * @return a new, empty model
     */
    public static Model createDefaultModel() {
        return ModelFactory.createDefaultModel();
    }

    /**
     * @param model the model to reason over
     * @return an RDFS inference model of the given model over the iiRDS schema
     */
    public static InfModel createInfModel(Model model) {
        return ModelFactory.createRDFSModel(loadSchema(), model);
    }

    /**
     * @return the RDFS inference model of the iiRDS schema alone, shared by all callers
     */
    public static synchronized InfModel getRDFSInfModel() {
        if (rdfsInfModel == null) {
            rdfsInfModel = ModelFactory.createRDFSModel(loadSchema());
        }
        return rdfsInfModel;
    }

    private static Model loadSchema() {
        Model schema = createDefaultModel();
        schema.read(RDFConstants.class.getResourceAsStream(SCHEMA_RESOURCE), null, "TURTLE");
        return schema;
    }
}
