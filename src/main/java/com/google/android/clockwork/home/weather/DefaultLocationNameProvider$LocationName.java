package com.google.android.clockwork.home.weather;

/** A geocoded place name and the coordinates it was resolved for, as LocationNameProvider caches it. */
final class DefaultLocationNameProvider$LocationName {
    public final float latitude;
    public final float longitude;
    public final String name;

    DefaultLocationNameProvider$LocationName(float latitude, float longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }
}
