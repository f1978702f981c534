/*
 * Maps DITA data elements marked with IIRDS patterns, and IIRDS-specific filter attributes, onto
 * resources linked to an information unit. For a data element with non-blank text, the first
 * matching IIRDSDita pattern decides the resource kind. The resource comes from the vocabulary
 * factory when one is set; otherwise it is built with a null identifier and labelled with the text
 * and its xml:lang. Anything this handler does not claim in the element path falls through to the
 * superclass. The attribute path returns false for attribute names it does not know.
 */
package org.rentaria.iirds.mapper;

import com.solsazo.iirds.model.Component;
import com.solsazo.iirds.model.DocumentType;
import com.solsazo.iirds.model.Event;
import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.InformationSubject;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.model.Product;
import com.solsazo.iirds.model.ProductFeature;
import com.solsazo.iirds.model.ProductLifecyclePhase;
import com.solsazo.iirds.model.Role;
import com.solsazo.iirds.model.SkillLevel;
import com.solsazo.iirds.model.impl.ComponentImpl;
import com.solsazo.iirds.model.impl.DocumentTypeImpl;
import com.solsazo.iirds.model.impl.EventImpl;
import com.solsazo.iirds.model.impl.IIRDSResourcePropertyImpl;
import com.solsazo.iirds.model.impl.InformationSubjectImpl;
import com.solsazo.iirds.model.impl.ProductFeatureImpl;
import com.solsazo.iirds.model.impl.ProductImpl;
import com.solsazo.iirds.model.impl.ProductLifecyclePhaseImpl;
import com.solsazo.iirds.model.impl.RoleImpl;
import com.solsazo.iirds.model.impl.SkillLevelImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.rentaria.dost.util.XMLUtils;
import org.rentaria.iirds.DOMUtils;
import org.rentaria.iirds.IIRDSDita;
import org.rentaria.iirds.InformationUnitLevel;
import org.rentaria.iirds.Subjects;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * This class will handle the attribute mappings to iirds and the dita constructs to IIRDS for non-published
 * vocabularies.
 */
public class IIRDSHandler extends OtherMetadataHandler {

