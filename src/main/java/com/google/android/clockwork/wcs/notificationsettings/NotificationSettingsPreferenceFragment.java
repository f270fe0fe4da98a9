/*
 * One fragment class serves three kinds of notification-settings screen, chosen in onCreate from
 * its arguments. With neither app_pkg nor channel_id it shows an app list. There, filter 0 gives
 * an overview whose buttons reopen this same class with an app_list_filter index, and filters 1 to
 * 3 pick a ChannelSection that ChannelListTask uses to fill the screen behind a loading row. With
 * channel_id and app_pkg it shows that channel's switch plus a button that reopens this class for
 * the whole app. With app_pkg alone it shows an app-wide switch followed by channel switches
 * grouped by channel group.
 */
package com.google.android.clockwork.wcs.notificationsettings;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreference;
import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreferenceCategory;
import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearSwitchPreference;

import com.google.android.wearable.app.R;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppChannelsHelper;
import unnamed.AppChannelsSection;
import unnamed.AppMuteChangeListener;
import unnamed.ChannelListHelper;
import unnamed.ChannelListTask;
import unnamed.ChannelRepository;
import unnamed.ChannelSection;
import unnamed.ChannelSwitchListener;
import unnamed.Log2;
import unnamed.NotificationSettingsRepository;
import unnamed.OtherChannelSection;
import unnamed.SilentChannelSection;
import unnamed.TextFormat;

public class NotificationSettingsPreferenceFragment extends Hilt_NotificationSettingsPreferenceFragment {
    private static final String TAG = "NotificationSettingsPreferenceFragment";
    public ChannelRepository channelRepository;
    public NotificationSettingsRepository notificationSettingsRepository;
    private View rootView;

    /**
     * Builds a switch for one channel, checked unless its importance is 0 (IMPORTANCE_NONE,
     * blocked); ChannelSwitchListener handles changes for that channel and package.
     */
    static WearSwitchPreference createChannelPreference(Context context, NotificationChannel channel, NotificationSettingsRepository repo, String packagename) {
        WearSwitchPreference channelPref = new WearSwitchPreference(context);
        channelPref.setTitle(channel.getName());
        boolean isEnabled = channel.getImportance() != 0;
        channelPref.setChecked(isEnabled);
        channelPref.setOnPreferenceChangeListener(new ChannelSwitchListener(channel, repo, context, packagename));
        return channelPref;
    }

