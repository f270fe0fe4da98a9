/*
 * Shows a swipe-dismissable list with one row per provider app and links that list to the shared
 * chooser controller. When the activity is created, the fragment takes the activity's uiCallbacks,
 * registers a ProviderAppsUi that wraps this fragment as the controller's providerAppsUi, and
 * builds rows from controller.providerApps. All rows share one click listener, which sends taps
 * back to the controller. Swiping the list away finishes the chooser as cancelled and logs a
 * cancellation event for the watch face and its supported types.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.preference.PreferenceScreen;
import android.support.wearable.internal.view.SwipeDismissPreferenceFragment;
import android.support.wearable.preference.PreferenceIconHelper;

import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwComplicationProviderChooserLog;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

/**
 * Fragment which is part of {@link ProviderChooserActivity}. It simply displays the list of
 * provider apps.
 */
public final class ProviderAppChooserFragment extends SwipeDismissPreferenceFragment {
  /**
   * A single listener instance serves every row, and it reads uiCallbacks from this fragment when
   * a tap happens.
   */
  private final ProviderAppChooserFragment$PreferenceClickListener preferenceClickListener =
      new ProviderAppChooserFragment$PreferenceClickListener(this);
  public ProviderChooserController$UiCallbacks uiCallbacks;

  public ProviderAppChooserFragment() {}

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Initialize the preference hierarchy.
    setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getActivity()));

    // The host must be a ProviderChooserActivity whose uiCallbacks is already set, because the
    // controller is read from it right away.
    uiCallbacks = ((ProviderChooserActivity) getActivity()).uiCallbacks;
    ProviderChooserController$UiCallbacks uiCallbacks = this.uiCallbacks;
    ProviderChooserController$ProviderAppsUi ui = new ProviderChooserController$ProviderAppsUi(this);
    ProviderChooserController controller = uiCallbacks.controller;
    // Registering this wrapper lets the click listener turn off focus on this list when the
    // provider chooser opens.
    controller.providerAppsUi = ui;

    List<ProviderChooserController$ProviderApp> providerApps = controller.providerApps;
    PreferenceScreen screen = ui.fragment.getPreferenceScreen();
    ProviderAppChooserFragment fragment = ui.fragment;
    for (ProviderChooserController$ProviderApp providerApp : providerApps) {
      ProviderAppPreference pref = new ProviderAppPreference(fragment.getActivity());
      pref.providerApp = providerApp;
      pref.setEnabled(true);
      pref.setOnPreferenceClickListener(fragment.preferenceClickListener);

      // A single-provider app shows its provider's name as the title when the app has no name, and
      // otherwise as a summary under the app name. An app with several providers shows a plural
      // count instead: with 3 providers, the quantity string for 3 is chosen and formatted with 3.
      if (providerApp.getProviderCount() == 1) {
        pref.setIcon(fragment.loadDrawable(providerApp.appIcon));
        if (providerApp.appName == null) {
          pref.setTitle(providerApp.getProviderEntry().providerName);
        } else {
          pref.setTitle(providerApp.appName);
          pref.setSummary(providerApp.getProviderEntry().providerName);
        }
      } else {
        pref.setIcon(fragment.loadDrawable(providerApp.appIcon));
        pref.setTitle(providerApp.appName);
        pref.setSummary(fragment.getActivity().getResources().getQuantityString(
            R.plurals.complications_provider_item_count, providerApp.getProviderCount(),
                providerApp.getProviderCount()));
      }

      screen.addPreference(pref);

      // Providers without an app package get their icon wrapped, after the preference has been
      // added to the screen.
      if (providerApp.appPackageName == null) {
        PreferenceIconHelper.wrapIcon(pref);
      }
    }
  }

  @Override
  public void onDismiss() {
    ProviderChooserController$UiCallbacks uiCallbacks = this.uiCallbacks;
    ProviderChooserController controller = uiCallbacks.controller;
    // Dismissing the list finishes the chooser with a cancelled result. The code that follows
    // builds an event whose provider chooser log has cancelled set.
    controller.ui.finishWithResultCanceled();

    ProviderChooserEventLogger eventLogger = controller.eventLogger;
    ComponentName watchFace = controller.watchFace;
    int[] supportedTypes = controller.supportedTypes;
    GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null);
    GeneratedMessageLite.Builder logBuilder =
        ProviderChooserEventLogger.createProviderChooserLogBuilder(watchFace, supportedTypes);
    // copyOnWrite must run before the builder's instance fields are written directly, so that the
    // changes land on the builder's own mutable copy of the message.
    logBuilder.copyOnWrite();
    Cw$CwComplicationProviderChooserLog cancelledLog =
        (Cw$CwComplicationProviderChooserLog) logBuilder.instance;
    // Bit 16 of bitField0_ is set together with cancelled_ to record that the field is present,
    // since lite messages track field presence in these bits.
    cancelledLog.bitField0_ |= 16;
    cancelledLog.cancelled_ = true;
    GeneratedMessageLite build = (GeneratedMessageLite) logBuilder.build();
    builder = ((Cw$CwEvent$Builder) builder).setProviderChooserLog(
        (Cw$CwComplicationProviderChooserLog) build);
    eventLogger.cwLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(builder);
  }

  private Drawable loadDrawable(Icon drawableIcon) {
    // A null icon falls back to the blank_image drawable, so every row gets an icon.
    return drawableIcon == null ? getActivity().getDrawable(R.drawable.blank_image) :
            drawableIcon.loadDrawable(getActivity());
  }
}
