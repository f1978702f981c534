package org.rentaria.iirds.mapper;

import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.Labeled;
import com.solsazo.iirds.model.impl.DocumentImpl;
import com.solsazo.iirds.model.impl.IIRDSModelImpl;
import com.solsazo.iirds.rdf.VocabularyFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.rentaria.iirds.InformationUnitLevel;
import org.rentaria.iirds.MetadataEntry;
import org.rentaria.iirds.Subjects;
import org.w3c.dom.Element;

/**
 * Plays the host's part for the mapper tests: parses metadata, builds the entries and runs the
 * mapper with a handler chain.
 */
class MapperFixture {

    final IIRDSModelImpl iirds = new IIRDSModelImpl();

    final DocumentImpl unit = iirds.addResource(new DocumentImpl(), false);

    static Element parse(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An element entry whose element holds the given metadata elements as children */
    static MetadataEntry elements(String children) {
        return new MetadataEntry(parse("<metadata>" + children + "</metadata>"), null);
    }

    /** An attribute entry for the named attribute of the given element */
    static MetadataEntry attribute(String element, String name) {
        return new MetadataEntry(null, parse(element).getAttributeNode(name));
    }

    MapperFixture map(Map<String, MetadataEntry> unitMeta, InformationUnitLevel level, Subjects subjects,
            VocabularyFactory vocabularyFactory, MetadataHandler... handlers) {
        MetadataMapper mapper = new MetadataMapper();
        mapper.setMetdataHandlers(List.of(handlers));
        mapper.setLogger(msg -> { });
        mapper.setVocabularyFactory(vocabularyFactory);
        mapper.convertInformationUnitMetadata(iirds, unit, unitMeta, level, subjects);
        return this;
    }

    static List<String> labels(Collection<? extends Labeled> resources) {
        return resources.stream().map(Labeled::getAnyLabel).sorted().collect(Collectors.toList());
    }

    /** The labels of the resources that the unit requires as qualification */
    List<String> qualifications() {
        return labels(unit.getResourceProperties(IIRDSResource.class, "http://iirds.tekom.de/iirds#requires-qualification"));
    }
}