    /**
     * Handle metadata from data elements
     */
    public boolean handleMetadata(IIRDSModel iirds, InformationUnit unit, InformationUnitLevel scope, String clazz, String name,
            Element data) {
        // A null class cannot match any pattern, so the call is rejected before it reaches the
        // superclass.
        if (clazz == null) {
            return false;
        }

        if (clazz.contains(" topic/data ")) {
            // The language is used only for the labels of resources built without a vocabulary
            // factory.
            String lang = getAttribute(data, "xml:lang");
            String content = XMLUtils.getText(data);
            getLogger().debug("Handling topic/data: clazz=" + clazz + ", name=" + name + ", content=" + content);

            // Blank text skips every IIRDS mapping below and goes straight to the superclass.
            if (!StringUtils.isBlank(content)) {
                // A document type is linked only at DOCUMENT scope. At a lower scope the element
                // falls through to the later checks and, failing those, to the superclass.
                if (IIRDSDita.IIRDS_DOCUMENTTYPE.matches(data) && (scope == InformationUnitLevel.DOCUMENT)) {
                    // With a factory, the text is looked up as a vocabulary term; the result is
                    // added to the model, and the returned reference is what gets linked.
                    if (getVocabularyFactory() != null) {
                        DocumentType dt = getVocabularyFactory().getDocumentType(content, true);
                        dt = iirds.addResource(dt, true);
                        unit.addDocumentType(dt);
                    } else {
                        // Without a factory, the document type carries only a language-tagged
                        // label taken from the element text.
                        DocumentTypeImpl dt = new DocumentTypeImpl(null);
                        dt.setLabel(content, lang);
                        dt = iirds.addResource(dt, true);
                        unit.addDocumentType(dt);
                    }
                    getLogger().debug(" done.");
                    return true;
                }

                // An information subject is attached as a generic has-subject property rather than
                // through addInformationSubject.
                if (IIRDSDita.IIRDS_INFORMATION_SUBJECT.matches(data)) {
                    if (getVocabularyFactory() != null) {
                        InformationSubject is = getVocabularyFactory().getInformationSubject(content, true);
                        is = iirds.addResource(is, true);
                        unit.addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#has-subject", is));
                    } else {
                        InformationSubject is = new InformationSubjectImpl(null);
                        is.setLabel(content, lang);
                        is = iirds.addResource(is, true);
                        unit.addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#has-subject", is));
                    }
                    getLogger().debug(" done.");
                    return true;
                }

                // Skill levels and roles, below, both attach through the same
                // requires-qualification property, so the unit records the two kinds under one
                // relation.
                if (IIRDSDita.IIRDS_QUALIFICATION_SKILLLEVEL.matches(data)) {
                    if (getVocabularyFactory() != null) {
                        SkillLevel skillLevel = getVocabularyFactory().getSkillLevel(content, true);
                        skillLevel = iirds.addResource(skillLevel, true);
                        unit.addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#requires-qualification", skillLevel));
                    } else {
                        SkillLevel skillLevel = new SkillLevelImpl(null);
                        skillLevel.setLabel(content, lang);
                        skillLevel = iirds.addResource(skillLevel, true);
                        unit.addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#requires-qualification", skillLevel));
                    }
                    getLogger().debug(" done.");
                    return true;
                }

                if (IIRDSDita.IIRDS_QUALIFICATON_ROLE.matches(data)) {
                    if (getVocabularyFactory() != null) {
                        Role role = getVocabularyFactory().getRole(content, true);
                        role = iirds.addResource(role, true);
                        unit.addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#requires-qualification", role));
                    } else {
                        Role role = new RoleImpl(null);
                        role.setLabel(content, lang);
                        role = iirds.addResource(role, true);
                        unit.addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#requires-qualification", role));
                    }
                    getLogger().debug(" done.");
                    return true;
                }

                // Lifecycle phases use the unit's dedicated addProductLifeCyclePhase link rather
                // than a generic property.
                if (IIRDSDita.IIRDS_PRODUCT_LIFECYCLE_PHASE.matches(data)) {
                    if (getVocabularyFactory() != null) {
                        ProductLifecyclePhase phase = getVocabularyFactory().getProductLifecyclePhase(content, true);
                        phase = iirds.addResource(phase, true);
                        unit.addProductLifeCyclePhase(phase);
                    } else {
                        ProductLifecyclePhase phase = new ProductLifecyclePhaseImpl(null);
                        phase.setLabel(content, lang);
                        phase = iirds.addResource(phase, true);
                        unit.addProductLifeCyclePhase(phase);
                    }
                    getLogger().debug(" done.");
                    return true;
                }

                if (IIRDSDita.IIRDS_INFORMATION_SUBJECT.matches(data)) {
                    if (getVocabularyFactory() != null) {
                        InformationSubject is = getVocabularyFactory().getInformationSubject(content, true);
                        is = iirds.addResource(is, true);
                        unit.addInformationSubject(is);
                    } else {
                        InformationSubject is = new InformationSubjectImpl(null);
                        is.setLabel(content, lang);
                        is = iirds.addResource(is, true);
                        unit.addInformationSubject(is);
                    }
                    getLogger().debug(" done.");
                    return true;
                }

                // Products, features and components follow the same pattern: resolve or build, add
                // to the model, then link the returned reference through the matching addRelated
                // method.
                if (IIRDSDita.IIRDS_PRODUCT.matches(data)) {
                    if (getVocabularyFactory() != null) {
                        Product product = getVocabularyFactory().getProduct(content, true);
                        product = iirds.addResource(product, true);
                        unit.addRelatedProduct(product);
                    } else {
                        Product product = new ProductImpl(null);
                        product.setLabel(content, lang);
                        product = iirds.addResource(product, true);
                        unit.addRelatedProduct(product);
                    }
                    getLogger().debug(" done.");
                    return true;
                }

                if (IIRDSDita.IIRDS_PRODUCT_FEATURE.matches(data)) {
                    if (getVocabularyFactory() != null) {
                        ProductFeature productfeature = getVocabularyFactory().getProductFeature(content, true);
                        productfeature = iirds.addResource(productfeature, true);
                        unit.addRelatedProductFeature(productfeature);
                    } else {
                        ProductFeature productfeature = new ProductFeatureImpl(null);
                        productfeature.setLabel(content, lang);
                        productfeature = iirds.addResource(productfeature, true);
                        unit.addRelatedProductFeature(productfeature);
                    }
                    getLogger().debug(" done.");
                    return true;
                }

                if (IIRDSDita.IIRDS_COMPONENT.matches(data)) {
                    if (getVocabularyFactory() != null) {
                        Component component = getVocabularyFactory().getComponent(content, true);
                        component = iirds.addResource(component, true);
                        unit.addRelatedComponent(component);
                    } else {
                        Component component = new ComponentImpl(null);
                        component.setLabel(content, lang);
                        component = iirds.addResource(component, true);
                        unit.addRelatedComponent(component);
                    }
                    getLogger().debug(" done.");
                    return true;
                }

            }
        }
        // Reached for non-data classes, blank content, and data elements matching none of the
        // patterns above.
        return super.handleMetadata(iirds, unit, scope, clazz, name, data);
    }

