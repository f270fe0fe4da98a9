/*
 * Reacts to subscription changes by comparing the current embedded subscription with the one
 * EsimManager last recorded as installed. When they differ, it records the new one and either
 * refreshes the installed-profile data item or, while a download is pending and no SIM slot is
 * assigned, clears the pending flag and asks the eUICC manager to delete that subscription.
 */
package unnamed;

import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

final class SubscriptionChangeListener extends SubscriptionManager.OnSubscriptionsChangedListener {
    final EsimManager manager;

    public SubscriptionChangeListener(EsimManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSubscriptionsChanged() {
        SubscriptionInfo subscription = this.manager.getEmbeddedSubscription();
        // A present subscription without a valid MCC/MNC is ignored entirely, while null still
        // passes so that a removal is seen.
        if ((subscription == null || EsimManager.isMccMncValid(subscription))) {
            SubscriptionInfo oldSubscription = this.manager.installedSubscription;
            // Counts as a change when exactly one side is null, or when the ICCID, carrier name,
            // MCC, MNC or slot index differ; two nulls are no change.
            if (subscription == null || oldSubscription == null ? !(subscription == null && oldSubscription == null) : !(TextUtils.equals(subscription.getIccId(), oldSubscription.getIccId()) && TextUtils.equals(subscription.getCarrierName(), oldSubscription.getCarrierName()) && TextUtils.equals(EsimManager.getMcc(subscription), EsimManager.getMcc(oldSubscription)) && TextUtils.equals(EsimManager.getMnc(subscription), EsimManager.getMnc(oldSubscription)) && subscription.getSimSlotIndex() == oldSubscription.getSimSlotIndex())) {
                LogUtil.debugFormat("Esim", "Detecting subscription change: %s", subscription);
                this.manager.installedSubscription = subscription;
                if (subscription == null || this.manager.isSimSlotAssigned() || !this.manager.downloadPending) {
                    this.manager.updateInstalledProfileDataItem();
                    return;
                }
                LogUtil.debug("Esim", "Executing profile delete after switch.");
                // Clearing the pending flag first sends later callbacks down the update path
                // instead of deleting again.
                EsimManager.clearDownloadPending(this.manager);
                this.manager.euiccManager.deleteSubscription(subscription.getSubscriptionId(), this.manager.getDeleteIntent());
            }
        }
    }
}
