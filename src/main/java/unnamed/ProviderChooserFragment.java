/*
 * Provider chooser screen that registers itself with its helper and schedules the current-provider
 * step once the helper's mapping futures are in. When its views are ready, it closes the chooser
 * activity and logs a settings message marking the provider as dismissed. All state lives in the
 * ProviderChooserHelper reached through ambientController.a, so ambientController must be set
 * before either callback runs.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.os.Bundle;

import com.google.android.clockwork.wcs.complications.WatchFaceId;

/**
 * Preference screen of the complication provider chooser.
 */
public final class ProviderChooserFragment extends SwipeDismissFragment {
  public ProviderChooserControl ambientController;

  @Override
  public final void onViewsReady() {
    // The activity is closed first, then the dismissed event is logged through the helper's
    // sysUiClient.
    ProviderChooserControl ambientController = this.ambientController;
    ((ProviderChooserHelper) ambientController.a).chooserSession.closeActivity();
    ProviderChooserHelper helper = (ProviderChooserHelper) ambientController.a;
    Shim sysUiClient = helper.sysUiClient;
    WatchFaceId watchFaceId = helper.watchFaceInfo.getWatchFaceId();
    int[] providerIds = ((ProviderChooserHelper) ambientController.a).providerIds;
    CwSettings defaultSettings = CwSettings.DEFAULT_INSTANCE;
    CwSettingsBuilder builder = new CwSettingsBuilder();
    GeneratedMessageLite.Builder providerBuilder = Shim.buildComponentMessage(watchFaceId.getValue(), providerIds);
    // The high bit of memoizedState marks the instance as already copied for writing; when it is
    // clear, copyOnWrite runs so the edits below do not touch a shared instance.
    if ((providerBuilder.instance.memoizedState & 0x80000000) == 0) providerBuilder.copyOnWrite();
    ComplicationProviderProto provider = (ComplicationProviderProto) providerBuilder.instance;
    // Presence bit 0x10 goes with the dismissed field; commitProvider sets the same bit with
    // dismissed false.
    provider.presenceBits |= 0x10;
    provider.dismissed = true;
    ComplicationProviderProto builtProvider = (ComplicationProviderProto) providerBuilder.build();
    if ((builder.instance.memoizedState & 0x80000000) == 0) builder.copyOnWrite();
    CwSettings cwSettings = (CwSettings) builder.instance;
    // getClass() forces a NullPointerException before a null message could be stored.
    builtProvider.getClass();
    cwSettings.metricsConfig = builtProvider;
    // 0x100000 marks the stored field as present in the settings message.
    cwSettings.bitField0 |= 0x100000;
    ((EventLogger) sysUiClient.delegate).log(builder);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.F(this.a.e(this.getActivity()));
    ProviderChooserControl ambientController = this.ambientController;
    ProviderChooserHelper helper = (ProviderChooserHelper) ambientController.a;
    // The helper keeps this fragment so other screens, such as ProviderListFragment.onViewsReady,
    // can reach it.
    helper.chooserFragment = this;

    // Hands the helper's mapping future and mapping source to igx.E with an EaseInterpolator of
    // type 10, run on the helper's UI executor wrapped with a name for tracing.
    igx.E(helper.mappingFuture, helper.mappingSource).a(
        new EaseInterpolator(ambientController, this, 10),
        CommonUtils.namedExecutor(((ProviderChooserHelper) ambientController.a).executor,
        "ProviderChooserControl.setCurrentProvider"));
  }

  public final ProviderChooserClickHandler ambientCallback = new ProviderChooserClickHandler(this,
      3);
}
