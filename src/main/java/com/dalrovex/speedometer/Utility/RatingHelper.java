/*
 * Keeps a rating-prompt counter under the key "rating" in the private preferences file
 * "PREF_FILE". It defaults to 3, so shouldPrompt is true before anything is stored. reset stores
 * 0, and each increment adds one. disable stores -1, which increment leaves alone, so prompting
 * stays off.
 */
package com.dalrovex.speedometer.Utility;

import android.content.Context;
import android.content.SharedPreferences;

public class RatingHelper {

    public Context context;

    public RatingHelper(Context context) {
        this.context = context;
    }

    public void disable() {
        setPreference(-1);
    }

    public int getPreference() {
        SharedPreferences prefs = context.getSharedPreferences("PREF_FILE", Context.MODE_PRIVATE);
        return prefs.getInt("rating", 3);
    }

    public void increment() {
        int number = getPreference();
        if(number != -1) {
            number += 1;
            setPreference(number);
        }
    }

    public void reset() {
        setPreference(0);
    }

    public void setPreference(int number) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PREF_FILE", Context.MODE_PRIVATE).edit();
        editor.putInt("rating", number);
        editor.apply();
    }

    public boolean shouldPrompt() {
        return getPreference() >= 3;
    }

}
