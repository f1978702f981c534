/*
 * Checks how RDFReader builds a model from Turtle: classes mapped through rdfs:subClassOf chains,
 * including cycles and blank-node superclasses, the choice of the most specific class, and
 * navigation children ordered by their has-next-sibling chain.
 */
package com.solsazo.iirds.rdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.NavigationNode;
import com.solsazo.iirds.model.Topic;
import com.solsazo.iirds.model.impl.FragmentSelectorImpl;
import com.solsazo.iirds.model.impl.IIRDSResourceImpl;
import com.solsazo.iirds.model.impl.TopicImpl;

import java.io.StringReader;
import java.time.Duration;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.junit.jupiter.api.Test;

class RDFReaderTest {

    /**
     * read() prepends these prefixes to each Turtle snippet before parsing it.
     */
    static final String PREFIXES = "@prefix iirds: <http://iirds.tekom.de/iirds#> .\n"
            + "@prefix rdfs: <http://www.w3.org/2000/01/rdf-schema#> .\n"
            + "@prefix ex: <http://example.com/> .\n";

    static IIRDSModel read(String turtle) {
        Model model = ModelFactory.createDefaultModel();
        model.read(new StringReader(PREFIXES + turtle), null, "TURTLE");
        return new RDFReader().toIIRDSModel(model);
    }

    @Test
    void readsTypedModel() {
        // ex:MyTopic is a subclass of iirds:Topic, so t1 becomes a TopicImpl but keeps MyTopic as
        // its class URI. The ProductVariant becomes a related product, and n2 and n3 refer to no
        // information unit.
        IIRDSModel iirds = read("ex:MyTopic rdfs:subClassOf iirds:Topic .\n"
                + "ex:t1 a ex:MyTopic ; rdfs:label \"Pump\"@en, \"Pumpe\"@de ; iirds:title \"Pump\" ;\n"
                + "    iirds:relates-to-product-metadata ex:p1 .\n"
                + "ex:p1 a iirds:ProductVariant ; rdfs:label \"X-100\" .\n"
                + "ex:root a iirds:DirectoryNode ; iirds:has-first-child ex:n1 ; iirds:has-next-sibling iirds:nil .\n"
                + "ex:n1 a iirds:DirectoryNode ; iirds:references-information-unit ex:t1 ; iirds:has-next-sibling ex:n2 .\n"
                + "ex:n2 a iirds:DirectoryNode ; iirds:has-next-sibling ex:n3 .\n"
                + "ex:n3 a iirds:DirectoryNode ; iirds:has-next-sibling iirds:nil .\n");

        Topic topic = iirds.getResourceByID("http://example.com/t1", Topic.class);
        assertInstanceOf(TopicImpl.class, topic);
        assertEquals("http://example.com/MyTopic", topic.getClassURI());
        assertEquals("Pump", topic.getLabel("en"));
        assertEquals("Pumpe", topic.getLabel("de"));
        assertEquals("Pump", topic.getTitle());
        assertEquals("X-100", topic.getRelatedProducts().iterator().next().getLabel(null));

        List<NavigationNode> roots = iirds.getNavigationRoots();
        // Only ex:root is a root, because n1, n2 and n3 are reached as its children.
        assertEquals(1, roots.size());
        List<NavigationNode> children = roots.get(0).getChildren();
        assertEquals(List.of("http://example.com/n1", "http://example.com/n2", "http://example.com/n3"),
                children.stream().map(NavigationNode::getURI).toList());
        assertSame(topic, children.get(0).getInformationUnit());
    }

    @Test
    void choosesTheMostSpecificMappedClass() {
        IIRDSModel iirds = read("ex:s1 a iirds:Selector, iirds:FragmentSelector .\n"
                + "ex:u1 a ex:Unknown .\n");

        assertInstanceOf(FragmentSelectorImpl.class, iirds.getResourceByID("http://example.com/s1"));
        IIRDSResource unknown = iirds.getResourceByID("http://example.com/u1");
        assertSame(IIRDSResourceImpl.class, unknown.getClass());
        // The unknown class URI is not kept here, unlike ResourceFactory.create in
        // IIRDSModelImplTest, which keeps it.
        assertNull(unknown.getClassURI());
    }

    @Test
    void readsCyclicAndBlankNodeSuperclasses() {
        // The preemptive timeout makes a loop on the A/B or D/E subclass cycles fail the test
        // instead of hanging it. x never reaches an iiRDS class, so it gets the base
        // implementation; y reaches Topic through E; t1 is still mapped although MyTopic also has
        // a blank-node superclass.
        IIRDSModel iirds = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> read(
                "ex:A rdfs:subClassOf ex:B .\n"
                + "ex:B rdfs:subClassOf ex:A .\n"
                + "ex:C rdfs:subClassOf ex:A .\n"
                + "ex:x a ex:C .\n"
                + "ex:D rdfs:subClassOf ex:E .\n"
                + "ex:E rdfs:subClassOf ex:D, iirds:Topic .\n"
                + "ex:y a ex:D .\n"
                + "ex:MyTopic rdfs:subClassOf iirds:Topic, [ rdfs:label \"restriction\" ] .\n"
                + "ex:t1 a ex:MyTopic .\n"));

        assertSame(IIRDSResourceImpl.class, iirds.getResourceByID("http://example.com/x").getClass());
        assertInstanceOf(TopicImpl.class, iirds.getResourceByID("http://example.com/y"));
        assertInstanceOf(TopicImpl.class, iirds.getResourceByID("http://example.com/t1"));
    }

    @Test
    void packageCarriesOnlyTheStatedVersion() {
        IIRDSModel iirds = read("ex:pkg a iirds:Package ; iirds:iiRDSVersion \"1.0\" .\n");

        IIRDSResource pkg = iirds.getPackages().get(0);
        // The list must hold exactly the one stated value; any extra version value read in would
        // fail the test.
        assertEquals(List.of("1.0"), pkg.getLiteralPropertiesAsStrings("http://iirds.tekom.de/iirds#iiRDSVersion"));
    }
}
