// Stand-in for the Play services people client's SourceStats: one backup source's figures in a
// device's backup summary (SourceStatsEntity is the parcelled form).
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface SourceStats extends Freezable, Parcelable {
}
