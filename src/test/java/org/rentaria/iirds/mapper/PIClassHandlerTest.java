/*
 * Checks that PIClassHandler maps othermeta names from the PI class scheme to unit properties.
 * Infoclass and PI.I-Ex map to document types, PI.I-In to information subjects, PI.P-In to
 * components and PI.P-Ex to products, and names are matched case-sensitively.
 */
package org.rentaria.iirds.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.rentaria.iirds.mapper.MapperFixture.elements;
import static org.rentaria.iirds.mapper.MapperFixture.labels;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.rentaria.iirds.InformationUnitLevel;

class PIClassHandlerTest {

    static MapperFixture map(String othermeta) {
        return new MapperFixture().map(Map.of("- topic/othermeta ", elements(othermeta)), InformationUnitLevel.DOCUMENT, null, null,
                new PIClassHandler());
    }

    static String othermeta(String name, String content) {
        // Carries no xml:lang attribute, so the assertions read labels with getAnyLabel.
        return "<othermeta class='- topic/othermeta ' name='" + name + "' content='" + content + "'/>";
    }

    @Test
    void mapsPIClassNames() {
        MapperFixture f = map(othermeta("Infoclass", "Manual") + othermeta("PI.I-Ex", "Datasheet") + othermeta("PI.I-In", "Safety")
                + othermeta("PI.P-In", "Motor") + othermeta("PI.P-Ex", "X-100"));

        // Two names feed document types, so both labels appear, sorted.
        assertEquals(List.of("Datasheet", "Manual"), labels(f.unit.getDocumentTypes()));
        assertEquals(List.of("Safety"), labels(f.unit.getInformationSubjects()));
        assertEquals(List.of("Motor"), labels(f.unit.getRelatedComponents()));
        assertEquals(List.of("X-100"), labels(f.unit.getRelatedProducts()));
    }

    @Test
    void namesMustMatchInCase() {
        // Lowercased names match no mapping and leave the unit without properties.
        MapperFixture f = map(othermeta("infoclass", "Manual") + othermeta("pi.p-ex", "X-100"));

        assertTrue(f.unit.getResourceProperties().isEmpty());
    }
}
