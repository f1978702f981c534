/*
 * Fragment information unit that replaces the inherited class URI with the Fragment class URI,
 * inherits all unit metadata handling, and prints its title and subjects.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.Fragment;

public class FragmentImpl extends AbstractInformationUnitImpl implements Fragment {
	
	public FragmentImpl() {
		setClassURI("http://iirds.tekom.de/iirds#Fragment");
	}
		
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Fragment [title=").append(getTitle());
		b.append(", type=");
		b.append(", subjects=").append(getInformationSubjects()).append("]");
		return b.toString();
	}

}
