package com.android.clockwork.gestures;

public final class R {
}
