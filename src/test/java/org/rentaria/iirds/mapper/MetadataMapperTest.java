/*
 * Checks the mapper when it is given no handlers. A topic's title, its prodinfo children and its
 * product attribute become the unit's title, related products and related components, and the
 * product token is resolved through the given subjects.
 */
package org.rentaria.iirds.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.rentaria.iirds.mapper.MapperFixture.attribute;
import static org.rentaria.iirds.mapper.MapperFixture.elements;
import static org.rentaria.iirds.mapper.MapperFixture.labels;

import com.solsazo.iirds.model.Product;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.rentaria.iirds.InformationUnitLevel;
import org.rentaria.iirds.Subjects;

class MetadataMapperTest {

    @Test
    void defaultHandlerMapsProdinfoTitleAndProductAttribute() {
        Subjects subjects = new Subjects();
        subjects.setValue("topic", "product", "x100", "X-100");
        // Map keys are DITA class values, including the leading dash and the trailing space; the
        // second prodname holds only a space.
        MapperFixture f = new MapperFixture().map(Map.of(
                "- topic/prodinfo ", elements("<prodinfo class='- topic/prodinfo '>"
                        + "<prodname class='- topic/prodname '>X-100</prodname><prodname class='- topic/prodname '> </prodname>"
                        + "<component class='- topic/component '>Motor</component></prodinfo>"),
                "- topic/title ", elements("<title class='- topic/title '>Pump</title>"),
                "product", attribute("<topic product='x100 x200'/>", "product")),
                InformationUnitLevel.TOPIC, subjects, null);

        assertEquals("Pump", f.unit.getTitle());
        // Sorted labels: X-100 appears twice, once from the prodname and once from the x100 token
        // via its subject label, while x200 keeps its raw token. The next assertion shows that the
        // two X-100 links share one Product resource.
        assertEquals(List.of("X-100", "X-100", "x200"), labels(f.unit.getRelatedProducts()));
        assertEquals(List.of("X-100", "x200"), labels(f.iirds.getResources(Product.class)));
        assertEquals(List.of("Motor"), labels(f.unit.getRelatedComponents()));
    }
}
