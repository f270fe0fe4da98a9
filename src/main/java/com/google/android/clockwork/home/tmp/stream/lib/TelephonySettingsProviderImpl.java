package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.Context;

/**
 * Holds the context used to read telephony-related settings.
 */
public final class TelephonySettingsProviderImpl {
   /**
    * StreamFiltererImpl reads Settings.Global and phone accounts through this context.
    */
   public final Context context;

   public TelephonySettingsProviderImpl(Context context) {
      this.context = context;
   }
}
