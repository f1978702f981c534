package com.solsazo.iirds;

/***
 * Constants for the iirds container format
 *
 */
public class ContainerConstants {
	
	/*** 
	 * Foldername for the metainf dir
	 */
	public static final String METAINF_DIRNAME = "META-INF";

	/***
	 * Filename for the mimetype file
	 */
	public static final String MIMETYPE_FILENAME = "mimetype";

	/***
	 * Filename for the metadata file
	 */
	public static final String METADATA_FILENAME = "metadata.rdf";
	
	/*** 
	 * Mimetype
	 */
	public static final String MIMETYPE = "application/iirds+zip";
}
