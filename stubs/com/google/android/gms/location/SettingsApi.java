// Stand-in for the Play services location API's deprecated SettingsApi entry point. LocationServices
// only makes one and keeps it; nothing calls it, so it has no members.
package com.google.android.gms.location;

@Deprecated
public final class SettingsApi {
    public SettingsApi() {}
}
