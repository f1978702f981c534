/*
 * Maps a small set of DITA metadata onto an IIRDS information unit: prodname and component
 * children of a prodinfo element become Product and Component resources, a title element sets the
 * unit title, and the "product" filter attribute yields one Product per token. Each handleMetadata
 * returns true when it has consumed its input, so a caller walking a chain of handlers can stop
 * there, and false to let the next handler try. The logger and vocabulary factory are injected
 * through setters, and the attribute path logs through getLogger, so a logger must be set before
 * that path runs.
 */
package org.rentaria.iirds.mapper;

import com.solsazo.iirds.model.Component;
import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.model.Product;
import com.solsazo.iirds.model.impl.ComponentImpl;
import com.solsazo.iirds.model.impl.ProductImpl;
import com.solsazo.iirds.rdf.VocabularyFactory;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.rentaria.dost.log.DITAOTLogger;
import org.rentaria.dost.util.Constants;
import org.rentaria.dost.util.XMLUtils;
import org.rentaria.iirds.DOMUtils;
import org.rentaria.iirds.InformationUnitLevel;
import org.rentaria.iirds.Subjects;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/* This class is supposed to take a lot of the minor metadata fields and to convert them to the information
 * unit metadata.
 */
public class DefaultHandler implements MetadataHandler {

    /**
     * Stays null until setLogger is called.
     */
    private DITAOTLogger logger = null;

    /**
     * Read by subclasses through getVocabularyFactory; null means no vocabulary has been
     * configured.
     */
    private VocabularyFactory vocabularyFactory = null;

    public DITAOTLogger getLogger() {
        return this.logger;
    }

    public void setLogger(DITAOTLogger logger) {
        this.logger = logger;
    }

    public void setVocabularyFactory(VocabularyFactory factory) {
        this.vocabularyFactory = factory;
    }

    public VocabularyFactory getVocabularyFactory() {
        return this.vocabularyFactory;
    }

    /**
     * Returns null if the attribute isn't set or is empty.
     */
    protected String getAttribute(Element element, String name) {
        String content = element.getAttribute(name);
        // A DOM element returns an empty string for an absent attribute, so isEmpty folds "absent"
        // and "empty" into one null result and callers need only test for null.
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        return content;
    }

    /**
     * Handle metadata from prodinfo and title
     */
    public boolean handleMetadata(IIRDSModel iirds, InformationUnit unit, InformationUnitLevel scope, String clazz, String name,
            Element data) {
        if (clazz == null) {
            return false;
        }

        // Matching with the surrounding spaces finds " topic/prodinfo " only as a whole token of
        // the space-separated class value, not inside a longer token.
        if (clazz.contains(" topic/prodinfo ")) {
            List<Element> prodname = DOMUtils.getChildElementsByClass(data, Constants.TOPIC_PRODNAME);
            for (Element p: prodname) {
                String text = XMLUtils.getText(p);
                // Blank names are skipped. The reference returned by addResource, not the freshly
                // built object, is what gets linked to the unit.
                if (!StringUtils.isBlank(text)) {
                    Product product = new ProductImpl(XMLUtils.getText(p));
                    product = iirds.addResource(product, true);
                    unit.addRelatedProduct(product);
                }
            }

            List<Element> prodcomponent = DOMUtils.getChildElementsByClass(data, Constants.TOPIC_COMPONENT);
            for (Element p: prodcomponent) {
                String text = XMLUtils.getText(p);
                if (!StringUtils.isBlank(text)) {
                    Component component = new ComponentImpl(XMLUtils.getText(p));
                    component = iirds.addResource(component, true);
                    unit.addRelatedComponent(component);
                }
            }
            // Returns true even when no child had text, so a prodinfo element is always consumed
            // by this handler.
            return true;
        }
        
        if(clazz.contains(" topic/title ")) {
            unit.setTitle(XMLUtils.getText(data));
            return true;
        }
        
        return false;
    }

    public boolean handleMetadata(IIRDSModel iirds, InformationUnit unit, InformationUnitLevel scope, String clazz, Subjects subjects,
            Attr attribute) {
        if (attribute == null) {
            return false;
        }

        // getLogger is dereferenced directly, so setLogger must have been called first.
        getLogger().debug("Handling attribute: name=" + clazz + " content=" + attribute.getValue());

        if ("product".equals(clazz)) {
            // One Product is created and linked for each token returned by
            // getFilterAttributeTokens.
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String product: values) {
                Product p = new ProductImpl(getSubjectValue(subjects, attribute, clazz, product));
                p = iirds.addResource(p, true);
                unit.addRelatedProduct(p);
            }

            getLogger().debug(" done.");
            return true;
        }

        return false;
    }

    protected String getSubjectValue(Subjects subjects, Attr attribute, String attributeName, String subjectKey) {
        // Resolves a token through the subject table keyed by the owning element's tag, the
        // attribute name and the token; for example, product="x" on a topicref resolves via
        // subjects.getValue("topicref", "product", "x").
        String elementName = attribute.getOwnerElement().getTagName();
        return subjects.getValue(elementName, attributeName, subjectKey);
    }
}
