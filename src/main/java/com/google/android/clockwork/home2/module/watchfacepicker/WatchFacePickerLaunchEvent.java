package com.google.android.clockwork.home2.module.watchfacepicker;

/* package */ final class WatchFacePickerLaunchEvent {}
