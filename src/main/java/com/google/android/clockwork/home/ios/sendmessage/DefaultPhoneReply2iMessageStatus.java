/*
 * Tracks whether replying to iMessages through the phone is available by watching which connected
 * nodes advertise the "ios_sms_carrier_verification" capability. The supplier creates the status,
 * registers its callbacks as a change listener, and also issues an immediate capability query. The
 * first result fills the flag, and later change events keep it current. isSupported only reports
 * the flag, which stays false until a successful answer or a change arrives.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.wearable.Wearable;

/** Default implementation for the support of replying to iMessages from phone. */
public final class DefaultPhoneReply2iMessageStatus implements PhoneReply2iMessageStatus {
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          context -> {
            DefaultPhoneReply2iMessageStatus defaultPhoneReply2iMessageStatus =
                new DefaultPhoneReply2iMessageStatus();
            GoogleApiClient sharedClient = WearableHost.getSharedClient();
            DefaultPhoneReply2iMessageStatus$DefaultPhoneReply2iMessageStatusCallbacks callbacks =
                defaultPhoneReply2iMessageStatus.callbacks;
            // Capability changes arrive for the capability name as a literal data path.
            Wearable.CapabilityApi.addCapabilityListener(
                sharedClient, callbacks, "ios_sms_carrier_verification");
            // The one-off query seeds the flag now, because the listener only fires on later
            // changes.
            Wearable.CapabilityApi.getCapability(
                    WearableHost.getSharedClient(), "ios_sms_carrier_verification", 0)
                .setResultCallback(defaultPhoneReply2iMessageStatus.callbacks);
            return defaultPhoneReply2iMessageStatus;
          },
          DefaultPhoneReply2iMessageStatus.class.getSimpleName());
  public final DefaultPhoneReply2iMessageStatus$DefaultPhoneReply2iMessageStatusCallbacks callbacks;
  /**
   * Written only by the callbacks object and read by isSupported.
   */
  public boolean hasCapability;

  DefaultPhoneReply2iMessageStatus() {
    this.hasCapability = false;
    // The callbacks keep a reference to this instance so results can write hasCapability back into
    // it.
    this.callbacks = new DefaultPhoneReply2iMessageStatus$DefaultPhoneReply2iMessageStatusCallbacks(this);
  }

  @Override
  public final boolean isSupported() {
    return this.hasCapability;
  }
}
