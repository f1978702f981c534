/*
 * Models an iiRDS Package information unit. The constructor sets the class URI and the version
 * literal "0.9". The version is a literal property that the setter replaces.
 */
package com.solsazo.iirds.model.impl;

public class PackageImpl extends AbstractInformationUnitImpl implements com.solsazo.iirds.model.Package {
	public PackageImpl() {
		setClassURI("http://iirds.tekom.de/iirds#Package");
		setIIRDSVersion("0.9");
	}

	@Override
	public String getIIRDSVersion() {
		return getLiteralProperty("http://iirds.tekom.de/iirds#iiRDSVersion");
	}

	@Override
	public void setIIRDSVersion(String version) {
		// Removing before adding leaves one version value, so getIIRDSVersion reads the one just
		// set.
		removeProperties("http://iirds.tekom.de/iirds#iiRDSVersion");
		addProperty(new IIRDSLiteralPropertyImpl("http://iirds.tekom.de/iirds#iiRDSVersion", version));
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Package [iirdsVersion=").append(getIIRDSVersion()).append("]");
		return sb.toString();
	}
}
