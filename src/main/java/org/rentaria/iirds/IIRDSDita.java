package org.rentaria.iirds;

import org.w3c.dom.Element;

/**
 * The iiRDS specializations of topic/data, each with its class token.
 */
public enum IIRDSDita {
    IIRDS_DOCUMENTTYPE("iirds-d/documenttype"),
    IIRDS_INFORMATION_SUBJECT("iirds-d/information-subject"),
    IIRDS_QUALIFICATION_SKILLLEVEL("iirds-d/qualification-skilllevel"),
    IIRDS_QUALIFICATON_ROLE("iirds-d/qualification-role"),
    IIRDS_PRODUCT_LIFECYCLE_PHASE("iirds-d/product-lifecycle-phase"),
    IIRDS_PRODUCT("iirds-d/product"),
    IIRDS_PRODUCT_FEATURE("iirds-d/product-feature"),
    IIRDS_COMPONENT("iirds-d/component");

    private final String classToken;

    IIRDSDita(String classToken) {
        this.classToken = classToken;
    }

    /**
     * @return true if the class attribute of the element holds the class token of this
     *         specialization
     */
    public boolean matches(Element element) {
        return DOMUtils.hasClass(element, classToken);
    }
}
