package org.rentaria.dost.util;

/**
 * Stand-in for the constants of the DITA publishing toolkit that hosts the plug-in; the toolkit is
 * a host program and is not rebuilt here. Holds the DITA class tokens that the plug-in uses.
 */
public class Constants {

    public static final String TOPIC_PRODNAME = "topic/prodname";

    public static final String TOPIC_COMPONENT = "topic/component";
}
