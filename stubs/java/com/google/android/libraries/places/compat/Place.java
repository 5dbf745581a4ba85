// Stand-in for the Places SDK compat Place: a found place, its name and position.
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    private final CharSequence name;
    private final LatLng latLng;

    public Place(CharSequence name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public CharSequence getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
