// Stand-in for the Play services wearable data layer's AmsEntityUpdate: a media state update
// relayed from an iOS phone over AMS. The phone's side plays none here, so none arrives.
package com.google.android.gms.wearable;

public interface AmsEntityUpdate {
    byte getEntityId();

    byte getAttributeId();

    String getValue();
}
