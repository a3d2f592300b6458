/*
 * Turns one size setting into floating-window dimensions: window side, corner radius, close-button
 * side and unit margin are computed in dp and converted to pixels, while text sizes are returned
 * unconverted for sp use.
 */
package com.dalrovex.speedometer.Utility;

import android.content.Context;
import android.util.DisplayMetrics;

public class FloatingHelper {

    public static int getFloatingUnitSize(int size){
        return size + 11;
    }

    public static int getFloatingCancelSize(Context context, int size){
        return convertDpToPixel(context, size + 16);
    }

    public static int getFloatingSize(Context context, int size){
        return convertDpToPixel(context, size * 5 + 60);
    }

    public static int getFloatingRadius(Context context, int size){
        return getFloatingSize(context, size)/8;
    }

    public static int getFloatingReadingSize(int size){
        return 22 + size * 2;
    }

    public static int getFloatingUnitMargin(Context context, int size){
        // Above 7 the margin grows by half again: size 10 gives 15, so 45 dp.
        int ease = size > 7? size + size/2:size;
        return convertDpToPixel(context, 30 + ease);
    }



    public static int convertDpToPixel(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 160 dpi is the dp baseline; at 480 dpi, 70 dp becomes 210 px, fractions truncated.
        float scale = metrics.densityDpi / 160f;
        return (int) (dp * scale);
    }

    public static String colorToHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

}
