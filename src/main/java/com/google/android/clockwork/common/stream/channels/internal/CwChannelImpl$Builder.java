/*
 * Mutable holder with public fields for every channel property, including the id, package and
 * bridged flag that make up the channel's id. Nothing here checks or copies the values.
 */
package com.google.android.clockwork.common.stream.channels.internal;

public final class CwChannelImpl$Builder {
    public String id;
    public String packageName;
    public boolean isDefault;
    public boolean isBridged;
    public boolean hasSound;
    public boolean deleted;
    public CharSequence name;
    public int importance;
    public boolean bypassDnd;
    public int lockscreenVisibility;
    public boolean lights;
    public int lightColor;
    public long[] vibration;
    public boolean vibrationEnabled;
    public boolean showBadge;
    public String group;
}
