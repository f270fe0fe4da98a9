package com.google.android.clockwork.home.tmp.stream.lib;

/** Kind of device the monitor runs on; phone and watch are handled differently. */
public enum DeviceType {
    WATCH,
    PHONE
}
