// Stand-in for the Maps SDK v3 beta's GoogleMap (com.google.android.libraries.maps, not served). No
// tiles: a plain surface that keeps the camera (centre and zoom, moved at once, with no animation) and
// the markers it is given, draws the markers at their Web Mercator places, and reports taps on a
// marker (topmost first) or else on the map.
package com.google.android.libraries.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Surface view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(Context context) {
        view = new Surface(context);
        pin.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
    }

    View getView() {
        return view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** False when the style is not a JSON array of style rules. */
    public boolean setMapStyle(MapStyleOptions style) {
        // Only the JSON array syntax is checked; unknown feature types, element types or styler
        // keys still give true here, where Google Maps returns false for them.
        try {
            if (style != null) {
                new JSONArray(style.getJson());
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // This only stores the flag and draws no location dot; Google Maps throws
        // SecurityException when the app lacks a location permission.
        myLocationEnabled = enabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(this, view.getWidth() - paddingLeft - paddingRight, view.getHeight() - paddingTop - paddingBottom);
        view.invalidate();
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // The camera moves at once and onFinish is called before this returns, with the idle
        // listener already told inside moveCamera; Google Maps animates over durationMs and
        // reports both only once the camera stops.
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** Web Mercator x of a longitude, 0..1 across the world. */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Web Mercator y of a latitude, 0 at the top of the world and 1 at the bottom. */
    static double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Pixels across the world at zoom 0. */
    float tileSize() {
        return 256 * view.getResources().getDisplayMetrics().density;
    }

    private double scale() {
        return tileSize() * Math.pow(2, camera.zoom);
    }

    private PointF toScreen(LatLng point) {
        float centerX = paddingLeft + (view.getWidth() - paddingLeft - paddingRight) / 2f;
        float centerY = paddingTop + (view.getHeight() - paddingTop - paddingBottom) / 2f;
        return new PointF(
                (float) (centerX + (worldX(point.longitude) - worldX(camera.target.longitude)) * scale()),
                (float) (centerY + (worldY(point.latitude) - worldY(camera.target.latitude)) * scale()));
    }

    private LatLng fromScreen(float x, float y) {
        float centerX = paddingLeft + (view.getWidth() - paddingLeft - paddingRight) / 2f;
        float centerY = paddingTop + (view.getHeight() - paddingTop - paddingBottom) / 2f;
        double wx = worldX(camera.target.longitude) + (x - centerX) / scale();
        double wy = worldY(camera.target.latitude) + (y - centerY) / scale();
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360.0 - 180.0);
    }

    private float pinRadius() {
        return 8 * view.getResources().getDisplayMetrics().density;
    }

    private void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xEA, 0xED));
        markers.removeIf(Marker::isRemoved);
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF at = toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().bitmap;
            if (icon != null) {
                canvas.drawBitmap(icon, at.x - icon.getWidth() / 2f, at.y - icon.getHeight(), null);
            } else {
                canvas.drawCircle(at.x, at.y - pinRadius(), pinRadius(), pin);
            }
        }
    }

    private void tap(float x, float y) {
        markers.removeIf(Marker::isRemoved);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() == null) {
                continue;
            }
            PointF at = toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().bitmap;
            float halfWidth = icon != null ? icon.getWidth() / 2f : pinRadius();
            float height = icon != null ? icon.getHeight() : 2 * pinRadius();
            if (Math.abs(x - at.x) <= halfWidth && y <= at.y && y >= at.y - height) {
                if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
                    return;
                }
                // A tapped marker whose listener returns false, or with no listener set, falls
                // through to the map click here; Google Maps instead runs its default marker
                // action (centring on it and opening its info window) and reports no map click.
                break;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    private final class Surface extends View {
        private final GestureDetector taps;

        Surface(Context context) {
            super(context);
            taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    tap(e.getX(), e.getY());
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return taps.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            GoogleMap.this.draw(canvas);
        }
    }
}
