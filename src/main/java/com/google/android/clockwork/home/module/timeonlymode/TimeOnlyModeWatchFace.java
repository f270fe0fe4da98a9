package com.google.android.clockwork.home.module.timeonlymode;

import android.support.wearable.watchface.WatchFaceService;

import unnamed.TimeOnlyModeWatchFaceEngine;

/**
 * The watch face shown while time-only mode is on: time, date and an icon, drawn by
 * {@link TimeOnlyModeWatchFaceEngine}. TimeOnlyModeWatchFaceSwitcher enables it and switches to it.
 */
public final class TimeOnlyModeWatchFace extends WatchFaceService {
    @Override
    public Engine onCreateEngine() {
        return new TimeOnlyModeWatchFaceEngine(this);
    }
}