    @Override
    public final void onAttach(Context context) {
        // The theme is put on the host context before super runs Hilt's context wrapping and
        // injection.
        context.setTheme(R.style.Theme_NotificationSettingsPreferenceFragment);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();
        if (context == null) {
            Log2.w(TAG, "Context is null, Fragment is not attached to an activity.");
            return;
        }

        Bundle extras = getArguments();
        String packageName = extras == null ? null : extras.getString("app_pkg");
        String channelId = extras == null ? null : extras.getString("channel_id");
        // List mode needs both keys absent; channel_id without app_pkg falls through to the
        // null-package check below.
        if (channelId == null && packageName == null) {
            int appListFilter = 0;
            if (extras != null && extras.containsKey("app_list_filter")) {
                // The stored index selects one of the list filters; 0 means the overview screen.
                int[] filters = {1, 2, 3};
                // Index 0 gives filter 1 and index 2 gives filter 3; an index outside 0 to 2
                // throws ArrayIndexOutOfBoundsException, and a missing key leaves filter 0.
                appListFilter = filters[extras.getInt("app_list_filter")];
            }
            final ChannelListHelper channelListHelper = new ChannelListHelper(getContext(), getPreferenceManager(),
                    notificationSettingsRepository, appListFilter, channelRepository);
            final PreferenceScreen screen = ((PreferenceManager) channelListHelper.preferenceManager)
                    .createPreferenceScreen((Context) channelListHelper.context);
            int filter = channelListHelper.filter;
            // The overview buttons store indexes 1 and 2, which map to filters 2 and 3.
            if (filter == 0) {
                screen.setTitle(R.string.screen);
                Context cx = (Context) channelListHelper.context;
                Preference silentButton = new WearPreference(cx);
                silentButton.setTitle(R.string.silent_button);
                silentButton.setIcon(2131230988);
                silentButton.setFragment(NotificationSettingsPreferenceFragment.class.getName());
                // Stores index 1, which the next screen maps to filter 2 and SilentChannelSection.
                silentButton.getExtras().putInt("app_list_filter", 1);
                screen.addPreference(silentButton);

                Context context1 = (Context) channelListHelper.context;
                Preference disabledButton = new WearPreference(context1);
                disabledButton.setTitle(R.string.disabled_button);
                disabledButton.setIcon(2131230989);
                disabledButton.setFragment(NotificationSettingsPreferenceFragment.class.getName());
                // Index 2 maps to filter 3, which falls to OtherChannelSection below.
                disabledButton.getExtras().putInt("app_list_filter", 2);
                screen.addPreference(disabledButton);
            } else {
                final ChannelSection channelSection;
                // Filter 1 or 2 picks its own section; 3 or any other nonzero value falls to
                // OtherChannelSection, the only section also given the settings repository.
                if (filter == 1) {
                    channelSection = new AppChannelsSection((Context) channelListHelper.context,
                            (ChannelRepository) channelListHelper.channelRepository);
                } else if (filter == 2) {
                    channelSection = new SilentChannelSection((Context) channelListHelper.context,
                            (ChannelRepository) channelListHelper.channelRepository);
                } else {
                    channelSection = new OtherChannelSection((Context) channelListHelper.context,
                            (ChannelRepository) channelListHelper.channelRepository,
                            (NotificationSettingsRepository) channelListHelper.repository);
                }

                // Each section supplies its own screen title.
                screen.setTitle(channelSection.getTitleResId());

                // A category row titled as loading is added first; the task gets it along with the
                // screen so it can fill the list.
                Preference loadingAnimation = new WearPreferenceCategory((Context) channelListHelper.context);
                loadingAnimation.x = false;
                loadingAnimation.U();
                loadingAnimation.setTitle(R.string.loading_animation);
                screen.addPreference(loadingAnimation);

                final ChannelListTask task = new ChannelListTask(channelListHelper, channelSection, screen, loadingAnimation);
                task.execute(new Void[0]);
            }

            // Both list-mode branches end here, so the per-app code below never runs for them.
            setPreferenceScreen(screen);
            return;
        }
        // Reached with app_pkg, with or without channel_id, or with channel_id alone, which stops
        // here.
        if (packageName == null) {
            Log2.w(TAG, "Package name is null.");
            return;
        }

        String appName = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            appName = info.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            Log2.d(
                    TAG,
                    TextFormat.surround(
                            packageName,
                            "Couldn't find app with package name ",
                            ". Treat this as a remote package only available on the handset."));
            // extras is non-null here because packageName came from it; app_name may still be
            // missing.
            appName = extras.getString("app_name");
        }

