/*
 * Finds the CSS named color nearest to any color by squared RGB distance. A static block fills one
 * insertion-ordered map from 0xRRGGBB values to names, through the put helper, when the class is
 * first loaded. The map is never changed after that. getClosestColor scans every entry for each
 * call and returns the map entry itself, so callers get both the name and the exact named value.
 * They can compare that value to their own color to tell an exact match from a near one.
 */
package com.jalnodor.colormyname.Utils;

import android.graphics.Color;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Names a color after the nearest of the CSS named colors (one name for each value).
 */
public class ClosestColor {

    /**
     * Keys carry no alpha byte, so they are plain 0xRRGGBB values. The LinkedHashMap keeps
     * insertion order, which is alphabetical here, and that order decides ties in getClosestColor.
     * No two entries share a value, so no name is lost to an overwritten key.
     */
    private static final Map<Integer, String> NAMED_COLORS = new LinkedHashMap<>();

    static {
        // Each call adds one entry. Adding a new name means adding one line here; a value already
        // present would replace the earlier name under that key.
        put(0xF0F8FF, "AliceBlue");
        put(0xFAEBD7, "AntiqueWhite");
        put(0x00FFFF, "Aqua");
        put(0x7FFFD4, "Aquamarine");
        put(0xF0FFFF, "Azure");
        put(0xF5F5DC, "Beige");
        put(0xFFE4C4, "Bisque");
        put(0x000000, "Black");
        put(0xFFEBCD, "BlanchedAlmond");
        put(0x0000FF, "Blue");
        put(0x8A2BE2, "BlueViolet");
        put(0xA52A2A, "Brown");
        put(0xDEB887, "BurlyWood");
        put(0x5F9EA0, "CadetBlue");
        put(0x7FFF00, "Chartreuse");
        put(0xD2691E, "Chocolate");
        put(0xFF7F50, "Coral");
        put(0x6495ED, "CornflowerBlue");
        put(0xFFF8DC, "Cornsilk");
        put(0xDC143C, "Crimson");
        put(0x00008B, "DarkBlue");
        put(0x008B8B, "DarkCyan");
        put(0xB8860B, "DarkGoldenRod");
        put(0xA9A9A9, "DarkGray");
        put(0x006400, "DarkGreen");
        put(0xBDB76B, "DarkKhaki");
        put(0x8B008B, "DarkMagenta");
        put(0x556B2F, "DarkOliveGreen");
        put(0xFF8C00, "DarkOrange");
        put(0x9932CC, "DarkOrchid");
        put(0x8B0000, "DarkRed");
        put(0xE9967A, "DarkSalmon");
        put(0x8FBC8F, "DarkSeaGreen");
        put(0x483D8B, "DarkSlateBlue");
        put(0x2F4F4F, "DarkSlateGray");
        put(0x00CED1, "DarkTurquoise");
        put(0x9400D3, "DarkViolet");
        put(0xFF1493, "DeepPink");
        put(0x00BFFF, "DeepSkyBlue");
        put(0x696969, "DimGray");
        put(0x1E90FF, "DodgerBlue");
        put(0xB22222, "FireBrick");
        put(0xFFFAF0, "FloralWhite");
        put(0x228B22, "ForestGreen");
        put(0xFF00FF, "Fuchsia");
        put(0xDCDCDC, "Gainsboro");
        put(0xF8F8FF, "GhostWhite");
        put(0xFFD700, "Gold");
        put(0xDAA520, "GoldenRod");
        put(0x808080, "Gray");
        put(0x008000, "Green");
        put(0xADFF2F, "GreenYellow");
        put(0xF0FFF0, "HoneyDew");
        put(0xFF69B4, "HotPink");
        put(0xCD5C5C, "IndianRed");
        put(0x4B0082, "Indigo");
        put(0xFFFFF0, "Ivory");
        put(0xF0E68C, "Khaki");
        put(0xE6E6FA, "Lavender");
        put(0xFFF0F5, "LavenderBlush");
        put(0x7CFC00, "LawnGreen");
        put(0xFFFACD, "LemonChiffon");
        put(0xADD8E6, "LightBlue");
        put(0xF08080, "LightCoral");
        put(0xE0FFFF, "LightCyan");
        put(0xFAFAD2, "LightGoldenRodYellow");
        put(0xD3D3D3, "LightGray");
        put(0x90EE90, "LightGreen");
        put(0xFFB6C1, "LightPink");
        put(0xFFA07A, "LightSalmon");
        put(0x20B2AA, "LightSeaGreen");
        put(0x87CEFA, "LightSkyBlue");
        put(0x778899, "LightSlateGray");
        put(0xB0C4DE, "LightSteelBlue");
        put(0xFFFFE0, "LightYellow");
        put(0x00FF00, "Lime");
        put(0x32CD32, "LimeGreen");
        put(0xFAF0E6, "Linen");
        put(0x800000, "Maroon");
        put(0x66CDAA, "MediumAquaMarine");
        put(0x0000CD, "MediumBlue");
        put(0xBA55D3, "MediumOrchid");
        put(0x9370DB, "MediumPurple");
        put(0x3CB371, "MediumSeaGreen");
        put(0x7B68EE, "MediumSlateBlue");
        put(0x00FA9A, "MediumSpringGreen");
        put(0x48D1CC, "MediumTurquoise");
        put(0xC71585, "MediumVioletRed");
        put(0x191970, "MidnightBlue");
        put(0xF5FFFA, "MintCream");
        put(0xFFE4E1, "MistyRose");
        put(0xFFE4B5, "Moccasin");
        put(0xFFDEAD, "NavajoWhite");
        put(0x000080, "Navy");
        put(0xFDF5E6, "OldLace");
        put(0x808000, "Olive");
        put(0x6B8E23, "OliveDrab");
        put(0xFFA500, "Orange");
        put(0xFF4500, "OrangeRed");
        put(0xDA70D6, "Orchid");
        put(0xEEE8AA, "PaleGoldenRod");
        put(0x98FB98, "PaleGreen");
        put(0xAFEEEE, "PaleTurquoise");
        put(0xDB7093, "PaleVioletRed");
        put(0xFFEFD5, "PapayaWhip");
        put(0xFFDAB9, "PeachPuff");
        put(0xCD853F, "Peru");
        put(0xFFC0CB, "Pink");
        put(0xDDA0DD, "Plum");
        put(0xB0E0E6, "PowderBlue");
        put(0x800080, "Purple");
        put(0x663399, "RebeccaPurple");
        put(0xFF0000, "Red");
        put(0xBC8F8F, "RosyBrown");
        put(0x4169E1, "RoyalBlue");
        put(0x8B4513, "SaddleBrown");
        put(0xFA8072, "Salmon");
        put(0xF4A460, "SandyBrown");
        put(0x2E8B57, "SeaGreen");
        put(0xFFF5EE, "SeaShell");
        put(0xA0522D, "Sienna");
        put(0xC0C0C0, "Silver");
        put(0x87CEEB, "SkyBlue");
        put(0x6A5ACD, "SlateBlue");
        put(0x708090, "SlateGray");
        put(0xFFFAFA, "Snow");
        put(0x00FF7F, "SpringGreen");
        put(0x4682B4, "SteelBlue");
        put(0xD2B48C, "Tan");
        put(0x008080, "Teal");
        put(0xD8BFD8, "Thistle");
        put(0xFF6347, "Tomato");
        put(0x40E0D0, "Turquoise");
        put(0xEE82EE, "Violet");
        put(0xF5DEB3, "Wheat");
        put(0xFFFFFF, "White");
        put(0xF5F5F5, "WhiteSmoke");
        put(0xFFFF00, "Yellow");
        put(0x9ACD32, "YellowGreen");
    }

