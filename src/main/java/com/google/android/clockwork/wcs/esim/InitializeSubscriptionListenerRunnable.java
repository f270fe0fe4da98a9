/*
 * Registers a subscriptions-changed listener on the EsimManager's SubscriptionManager. On each
 * callback it queries the downloaded profiles again and compares them, entry by entry, with the
 * cached esimManager.downloadedProfiles. When they differ and exactly one profile was added while
 * a node is waiting for a download, it sends that node a ProfileDownloadResponse carrying the new
 * ICCID. It then replaces the cached list and schedules UpdateInstalledProfileRunnable on the
 * background executor.
 */
package com.google.android.clockwork.wcs.esim;

import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import com.google.android.clockwork.api.common.esim.ProfileDownloadResponse;
import com.google.android.clockwork.api.common.esim.ProfileDownloadResponse$Builder;
import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;

import java.util.List;

final class InitializeSubscriptionListenerRunnable extends AbstractCwRunnable {
  private final EsimManager esimManager;

  public InitializeSubscriptionListenerRunnable(EsimManager esimManager) {
    super("InitialDataItemCallable");
    this.esimManager = esimManager;
  }

  @Override
  public final void run() {
    this.esimManager.subscriptionManager.addOnSubscriptionsChangedListener(
        new SubscriptionManager.OnSubscriptionsChangedListener() {
          @Override
          public final void onSubscriptionsChanged() {
            List<SubscriptionInfo> findDownloadedProfiles = esimManager.findDownloadedProfiles();
            // Both lists are sorted in place with the same comparator so that they line up by
            // index; this also reorders the shared cached list.
            esimManager.downloadedProfiles.sort(EsimManager.esimComparator);
            findDownloadedProfiles.sort(EsimManager.esimComparator);
            // Whether the known profiles still match the current ones.
            boolean unchanged = true;
            // A different count means the profiles changed, so no per-entry check is needed.
            if (esimManager.downloadedProfiles.size() == findDownloadedProfiles.size()) {
              int i = 0;
              while (true) {
                if (i >= esimManager.downloadedProfiles.size()) {
                  break;
                }
                SubscriptionInfo subscriptionInfo = (SubscriptionInfo) esimManager.downloadedProfiles.get(i);
                SubscriptionInfo subscriptionInfo2 = (SubscriptionInfo) findDownloadedProfiles.get(i);
                // Two null entries count as equal; one null against a non-null entry counts as a
                // change.
                if (subscriptionInfo == null || subscriptionInfo2 == null) {
                  unchanged = subscriptionInfo == null && subscriptionInfo2 == null;
                  if (!unchanged) {
                    break;
                  }
                  i++;
                } else {
                  // Only ICCID, carrier name, MCC, MNC, slot index and the embedded flag are
                  // compared. For example, a profile whose carrier name changed makes differs true
                  // even if its ICCID is the same.
                  boolean differs = !TextUtils.equals(subscriptionInfo.getIccId(), subscriptionInfo2.getIccId()) || !TextUtils.equals(subscriptionInfo.getCarrierName(), subscriptionInfo2.getCarrierName()) || !TextUtils.equals(MccMncStringHelper.getMccString(subscriptionInfo), MccMncStringHelper.getMccString(subscriptionInfo2)) || !TextUtils.equals(MccMncStringHelper.getMncString(subscriptionInfo), MccMncStringHelper.getMncString(subscriptionInfo2)) || subscriptionInfo.getSimSlotIndex() != subscriptionInfo2.getSimSlotIndex() || subscriptionInfo.isEmbedded() != subscriptionInfo2.isEmbedded();
                  if (!differs) {
                    i++;
                  } else {
                    unchanged = !differs;
                    break;
                  }
                }
              }
            } else {
              unchanged = false;
            }
            if (!unchanged) {
              EsimManager manager = InitializeSubscriptionListenerRunnable.this.esimManager;
              // Profiles are queried a second time here, so new-profile detection may see a
              // different list from the one cached below.
              List<SubscriptionInfo> currentProfiles = manager.findDownloadedProfiles();
              SubscriptionInfo newProfile = null;
              // Exactly one added profile is reported as the download result.
              if (currentProfiles.size() - 1 == manager.downloadedProfiles.size()) {
                // For example, with 2 cached and 3 current profiles, this picks the first current
                // entry not found in the cache by equals(). Adding two profiles or removing one
                // sends no message.
                newProfile = currentProfiles.stream().filter(info -> !manager.downloadedProfiles.contains(info)).findFirst().orElse(null);
              }
              if (newProfile != null) {
                // Sent only while currentDownloadNodeId names the node that asked for a download.
                if (manager.currentDownloadNodeId != null) {
                  ProfileDownloadResponse$Builder builder = (ProfileDownloadResponse$Builder) ProfileDownloadResponse.DEFAULT_INSTANCE.createBuilder();
                  String iccId = newProfile.getIccId();
                  if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                  }
                  ProfileDownloadResponse profileDownloadResponse = (ProfileDownloadResponse) builder.instance;
                  iccId.getClass();
                  // Sets the ICCID with presence bit 8, then sets statusCode_ to 1 and presence
                  // bit 1.
                  profileDownloadResponse.bitField0_ |= 8;
                  profileDownloadResponse.iccid_ = iccId;
                  if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                  }
                  ((ProfileDownloadResponse) builder.instance).statusCode_ = 1;
                  if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                  }
                  ((ProfileDownloadResponse) builder.instance).bitField0_ |= 1;
                  ProfileDownloadResponse profileDownloadResponse2 = (ProfileDownloadResponse) builder.build();
                  manager.sendDownloadResultMessage(profileDownloadResponse2, manager.currentDownloadNodeId);
                }
              }
              // The cache becomes the sorted list from the first query in this callback.
              manager.downloadedProfiles = findDownloadedProfiles;
              manager.executors.getBackgroundExecutor().execute(new WrappedCwRunnable("EsimManager.updateInstalledProfileDataItem", new UpdateInstalledProfileRunnable(manager)));
            }
          }
        });
  }
}
