/*
 * Walks an information unit's metadata entries, keyed by class string. Each child element of an
 * entry, and the entry's attribute, is offered in list order to a chain of MetadataHandler objects
 * until one returns true. By default the chain holds a single DefaultHandler, and
 * setMetdataHandlers can replace it. setLogger and setVocabularyFactory push their values into
 * every handler in the current list, so they belong after the list is final and before conversion,
 * which logs through the logger.
 */
package org.rentaria.iirds.mapper;

import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.rdf.VocabularyFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.rentaria.dost.log.DITAOTLogger;
import org.rentaria.iirds.DOMUtils;
import org.rentaria.iirds.InformationUnitLevel;
import org.rentaria.iirds.MetadataEntry;
import org.rentaria.iirds.Subjects;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * This is the main class for mapping metadata to IIRDS. The mapper descends each of the metadata maps in order to
 * enumerate all the metadata contained in that scope.
 */
public class MetadataMapper {

    /**
     * Order matters: the first handler returning true wins, so more specific handlers must come
     * before general ones.
     */
    private List<MetadataHandler> handlers = new ArrayList<MetadataHandler>();

    DITAOTLogger logger;

    VocabularyFactory vocabularyFactory = null;

    public MetadataMapper() {
        // Called from the constructor, configure passes the logger and factory while both are
        // still null; the later setters fill them in.
        configure();
    }

    public void configure() {
        MetadataHandler handler = new DefaultHandler();
        handler.setLogger(this.logger);
        handler.setVocabularyFactory(this.vocabularyFactory);
        handlers.add(handler);
    }

    public void setMetdataHandlers(List<MetadataHandler> handlers) {
        // A null or empty list is ignored and the current chain is kept. Otherwise the given list
        // itself is stored, not copied, so the caller's later edits change the chain.
        if (handlers == null || handlers.isEmpty()) {
            return;
        }

        this.handlers = handlers;
    }

    public List<MetadataHandler> getHandlers() {
        return this.handlers;
    }

    String toString(Map<String, Element> unitMeta) {
        // Joins entries as "key =value" separated by ", "; for example, two entries give "a =<x/>,
        // b =<y/>".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Element> entry: unitMeta.entrySet()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(entry.getKey()).append(" =");
            sb.append(DOMUtils.toString(entry.getValue()));
        }
        return sb.toString();
    }

    public void convertInformationUnitMetadata(IIRDSModel iirds, InformationUnit unit, Map<String, MetadataEntry> unitMeta, InformationUnitLevel scope, Subjects subjects) {

        for (Map.Entry<String, MetadataEntry> entry: unitMeta.entrySet()) {

            String clazz = entry.getKey();
            MetadataEntry metadataEntry = entry.getValue();

            // Process element content
            Element element = metadataEntry.getElement();
            if (element != null) {
                List<Element> elements = DOMUtils.getChildElements(element);
                for (Element elem: elements) {
                    boolean done = false;

                    // The logger must have been set through setLogger, or this debug call fails.
                    logger.debug("Converting: " + DOMUtils.toString(elem));

                    for (MetadataHandler handler: handlers) {
                        // The first pass passes a null name.
                        if (handler.handleMetadata(iirds, unit, scope, clazz, null, elem)) {
                            done = true;
                            break;
                        }
                    }

                    // Process othermeta with name attribute.
                    if (!done && clazz != null && clazz.contains(" topic/othermeta ")) {
                        String name = elem.getAttribute("name");
                        for (MetadataHandler handler: handlers) {
                            if (handler.handleMetadata(iirds, unit, scope, clazz, name, elem)) {
                                break;
                            }
                        }
                    }
                }
            }

            // Process element attributes
            Attr attribute = metadataEntry.getAttribute();
            if (attribute != null) {
                logger.debug("Converting: " + attribute);

                // The attribute is offered with the subject table so handlers can resolve its
                // tokens to values.
                for (MetadataHandler handler: handlers) {
                    if (handler.handleMetadata(iirds, unit, scope, clazz, subjects, attribute)) {
                        break;
                    }
                }
            }
        }
    }

    public void setLogger(DITAOTLogger logger) {
        this.logger = logger;
        // Applies only to handlers already in the list, so any handlers installed later need this
        // call again.
        for (MetadataHandler handler: this.handlers) {
            handler.setLogger(logger);
        }
    }

    public void setVocabularyFactory(VocabularyFactory vocabularyFactory) {
        this.vocabularyFactory = vocabularyFactory;
        for (MetadataHandler handler: this.handlers) {
            handler.setVocabularyFactory(vocabularyFactory);
        }
    }

}
