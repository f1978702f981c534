/*
 * Navigation tree node that keeps an ordered list of child nodes, one information unit and one
 * directory type, each with its own setter. addChildBehind takes the child to insert and an
 * existing node to place it against.
 */
package com.solsazo.iirds.model;

import java.util.List;

/**
 * 
 * Representation of iirds NavigationNode, with hierarchical structure
 * 
 *
 */
public interface NavigationNode extends IIRDSResource {
	
	public List<NavigationNode> getChildren();
	public void addChild(NavigationNode child);

	public void addChildBehind(NavigationNode e, NavigationNode behind);

	public InformationUnit getInformationUnit();
	public void setInformationUnit(InformationUnit informationUnit);
	
	public DirectoryNodeType getDirectoryType();
	public void setDirectoryStructureType(DirectoryNodeType directoryType);


}
