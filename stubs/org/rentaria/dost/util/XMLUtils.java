package org.rentaria.dost.util;

import org.w3c.dom.Element;

/**
 * Stand-in for the XML helpers of the DITA publishing toolkit that hosts the plug-in; the toolkit
 * is a host program and is not rebuilt here.
 */
public class XMLUtils {

    /**
     * @return the text of the element and its descendants
     */
    public static String getText(Element element) {
        return element.getTextContent();
    }
}
