/*
 * Resource with the iiRDS SkillLevel class URI, optionally bound to a resource URI, printed with
 * its URI and label map.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.SkillLevel;

public class SkillLevelImpl extends IIRDSResourceImpl implements SkillLevel {
	public SkillLevelImpl() {
		setClassURI("http://iirds.tekom.de/iirds#SkillLevel");
	}

	public SkillLevelImpl(String uri) {
		this();
		setURI(uri);
	}

	@Override
	public String toString() {
		return "Skill Level (" + getURI() + ") " + this.getLabels();
	}
}
