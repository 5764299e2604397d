package com.garveto.hdbaiting.utils;

/**
 * isEmpty as in the SDK's StringUtils, plus the calling code of a zone label.
 */
public class StringUtils extends com.garveto.baitingsdk.util.StringUtils {

    /**
     * The calling code of a zone label picked in the zone list: the digits after its "+", so
     * "中国 +86" and "+86" both give "86". A label without "+" gives its digits.
     */
    public static String getZone(String zone) {
        if (zone == null) {
            return "";
        }
        int plus = zone.lastIndexOf('+');
        String code = plus >= 0 ? zone.substring(plus + 1) : zone;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            } else if (digits.length() > 0) {
                break;
            }
        }
        return digits.toString();
    }
}
