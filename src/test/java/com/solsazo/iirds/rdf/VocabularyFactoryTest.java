/*
 * Checks VocabularyFactory.getDocumentType. With true, the label "MANUAL" matches the Manual term
 * regardless of case. With false, the result is a term with no URI whose label without language is
 * the given text.
 */
package com.solsazo.iirds.rdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.solsazo.iirds.Vocabulary;
import com.solsazo.iirds.model.DocumentType;

import org.junit.jupiter.api.Test;

class VocabularyFactoryTest {

    @Test
    void findsTermByLabelIgnoringCase() {
        DocumentType manual = new VocabularyFactory().getDocumentType("MANUAL", true);

        assertEquals(Vocabulary.DOCTYPE_MANUAL_URI, manual.getURI());
        assertEquals("Manual", manual.getLabel("en"));
    }

    @Test
    void createsLabelledTermWithoutURIWhenNoLabelMatches() {
        DocumentType term = new VocabularyFactory().getDocumentType("MANUAL", false);

        assertNull(term.getURI());
        assertEquals("MANUAL", term.getLabel(null));
    }
}
