/*
 * Holds the watch face module whose watch face controller and logger receive the labels that
 * ComplicationLabelAutoGenerator builds.
 */
package com.google.android.clockwork.home.watchfaces;

import com.google.android.clockwork.home.module.watchface.WatchFaceModule;

public final class ComplicationLabelAutoGenerator$LabelsReadyListener {
    public final WatchFaceModule module;


    public ComplicationLabelAutoGenerator$LabelsReadyListener(WatchFaceModule module) {
        this.module = module;
    }
}