    /**
     * Only the static block calls this, so the map is complete before any caller can reach
     * getClosestColor.
     */
    private static void put(int rgb, String name) {
        NAMED_COLORS.put(rgb, name);
    }

    /**
     * Returns the named color nearest by RGB distance, keyed by its 0xRRGGBB value. A named color
     * returns itself.
     */
    public static Map.Entry<Integer, String> getClosestColor(int color) {
        // The map is never empty, and the largest possible distance is 3 × 255² = 195075. That is
        // far below Integer.MAX_VALUE, so the first entry always replaces null and the method
        // never returns null.
        Map.Entry<Integer, String> closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (Map.Entry<Integer, String> entry : NAMED_COLORS.entrySet()) {
            // Color.red, green and blue read bits 16–23, 8–15 and 0–7 and ignore the alpha byte.
            // An ARGB input such as 0xFFFF8800 therefore compares equal to the alpha-less key
            // 0xFF8800.
            int red = Color.red(color) - Color.red(entry.getKey());
            int green = Color.green(color) - Color.green(entry.getKey());
            int blue = Color.blue(color) - Color.blue(entry.getKey());
            // Squared Euclidean distance, with no square root, since only the ordering matters.
            // Worked example for 0xFF8800: DarkOrange 0xFF8C00 differs only in green by 4, giving
            // 16. Orange 0xFFA500 differs in green by 29, giving 841. So DarkOrange wins.
            int distance = red * red + green * green + blue * blue;
            // Strict less-than keeps the earliest entry in map order when two entries are equally
            // near. An exact match scores 0, which nothing can beat.
            if (distance < closestDistance) {
                closest = entry;
                closestDistance = distance;
            }
        }
        return closest;
    }
}
