/*
 * Builds one of four notification settings screens from the fragment arguments. With neither
 * app_pkg nor channel_id, it shows either a menu of app lists or one filtered app list that
 * AppListLoadTask fills in the background. With a channel_id it shows that one channel plus a link
 * to all of the app's channels, and with only app_pkg it shows an app-wide switch and every
 * channel grouped by channel group. Links are WearPreference entries that point back at this same
 * fragment with new extras, so each level is another instance of this class. The Hilt base injects
 * channelStore and appInfoStore in onAttach.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import com.google.android.clockwork.common.wearable.preference.WearablePreferenceActivity;
import android.text.SpannableStringBuilder;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreference;
import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreferenceCategory;
import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearSwitchPreference;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.preference.PreferenceManager;
import unnamed.LogUtil;
import unnamed.DataItemReader;
import unnamed.ButtonListModel;
import unnamed.NotificationSwitchChangeListener;
import unnamed.AppFilter;
import unnamed.AppListLoadTask;
import unnamed.EnabledAppFilter;
import unnamed.SystemAppFilter;
import unnamed.ChannelImportanceListener;
import unnamed.UserAppFilter;
import unnamed.DataToStreamConverter;
import unnamed.ContentProviderHelper;
import unnamed.TimerEvent;

/**
 * Fragment which presents the notification settings UI.
 */
public class NotificationSettingsPreferenceFragment extends Hilt_NotificationSettingsPreferenceFragment {
  /**
   * Source of an app's channel settings; it is also handed to the listener of every channel
   * switch.
   */
  public ContentProviderHelper channelStore;
  public DataItemReader appInfoStore;

  /**
   * Kept so that onResume can focus it.
   */
  private View contentView;

  /** Opens the settings of one channel of an app in the preference activity. */
  public static Intent createIntent(Context context, String packageName, String appName,
      String channelId) {
    // These three keys match the ones onCreate reads; a null channelId leads to the whole-app
    // screen.
    Bundle args = new Bundle();
    args.putString("app_pkg", packageName);
    args.putString("app_name", appName);
    args.putString("channel_id", channelId);
    return new Intent(context, WearablePreferenceActivity.class)
        .putExtra(":android:show_fragment", NotificationSettingsPreferenceFragment.class.getName())
        .putExtra(":android:show_fragment_args", args);
  }

