/*
 * Declares a single callback that writes data into a supplied Parcel.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import android.os.Parcel;

interface WatchStreamDatabase$ParcelWriter {
    void writeToParcel(Parcel parcel);
}
