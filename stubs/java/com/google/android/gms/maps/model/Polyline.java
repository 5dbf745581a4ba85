// Stand-in for Google Maps' Polyline: a line drawn on the map until it is removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class Polyline {

    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final Consumer<Polyline> remover;

    /**
     * @param remover takes the line off the map that drew it
     */
    public Polyline(PolylineOptions options, Consumer<Polyline> remover) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.color = options.getColor();
        this.width = options.getWidth();
        this.remover = remover;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        remover.accept(this);
    }
}
