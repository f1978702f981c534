package com.solsazo.iirds.model;

import java.util.Collection;

/***
 * 
 * Interface for all documents available in RDS
 *
 */
public interface Document extends InformationUnit {

	/**
	 * Returned as a Collection, so callers get no promised order of topics.
	 */
	public Collection<Topic> getTopics();
	
}
