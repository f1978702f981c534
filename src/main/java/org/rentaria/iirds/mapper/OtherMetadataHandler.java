/*
 * Turns DITA othermeta elements into iiRDS metadata on an information unit, choosing the target by
 * the metadata name and using the content attribute as a vocabulary key, a label, or an event
 * value. Each branch builds or fetches a resource, registers it with the model through
 * addResource, attaches the returned instance to the unit and reports true. Elements that are not
 * othermeta, have blank content or carry an unrecognised name fall through to the DefaultHandler
 * implementation.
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
import com.solsazo.iirds.rdf.VocabularyFactory;

import org.apache.commons.lang3.StringUtils;
import org.rentaria.iirds.InformationUnitLevel;
import org.rentaria.iirds.Subjects;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * Mapper for certain othermeta attributes.
 */
public class OtherMetadataHandler extends DefaultHandler {

	/**
	 * Attribute-based metadata is not mapped by this handler, so this overload returns false for
	 * every input.
	 */
	@Override
	public boolean handleMetadata(IIRDSModel iirds,
	                              InformationUnit unit,
	                              InformationUnitLevel scope,
	                              String clazz, Subjects subjects,
	                              Attr attribute) {
		return false;
	}

	/**
	 * A null class returns false without consulting the superclass, unlike the other unhandled
	 * cases.
	 */
	@Override
	public boolean handleMetadata(IIRDSModel iirds,
	                              InformationUnit unit,
	                              InformationUnitLevel scope,
	                              String clazz, String name,
	                              Element element) {
		// When the factory is null, the subject, lifecycle phase and document type branches fall
		// back to building a bare resource labelled with the content.
		VocabularyFactory voc = getVocabularyFactory();
		if (clazz == null) {
			return false;
		}
		// The padding spaces make this a token match within the space-separated class value, so "-
		// topic/othermeta " matches but a value lacking either surrounding space does not.
		if (clazz.contains(" topic/othermeta ")) {
			String content = getAttribute(element, "content");
			getLogger().debug("Handling othermeta: clazz=" + clazz + ", name="
					+ name + ", content=" + content);
			// Blank or whitespace-only content skips every branch and goes to the superclass.
			if(!StringUtils.isBlank(content)) {
				// The language is used only where a label is built locally; vocabulary lookups and
				// the event branches ignore it.
				String lang = getAttribute(element, "xml:lang");
				// Name matching ignores case, so "informationsubject" also takes this branch.
				if ("InformationSubject".equalsIgnoreCase(name)) {
					InformationSubject subject;
					if (voc != null) {
						subject = voc.getInformationSubject(content, true);
						// The instance returned by addResource replaces the local one, and that
						// returned instance is what gets linked to the unit.
						subject = iirds.addResource(subject, true);
						unit.addInformationSubject(subject);
					} else {
						subject = new InformationSubjectImpl();
						subject.setLabel(content, lang);
						subject = iirds.addResource(subject, true);
						unit.addInformationSubject(subject);
					}
					getLogger().debug(" done.");
					return true;
				} else if ("ProductLifecyclePhase".equalsIgnoreCase(name)) {
					ProductLifecyclePhase phase;
					if (voc != null) {
						phase = voc.getProductLifecyclePhase(content, true);
						phase = iirds.addResource(phase, true);
						unit.addProductLifeCyclePhase(phase);
					} else {
						phase = new ProductLifecyclePhaseImpl();
						phase.setLabel(content, lang);
						phase = iirds.addResource(phase, true);
						unit.addProductLifeCyclePhase(phase);
					}
					getLogger().debug(" done.");
					return true;
				} else if ("DocumentType".equalsIgnoreCase(name)) {
					DocumentType dt;
					if (voc != null) {
						dt = voc.getDocumentType(content, true);
						dt = iirds.addResource(dt, true);
						unit.addDocumentType(dt);
					} else {
						dt = new DocumentTypeImpl();
						dt.setLabel(content, lang);
						dt = iirds.addResource(dt, true);
						unit.addDocumentType(dt);
					}
					getLogger().debug(" done.");
					return true;
				} else if ("ProductFeature".equalsIgnoreCase(name)) {
					// Product features, components and products never consult the vocabulary
					// factory; they are always built from content and language.
					ProductFeature m = new ProductFeatureImpl(content, lang);
					m = iirds.addResource(m, true);
					unit.addRelatedProductFeature(m);
					getLogger().debug(" done.");
					return true;
				} else if("EventType".equalsIgnoreCase(name)) {
					Event m = new EventImpl();
					m.setEventType(content);
					// Events are registered with false as the second argument, unlike every other
					// branch, and get no label; content becomes the event type here and the event
					// code in the next branch, each creating a separate event.
					m = iirds.addResource(m, false);
					unit.addEvent(m);
					getLogger().debug(" done.");
					return true;
				} else if("EventCode".equalsIgnoreCase(name)) {
					Event m = new EventImpl();
					m.setEventCode(content);
					m = iirds.addResource(m, false);
					unit.addEvent(m);
					getLogger().debug(" done.");
					return true;
				} else if("Component".equalsIgnoreCase(name)) {
					Component m = new ComponentImpl(content, lang);
					m = iirds.addResource(m, true);
					unit.addRelatedComponent(m);
					getLogger().debug(" done.");
					return true;
				} else if("Product".equalsIgnoreCase(name)) {
					Product p = new ProductImpl(content, lang);
					p = iirds.addResource(p, true);
					unit.addRelatedProduct(p);
					getLogger().debug(" done.");
					return true;
				} else if("QualificationRole".equalsIgnoreCase(name)) {
					Role r = new RoleImpl();
					r.setLabel(content, lang);
					r = iirds.addResource(r, true);
					// Roles and skill levels are both attached as generic properties under the
					// same requires-qualification predicate rather than through a dedicated unit
					// method.
					unit.addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#requires-qualification", r));
					getLogger().debug(" done.");
					return true;
				} else if("QualificationSkillLevel".equalsIgnoreCase(name)) {
					SkillLevel r = new SkillLevelImpl();
					r.setLabel(content, lang);
					r = iirds.addResource(r, true);
					unit.addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#requires-qualification", r));
					getLogger().debug(" done.");
					return true;
				}
			}
		}
		// Reached for non-othermeta classes, blank content and unrecognised names.
		return super.handleMetadata(iirds, unit, scope, clazz, name, element);
	}

}
