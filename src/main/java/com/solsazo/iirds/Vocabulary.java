package com.solsazo.iirds;

/**
 * Vocabulary hosting hardcoded rdf information
 *
 */
public class Vocabulary {
	
	/***
	 * URI of the document type "manual"
	 */
	public static String DOCTYPE_MANUAL_URI = "http://iirds.tekom.de/iirds#manual";

}
