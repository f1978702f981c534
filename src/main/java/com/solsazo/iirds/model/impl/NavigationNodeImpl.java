/*
 * Models one node of a navigation tree with the iiRDS DirectoryNode class URI. It keeps its
 * children in an ordered in-memory list. The referenced information unit and the directory
 * structure type are stored as resource properties through the inherited property methods. Each
 * setter removes earlier values before adding the new one, so each getter normally finds at most
 * one value and returns the first.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.DirectoryNodeType;
import com.solsazo.iirds.model.IIRDSResourceProperty;
import com.solsazo.iirds.model.InformationUnit;
import com.solsazo.iirds.model.NavigationNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NavigationNodeImpl extends IIRDSResourceImpl implements NavigationNode {

	/**
	 * Children stay in insertion order unless addChildBehind places one after a given sibling.
	 */
	private List<NavigationNode> children = new ArrayList<>();
	
	public NavigationNodeImpl() {
		setClassURI("http://iirds.tekom.de/iirds#DirectoryNode");
	}

	@Override
	public List<NavigationNode> getChildren() {
		// The view is read-only, so the list can only change through addChild or addChildBehind.
		return Collections.unmodifiableList(children);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("NavigationNode [label=").append(this.getLabels())
			.append(", unit=").append(getInformationUnit())
			.append(", ").append(children)
			.append("]");
		return sb.toString();
	}

	@Override
	public void addChildBehind(NavigationNode child, NavigationNode position) {
		if (position == null) {
			throw new IllegalArgumentException("position must not be null");
		}
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).equals(position)) {
				children.add(i+1, child);
				return;
			}
		}
		throw new IllegalArgumentException("position node not found");
	}


	@Override
	public void addChild(NavigationNode child) {
		children.add(child);
	}

	@Override
	public InformationUnit getInformationUnit() {
		// Only properties whose resource is an InformationUnit are returned; the first one wins,
		// and null means there is no reference.
		List<IIRDSResourceProperty> props = getResourceProperties("http://iirds.tekom.de/iirds#references-information-unit", InformationUnit.class);
		if (!props.isEmpty()) {
			return (InformationUnit) props.get(0).getResource();
		}
		return null;
	}

	@Override
	public void setInformationUnit(InformationUnit unit) {
		// Removing the old references first keeps a single value, so getInformationUnit returns
		// the unit just set.
		removeProperties(getProperties("http://iirds.tekom.de/iirds#references-information-unit"));
		addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#references-information-unit", unit));
	}
	
	@Override
	public DirectoryNodeType getDirectoryType() {
		// Reads the same way as getInformationUnit, but filters on DirectoryNodeType.
		List<IIRDSResourceProperty> props = getResourceProperties("http://iirds.tekom.de/iirds#has-directory-structure-type", DirectoryNodeType.class);
		if (!props.isEmpty()) {
			return (DirectoryNodeType) props.get(0).getResource();
		}
		return null;
	}
	@Override
	public void setDirectoryStructureType(DirectoryNodeType dirType) {
		// Replaces rather than adds, so getDirectoryType sees only the new type.
		removeProperties(getProperties("http://iirds.tekom.de/iirds#has-directory-structure-type"));
		addProperty(new IIRDSResourcePropertyImpl("http://iirds.tekom.de/iirds#has-directory-structure-type", dirType));
	}
}
