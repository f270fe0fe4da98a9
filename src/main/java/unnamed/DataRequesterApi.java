/*
 * Operations a requester offers for data providers named by a ProviderConfig: schedule or cancel
 * update jobs, request an update with a callback, send activation and deactivation notices, report
 * completion, and attach a binder.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

public interface DataRequesterApi {
   void cancelScheduledUpdates(ProviderConfig config);

   void requestUpdateFromProvider(ProviderConfig config, UpdateCallback callback);

   void scheduleUpdateWithDelay(ProviderConfig config, int delaySeconds);

   void sendActivationNotice(ProviderConfig config);

   void sendDeactivationNotice(ProviderConfig config);

   void attachBinder(IBinder binder);

   void updateFinished(ProviderConfig config);
}
