// Stand-in for Google Maps, whose map needs Google Play services, which this host lacks. The view
// hands its callback a GoogleMap that keeps what the app adds, and draws the polylines and markers
// as plain lines and dots around the camera target, on a plain background with no map tiles. A
// touch counts as the user moving the map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.parseColor("#DCE3D5"));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && map.cameraMoveStartedListener != null)
            map.cameraMoveStartedListener.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        // 256 dp span the world's 360 degrees at zoom 0.
        float scale = (float) (256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom) / 360);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : map.getPolylines()) {
            paint.setColor(polyline.color);
            paint.setStrokeWidth(polyline.width);
            for (int i = 1; i < polyline.getPoints().size(); i++) {
                LatLng a = polyline.getPoints().get(i - 1), b = polyline.getPoints().get(i);
                canvas.drawLine(x(a, camera, scale), y(a, camera, scale), x(b, camera, scale), y(b, camera, scale), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1565C0"));
        for (Marker marker : map.getMarkers())
            canvas.drawCircle(x(marker.getPosition(), camera, scale), y(marker.getPosition(), camera, scale), 12, paint);
    }

    private float x(LatLng point, CameraPosition camera, float scale) {
        return getWidth() / 2f + (float) (point.longitude - camera.target.longitude) * scale;
    }

    private float y(LatLng point, CameraPosition camera, float scale) {
        return getHeight() / 2f - (float) (point.latitude - camera.target.latitude) * scale;
    }
}
