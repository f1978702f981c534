package org.rentaria.iirds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The values of attribute tokens, as a DITA subject scheme defines them for an attribute on an
 * element.
 */
public class Subjects {

    private final Map<List<String>, String> values = new HashMap<List<String>, String>();

    /**
     * Defines the value of a token of an attribute on an element.
     */
    public void setValue(String elementName, String attributeName, String subjectKey, String value) {
        values.put(List.of(elementName, attributeName, subjectKey), value);
    }

    /**
     * @return the value defined for the token, or the token itself where none is defined
     */
    public String getValue(String elementName, String attributeName, String subjectKey) {
        return values.getOrDefault(List.of(elementName, attributeName, subjectKey), subjectKey);
    }
}
