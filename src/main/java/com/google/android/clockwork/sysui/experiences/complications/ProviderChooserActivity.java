/*
 * Activity that starts the complication provider chooser from an intent naming a watch face, a
 * complication id, the supported types and a pending intent. onCreate checks these extras,
 * finishes at the first missing one, and otherwise looks up the watch face asynchronously; a
 * WatchFaceInfoCallback, run on the injected executor, gets the future and the extras. The result
 * of the provider's configuration activity, request code 1, comes back through onActivityResult,
 * which either completes the selection held by the chooser helper or clears it.
 */
package com.google.android.clockwork.sysui.experiences.complications;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;


import com.google.common.util.concurrent.ListenableFuture;

import unnamed.ApiKey;
import unnamed.BaseEventActivity;
import unnamed.CommonUtils;
import unnamed.ControllerProvider;
import unnamed.CustomDisplayUtil;
import unnamed.ExecutorProvider;
import unnamed.FeatureRepository;
import unnamed.LogUtil;
import unnamed.ProviderChooserControl;
import unnamed.ProviderChooserSession;
import unnamed.ProviderChooserHelper;
import unnamed.ProviderOption;
import unnamed.ResultHandler;
import unnamed.WatchFaceId;
import unnamed.WatchFaceInfoCallback;
import unnamed.WatchFacePickerBackend;
import unnamed.WatchFaceRepository;

public class ProviderChooserActivity extends BaseEventActivity {
  /**
   * These public fields must be set before onCreate runs, because onCreate reads dataSourceHolder
   * and executorProvider.
   */
  public FeatureRepository featureRepository;
  public ControllerProvider controllerProvider;
  public ResultHandler resultHandler;
  public WatchFacePickerBackend dataSourceHolder;
  public ApiKey smsHelper;
  public ExecutorProvider executorProvider;

  @Override
  protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The controller is fetched for every result, even when the request code is not 1.
    ProviderChooserSession controller = (ProviderChooserSession) this.controllerProvider.get();
    if (requestCode == 1) {
      ProviderChooserHelper providerChooserHelper = (ProviderChooserHelper) ((ProviderChooserControl) controller.controllerHolder).a;
      // -1 is Activity.RESULT_OK; only then is the pending selection committed.
      if (resultCode == -1) {
          ProviderOption selectedProvider = providerChooserHelper.selectedProvider;
          // A success result with no pending provider is reported through the chooser callback's
          // onError rather than being dropped without notice.
          if (selectedProvider == null) {
            LogUtil.error("ProviderChooserControl",
              "Bad state configActivityResult: RESULT_OK and no selected provider");
            providerChooserHelper.chooserCallback.onError();
            return;
          }
          providerChooserHelper.completeSelection(selectedProvider);
          return;
      }
      // Any other result code, such as a cancel, clears the pending selection so a later result
      // cannot commit it.
      providerChooserHelper.selectedProvider = null;
    }
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    boolean valid = true;
    Intent intent = getIntent();

    ComponentName componentName = (ComponentName) intent.getParcelableExtra("android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT_NAME");
    // A missing id reads as 0 here, so presence is checked separately with hasExtra below.
    int intExtra = intent.getIntExtra("android.support.wearable.complications.EXTRA_COMPLICATION_ID", 0);

    int[] supportedTypes = intent.getIntArrayExtra("android.support.wearable.complications.EXTRA_SUPPORTED_TYPES");
    PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("android.support.wearable.complications.EXTRA_PENDING_INTENT");

    // The checks run in order: watch face, then supported types, then complication id; only the
    // first missing extra is logged.
    if (componentName == null) {
      LogUtil.warn("ProviderChooserActivity", "Cannot start complications provider chooser - watch face not specified.");
      valid = false;
    } else if (supportedTypes == null) {
      LogUtil.warn("ProviderChooserActivity", "Cannot start complications provider chooser"
        + " - supported types not specified.");
      valid = false;
    } else if (!intent.hasExtra("android.support.wearable.complications.EXTRA_COMPLICATION_ID")) {
      LogUtil.warn("ProviderChooserActivity", "Cannot start complications provider chooser"
        + " - complication id not specified");
      valid = false;
    }
    if (!valid) {
      // An invalid intent ends the activity before the watch face lookup starts.
      finish();
      return;
    }

    WatchFacePickerBackend dataSourceHolder = this.dataSourceHolder;
    WatchFaceId wfId = WatchFaceId.fromComponentName(componentName);

    // The watch face is looked up by the key derived from the component name; the future may
    // finish after onCreate returns.
    ListenableFuture future = CommonUtils.toFuture(CustomDisplayUtil.wrap(((WatchFaceRepository) dataSourceHolder.watchFaceRepository.get()).getWatchFace(wfId.getKey())));
    // The listener captures the supported types, the complication id and the pending intent for
    // use once the lookup completes.
    future.addListener(new WatchFaceInfoCallback(this, future, supportedTypes, intExtra, pendingIntent), this.executorProvider.getExecutor());
  }
}
