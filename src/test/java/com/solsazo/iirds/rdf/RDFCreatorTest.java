/*
 * Checks the RDF that RDFCreator writes: where document types are stated, how the navigation tree
 * is encoded as first-child and next-sibling links ending at iirds:nil, and which default labels
 * the root node gets. A round trip through RDF/XML and RDFReader must keep titles, products,
 * renditions, the package version and the identity of shared resources.
 */
package com.solsazo.iirds.rdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solsazo.iirds.Vocabulary;
import com.solsazo.iirds.model.Document;
import com.solsazo.iirds.model.FragmentSelector;
import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.NavigationNode;
import com.solsazo.iirds.model.Rendition;
import com.solsazo.iirds.model.impl.DocumentImpl;
import com.solsazo.iirds.model.impl.DocumentTypeImpl;
import com.solsazo.iirds.model.impl.FragmentSelectorImpl;
import com.solsazo.iirds.model.impl.IIRDSModelImpl;
import com.solsazo.iirds.model.impl.NavigationNodeImpl;
import com.solsazo.iirds.model.impl.PackageImpl;
import com.solsazo.iirds.model.impl.ProductImpl;
import com.solsazo.iirds.model.impl.RenditionImpl;
import com.solsazo.iirds.model.impl.TopicImpl;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDFS;
import org.junit.jupiter.api.Test;

class RDFCreatorTest {

    /**
     * Adds a navigation node to the model and, when a parent is given, makes the node that
     * parent's last child.
     */
    static NavigationNodeImpl node(IIRDSModel iirds, NavigationNodeImpl parent) {
        NavigationNodeImpl node = iirds.addResource(new NavigationNodeImpl(), false);
        if (parent != null) {
            parent.addChild(node);
        }
        return node;
    }

    @Test
    void writesUnitsAndNavigationTree() {
        IIRDSModelImpl iirds = new IIRDSModelImpl();
        // One DocumentType instance is shared by the document and the topic.
        DocumentTypeImpl manual = new DocumentTypeImpl(Vocabulary.DOCTYPE_MANUAL_URI);
        DocumentImpl document = iirds.addResource(new DocumentImpl(), false);
        document.addDocumentType(manual);
        TopicImpl topic = iirds.addResource(new TopicImpl(), false);
        topic.setURI("http://example.com/t1");
        topic.addDocumentType(manual);
        NavigationNodeImpl root = node(iirds, null);
        node(iirds, root).setInformationUnit(topic);
        node(iirds, root);

        Model model = new RDFCreator().toRDF(iirds);

        Property hasDocumentType = model.createProperty("http://iirds.tekom.de/iirds#has-document-type");
        // Only one subject carries has-document-type, and it is not the topic, although the topic
        // has that type too. The subject that does carry it is a URI resource, even though no URI
        // was set on the document.
        assertFalse(model.getResource("http://example.com/t1").hasProperty(hasDocumentType));
        List<Resource> typed = model.listSubjectsWithProperty(hasDocumentType).toList();
        assertEquals(1, typed.size());
        assertTrue(typed.get(0).isURIResource());

        // The root is found as the subject of has-first-child, because it is the only node given
        // children.
        Resource rootNode = model.listSubjectsWithProperty(RDFConstants.HASFIRST_CHILD_PROPERTY).next();
        assertTrue(rootNode.hasProperty(RDFConstants.HASNEXT_SIBLING_PROPERTY, RDFConstants.NIL_RESOURCE));
        // These two language-tagged labels appear on the root although the test never set any
        // label on it.
        assertTrue(rootNode.hasProperty(RDFS.label, model.createLiteral("Table of Contents", "en")));
        assertTrue(rootNode.hasProperty(RDFS.label, model.createLiteral("Inhaltsverzeichnis", "de")));
        Resource first = rootNode.getPropertyResourceValue(RDFConstants.HASFIRST_CHILD_PROPERTY);
        // The chain runs root, then first child, which refers to the topic, then second child,
        // whose next sibling is nil.
        assertEquals("http://example.com/t1", first.getPropertyResourceValue(RDFConstants.HASINFORMATION_UNIT_PROPERTY).getURI());
        Resource second = first.getPropertyResourceValue(RDFConstants.HASNEXT_SIBLING_PROPERTY);
        assertEquals(RDFConstants.NIL_RESOURCE, second.getPropertyResourceValue(RDFConstants.HASNEXT_SIBLING_PROPERTY));
    }

    @Test
    void roundTripKeepsTheModel() {
        IIRDSModelImpl iirds = new IIRDSModelImpl();
        PackageImpl pkg = iirds.addResource(new PackageImpl(), false);
        pkg.setIIRDSVersion("1.0");
        DocumentImpl document = iirds.addResource(new DocumentImpl(), false);
        document.setTitle("Operating manual");
        document.setPartOfPackage(pkg);
        document.addRelatedProduct(new ProductImpl("X-100"));
        RenditionImpl rendition = new RenditionImpl();
        rendition.setSource("content/manual.pdf");
        rendition.setSelector(new FragmentSelectorImpl());
        document.addRendition(rendition);
        NavigationNodeImpl root = node(iirds, null);
        root.setLabel("Contents", "en");
        node(iirds, root).setInformationUnit(document);

        StringWriter rdf = new StringWriter();
        new RDFCreator().toRDF(iirds).write(rdf, "RDF/XML");
        Model model = ModelFactory.createDefaultModel();
        model.read(new StringReader(rdf.toString()), null, "RDF/XML");
        IIRDSModel read = new RDFReader().toIIRDSModel(model);

        Document doc = read.getDocuments().get(0);
        assertEquals("Operating manual", doc.getTitle());
        // The product was created with a single argument, so its label is read back with a null
        // language.
        assertEquals("X-100", doc.getRelatedProducts().iterator().next().getLabel(null));
        Rendition rend = doc.getRenditions().iterator().next();
        assertEquals("content/manual.pdf", rend.getSource());
        assertInstanceOf(FragmentSelector.class, rend.getSelector());
        assertEquals(List.of("1.0"), read.getPackages().get(0).getLiteralPropertiesAsStrings("http://iirds.tekom.de/iirds#iiRDSVersion"));
        // assertSame shows that the reader returns the one package instance both from getPackages
        // and through the document's part-of-package link.
        assertSame(read.getPackages().get(0), doc.getPartOfPackages().iterator().next());
        NavigationNode readRoot = read.getNavigationRoots().get(0);
        assertEquals("Contents", readRoot.getLabel("en"));
        assertSame(doc, readRoot.getChildren().get(0).getInformationUnit());
    }
}
