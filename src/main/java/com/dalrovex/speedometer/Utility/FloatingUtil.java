/*
 * Shows a draggable overlay window over other apps that displays the current speed and its unit.
 * The constructor inflates the view and attaches its listeners once. showFloatingWindow reapplies
 * colors and sizes from saved preferences and adds the view to the WindowManager,
 * updateFloatingWindow then refreshes the reading, and dismissFloatingWindow removes the view. The
 * isShowing flag guards adding and removing, so the view is not added twice or removed while
 * absent. Dragging moves the window through the shared params and saves its position on release,
 * so the next show starts there.
 */
package com.dalrovex.speedometer.Utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrovex.speedometer.MainActivity;
import com.dalrovex.speedometer.Model.Info;
import com.dalrovex.speedometer.R;
import com.dalrovex.speedometer.databinding.FloatingWindowBinding;

public class FloatingUtil implements View.OnClickListener, View.OnTouchListener {

    Context context;
    WindowManager windowManager;
    WindowManager.LayoutParams params;
    FloatingWindowBinding binding;

    /**
     * Raw screen coordinates of the finger at ACTION_DOWN, compared on ACTION_UP to tell a tap
     * from a drag.
     */
    int gesturePointX, gesturePointY;
    /**
     * Window position at ACTION_DOWN, the base that drag offsets are added to.
     */
    int pointX, pointY;
    /**
     * True between adding and removing the root view; updates are ignored while false.
     */
    boolean isShowing;

    public FloatingUtil(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setupFloatingWindow();
    }

    /**
     * Runs once per instance; the same binding is reused across every show and dismiss, so
     * listeners are attached here rather than on each show.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupFloatingWindow() {
        binding = FloatingWindowBinding.inflate(LayoutInflater.from(context));
        binding.cancel.setImageResource(R.drawable.float_cancel);
        binding.cancel.setOnClickListener(this);
        binding.getRoot().setOnTouchListener(this);
    }

    /**
     * Reads the preferences afresh on each call, so size and color changes take effect the next
     * time the window is shown. Colors go through Color.parseColor, so stored values must be
     * strings it accepts.
     */
    private void configureFloatingWindow(){
        int size = SharePreferenceHelper.getFloatingSize(context);
        int unitMargin = FloatingHelper.getFloatingUnitMargin(context, size);

        // Both gradient stops use the same color, giving a solid fill with rounded corners.
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(SharePreferenceHelper.getFloatingBackgroundColor(context)), Color.parseColor(SharePreferenceHelper.getFloatingBackgroundColor(context))});
        shape.setCornerRadius(FloatingHelper.getFloatingRadius(context, SharePreferenceHelper.getFloatingSize(context)));
        binding.getRoot().setBackground(shape);
        binding.reading.setTextColor(Color.parseColor(SharePreferenceHelper.getFloatingTextColor(context)));
        binding.unit.setTextColor(Color.parseColor(SharePreferenceHelper.getFloatingTextColor(context)));
        binding.cancel.setColorFilter(Color.parseColor(SharePreferenceHelper.getFloatingTextColor(context)), PorterDuff.Mode.SRC_IN);

        int cancelSize = FloatingHelper.getFloatingCancelSize(context, size);
        // Changed layout params are set back on the view so the new size is applied.
        ConstraintLayout.LayoutParams cancelParams = (ConstraintLayout.LayoutParams) binding.cancel.getLayoutParams();
        cancelParams.height = cancelSize;
        cancelParams.width = cancelSize;
        binding.cancel.setLayoutParams(cancelParams);


        ConstraintLayout.LayoutParams unitParams = (ConstraintLayout.LayoutParams) binding.unit.getLayoutParams();
        unitParams.topMargin = unitMargin;
        binding.unit.setLayoutParams(unitParams);

        // Size 2 gives a 26 sp reading and a 13 sp unit.
        binding.reading.setTextSize(TypedValue.COMPLEX_UNIT_SP, FloatingHelper.getFloatingReadingSize(size));
        binding.unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, FloatingHelper.getFloatingUnitSize(size));
    }

    public void showFloatingWindow(){
        if (!isShowing) {
            isShowing = true;
            // The window is square; size 2 gives 70 dp per side.
            int windowSize = FloatingHelper.getFloatingSize(context, SharePreferenceHelper.getFloatingSize(context));
            int type;
            // Overlay windows use TYPE_APPLICATION_OVERLAY from Android 8.0 (API 26) on, and
            // TYPE_PHONE before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            }

            configureFloatingWindow();

            // A position saved by an earlier drag is reused; otherwise the constructor without x
            // and y leaves both at 0.
            if (SharePreferenceHelper.isFloatingPointSet(context)){
                Point point = SharePreferenceHelper.getFloatingPoint(context);
                // FLAG_NOT_FOCUSABLE keeps key input with the app underneath.
                params = new WindowManager.LayoutParams(
                        windowSize,
                        windowSize,
                        point.x,
                        point.y,
                        type,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            }else{
                params = new WindowManager.LayoutParams(
                        windowSize,
                        windowSize,
                        type,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            }

            binding.unit.setText(ContentHelper.getUnit(context, SharePreferenceHelper.getUnit(context)));
            // A dash is shown until the first speed update arrives.
            binding.reading.setText("\u2013");
            // Runs after params is built, since onTouch reads and writes params.
            windowManager.addView(binding.getRoot(), params);
        }
    }

    public void dismissFloatingWindow(){
        if (isShowing) {
            isShowing = false;
            windowManager.removeView(binding.getRoot());
        }
    }

    public void updateFloatingWindow(Info info){
        if (isShowing) {
            // Dropped while hidden; the reading is reset to a dash on the next show anyway.
            binding.reading.setText(info.getFormattedDisplaySpeed(context));
            showSpeeding(info.isSpeeding(context));
        }
    }

    public void showSpeeding(boolean isOver){
        // Each update sets the color: the user's speeding color while over, and back to the user's
        // text color once speed drops.
        binding.reading.setTextColor(Color.parseColor(isOver? SharePreferenceHelper.getFloatingWarningColor(context): SharePreferenceHelper.getFloatingTextColor(context)));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false, so the event is not marked consumed; the drag still works because the
        // window is moved directly here.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointX = params.x;
                pointY = params.y;
                gesturePointX = (int) motionEvent.getRawX();
                gesturePointY = (int) motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // New position is the start position plus how far the finger moved: pressed at
                // 100,200 with the window at 0,0, a move to 130,180 puts it at 30,-20.
                params.x = (int) (pointX + (motionEvent.getRawX() - gesturePointX));
                params.y = (int) (pointY + (motionEvent.getRawY() - gesturePointY));
                windowManager.updateViewLayout(view, params);
                break;
            case MotionEvent.ACTION_UP:
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                // Released where it was pressed: treat as a tap and open the app
                if (gesturePointX == x && gesturePointY == y) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
                // The position is saved on every release, whether tap or drag.
                SharePreferenceHelper.setFloatingPoint(context, new Point(params.x, params.y));
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the close button uses this listener; it removes the window but keeps this instance
        // for a later show.
        if (view.getId() == R.id.cancel){
            dismissFloatingWindow();
        }
    }

}
