/*
 * Builds explicit service intents from a context fixed at construction, so callers depend only on
 * IntentCreator.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Preconditions;

/**
 * IntentCreator that uses a supplied Context.
 */
public final class ContextBackedIntentCreator implements IntentCreator {
    public final Context mContext;

    public ContextBackedIntentCreator(final Context context) {
        // A null context fails here with NullPointerException, not later when an intent is built.
        mContext = Preconditions.checkNotNull(context);
    }

    @Override
    public Intent createIntentToStartService(final Class serviceClass) {
        return new Intent(mContext, serviceClass);
    }
}
