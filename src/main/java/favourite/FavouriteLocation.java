/*
 * Location record filled through its nested Builder, with getters but no setters. The builder
 * collects a code, names, address parts, kind, coordinates and a pinned flag, and build() copies
 * every field into a new FavouriteLocation. Coordinates that are never set stay at
 * Favourite.LOCATION_INVALID rather than zero, string fields left unset stay null, and pinned
 * defaults to false.
 */
package favourite;

import com.selridex.app.persistence.Favourite;

public class FavouriteLocation {

    private String code;
    private String name;
    private String town;
    private String address;
    private String postcode;
    private String kind;
    private double latitude;
    private double longitude;
    private double easting;
    private double northing;
    private boolean pinned;

    /**
     * Copies values out of the builder, so changing the builder later does not affect this
     * instance.
     */
    public FavouriteLocation(Builder builder) {
        code = builder.code;
        name = builder.name;
        town = builder.town;
        address = builder.address;
        postcode = builder.postcode;
        kind = builder.kind;
        latitude = builder.latitude;
        longitude = builder.longitude;
        easting = builder.easting;
        northing = builder.northing;
        pinned = builder.pinned;
    }

    public String getKind() {
        return kind;
    }

    public double getEasting() {
        return easting;
    }

    public double getNorthing() {
        return northing;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Trims surrounding whitespace on every call; if no address was set, the null field makes this
     * throw NullPointerException.
     */
    public String getAddress() {
        return address.trim();
    }

    public String getTown() {
        return town;
    }

    public String getCode() {
        return code;
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * Each setter returns the builder so calls can be chained. Setting a field twice keeps the
     * last value, and build() can be called repeatedly to produce separate instances.
     */
    public static final class Builder {

        private String code;
        private String name;
        private String town;
        private String address;
        private String postcode;
        private String kind;
        private boolean pinned;
        /**
         * All four coordinate fields start at this default and keep it unless the matching setter
         * is called.
         */
        private double latitude = Favourite.LOCATION_INVALID;
        private double longitude = Favourite.LOCATION_INVALID;
        private double easting = Favourite.LOCATION_INVALID;
        private double northing = Favourite.LOCATION_INVALID;

        public Builder() {
        }

        public Builder setKind(String kind) {
            this.kind = kind;
            return this;
        }

        public Builder setEasting(double easting) {
            this.easting = easting;
            return this;
        }

        public Builder setNorthing(double northing) {
            this.northing = northing;
            return this;
        }

        public Builder setPostcode(String postcode) {
            this.postcode = postcode;
            return this;
        }

        public FavouriteLocation build() {
            return new FavouriteLocation(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setTown(String town) {
            this.town = town;
            return this;
        }

        public Builder setPinned(boolean pinned) {
            this.pinned = pinned;
            return this;
        }
    }
}
