/*
 * Consumer that passes each received value, cast to String, along with the captured Context to
 * DynamicRingerUtils.checkDynamicRingerAsyncAndStartService.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.Context;

import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.android.clockwork.dynamicringer.DynamicRingerUtils;

public final class LongLivedProcessInitializer$$ExternalSyntheticLambda0 implements Functions$Consumer {
    public final Context f$0;

    public LongLivedProcessInitializer$$ExternalSyntheticLambda0(Context context) {
        this.f$0 = context;
    }

    @Override
    public final void consume(Object value) {
        Context context = this.f$0;
        boolean debug = LongLivedProcessInitializer.DEBUG;
        // The cast throws ClassCastException for any value that is not a String. A null value
        // passes the cast and reaches the utility as null.
        DynamicRingerUtils.checkDynamicRingerAsyncAndStartService((String) value, context);
    }
}
