/*
 * Text view whose constructor loads assets/fonts/digital.ttf after super, so that font replaces
 * any typeface set through layout attributes.
 */
package com.dalrovex.speedometer.Widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the digital-style font of assets/fonts/digital.ttf.
 */
public class DigitalTextView extends AppCompatTextView {

    public DigitalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/digital.ttf"));
    }
}
