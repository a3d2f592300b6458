// Stand-in for the Appodeal ad SDK's banner view: a plain grey box with the word "Ad".
package com.appodeal.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#BDBDBD"));
        setTextColor(Color.parseColor("#212121"));
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
