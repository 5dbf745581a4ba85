// Stand-in for Google Maps' UiSettings: the map's own controls. The stand-in map draws no
// toolbar, so the setting is only kept.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