    public boolean handleMetadata(IIRDSModel iirds, InformationUnit unit, InformationUnitLevel scope, String clazz, Subjects subjects,
            Attr attribute) {
        // Unlike the element path, this method does not fall back to the superclass, so unknown
        // attribute names return false to the caller's chain.
        if (attribute == null) {
            return false;
        }

        getLogger().debug("Handling attribute: name=" + clazz + " content=" + attribute.getValue());

        // The "iirds-product" and "productvariant" attributes are handled alike: each token is
        // resolved through the subject table and becomes the identifier of a new Product.
        if (("iirds-product".equals(clazz) || "productvariant".equals(clazz))) {
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String product: values) {
                Product p = new ProductImpl(getSubjectValue(subjects, attribute, clazz, product));
                p = iirds.addResource(p, true);
                unit.addRelatedProduct(p);
            }

            getLogger().debug(" done.");
            return true;
        }

        // Components take the resolved token as their identifier, just as products do.
        if ("iirds-component".equals(clazz)) {
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String component: values) {
                Component p = new ComponentImpl(getSubjectValue(subjects, attribute, clazz, component));
                p = iirds.addResource(p, true);
                unit.addRelatedComponent(p);
            }

            getLogger().debug(" done.");
            return true;
        }

        if ("qualification-role".equals(clazz)) {
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String role: values) {
                // Roles are built without an identifier. The resolved token becomes their label
                // with no language, unlike the element path, which tags the label with xml:lang.
                Role r = new RoleImpl();
                r.setLabel(getSubjectValue(subjects, attribute, clazz, role), null);
                r = iirds.addResource(r, true);
                unit.addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#requires-qualification", r));
            }

            getLogger().debug(" done.");
            return true;
        }

        // Skill levels are built the same way as roles, as unidentified resources labelled with
        // the resolved token.
        if ("qualification-skilllevel".equals(clazz)) {
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String skill: values) {
                SkillLevel skilllevel = new SkillLevelImpl();
                skilllevel.setLabel(getSubjectValue(subjects, attribute, clazz, skill), null);
                skilllevel = iirds.addResource(skilllevel, true);
                unit.addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#requires-qualification", skilllevel));
            }

            getLogger().debug(" done.");
            return true;
        }

        if ("product-lifecycle-phase".equals(clazz)) {
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String phase: values) {
                phase = getSubjectValue(subjects, attribute, clazz, phase);
                // This path always goes through the vocabulary factory, so a factory must be set
                // before any "product-lifecycle-phase" attribute is processed.
                ProductLifecyclePhase p = getVocabularyFactory().getProductLifecyclePhase(phase, true);
                p = iirds.addResource(p, true);
                unit.addProductLifeCyclePhase(p);
            }
            getLogger().debug(" done.");
            return true;
        }

        if ("information-subject".equals(clazz)) {
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String subject: values) {
                subject = getSubjectValue(subjects, attribute, clazz, subject);
                // The factory is likewise required here; the resolved subject is linked through
                // addInformationSubject rather than as a has-subject property.
                InformationSubject s = getVocabularyFactory().getInformationSubject(subject, true);
                s = iirds.addResource(s, true);
                unit.addInformationSubject(s);
            }
            getLogger().debug(" done.");
            return true;
        }

        if ("event-code".equals(clazz)) {
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String code: values) {
                // The resolved token serves as both the event's identifier and its code.
                Event e= new EventImpl(getSubjectValue(subjects, attribute, clazz, code));
                e = iirds.addResource(e, false);
                // The code is set on the reference returned by addResource, which is the object
                // then linked to the unit.
                e.setEventCode(getSubjectValue(subjects, attribute, clazz, code));
                unit.addEvent(e);
            }
            getLogger().debug(" done.");
            return true;
        }

        if ("event-type".equals(clazz)) {
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String type: values) {
                // Event types mirror event codes: the resolved token becomes both the identifier
                // and the event type.
                Event e= new EventImpl(getSubjectValue(subjects, attribute, clazz, type));
                e = iirds.addResource(e, false);
                e.setEventType(getSubjectValue(subjects, attribute, clazz, type));
                unit.addEvent(e);
            }
            getLogger().debug(" done.");
            return true;
        }

        if ("document-type".equals(clazz)) {
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String documentType: values) {
                // Document types from attributes are linked at every scope, with no DOCUMENT check
                // like the one in the element path, and they require the vocabulary factory.
                DocumentType t = getVocabularyFactory().getDocumentType(getSubjectValue(subjects, attribute, clazz, documentType), true);
                t = iirds.addResource(t, true);
                unit.addDocumentType(t);
            }
            getLogger().debug(" done.");
            return true;
        }

        if ("product-feature".equals(clazz)) {
            List<String> values = DOMUtils.getFilterAttributeTokens(attribute);
            for (String feature: values) {
                // Features take the resolved token as their identifier rather than going through
                // the vocabulary factory.
                ProductFeature f = new ProductFeatureImpl(getSubjectValue(subjects, attribute, clazz, feature));
                f = iirds.addResource(f, true);
                unit.addRelatedProductFeature(f);
            }
            getLogger().debug(" done.");
            return true;
        }
        return false;
    }
}
