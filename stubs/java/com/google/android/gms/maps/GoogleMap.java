// Stand-in for Google Maps' GoogleMap: keeps the markers, lines, camera and listeners of a MapView,
// which draws them on a plain background (no map tiles) in Web Mercator projection. A tap on a
// marker goes to the marker click listener; unhandled, the camera centres on the marker.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private static final float TILE_DP = 256;
    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;
    private static final float DEFAULT_MARKER_DP = 16;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    private CameraUpdate pendingBounds;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback mapLoadedCallback;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * Called once the map has been laid out, at once if it already is.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        // Google Maps calls this once the map has finished rendering. Here having a width is
        // enough, since no tiles are loaded.
        if (view.getWidth() > 0) {
            notifyLoaded();
        }
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        view.invalidate();
    }

    /** The stand-in has no location layer to draw, so the setting does nothing. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            target = update.target;
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
            pendingBounds = null;
        } else if (view.getWidth() > 0) {
            fitBounds(update.bounds, update.padding);
            pendingBounds = null;
        } else {
            // A box can only be fitted once the map has a size.
            pendingBounds = update;
        }
        view.invalidate();
    }

    /** The stand-in moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, line -> {
            polylines.remove(line);
            view.invalidate();
        });
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    void onLayout() {
        if (pendingBounds != null) {
            moveCamera(pendingBounds);
        }
        if (mapLoadedCallback != null) {
            notifyLoaded();
        }
    }

    private void notifyLoaded() {
        OnMapLoadedCallback callback = mapLoadedCallback;
        mapLoadedCallback = null;
        new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
    }

    /**
     * Finds the top marker under a tap; a marker the listener does not handle gets the camera.
     */
    void onTap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF point = toScreen(marker.getPosition());
            float width = markerWidth(marker);
            float height = markerHeight(marker);
            if (x >= point.x - width / 2 && x <= point.x + width / 2 && y >= point.y - height && y <= point.y) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    target = marker.getPosition();
                    view.invalidate();
                }
                return;
            }
        }
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEB, 0xE8, 0xE0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : polylines) {
            Path path = new Path();
            for (LatLng point : polyline.getPoints()) {
                PointF p = toScreen(point);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            PointF p = toScreen(marker.getPosition());
            if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
                Bitmap bitmap = marker.getIcon().getBitmap();
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), null);
            } else {
                // A marker without a bitmap icon is drawn as a plain red circle, not the default
                // pin of Google Maps. It is hit-tested in onTap as a 16 dp square sitting on its
                // point.
                float radius = markerWidth(marker) / 2;
                paint.setColor(Color.rgb(0xEA, 0x43, 0x35));
                canvas.drawCircle(p.x, p.y - radius, radius, paint);
            }
        }
    }

    private float markerWidth(Marker marker) {
        if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
            return marker.getIcon().getBitmap().getWidth();
        }
        return DEFAULT_MARKER_DP * density();
    }

    private float markerHeight(Marker marker) {
        if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
            return marker.getIcon().getBitmap().getHeight();
        }
        return DEFAULT_MARKER_DP * density();
    }

    private void fitBounds(LatLngBounds bounds, int padding) {
        double x1 = worldX(bounds.southwest.longitude), x2 = worldX(bounds.northeast.longitude);
        double y1 = worldY(bounds.northeast.latitude), y2 = worldY(bounds.southwest.latitude);
        double width = view.getWidth() - paddingLeft - paddingRight - 2 * padding;
        double height = view.getHeight() - paddingTop - paddingBottom - 2 * padding;
        double scale = Math.min(width / Math.max(x2 - x1, 1e-12), height / Math.max(y2 - y1, 1e-12));
        double fitted = Math.log(scale / (TILE_DP * density())) / Math.log(2);
        zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fitted));
        target = new LatLng(latitude((y1 + y2) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
    }

    private PointF toScreen(LatLng point) {
        double scale = TILE_DP * density() * Math.pow(2, zoom);
        float centerX = paddingLeft + (view.getWidth() - paddingLeft - paddingRight) / 2f;
        float centerY = paddingTop + (view.getHeight() - paddingTop - paddingBottom) / 2f;
        return new PointF(
                (float) (centerX + (worldX(point.longitude) - worldX(target.longitude)) * scale),
                (float) (centerY + (worldY(point.latitude) - worldY(target.latitude)) * scale));
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /** Longitude as a share of the world's width, 0 at 180 degrees west. */
    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a share of the Mercator world's height, 0 at the top. */
    private static double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
