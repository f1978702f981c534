package com.solsazo.iirds.rdf;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.vocabulary.RDF;

/**
 * Helpers for reading and writing RDF models.
 */
public class RDFUtils {

    /**
     * @param model the model to look in
     * @param resource the typed resource
     * @return the URIs of all rdf:type values of the resource
     */
    public static Set<String> getTypes(Model model, Resource resource) {
        Set<String> types = new HashSet<String>();
        for (RDFNode type : model.listObjectsOfProperty(resource, RDF.type).toList()) {
            if (type.isURIResource()) {
                types.add(type.asResource().getURI());
            }
        }
        return types;
    }

    /**
     * @param statement the statement to test
     * @return true if the predicate of the statement is rdf:type
     */
    public static boolean isTypeStatement(Statement statement) {
        return RDF.type.equals(statement.getPredicate());
    }

    /**
     * @return a new IRI on each call
     */
    public static String generateUniqueIRI() {
        return "urn:uuid:" + UUID.randomUUID();
    }
}
