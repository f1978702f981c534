/*
 * Lists the child elements of a DOM element, filters them by DITA class token, splits filter
 * attribute values into tokens and serializes an element to markup. getChildElementsByClass and
 * hasClass, which IIRDSDita.matches also calls, compare whole whitespace-separated tokens of the
 * class attribute, not substrings.
 */
package org.rentaria.iirds;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DOM helpers for reading the metadata of a DITA topic.
 */
public class DOMUtils {

    public static List<Element> getChildElements(Element element) {
        List<Element> children = new ArrayList<Element>();
        // The loop walks the sibling links, keeping only Element nodes in document order, so text,
        // comments and processing instructions are skipped.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                children.add((Element) child);
            }
        }
        return children;
    }

    /**
     * @return the child elements whose class attribute holds the given class token, e.g.
     *         "topic/prodname"
     */
    public static List<Element> getChildElementsByClass(Element element, String classToken) {
        List<Element> children = new ArrayList<Element>();
        for (Element child: getChildElements(element)) {
            if (hasClass(child, classToken)) {
                children.add(child);
            }
        }
        return children;
    }

    /**
     * @return the whitespace-separated tokens of a filter attribute
     */
    public static List<String> getFilterAttributeTokens(Attr attribute) {
        // StringUtils.split with no separator splits on whitespace and drops empty tokens, so "
        // x100 x200 " gives [x100, x200] and a blank value gives an empty list.
        return Arrays.asList(StringUtils.split(attribute.getValue()));
    }

    /**
     * @return the markup of the element, without an XML declaration
     */
    public static String toString(Element element) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // The XML declaration is left out so that the markup can be embedded in other text.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(element), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException e) {
            // The checked TransformerException is rethrown unchecked, so callers do not have to
            // declare it.
            throw new RuntimeException(e);
        }
    }

    static boolean hasClass(Element element, String classToken) {
        // When the class attribute is absent, getAttribute returns an empty string, which splits
        // into no tokens, so the result is false.
        return Arrays.asList(StringUtils.split(element.getAttribute("class"))).contains(classToken);
    }
}
