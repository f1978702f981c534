package org.rentaria.dost.log;

/**
 * Stand-in for the logger of the DITA publishing toolkit that hosts the plug-in; the toolkit is a
 * host program and is not rebuilt here. The caller hands in an implementation.
 */
public interface DITAOTLogger {

    void debug(String msg);
}
