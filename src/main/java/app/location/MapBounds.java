/*
 * An immutable pair of corners: every field is final and set only in the constructors. Values are
 * stored as given, and nothing checks that northEast lies north-east of southWest or that the
 * coordinates are in range.
 */
package app.location;

/** The visible area of the map: its north-east and south-west corners. */
public final class MapBounds {
    /** A corner of the area. */
    public static final class Corner {
        private final double latitude;
        private final double longitude;

        public Corner(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public final Corner northEast;
    public final Corner southWest;

    public MapBounds(Corner northEast, Corner southWest) {
        this.northEast = northEast;
        this.southWest = southWest;
    }
}
