package org.rentaria.iirds;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * One entry of the metadata map of an information unit. An element entry is keyed by a DITA class
 * attribute value and holds the collected metadata elements of that class as the children of its
 * element; an attribute entry is keyed by the attribute's name.
 */
public class MetadataEntry {

    private final Element element;

    private final Attr attribute;

    public MetadataEntry(Element element, Attr attribute) {
        this.element = element;
        this.attribute = attribute;
    }

    public Element getElement() {
        return this.element;
    }

    public Attr getAttribute() {
        return this.attribute;
    }
}
