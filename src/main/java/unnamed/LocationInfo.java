package unnamed;

/**
 * A place name stored with the coordinates it was resolved for, so a nearby point can reuse the
 * name without another geocoder lookup.
 */
public final class LocationInfo {
    public final float latitude;
    public final float longitude;
    public final String name;

    public LocationInfo(float latitude, float longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }
}
