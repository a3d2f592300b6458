/*
 * Animates the image toward a requested angle over 850 ms at constant speed rather than jumping.
 * Each rotateTo call starts from the view's present rotation and cancels any run still going. The
 * update callback copies every animated value into currentRotation and the view.
 */
package com.dalrovex.speedometer.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateImageView extends AppCompatImageView {
    private float currentRotation = 0f;
    private ValueAnimator valueAnimator;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHardwareLayer();
    }

    private void setHardwareLayer() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    private void applyAnimatedRotation(ValueAnimator animation) {
        currentRotation = (Float) animation.getAnimatedValue();
        setRotation(currentRotation);
    }

    public void rotateTo(float rotation) {
        float start = getRotation();

        // Changes under 0.1 degree are skipped, so near-equal repeats don't restart the animation.
        if (Math.abs(rotation - start) < 0.1f) return;

        // Restart from the current rotation towards the new target
        if (valueAnimator != null) {
            // Without cancelling, the old animator would keep writing rotation alongside the new
            // one.
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(start, rotation);
        valueAnimator.setDuration(850);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(this::applyAnimatedRotation);
        valueAnimator.start();
    }
}
