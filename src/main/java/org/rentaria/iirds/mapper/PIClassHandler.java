/*
 * Maps othermeta elements whose name is a PI-class key onto iiRDS metadata of an information unit,
 * using the content attribute as a vocabulary key or as a label in the element's xml:lang.
 * Infoclass and PI.I-Ex both yield document types, PI.I-In an information subject, PI.P-In a
 * component and PI.P-Ex a product. A claimed element returns true; anything else is passed to the
 * DefaultHandler implementation.
 */
package org.rentaria.iirds.mapper;

import com.solsazo.iirds.model.Component;
import com.solsazo.iirds.model.DocumentType;
import com.solsazo.iirds.model.IIRDSModel;
import com.solsazo.iirds.model.InformationSubject;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.model.Product;
import com.solsazo.iirds.model.impl.ComponentImpl;
import com.solsazo.iirds.model.impl.DocumentTypeImpl;
import com.solsazo.iirds.model.impl.InformationSubjectImpl;
import com.solsazo.iirds.model.impl.ProductImpl;
import com.solsazo.iirds.rdf.VocabularyFactory;

import org.apache.commons.lang3.StringUtils;
import org.rentaria.iirds.InformationUnitLevel;
import org.rentaria.iirds.Subjects;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * Mapper for othermeta values, which correspond to PIC elements.
 */
public class PIClassHandler extends DefaultHandler {

	/**
	 * Attribute-based metadata is never mapped here; every call returns false.
	 */
	@Override
	public boolean handleMetadata(IIRDSModel iirds,
	                              InformationUnit unit,
	                              InformationUnitLevel scope,
	                              String clazz, Subjects subjects,
	                              Attr attribute) {
		return false;
	}

	@Override
	public boolean handleMetadata(IIRDSModel iirds,
	                              InformationUnit unit,
	                              InformationUnitLevel scope,
	                              String clazz, String name,
	                              Element element) {
		// Document types and subjects come from this factory when it is present; otherwise a new
		// resource labelled with the content is built.
		VocabularyFactory voc = getVocabularyFactory();
		if (clazz == null) {
			return false;
		}
		// The surrounding spaces restrict this to the whole othermeta token within the class
		// value.
		if (clazz.contains(" topic/othermeta ")) {
			String content = getAttribute(element, "content");
			getLogger().debug("Handling othermeta: clazz=" + clazz + ", name="
					+ name + ", content=" + content);
			if(!StringUtils.isBlank(content)) {
				String lang = getAttribute(element, "xml:lang");
				// Comparison is exact and case-sensitive, so "infoclass" or "PI.i-in" fall through
				// to the superclass.
				if ("Infoclass".equals(name)) {
					DocumentType dt;
					if (voc != null) {
						dt = voc.getDocumentType(content, true);
					} else {
						dt = new DocumentTypeImpl(null);
						dt.setLabel(content, lang);
					}
					// Registration follows either source, and the resource returned by
					// addResource, not the local one, is attached to the unit.
					dt = iirds.addResource(dt, true);
					unit.addDocumentType(dt);
					getLogger().debug(" done.");
					return true;
				} else if ("PI.I-In".equals(name)) {
					InformationSubject subject;
					if (voc != null) {
						subject = voc.getInformationSubject(content, true);
					} else {
						subject = new InformationSubjectImpl();
						subject.setLabel(content, lang);
					}
					subject = iirds.addResource(subject, true);
					unit.addInformationSubject(subject);
					getLogger().debug(" done.");
					return true;
				} else if ("PI.I-Ex".equals(name)) {
					DocumentType dt;
					if (voc != null) {
						dt = voc.getDocumentType(content, true);
					} else {
						dt = new DocumentTypeImpl(null);
						dt.setLabel(content, lang);
					}
					dt = iirds.addResource(dt, true);
					unit.addDocumentType(dt);
					getLogger().debug(" done.");
					return true;
				} else if ("PI.P-In".equals(name)) {
					// Components and products are always built locally and labelled, without a
					// vocabulary lookup.
					Component m = new ComponentImpl();
					m.setLabel(content, lang);
					m = iirds.addResource(m, true);
					unit.addRelatedComponent(m);
					getLogger().debug(" done.");
					return true;
				} else if ("PI.P-Ex".equals(name)) {
					Product p = new ProductImpl();
					p.setLabel(content, lang);
					p = iirds.addResource(p, true);
					unit.addRelatedProduct(p);
					return true;
				}
			}
		}
		// Reached for non-othermeta classes, blank content and names outside the five handled
		// keys.
		return super.handleMetadata(iirds, unit, scope, clazz, name, element);
	}

}
