package org.rentaria.iirds;

/**
 * The level of the information unit whose metadata is mapped: a whole document or one topic.
 */
public enum InformationUnitLevel {
    DOCUMENT,
    TOPIC
}
