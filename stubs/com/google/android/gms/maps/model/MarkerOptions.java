// Stand-in for Google Maps, whose map needs Google Play services, which this host lacks; see MapView.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
