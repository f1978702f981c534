/*
 * Checks how IIRDSHandler maps iiRDS data elements and attributes onto an information unit.
 * Document types from data elements are attached only at DOCUMENT level, blank content is dropped,
 * vocabulary terms are shared with the model, and attribute tokens are resolved through Subjects.
 */
package org.rentaria.iirds.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.rentaria.iirds.mapper.MapperFixture.attribute;
import static org.rentaria.iirds.mapper.MapperFixture.elements;
import static org.rentaria.iirds.mapper.MapperFixture.labels;

import com.solsazo.iirds.Vocabulary;
import com.solsazo.iirds.rdf.VocabularyFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.rentaria.iirds.InformationUnitLevel;
import org.rentaria.iirds.MetadataEntry;
import org.rentaria.iirds.Subjects;

class IIRDSHandlerTest {

    /**
     * Builds a topic/data specialization whose class holds the token "iirds-d/" plus the given
     * name, with English language.
     */
    static String data(String token, String content) {
        return "<data class='- topic/data iirds-d/" + token + " ' xml:lang='en'>" + content + "</data>";
    }

    /**
     * All data elements go under the single key "- topic/data ", as children of one entry, which
     * is how collectMetadata groups elements that share a class value. The last component has only
     * blank content.
     */
    static MapperFixture mapData(InformationUnitLevel level) {
        return new MapperFixture().map(Map.of("- topic/data ", elements(data("documenttype", "Manual")
                + data("information-subject", "Safety") + data("qualification-skilllevel", "Expert")
                + data("qualification-role", "Electrician") + data("product-lifecycle-phase", "Use")
                + data("product", "X-100") + data("product-feature", "Display") + data("component", "Motor")
                + data("component", " "))), level, null, null, new IIRDSHandler());
    }

    @Test
    void mapsDataElementsAtDocumentLevel() {
        MapperFixture f = mapData(InformationUnitLevel.DOCUMENT);

        assertEquals("Manual", f.unit.getDocumentTypes().iterator().next().getLabel("en"));
        assertEquals(1, f.unit.getDocumentTypes().size());
        assertEquals(List.of("Safety"), labels(f.unit.getInformationSubjects()));
        // The skill level and the role both become qualifications; their labels are sorted, so
        // Electrician comes before Expert.
        assertEquals(List.of("Electrician", "Expert"), f.qualifications());
        assertEquals(List.of("Use"), labels(f.unit.getProductLifecyclePhases()));
        assertEquals(List.of("X-100"), labels(f.unit.getRelatedProducts()));
        assertEquals(List.of("Display"), labels(f.unit.getRelatedProductFeatures()));
        // The component with blank content adds nothing, which leaves only Motor.
        assertEquals(List.of("Motor"), labels(f.unit.getRelatedComponents()));
    }

    @Test
    void attachesDocumentTypesOnlyAtDocumentLevel() {
        MapperFixture f = mapData(InformationUnitLevel.TOPIC);

        // At TOPIC level no document types come from the data elements, while the other data, such
        // as subjects, is still mapped.
        assertTrue(f.unit.getDocumentTypes().isEmpty());
        assertEquals(List.of("Safety"), labels(f.unit.getInformationSubjects()));
    }

    @Test
    void addsDataSubjectsFromTheVocabularyToTheModel() {
        MapperFixture f = new MapperFixture().map(Map.of("- topic/data ", elements(data("information-subject", "Safety"))),
                InformationUnitLevel.TOPIC, null, new VocabularyFactory(), new IIRDSHandler());

        assertEquals(List.of("Safety"), labels(f.iirds.getInformationSubjects()));
        // With a VocabularyFactory, the subject is also added to the model, and the unit refers to
        // that same instance.
        assertSame(f.iirds.getInformationSubjects().get(0), f.unit.getInformationSubjects().iterator().next());
    }

    @Test
    void mapsIIRDSAttributes() {
        Subjects subjects = new Subjects();
        // Only the token "motor" of iirds-component on topic has a value defined; every other
        // token keeps its literal text as its label.
        subjects.setValue("topic", "iirds-component", "motor", "Motor");
        // Both iirds-product and productvariant feed related products, and event-code and
        // event-type each produce an event of their own.
        String topic = "<topic iirds-product='x100' productvariant='x200' iirds-component='motor' qualification-role='electrician'"
                + " qualification-skilllevel='expert' product-lifecycle-phase='use' information-subject='safety' event-code='E42'"
                + " event-type='alarm' document-type='manual' product-feature='display'/>";
        Map<String, MetadataEntry> meta = new LinkedHashMap<>();
        for (String name : List.of("iirds-product", "productvariant", "iirds-component", "qualification-role", "qualification-skilllevel",
                "product-lifecycle-phase", "information-subject", "event-code", "event-type", "document-type", "product-feature")) {
            meta.put(name, attribute(topic, name));
        }
        MapperFixture f = new MapperFixture().map(meta, InformationUnitLevel.TOPIC, subjects, new VocabularyFactory(),
                new IIRDSHandler());

        assertEquals(List.of("x100", "x200"), labels(f.unit.getRelatedProducts()));
        assertEquals(List.of("Motor"), labels(f.unit.getRelatedComponents()));
        assertEquals(List.of("electrician", "expert"), f.qualifications());
        assertEquals(List.of("use"), labels(f.unit.getProductLifecyclePhases()));
        assertEquals(List.of("safety"), labels(f.unit.getInformationSubjects()));
        assertEquals(List.of("E42", "alarm"),
                f.unit.getEvents().stream().map(e -> e.getEventCode() != null ? e.getEventCode() : e.getEventType()).sorted().toList());
        // Unlike the data elements at TOPIC level, the document-type attribute is attached at
        // TOPIC level, and its "manual" token resolves to the Manual vocabulary URI.
        assertEquals(Vocabulary.DOCTYPE_MANUAL_URI, f.unit.getDocumentTypes().iterator().next().getURI());
        assertEquals(List.of("display"), labels(f.unit.getRelatedProductFeatures()));
    }
}
