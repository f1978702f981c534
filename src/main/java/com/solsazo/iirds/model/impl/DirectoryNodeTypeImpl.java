/*
 * Directory node type resource, tagged with its class URI, that can take its resource URI at
 * construction.
 */
package com.solsazo.iirds.model.impl;

import com.solsazo.iirds.model.DirectoryNodeType;

public class DirectoryNodeTypeImpl extends InformationTypeImpl implements DirectoryNodeType {

	public DirectoryNodeTypeImpl() {
		setClassURI("http://iirds.tekom.de/iirds#DirectoryNodeType");
	}
	
	public DirectoryNodeTypeImpl(String uri) {
		this();
		setURI(uri);
	}
}
