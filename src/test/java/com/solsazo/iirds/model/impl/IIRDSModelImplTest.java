/*
 * Checks how IIRDSModelImpl decides whether an added resource is new or one it already holds,
 * which nodes it counts as navigation roots, how lookup by ID can be limited to classes, and which
 * implementation ResourceFactory picks from a set of class URIs.
 */
package com.solsazo.iirds.model.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.Product;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class IIRDSModelImplTest {

    @Test
    void addResourceAnswersTheResourceHeldForTheSameURIOrLabels() {
        IIRDSModelImpl iirds = new IIRDSModelImpl();
        ProductImpl byURI = new ProductImpl("X-100");
        byURI.setURI("http://example.com/x100");
        ProductImpl sameURI = new ProductImpl("other");
        sameURI.setURI("http://example.com/x100");
        ProductImpl byLabel = new ProductImpl("X-200", "en");

        // Trace: byURI is new; sameURI has the same URI, so byURI comes back even with false.
        // byLabel is new; another X-200/en with true matches it; with false a new one is kept;
        // X-200/de differs in language. That gives four products in all.
        assertSame(byURI, iirds.addResource(byURI, true));
        assertSame(byURI, iirds.addResource(sameURI, false));
        assertSame(byLabel, iirds.addResource(byLabel, true));
        assertSame(byLabel, iirds.addResource(new ProductImpl("X-200", "en"), true));
        assertNotSame(byLabel, iirds.addResource(new ProductImpl("X-200", "en"), false));
        assertNotSame(byLabel, iirds.addResource(new ProductImpl("X-200", "de"), true));
        assertEquals(4, iirds.getResources(Product.class).size());
    }

    @Test
    void navigationRootsLeaveOutChildrenAndNil() {
        IIRDSModelImpl iirds = new IIRDSModelImpl();
        // The child is left out because it has a parent, and the node with the iiRDS nil URI is
        // left out as well, which leaves only root.
        NavigationNodeImpl root = iirds.addResource(new NavigationNodeImpl(), false);
        root.addChild(iirds.addResource(new NavigationNodeImpl(), false));
        NavigationNodeImpl nil = new NavigationNodeImpl();
        nil.setURI("http://iirds.tekom.de/iirds#nil");
        iirds.addResource(nil, false);

        assertEquals(List.of(root), iirds.getNavigationRoots());
    }

    @Test
    void getResourceByIDSearchesTheGivenClassesOrAll() {
        IIRDSModelImpl iirds = new IIRDSModelImpl();
        TopicImpl topic = iirds.addResource(new TopicImpl(), false);
        topic.setURI("http://example.com/t1");

        assertSame(topic, iirds.getResourceByID("http://example.com/t1"));
        assertSame(topic, iirds.getResourceByID("http://example.com/t1", TopicImpl.class));
        // When lookup is limited to DocumentImpl, it does not find the topic even though the URI
        // matches.
        assertNull(iirds.getResourceByID("http://example.com/t1", DocumentImpl.class));
    }

    @Test
    void resourceFactoryCreatesByClassPriority() {
        // FragmentSelector wins over its superclass Selector whatever order the set iterates in.
        // An unknown class gives the base implementation, which still keeps the class URI it was
        // given.
        IIRDSResource selector = ResourceFactory.create(Set.of("http://iirds.tekom.de/iirds#Selector",
                "http://iirds.tekom.de/iirds#FragmentSelector"));
        IIRDSResource unknown = ResourceFactory.create(Set.of("http://example.com/Unknown"));

        assertSame(FragmentSelectorImpl.class, selector.getClass());
        assertEquals("http://iirds.tekom.de/iirds#FragmentSelector", selector.getClassURI());
        assertSame(IIRDSResourceImpl.class, unknown.getClass());
        assertEquals("http://example.com/Unknown", unknown.getClassURI());
    }
}