  /**
   * The switch is on for any importance other than IMPORTANCE_NONE; toggles go to
   * ChannelImportanceListener with the channel, store, context and package.
   */
  static WearSwitchPreference createChannelPreference(Context context,
      NotificationChannel channel, ContentProviderHelper channelStore, String packageName) {
    WearSwitchPreference channelPreference = new WearSwitchPreference(context);
    channelPreference.setTitle(channel.getName());
    channelPreference.setChecked(channel.getImportance() != NotificationManager.IMPORTANCE_NONE);
    channelPreference.setOnPreferenceChangeListener(new ChannelImportanceListener(channel, channelStore, context, packageName));
    return channelPreference;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is the Hilt wrapper from the base; null means nothing is built and no screen is set.
    Context context = getContext();
    if (context == null) {
      LogUtil.error("NotificationSettingsPreferenceFragment",
          "Context is null, Fragment is not attached to an activity.");
      return;
    }
    Bundle bundle = getArguments();
    String packageName = bundle == null ? null : bundle.getString("app_pkg");
    String channelId = bundle == null ? null : bundle.getString("channel_id");
    PreferenceScreen preferenceScreen = null;
    // A channel_id without app_pkg skips this branch and stops at the package check below.
    if (channelId == null && packageName == null) {
      int appListFilter = 0;
      if (bundle != null) {
        if (bundle.containsKey("app_list_filter")) {
          // app_list_filter is an index into this table: 0 maps to 1 and 2 maps to 3, the two
          // indexes that the menu entries below store.
          int[] filters = {1, 2, 3};
          appListFilter = filters[bundle.getInt("app_list_filter")];
        }
      }
      Context ctx = getContext();
      DataToStreamConverter converter = new DataToStreamConverter(ctx, getPreferenceManager(),
          channelStore, appListFilter, appInfoStore);
      // Throughout this branch, the converter's iconProvider field serves as the PreferenceManager
      // and its packageManager field as the Context.
      preferenceScreen = ((PreferenceManager) converter.iconProvider)
          .createPreferenceScreen((Context) converter.packageManager);
      // maxIconPx is read as the list code: 0 builds the menu, 1 the system app list, 3 the
      // enabled app list, and any other value the user app list.
      int filter = converter.maxIconPx;
      if (filter == 0) {
        // Top-level screen with an entry per app list.
        preferenceScreen.setTitle(2132017901);
        Preference firstListPreference = new WearPreference((Context) converter.packageManager);
        firstListPreference.setTitle(2132017908);
        firstListPreference.setIcon(2131231448);
        firstListPreference.setFragment(NotificationSettingsPreferenceFragment.class.getName());
        // Opening this entry reruns onCreate with index 0, which the table turns into code 1, so
        // it shows the system app list.
        firstListPreference.getExtras().putInt("app_list_filter", 0);
        preferenceScreen.addPreference(firstListPreference);
        Preference secondListPreference = new WearPreference((Context) converter.packageManager);
        secondListPreference.setTitle(2132017909);
        secondListPreference.setIcon(2131231449);
        secondListPreference.setFragment(NotificationSettingsPreferenceFragment.class.getName());
        // Index 2 becomes code 3, so this entry opens the enabled app list.
        secondListPreference.getExtras().putInt("app_list_filter", 2);
        preferenceScreen.addPreference(secondListPreference);
      } else {
        AppFilter appFilter;
        // Shifted by one, so case 0 is code 1 and case 2 is code 3.
        switch (filter - 1) {
          case 0:
            appFilter = new SystemAppFilter((Context) converter.packageManager,
                (DataItemReader) converter.metrics);
            break;
          case 2:
            appFilter = new EnabledAppFilter((Context) converter.packageManager,
                (DataItemReader) converter.metrics,
                (ContentProviderHelper) converter.context);
            break;
          default:
            appFilter = new UserAppFilter((Context) converter.packageManager,
                (DataItemReader) converter.metrics);
            break;
        }
        preferenceScreen.setTitle(appFilter.getTitleResId());
        Preference appsCategory = new WearPreferenceCategory((Context) converter.packageManager);
        // The category is only a header: it is not selectable and reserves no icon space.
        appsCategory.setSelectable(false);
        appsCategory.setIconSpaceReserved(false);
        appsCategory.setTitle(2132017904);
        preferenceScreen.addPreference(appsCategory);
        // The filtered apps are added to the category in the background.
        new AppListLoadTask(converter, appFilter, preferenceScreen, appsCategory).execute(new Void[0]);
      }
    } else {
      if (packageName == null) {
        LogUtil.error("NotificationSettingsPreferenceFragment", "Package name is null.");
        return;
      }
      PackageManager packageManager = context.getPackageManager();
      String appName;
      try {
        appName = packageManager.getApplicationInfo(packageName, 0)
            .loadLabel(packageManager)
            .toString();
      } catch (PackageManager.NameNotFoundException e) {
        LogUtil.debugLoggable("NotificationSettingsPreferenceFragment",
            TimerEvent.wrapString(packageName, "Couldn't find app with package name ", ". Treat this as a remote package only available on the handset."));
        // bundle is non-null here because packageName came from it, but app_name may still be
        // null.
        appName = bundle.getString("app_name");
      }
      if (channelId != null) {
        Context ctx = getContext();
        // With a channel ID only that channel is shown, plus a link to all of the app's channels.
        Map channelMap = channelStore.getSettingsMap(ctx, packageName);
        // Each map value is a list of channels, and every channel in every list is counted.
        Iterator channelMapIterator = channelMap.values().iterator();
        int numChannels = 0;
        NotificationChannel channel = null;
        while (channelMapIterator.hasNext()) {
          Iterator channelListIterator = ((List<NotificationChannel>) channelMapIterator.next()).iterator();
          while (channelListIterator.hasNext()) {
            ++numChannels;
            NotificationChannel notificationChannel = (NotificationChannel) channelListIterator.next();
            // If several channels share the ID, the last one seen wins.
            if (notificationChannel.getId().equals(channelId)) {
              channel = notificationChannel;
            }
          }
        }
        preferenceScreen = getPreferenceManager().createPreferenceScreen(ctx);
        preferenceScreen.setTitle(ctx.getString(2132018388, appName));
        // An unknown channel ID leaves the screen with only the link row below.
        if (channel != null) {
          Preference preference = createChannelPreference(ctx, channel, channelStore, packageName);
          if (numChannels > 1) {
            // The summary shows the total channel count through a plural resource: 3 channels
            // spread over two lists gives quantity 3. With a single channel, no summary is set.
            String summary = ctx.getResources().getQuantityString(2131886094, numChannels, Integer.valueOf(numChannels));
            preference.setSummary(summary);
          }
          preferenceScreen.addPreference(preference);
        }
        Preference preference = new WearPreference(ctx);
        // The link title also depends on whether the app has more than one channel.
        if (numChannels > 1) {
          preference.setTitle(2132017898);
        } else {
          preference.setTitle(2132017905);
        }
        preference.setIcon(2131231265);
        preference.setFragment(NotificationSettingsPreferenceFragment.class.getName());
        Bundle preferenceBundle = preference.getExtras();
        // Only app_pkg and app_name go into the extras, so the linked instance takes the whole-app
        // branch.
        preferenceBundle.putString("app_pkg", packageName);
        preferenceBundle.putString("app_name", appName);
        preferenceScreen.addPreference(preference);
      } else {
        // If only a package is provided, we show the entire channel list.
        Context ctx = getContext();
        ButtonListModel buttonListModel = new ButtonListModel(ctx, getPreferenceManager(),
            channelStore, packageName, appName);
        preferenceScreen = ((PreferenceManager) buttonListModel.preferenceManager)
            .createPreferenceScreen((Context) buttonListModel.context);
        String title = ((Context) buttonListModel.context).getString(2132017907);
        // The title has two lines, a heading and then the app name; the condensed typeface span
        // covers only the heading, from 0 to its length.
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder().append(title).append("\n")
            .append((CharSequence) buttonListModel.appName);
        titleBuilder.setSpan(new TypefaceSpan("sans-serif-condensed"), 0, title.length(), 0);
        preferenceScreen.setTitle(titleBuilder);
        WearSwitchPreference appSwitchPreference = new WearSwitchPreference((Context) buttonListModel.context);
        // The app counts as enabled when channelStore has no setting stored for the package, and
        // updateSwitchSummary then matches the summary to that state.
        boolean appEnabled = !((ContentProviderHelper) buttonListModel.channelStore)
            .hasSetting((Context) buttonListModel.context, (String) buttonListModel.packageName);
        appSwitchPreference.setChecked(appEnabled);
        ButtonListModel.updateSwitchSummary(appSwitchPreference, appEnabled);
        appSwitchPreference.setOnPreferenceChangeListener(new NotificationSwitchChangeListener(buttonListModel, appSwitchPreference));
        preferenceScreen.addPreference(appSwitchPreference);
        Map channelGroups = (Map) buttonListModel.channelGroups;
        // Channels without a group go into their own category first.
        if (channelGroups.containsKey("") && !((List) channelGroups.get("")).isEmpty()) {
          WearPreferenceCategory category = new WearPreferenceCategory((Context) buttonListModel.context);
          category.setTitle(2132017902);
          preferenceScreen.addPreference(category);
          for (NotificationChannel groupChannel : (List<NotificationChannel>) (List) channelGroups.get("")) {
            category.addPreference(createChannelPreference((Context) buttonListModel.context, groupChannel,
                (ContentProviderHelper) buttonListModel.channelStore, (String) buttonListModel.packageName));
          }
        }
        // Every other key becomes its own category titled with the key, in the map's iteration
        // order; the empty key is skipped because it was handled above.
        for (Map.Entry entry : (Set<Map.Entry>) channelGroups.entrySet()) {
          if (!((String) entry.getKey()).isEmpty()) {
            WearPreferenceCategory groupCategory = new WearPreferenceCategory((Context) buttonListModel.context);
            // Added to the screen before its channels, because androidx preference groups need a
            // PreferenceManager when children are added.
            preferenceScreen.addPreference(groupCategory);
            groupCategory.setTitle((CharSequence) entry.getKey());
            for (NotificationChannel groupChannel : (List<NotificationChannel>) entry.getValue()) {
              groupCategory.addPreference(createChannelPreference((Context) buttonListModel.context, groupChannel,
                  (ContentProviderHelper) buttonListModel.channelStore, (String) buttonListModel.packageName));
            }
          }
        }
      }
    }
    // Runs for every branch that gets this far; the early returns above leave no screen set.
    setPreferenceScreen(preferenceScreen);
  }

  @Override
  public final void onAttach(Context context) {
    // The theme is set on the incoming context before super.onAttach, where the Hilt base builds
    // its context wrapper and injects.
    context.setTheme(2132083899);
    super.onAttach(context);
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View view = super.onCreateView(layoutInflater, viewGroup, bundle);
    contentView = view;
    return view;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // contentView comes from onCreateView; on each resume the divider becomes a transparent colour
    // with zero height.
    contentView.requestFocus();
    setDivider(new ColorDrawable(0));
    setDividerHeight(0);
  }
}
