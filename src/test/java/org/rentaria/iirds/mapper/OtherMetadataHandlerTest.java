/*
 * Checks how document-level othermeta elements become iIRDS properties of the unit, chosen by the
 * name attribute with the content attribute as the value. The mapping is tested first without a
 * vocabulary factory and then with one that resolves content to standard URIs. Blank or missing
 * content adds nothing.
 */
package org.rentaria.iirds.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.rentaria.iirds.mapper.MapperFixture.elements;
import static org.rentaria.iirds.mapper.MapperFixture.labels;

import com.solsazo.iirds.Vocabulary;
import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.rdf.VocabularyFactory;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.rentaria.iirds.InformationUnitLevel;

class OtherMetadataHandlerTest {

    /**
     * Runs only OtherMetadataHandler with no subjects, so every result comes from the othermeta
     * entry alone.
     */
    static MapperFixture map(String othermeta, VocabularyFactory vocabularyFactory) {
        return new MapperFixture().map(Map.of("- topic/othermeta ", elements(othermeta)), InformationUnitLevel.DOCUMENT, null,
                vocabularyFactory, new OtherMetadataHandler());
    }

    /**
     * Each element is tagged xml:lang='en', which the label lookup by language below relies on.
     */
    static String othermeta(String name, String content) {
        return "<othermeta class='- topic/othermeta ' name='" + name + "' content='" + content + "' xml:lang='en'/>";
    }

    @Test
    void mapsOthermetaNamesWithoutVocabulary() {
        MapperFixture f = map(othermeta("informationsubject", "Safety") + othermeta("DocumentType", "Manual")
                + othermeta("ProductLifecyclePhase", "Use") + othermeta("ProductFeature", "Display")
                + othermeta("EventType", "Alarm") + othermeta("EventCode", "E42") + othermeta("Component", "Motor")
                + othermeta("Product", "X-100") + othermeta("QualificationRole", "Electrician")
                + othermeta("QualificationSkillLevel", "Expert") + othermeta("Unknown", "x"), null);

        assertEquals("Safety", f.unit.getInformationSubjects().iterator().next().getLabel("en"));
        // Without a vocabulary, the document type is created with no URI, only a label.
        assertNull(f.unit.getDocumentTypes().iterator().next().getURI());
        assertEquals(List.of("Use"), labels(f.unit.getProductLifecyclePhases()));
        assertEquals(List.of("Display"), labels(f.unit.getRelatedProductFeatures()));
        // Each event holds either a type or a code, so the lambda takes whichever is set; Alarm
        // sorts before E42.
        assertEquals(List.of("Alarm", "E42"),
                f.unit.getEvents().stream().map(e -> e.getEventType() != null ? e.getEventType() : e.getEventCode()).sorted().toList());
        assertEquals(List.of("Motor"), labels(f.unit.getRelatedComponents()));
        assertEquals(List.of("X-100"), labels(f.unit.getRelatedProducts()));
        // Role and skill level both end up under the requires-qualification property.
        assertEquals(List.of("Electrician", "Expert"), f.qualifications());
    }

    @Test
    void looksNamesUpInTheVocabulary() {
        MapperFixture f = map(othermeta("DocumentType", "manual"), new VocabularyFactory());

        // With a factory, the lowercase content "manual" resolves to the standard manual document
        // type URI.
        assertEquals(Vocabulary.DOCTYPE_MANUAL_URI, f.unit.getDocumentTypes().iterator().next().getURI());
    }

    @Test
    void blankContentMapsNothing() {
        MapperFixture f = map(othermeta("Product", " ") + "<othermeta class='- topic/othermeta ' name='Component'/>", null);

        // A single-space content and a missing content attribute both leave the unit with no
        // properties, and the model still holds only the unit the fixture added.
        assertTrue(f.unit.getResourceProperties().isEmpty());
        assertEquals(1, f.iirds.getResources(IIRDSResource.class).size());
    }
}
