/*
 * Parses the DITA topic named by the first argument, gathers its title, prolog metadata and
 * attributes into a metadata map, and has a mapper with three handlers turn that map into
 * properties of one document-level information unit in a new model. The model is written as
 * RDF/XML to the metadata file of the container directory named by the second argument. That file
 * is then read back with the container's base URI, and each information unit found is printed with
 * the sorted labels of its related resources. The write must finish, with its stream closed,
 * before the read starts, because both use the same file.
 */
import com.solsazo.iirds.Container;
import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.model.Labeled;
import com.solsazo.iirds.model.Qualification;
import com.solsazo.iirds.model.impl.DocumentImpl;
import com.solsazo.iirds.model.impl.IIRDSModelImpl;
import com.solsazo.iirds.rdf.RDFCreator;
import com.solsazo.iirds.rdf.RDFReader;
import com.solsazo.iirds.rdf.VocabularyFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.rentaria.dost.log.DITAOTLogger;
import org.rentaria.iirds.DOMUtils;
import org.rentaria.iirds.InformationUnitLevel;
import org.rentaria.iirds.MetadataEntry;
import org.rentaria.iirds.Subjects;
import org.rentaria.iirds.mapper.DefaultHandler;
import org.rentaria.iirds.mapper.IIRDSHandler;
import org.rentaria.iirds.mapper.MetadataMapper;
import org.rentaria.iirds.mapper.PIClassHandler;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Plays the part of the DITA publishing toolkit for the plug-in: maps the metadata of a DITA topic
 * into the metadata.rdf of an iiRDS container directory, reads that file back and prints each
 * information unit read.
 *
 * Usage: java -cp ... example/MapTopicMetadata.java TOPIC.dita CONTAINER_DIR
 */
public class MapTopicMetadata {

    public static void main(String[] args) throws Exception {
        // Neither argument is checked, so a run with fewer than two arguments ends in an
        // ArrayIndexOutOfBoundsException.
        Element topic = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[0])).getDocumentElement();

        // The token values that a subject scheme of the publication would define.
        Subjects subjects = new Subjects();
        // The key is element "topic", attribute "product" and token "x100", and the value is "Pump
        // X-100"; Subjects.getValue returns any other token unchanged.
        subjects.setValue("topic", "product", "x100", "Pump X-100");

        MetadataMapper mapper = new MetadataMapper();
        mapper.setMetdataHandlers(List.of(new IIRDSHandler(), new PIClassHandler(), new DefaultHandler()));
        // Debug messages go to stderr with a "[debug]" prefix, which leaves stdout to the
        // read-back listing.
        DITAOTLogger logger = msg -> System.err.println("[debug] " + msg);
        mapper.setLogger(logger);
        mapper.setVocabularyFactory(new VocabularyFactory());

        IIRDSModel iirds = new IIRDSModelImpl();
        // The unit that gets filled is the instance returned by the model; with false, addResource
        // matches an existing resource only by URI, and this new document has no URI.
        InformationUnit unit = iirds.addResource(new DocumentImpl(), false);
        // The DOCUMENT level matters because document types from data elements are attached only
        // at that level, as IIRDSHandlerTest shows.
        mapper.convertInformationUnitMetadata(iirds, unit, collectMetadata(topic), InformationUnitLevel.DOCUMENT, subjects);

        Container container = Container.getContainer(new File(args[1]));
        // The metadata file sits under META-INF inside the container directory, which may not
        // exist yet, so the parent directories are created before the file is opened.
        container.getMetadataFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(container.getMetadataFile())) {
            new RDFCreator().toRDF(iirds).write(out, "RDF/XML");
        }

        Model model = ModelFactory.createDefaultModel();
        try (InputStream in = new FileInputStream(container.getMetadataFile())) {
            // The container's base URI resolves relative rdf:about values against the container
            // directory, for example content/pump.html to a file in that directory.
            model.read(in, container.getBaseURI().toString());
        }
        System.out.println("Read back from " + container.getMetadataFile() + ":");
        for (InformationUnit read : new RDFReader().toIIRDSModel(model).getInformationUnits()) {
            System.out.println(read.getClass().getSimpleName() + " \"" + read.getTitle() + "\"");
            System.out.println("  products: " + labels(read.getRelatedProducts()));
            System.out.println("  components: " + labels(read.getRelatedComponents()));
            System.out.println("  product features: " + labels(read.getRelatedProductFeatures()));
            System.out.println("  lifecycle phases: " + labels(read.getProductLifecyclePhases()));
            System.out.println("  subjects: " + labels(read.getInformationSubjects()));
            System.out.println("  document types: " + labels(read.getDocumentTypes()));
            System.out.println("  qualifications: "
                    + labels(read.getResourceProperties(Qualification.class, "http://iirds.tekom.de/iirds#requires-qualification")));
            // Each event prints its code when it has one and its type otherwise, and the strings
            // are sorted so that the output order is stable.
            System.out.println("  events: " + read.getEvents().stream()
                    .map(e -> e.getEventCode() != null ? "code " + e.getEventCode() : "type " + e.getEventType()).sorted().toList());
        }
    }

    /**
     * Collects the metadata of a topic as the toolkit hands it to the plug-in: the title and the
     * prolog's metadata elements, gathered by class attribute value, and the topic's attributes,
     * keyed by name.
     */
    static Map<String, MetadataEntry> collectMetadata(Element topic) {
        // The map is keyed by the exact class attribute string and holds a new "metadata" wrapper
        // element for each key; LinkedHashMap keeps the keys in first-seen order.
        Map<String, Element> byClass = new LinkedHashMap<String, Element>();
        for (Element child : DOMUtils.getChildElements(topic)) {
            // A title child counts as a single metadata element, and a prolog child is replaced by
            // the children of its topic/metadata elements; the continue skips every other child.
            List<Element> metadata = List.of(child);
            if (child.getTagName().equals("prolog")) {
                metadata = DOMUtils.getChildElementsByClass(child, "topic/metadata").stream()
                        .flatMap(m -> DOMUtils.getChildElements(m).stream()).toList();
            } else if (!child.getTagName().equals("title")) {
                continue;
            }
            for (Element element : metadata) {
                // The node is cloned because appendChild would otherwise move it out of the parsed
                // topic. Elements that share a class value share one wrapper, so two prodname
                // elements become two children of a single entry.
                byClass.computeIfAbsent(element.getAttribute("class"), c -> topic.getOwnerDocument().createElement("metadata"))
                        .appendChild(element.cloneNode(true));
            }
        }
        Map<String, MetadataEntry> unitMeta = new LinkedHashMap<String, MetadataEntry>();
        // An element entry has a null attribute, while an attribute entry, added below, has a null
        // element.
        byClass.forEach((clazz, element) -> unitMeta.put(clazz, new MetadataEntry(element, null)));
        NamedNodeMap attributes = topic.getAttributes();
        // Every attribute of the topic element becomes an entry, including its class attribute,
        // keyed by the attribute name.
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            unitMeta.put(attribute.getName(), new MetadataEntry(null, attribute));
        }
        return unitMeta;
    }

    static List<String> labels(Collection<? extends Labeled> resources) {
        // getAnyLabel is read from each resource and the labels are sorted, so the printed lists
        // keep the same order whatever order the sets have.
        return resources.stream().map(Labeled::getAnyLabel).sorted().toList();
    }
}
