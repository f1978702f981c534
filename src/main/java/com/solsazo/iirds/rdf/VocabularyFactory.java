package com.solsazo.iirds.rdf;

import com.solsazo.iirds.model.Component;
import com.solsazo.iirds.model.DocumentType;
import com.solsazo.iirds.model.IIRDSResource;
import com.solsazo.iirds.model.InformationSubject;
import com.solsazo.iirds.model.Product;
import com.solsazo.iirds.model.ProductFeature;
import com.solsazo.iirds.model.ProductLifecyclePhase;
import com.solsazo.iirds.model.Role;
import com.solsazo.iirds.model.SkillLevel;
import com.solsazo.iirds.model.TopicType;
import com.solsazo.iirds.model.impl.ComponentImpl;
import com.solsazo.iirds.model.impl.DocumentTypeImpl;
import com.solsazo.iirds.model.impl.InformationSubjectImpl;
import com.solsazo.iirds.model.impl.ProductFeatureImpl;
import com.solsazo.iirds.model.impl.ProductImpl;
import com.solsazo.iirds.model.impl.ProductLifecyclePhaseImpl;
import com.solsazo.iirds.model.impl.RoleImpl;
import com.solsazo.iirds.model.impl.SkillLevelImpl;
import com.solsazo.iirds.model.impl.TopicTypeImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads the state of the current RDF Model and provides metadata vocabulary
 * Objects.
 */
public class VocabularyFactory {

    /**
     * If exists returns an equal <code>IIRDSResource</code> object (term)
     * identified by provided label. Otherwise creates a new object carrying
     * the provided label.
     * 
     * @param <T>
     * @param clazz
     * @param classURI
     * @param label
     * @param ignoreCase
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends IIRDSResource> T getVocabularyTermByLabel(Class<? extends T> clazz, String classURI, String label, boolean ignoreCase) {
        // Terms are read from the shared RDFS inference model, not from any document model, and
        // are listed again on every call.
        List<T> terms = RDFReader.getMetadataFieldVocabulary(RDFConstants.getRDFSInfModel(), classURI, clazz);
        for (T term : terms) {
            // A label in any language can match. The first matching term in iteration order is
            // returned.
            for (String value : term.getLabels().values()) {
                // Both comparisons are null-safe, so a null label matches only a null label value.
                if (ignoreCase ? StringUtils.equalsIgnoreCase(label, value) : StringUtils.equals(label, value)) {
                    return term;
                }
            }
        }
        // With no match, a new term is returned that has no URI and carries the label without a
        // language.
        try {
            T term = clazz.newInstance();
            term.setLabel(label, null);
            return term;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * If exists returns an equal <code>IIRDSResource</code> object (term)
     * identified by provided label. Otherwise creates a new object carrying
     * the provided label.
     * 
     * @param label
     * @param ignoreCase
     * @return
     */
    public TopicType getTopicType(String label, boolean ignoreCase) {
        return getVocabularyTermByLabel(TopicTypeImpl.class, "http://iirds.tekom.de/iirds#TopicType", label, ignoreCase);
    }

    /**
     * If exists returns an equal <code>IIRDSResource</code> object (term)
     * identified by provided label. Otherwise creates a new object carrying
     * the provided label.
     * 
     * @param label
     * @param ignoreCase
     * @return
     */
    public DocumentType getDocumentType(String label, boolean ignoreCase) {
        return getVocabularyTermByLabel(DocumentTypeImpl.class, "http://iirds.tekom.de/iirds#DocumentType", label, ignoreCase);
    }

    /**
     * If exists returns an equal <code>IIRDSResource</code> object (term)
     * identified by provided label. Otherwise creates a new object carrying
     * the provided label.
     * 
     * @param label
     * @param ignoreCase
     * @return
     */
    public Product getProduct(String label, boolean ignoreCase) {
        // Products are looked up under the ProductVariant class.
        return getVocabularyTermByLabel(ProductImpl.class, "http://iirds.tekom.de/iirds#ProductVariant", label, ignoreCase);
    }

    /**
     * If exists returns an equal <code>IIRDSResource</code> object (term)
     * identified by provided label. Otherwise creates a new object carrying
     * the provided label.
     * 
     * @param label
     * @param ignoreCase
     * @return
     */
    public Component getComponent(String label, boolean ignoreCase) {
        return getVocabularyTermByLabel(ComponentImpl.class, "http://iirds.tekom.de/iirds#Component", label, ignoreCase);
    }

    /**
     * If exists returns an equal <code>IIRDSResource</code> object (term)
     * identified by provided label. Otherwise creates a new object carrying
     * the provided label.
     * 
     * @param label
     * @param ignoreCase
     * @return
     */
    public InformationSubject getInformationSubject(String label, boolean ignoreCase) {
        return getVocabularyTermByLabel(InformationSubjectImpl.class, "http://iirds.tekom.de/iirds#InformationSubject", label, ignoreCase);
    }

    /**
     * If exists returns an equal <code>IIRDSResource</code> object (term)
     * identified by provided label. Otherwise creates a new object carrying
     * the provided label.
     * 
     * @param label
     * @param ignoreCase
     * @return
     */
    public ProductFeature getProductFeature(String label, boolean ignoreCase) {
        return getVocabularyTermByLabel(ProductFeatureImpl.class, "http://iirds.tekom.de/iirds#ProductFeature", label, ignoreCase);
    }

    /**
     * If exists returns an equal <code>IIRDSResource</code> object (term)
     * identified by provided label. Otherwise creates a new object carrying
     * the provided label.
     * 
     * @param label
     * @param ignoreCase
     * @return
     */
    public Role getRole(String label, boolean ignoreCase) {
        return getVocabularyTermByLabel(RoleImpl.class, "http://iirds.tekom.de/iirds#Role", label, ignoreCase);
    }

    /**
     * If exists returns an equal <code>IIRDSResource</code> object (term)
     * identified by provided label. Otherwise creates a new object carrying
     * the provided label.
     * 
     * @param label
     * @param ignoreCase
     * @return
     */
    public SkillLevel getSkillLevel(String label, boolean ignoreCase) {
        return getVocabularyTermByLabel(SkillLevelImpl.class, "http://iirds.tekom.de/iirds#SkillLevel", label, ignoreCase);
    }

    /**
     * If exists returns an equal <code>IIRDSResource</code> object (term)
     * identified by provided label. Otherwise creates a new object carrying
     * the provided label.
     * 
     * @param label
     * @param ignoreCase
     * @return
     */
    public ProductLifecyclePhase getProductLifecyclePhase(String label, boolean ignoreCase) {
        return getVocabularyTermByLabel(ProductLifecyclePhaseImpl.class, "http://iirds.tekom.de/iirds#ProductLifeCyclePhase", label, ignoreCase);
    }
}
