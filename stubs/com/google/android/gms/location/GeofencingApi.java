// Stand-in for the Play services location API's deprecated GeofencingApi entry point. LocationServices
// only makes one and keeps it; nothing calls it, so it has no members.
package com.google.android.gms.location;

@Deprecated
public final class GeofencingApi {
    public GeofencingApi() {}
}
