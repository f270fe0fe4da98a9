package com.google.android.clockwork.home.ios.sendmessage;

import android.content.IntentFilter;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.auth.api.accountactivationstate.AccountActivationStateApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.internal.zzad;
import com.google.android.libraries.performance.primes.ScenarioMetricService;

import com.google.android.gms.wearable.Wearable;

/** Default implementation for the support of replying to iMessages from phone. */
public final class DefaultPhoneReply2iMessageStatus implements PhoneReply2iMessageStatus {
  /**
   * Registers the callbacks for capability changes, then asks once for the current state. Until
   * either callback runs, isSupported() returns false.
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          context -> {
            DefaultPhoneReply2iMessageStatus defaultPhoneReply2iMessageStatus =
                new DefaultPhoneReply2iMessageStatus();
            GoogleApiClient sharedClient = WearableHost.getSharedClient();
            DefaultPhoneReply2iMessageStatus$DefaultPhoneReply2iMessageStatusCallbacks callbacks =
                defaultPhoneReply2iMessageStatus.callbacks;
            AccountActivationStateApi.checkArgument(true, "capability must not be null");
            String path = "ios_sms_carrier_verification";
            zzad listenerStub = new zzad(callbacks, "ios_sms_carrier_verification");
            IntentFilter filter =
                ScenarioMetricService.zzsg("com.google.android.gms.wearable.CAPABILITY_CHANGED");
            // The capability change filter matches on the capability name as a data path.
            if (!"ios_sms_carrier_verification".startsWith("/")) {
              // The name has no leading slash, so the path becomes
              // "/ios_sms_carrier_verification".
              String capability = String.valueOf("ios_sms_carrier_verification");
              path = capability.length() == 0 ? new String("/") : "/".concat(capability);
            }
            // Type 0 is PatternMatcher.PATTERN_LITERAL, so only that exact path matches.
            filter.addDataPath(path, 0);
            CapabilityApi.zza(sharedClient, listenerStub, new IntentFilter[] {filter});
            // The one-time query covers the state before any change event arrives. The same
            // callbacks object handles both the query and change events.
            Wearable.CapabilityApi.getCapability(
                    WearableHost.getSharedClient(), "ios_sms_carrier_verification", 0)
                .setResultCallback(defaultPhoneReply2iMessageStatus.callbacks);
            return defaultPhoneReply2iMessageStatus;
          },
          DefaultPhoneReply2iMessageStatus.class.getSimpleName());
  public final DefaultPhoneReply2iMessageStatus$DefaultPhoneReply2iMessageStatusCallbacks callbacks;
  /**
   * Written by the callbacks object and read by isSupported(); a plain field with no
   * synchronization.
   */
  public boolean hasCapability;

  DefaultPhoneReply2iMessageStatus() {
    this.hasCapability = false;
    this.callbacks = new DefaultPhoneReply2iMessageStatus$DefaultPhoneReply2iMessageStatusCallbacks(this);
  }

  @Override
  public final boolean isSupported() {
    return this.hasCapability;
  }
}
