/*
 * Adds no members; NavigationNode returns this type from getDirectoryType.
 */
package com.solsazo.iirds.model;

public interface DirectoryNodeType extends InformationType {

}
