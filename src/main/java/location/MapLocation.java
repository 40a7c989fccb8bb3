/*
 * An immutable named point; the map uses it to hand the selected item's store position to its
 * action sheet.
 */
package location;

/** A place picked on the map: its name and position. */
public final class MapLocation {
    public final String name;
    public final double latitude;
    public final double longitude;

    public MapLocation(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
