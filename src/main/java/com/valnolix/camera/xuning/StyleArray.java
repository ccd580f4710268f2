/*
 * Holds three fixed attribute id literals in one public array.
 */
package com.valnolix.camera.xuning;

/**
 * Resource id array.
 */
public final class StyleArray {
    public static final int[] attrIds = {
            2130903487,
            2130903488,
            2130903721
    };
}
