/*
 * Holds nine string constants naming a banner anchor on a three-by-three grid, with rows top,
 * center and bottom and columns left, center and right.
 */
package com.brineria.gameworks_adsdk.gwadsdk_applovin.Applovin;

public class AdPosition {
    /**
     * Applovin ad banner positions.
     */
    public static final String TopLeft       = "top_left";
    public static final String TopCenter     = "top_center";
    public static final String TopRight      = "top_right";
    public static final String CenterLeft    = "center_left";
    /**
     * The middle cell is named "centered", not "center_center".
     */
    public static final String Centered      = "centered";
    public static final String CenterRight   = "center_right";
    public static final String BottomLeft    = "bottom_left";
    public static final String BottomCenter  = "bottom_center";
    public static final String BottomRight   = "bottom_right";
}
