// Stand-in for the Places SDK compat AutocompleteFilter: limits the places a search may give. The
// stand-in searches addresses with Geocoder, which knows no place types, so only the country
// limits them.
package com.google.android.libraries.places.compat;

public final class AutocompleteFilter {

    private final String country;

    private AutocompleteFilter(String country) {
        this.country = country;
    }

    /** ISO 3166 two-letter code of the country results must be in, or null for any. */
    public String getCountry() {
        return country;
    }

    public static final class Builder {
        private String country;

        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country);
        }
    }
}
