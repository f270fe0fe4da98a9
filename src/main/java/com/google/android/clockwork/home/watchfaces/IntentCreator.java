package com.google.android.clockwork.home.watchfaces;

import android.content.Intent;

/**
 * Simple interface to create intents.
 */
public interface IntentCreator {
    /**
     * Returns an intent whose component is serviceClass.
     */
    Intent createIntentToStartService(final Class serviceClass);
}
