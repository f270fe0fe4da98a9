/*
 * Determines the user's consent state by one of two routes: decoding the settings data item read
 * through the data item reader, or asking the consent fetcher directly. load picks the route. A
 * device without the watch feature always takes the data item route. A watch takes the direct
 * route only when all of these hold: Android R or later, isPairedWithIos returns false, the
 * injected flag is true, and some node offers the capability. The data item route itself hands
 * over to the direct route when no item exists.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.TaskFutures;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import javax.inject.Provider;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ConsentDataItemFetcher {
   public static final int DEFAULT_FLAG = 0;
   /**
    * Upper bound on the wait for the capability lookup in hasCapability: 15 seconds, 15000 ms.
    */
   private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15L);
   private final Context context;
   private final Provider watchFlag;
   private final DataItemReader dataItemClient;
   private final ByteArrayPredicate consentPredicate;
   private final ConsentFetcher consentStatusProvider;
   private final Provider client;

   
   public ConsentDataItemFetcher(Context context, DataItemReader dataItemClient, ByteArrayPredicate consentStatusProvider, ConsentFetcher consentPredicate, Provider watchFlag) {
      this.dataItemClient = dataItemClient;
      this.consentPredicate = consentStatusProvider;
      this.consentStatusProvider = consentPredicate;
      this.context = context;
      this.watchFlag = watchFlag;
      // hasCapability obtains its CapabilityClient from this provider.
      this.client = new SyncFeatureSupplier(context, 1);
   }
   
   /**
    * Only the data item route reads data items, so only that route can throw WearableIoException.
    */
   public final ConsentState load() throws WearableIoException {
      LogUtil.info("ConsentDataItemFetcher", "Loading consent data item");
      if (!this.context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
         return this.loadDataItemConsent();
      } else {
         // The conditions short-circuit from left to right, so the flag provider and the
         // capability lookup, which can block for up to 15 seconds, run only on R or later and
         // only when isPairedWithIos is false. Any false condition selects the data item route.
         return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !this.isPairedWithIos() && (Boolean) this.watchFlag.get() && this.hasCapability() ? this.loadGmsConsent() : this.loadDataItemConsent();
      }
   }

   private ConsentState loadGmsConsent() {
      LogUtil.info("ConsentDataItemFetcher", "GMS consent flow used");
      // This repeats the SDK check from load because loadDataItemConsent also reaches this method,
      // on any version; below R the result is UNKNOWN and the fetcher is not called.
      return Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? ConsentState.UNKNOWN : this.consentStatusProvider.fetchConsent();
   }

   private ConsentState loadDataItemConsent() throws WearableIoException {
      LogUtil.info("ConsentDataItemFetcher", "Data item consent flow is used.");
      ImmutableList dataItems = this.dataItemClient.getNodeDataItems(PathConstants.SETTINGS_PATH).fetchAssetList();
      // An empty list means no stored consent item, so the direct route decides instead.
      if (dataItems.isEmpty()) {
         return this.loadGmsConsent();
      } else {
         // Several items are tolerated, but only the first one in list order is read.
         if (dataItems.size() > 1) {
            LogUtil.warn("ConsentDataItemFetcher", "Found more than 1 data item at " + PathConstants.SETTINGS_PATH);
         }

         DataItem dataItem = (DataItem)dataItems.get(0);
         boolean isConsentEnabled = this.consentPredicate.matches(dataItem.data);
         // The predicate gives only yes or no, so this route returns only CONSENTED or DECLINED,
         // never UNKNOWN or LEGACY.
         ConsentState returnedState = isConsentEnabled ? ConsentState.CONSENTED : ConsentState.DECLINED;
         LogUtil.debugLoggable("ConsentDataItemFetcher", "consent: " + String.valueOf(returnedState));
         return returnedState;
      }
   }

   private boolean isPairedWithIos() {
      try {
         int pairedDeviceOsType = Settings.Global.getInt(this.context.getContentResolver(), "paired_device_os_type");
         // Only the value 2 counts as a match. Any other value gives false, and so does a missing
         // setting, which is logged.
         if (pairedDeviceOsType == 2) {
            return true;
         }
      } catch (Settings.SettingNotFoundException e) {
         LogUtil.warnWithThrowable("ConsentDataItemFetcher", e, "Paired device setting not found");
      }
      return false;
   }
   
   private boolean hasCapability() {
      this.client.get();

      try {
         // Asks for every node with the capability, reachable or not (FILTER_ALL), maps the result
         // to its node set on the calling thread, and blocks for up to TIMEOUT_MS. A single node
         // is enough for the capability to count as present.
         Set nodes = (Set)Futures.transform(TaskFutures.toListenableFuture(((CapabilityClient)this.client.get()).getCapability(LoggingConsentFlow.capability.getCapability(), CapabilityClient.FILTER_ALL)), info -> ((CapabilityInfo)info).getNodes(), MoreExecutors.directExecutor()).get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
         return !nodes.isEmpty();
      } catch (InterruptedException | ExecutionException | TimeoutException e) {
         // Catching InterruptedException clears the thread's interrupt flag, so it is set again
         // here. Every failure, a timeout included, reads as no capability.
         if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
         }
         LogUtil.warnWithThrowable("ConsentDataItemFetcher", e, "Failed to read capability: " + LoggingConsentFlow.capability.getCapability());
         return false;
      }
   }

}
