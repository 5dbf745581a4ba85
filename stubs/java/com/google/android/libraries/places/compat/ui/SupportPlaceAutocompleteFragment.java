// Stand-in for the Places SDK compat SupportPlaceAutocompleteFragment: a plain fragment with a
// search field and a clear button. A search (the keyboard's search or done action) looks the text
// up with the device's Geocoder off the main thread and gives the first address, in the filter's
// country when it has one, to the listener as a Place; no address gives onError. The listener is
// called on the main thread.
package com.google.android.libraries.places.compat.ui;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;

import java.util.List;

import raldelix.com.toilettracker.R;

public class SupportPlaceAutocompleteFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Geocoder geocoder;
    private EditText input;
    private View clearButton;
    private AutocompleteFilter filter;
    private PlaceSelectionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geocoder = new Geocoder(requireContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.place_autocomplete_fragment, container, false);
        input = view.findViewById(R.id.place_autocomplete_search_input);
        clearButton = view.findViewById(R.id.place_autocomplete_clear_button);

        // The clear button shows while there is text. Its click may be taken over by the host.
        clearButton.setOnClickListener(v -> setText(""));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Typed text is searched only on the keyboard action, whereas the Places fragment opens
        // its own autocomplete screen with suggestions when the field is tapped.
        input.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        return view;
    }

    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        input.setText(text);
    }

    private void search(String query) {
        if (query.isEmpty()) {
            return;
        }
        String country = filter != null ? filter.getCountry() : null;
        // A country filter is applied to the results, so a few are asked for.
        int maxResults = country == null ? 1 : 5;
        new Thread(() -> {
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocationName(query, maxResults, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        deliver(query, addresses, country);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        deliverError(errorMessage);
                    }
                });
            } else {
                try {
                    deliver(query, geocoder.getFromLocationName(query, maxResults), country);
                } catch (Exception e) {
                    deliverError(e.getMessage());
                }
            }
        }).start();
    }

    private void deliver(String query, List<Address> addresses, String country) {
        if (addresses != null) {
            for (Address address : addresses) {
                // An address with no country code is let through here, whereas the Places country
                // filter gives only places in that country.
                boolean inCountry = country == null || address.getCountryCode() == null
                        || country.equalsIgnoreCase(address.getCountryCode());
                if (inCountry && address.hasLatitude() && address.hasLongitude()) {
                    Place place = new Place(name(address, query),
                            new LatLng(address.getLatitude(), address.getLongitude()));
                    mainHandler.post(() -> {
                        if (input != null) {
                            input.setText(place.getName());
                        }
                        if (listener != null) {
                            listener.onPlaceSelected(place);
                        }
                    });
                    return;
                }
            }
        }
        deliverError("No place found for \"" + query + "\"");
    }

    private void deliverError(String message) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onError(new Status(Status.ERROR, message));
            }
        });
    }

    private static CharSequence name(Address address, String query) {
        if (address.getFeatureName() != null) {
            return address.getFeatureName();
        }
        if (address.getMaxAddressLineIndex() >= 0) {
            return address.getAddressLine(0);
        }
        return query;
    }
}
