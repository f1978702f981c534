package com.solsazo.iirds.model;

/**
 * authored or categorized collection of Documents
 */
public interface Topic extends InformationUnit {

}