        final PreferenceScreen screen;
        if (channelId != null) {
            Context viewContext = this.getContext();
            PreferenceManager creator = getPreferenceManager();
            NotificationSettingsRepository repo = this.notificationSettingsRepository;

            int channelCount = 0;
            NotificationChannel targetChannel = null;
            // Goes through every group and counts every channel of the app; if an id appears
            // twice, the last match is kept.
            for (Object channels : repo.getChannelsByGroup(viewContext, packageName).values()) {
                for (NotificationChannel currentChannel : (List<NotificationChannel>) channels) {
                    channelCount++;
                    if (currentChannel.getId().equals(channelId) == true) {
                        targetChannel = currentChannel;
                    }
                }
            }

            screen = creator.createPreferenceScreen(viewContext);
            screen.setTitle(viewContext.getString(R.string.notification_settings_preference_fragment_text, appName));

            // An unknown channel id leaves only the app-settings button on the screen.
            if (targetChannel != null) {
                Preference channelSwitch = createChannelPreference(viewContext, targetChannel, repo, packageName);
                if (channelCount > 1) {
                    // Picks the plural form for the count and fills in the number; for example, 4
                    // channels gives the plural text with 4.
                    String summary = viewContext.getResources().getQuantityString(R.plurals.summary, channelCount, channelCount);
                    channelSwitch.setSummary(summary);
                }
                screen.addPreference(channelSwitch);
            }

            Preference appSettingsButton = new WearPreference(viewContext);
            // channelCount counts the whole app, so an app with one channel gets the other button
            // text.
            if (channelCount > 1) {
                appSettingsButton.setTitle(R.string.app_settings_button);
            } else {
                appSettingsButton.setTitle(R.string.app_settings_button_2);
            }
            appSettingsButton.setIcon(2131230969);
            appSettingsButton.setFragment(NotificationSettingsPreferenceFragment.class.getName());
            // Only app_pkg and app_name are passed, so the reopened screen takes the app-wide
            // branch.
            appSettingsButton.getExtras().putString("app_pkg", packageName);
            appSettingsButton.getExtras().putString("app_name", appName);
            screen.addPreference(appSettingsButton);
        } else {
            final AppChannelsHelper appChannelsHelper = new AppChannelsHelper(getContext(), getPreferenceManager(),
                    notificationSettingsRepository, packageName, appName);
            Context helperContext = (Context) appChannelsHelper.context;
            screen = ((PreferenceManager) appChannelsHelper.preferenceManager).createPreferenceScreen(helperContext);
            String title = helperContext.getString(R.string.title_2);
            // Two-line title: the fixed title over the app name, with the condensed typeface
            // spanning only the first title.length() characters.
            SpannableStringBuilder screenTitle = new SpannableStringBuilder().append(title).append("\n")
                    .append((CharSequence) appChannelsHelper.appName);
            screenTitle.setSpan(new TypefaceSpan("sans-serif-condensed"), 0, title.length(), 0);
            screen.setTitle(screenTitle);

            final WearSwitchPreference appMuteSwitch = new WearSwitchPreference((Context) appChannelsHelper.context);
            // The switch means the app is enabled, so its state is the inverse of isAppMuted.
            boolean enabled = !((NotificationSettingsRepository) appChannelsHelper.repository)
                    .isAppMuted((Context) appChannelsHelper.context, (String) appChannelsHelper.packageName);
            appMuteSwitch.setChecked(enabled);
            // The switch is checked and then updateSwitch is called with the same value, so both
            // start in the same state.
            AppChannelsHelper.updateSwitch(appMuteSwitch, enabled);
            appMuteSwitch.setOnPreferenceChangeListener(new AppMuteChangeListener(appChannelsHelper, appMuteSwitch));
            screen.addPreference(appMuteSwitch);

            // Channels under the empty group key come first, in their own category, and only if
            // that list is non-empty.
            if (((Map) appChannelsHelper.channelsByGroup).containsKey("")
                && !((List) ((Map) appChannelsHelper.channelsByGroup).get("")).isEmpty()) {
                final WearPreferenceCategory ungroupedChannelsCategory =
                        new WearPreferenceCategory((Context) appChannelsHelper.context);
                ungroupedChannelsCategory.setTitle(R.string.ungrouped_channels_category);
                // The category joins the screen before it gets its child switches.
                screen.addPreference(ungroupedChannelsCategory);
                List<NotificationChannel> ungroupedChannels =
                        (List<NotificationChannel>) ((Map) appChannelsHelper.channelsByGroup).get("");
                for (NotificationChannel c : ungroupedChannels) {
                    ungroupedChannelsCategory.addPreference(createChannelPreference((Context) appChannelsHelper.context, c,
                            (NotificationSettingsRepository) appChannelsHelper.repository,
                            (String) appChannelsHelper.packageName));
                }
            }
            for (Map.Entry entry :
                    (Set<Map.Entry>) ((Map) appChannelsHelper.channelsByGroup).entrySet()) {
                String groupName = (String) entry.getKey();
                // The empty key is skipped because it was shown above; the other groups follow the
                // map's iteration order, each titled by its key.
                if (!groupName.isEmpty()) {
                    final WearPreferenceCategory category =
                            new WearPreferenceCategory((Context) appChannelsHelper.context);
                    // As with the ungrouped category, the category is added to the screen before
                    // its title and children.
                    screen.addPreference(category);
                    category.setTitle(groupName);
                    for (NotificationChannel c : (List<NotificationChannel>) entry.getValue()) {
                        category.addPreference(createChannelPreference((Context) appChannelsHelper.context, c,
                                (NotificationSettingsRepository) appChannelsHelper.repository,
                                (String) appChannelsHelper.packageName));
                    }
                }
            }
        }

        setPreferenceScreen(screen);
    }

    @Override
    public final void onCreatePreferences() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onResume can request focus on it.
        rootView = view;
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // rootView comes from onCreateView, which runs before onResume.
        rootView.requestFocus();

        // ColorDrawable(0) is fully transparent, and with height 0 no divider is drawn between
        // rows; this is applied again on every resume.
        setDivider(new ColorDrawable(0));
        setDividerHeight(0);
    }
}
