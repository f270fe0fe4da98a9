/*
 * Runs once the watch face info for the chooser resolves. It obtains a ChooserParams view model
 * through ProviderChooserViewModelFactory, asks its provider source for providers, and feeds the
 * result into liveData via MappingCallback on the activity's executor. A ProviderChooserSetup
 * carrying the resolved info, slot ids, type and PendingIntent is then registered with the
 * activity through liveData.d. If the info cannot be resolved, the activity is finished instead.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.sysui.experiences.complications.ProviderChooserActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;

public final class WatchFaceInfoCallback extends NamedFutureCallback {
   final ProviderChooserActivity activity;
   final int[] complicationIds;
   final int complicationType;
   final PendingIntent intent;

   @Override
   public final void onSuccess(Object result) {
      SysUiWatchFaceInfo info = (SysUiWatchFaceInfo)result;
      LogUtil.debug("ProviderChooserActivity", "Requesting providers from backend");
      ProviderChooserActivity owner = this.activity;
      ProviderChooserViewModelFactory factory = new ProviderChooserViewModelFactory(owner);
      ua store = owner.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
      aof extras = owner.getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullParameter(store, "store");
      ChooserParams viewModel = (ChooserParams)aaq.c(ChooserParams.class, store, factory, extras);
      ListeningExecutorService executor = this.activity.executorProvider.getExecutor();
      ListenableFuture providersFuture = viewModel.providerSource.requestProviders();
      anj liveData = new anj();
      // The listener is a MappingCallback holding the future and liveData, and it runs on the
      // activity's executor once the provider request completes.
      providersFuture.addListener(new MappingCallback(providersFuture, liveData), executor);
      ProviderChooserActivity chooserActivity = this.activity;
      int[] ids = this.complicationIds;
      int type = this.complicationType;
      PendingIntent pendingIntent = this.intent;
      // The setup is handed the same activity-bound fields this callback was built with, plus the
      // resolved info.
      liveData.d(chooserActivity, new ProviderChooserSetup(this, info, ids, type, pendingIntent));
   }

   public WatchFaceInfoCallback(ProviderChooserActivity chooserActivity, Future future, int[] ids, int type, PendingIntent pendingIntent) {
      super("ProviderChooserActivity#resolveWatchFaceInfo", future);
      this.activity = chooserActivity;
      this.complicationIds = ids;
      this.complicationType = type;
      this.intent = pendingIntent;
   }

   @Override
   public final void onFailure(Throwable error) {
      LogUtil.errorWithThrowable("ProviderChooserActivity", error, "Fail to resolve watch face info");
      // Without watch face info the chooser cannot be built, so the activity is finished after
      // logging.
      this.activity.finish();
   }
}
