package org.rentaria.iirds.mapper;

import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.rdf.VocabularyFactory;

import org.rentaria.dost.log.DITAOTLogger;
import org.rentaria.iirds.InformationUnitLevel;
import org.rentaria.iirds.Subjects;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * Chain element processing for dealing with all kinds of metdata variations that are supposed to be handled. This
 * makes it possible to handle data differently for different vocabularies.
 */
public interface MetadataHandler {

    /**
     * Handle metadata. It is expected to handle both the resource and the information unit level metadata. The unit
     * parameter is there to set the actual metadata. The information unit level is also given as a parameter, in order
     * to relate IIRDS documenttype and other resources only to the document.
     */
    boolean handleMetadata(IIRDSModel iirds, InformationUnit unit, InformationUnitLevel scope, String clazz, String name,
            Element data);

    /**
     * Returning true tells the mapper the attribute was consumed, and no further handler is asked;
     * subjects resolves each attribute token to its value.
     */
    boolean handleMetadata(IIRDSModel iirds, InformationUnit unit, InformationUnitLevel scope, String clazz, Subjects subjects,
            Attr attribute);

    /**
     * Handlers may log without a null check, so a logger must be set before handling starts.
     */
    void setLogger(DITAOTLogger logger);

    /**
     * May be null; handlers then either use fallbacks or must not reach branches that need a
     * factory.
     */
    void setVocabularyFactory(VocabularyFactory factory);
}
