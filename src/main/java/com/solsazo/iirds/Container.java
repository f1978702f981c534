package com.solsazo.iirds;

import java.io.File;
import java.net.URI;

/**
 * IIRDS Container Class handling basic core functionality
 *
 */
public class Container {
	
	/**
	 * Set only through getContainer; the class never checks that this directory exists or is
	 * non-null.
	 */
	File containerDir;
	
	private Container(File containerDir) {
		this.containerDir = containerDir;
	}
	
	/***
	 * 
	 * @return The directory is returned, where the container is stored
	 */
	public File getDirectory() {
		return this.containerDir;
	}
	
	/***
	 * 
	 * @return The metadatafile of this container
	 */
	public File getMetadataFile() {
		// Built fresh on each call and never checked on disk, e.g. /data/c gives
		// /data/c/META-INF/metadata.rdf.
		return new File(new File(this.containerDir,ContainerConstants.METAINF_DIRNAME),ContainerConstants.METADATA_FILENAME);
	}
	
	
	public static Container getContainer(File directoryOfTheZip) {
		return new Container(directoryOfTheZip);
	}
	
	/***
	 * 
	 * @return The base uri of this model, normally the directory of the container
	 */
	public URI getBaseURI() {
		// File.toURI ends with a slash only when the directory exists, which changes how relative
		// URIs resolve.
		return containerDir.toURI();
	}
	
}
