package com.google.android.clockwork.common.content;

import android.content.Intent;

/** Starts services; a Context's own startService serves as one. */
public interface ServiceStarter {
    void startService(Intent intent);
}
