/*
 * Offers a complication for the app used most recently. createComplicationData returns a fixed
 * history-icon preview. onRequestData reads the launcher's history preference and walks its
 * entries after the header line, stopping at the first entry whose component the PackageManager
 * can find. A found app is rendered by LauncherProviderService.buildComplicationData with this
 * provider's component and referrer; otherwise the type decides between a "no recent app" text and
 * empty data. Any null result is replaced with EmptyComplicationData before it is sent.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.EmptyComplicationData;
import androidx.wear.complications.data.PlainComplicationText;
import androidx.wear.complications.data.SmallImage;
import androidx.wear.complications.data.SmallImageType;
import unnamed.LogUtil;
import unnamed.HomePrefsMigrations;
import unnamed.MostRecentAppProviderServiceBase;
import unnamed.LabelSeparator;
import unnamed.PlatformCompat;
import unnamed.RecyclerItemDecoration;
import unnamed.ViewUtils2;
import unnamed.ComplicationDataBuilder2;

import com.google.common.base.Preconditions;

@Deprecated
public class MostRecentAppProviderService extends MostRecentAppProviderServiceBase {

    @Override
    public final ComplicationData createComplicationData(ComplicationType type) {
        Icon icon = Icon.createWithResource(this.getApplicationContext(), R.drawable.ic_history_24dp);
        SmallImage onTheOutsideIcon = ViewUtils2.createActionIcon(icon, SmallImageType.ICON, null);
        // The configured name serves as both the short text and the content description of the
        // preview.
        PlainComplicationText shortText = RecyclerItemDecoration.toPlainTextComplication(getText(R.string.config_most_recent_app_complication_name));
        PlainComplicationText  contentDescription = shortText;
        // Ordinal 4 shows the name with the history icon and ordinal 7 shows only the icon; other
        // types get no preview.
        switch (type.ordinal()) {
            case 4:
                return PlatformCompat.newPayAction(shortText, contentDescription, null, null, null, null, onTheOutsideIcon);
            case 7:
                return ViewUtils2.createPendingAction(onTheOutsideIcon, shortText, null);
            default:
                return null;
        }
    }

    @Override
    public final void onRequestData(ComplicationDataBuilder2 complicationDataBuilder2, ComplicationProviderService.ComplicationRequestListener complicationManager) {
        ComponentName recentApp = null;
        PackageManager packageManager = getPackageManager();
        int complicationId = complicationDataBuilder2.complicationId;
        String noRecentAppText = getString(R.string.no_recent_app_complication_text);
        // Throws NullPointerException before any preference is read if no PackageManager is
        // available.
        Preconditions.checkNotNull(packageManager);
        ComplicationType type = (ComplicationType) complicationDataBuilder2.complicationType;

        ComponentName provider = new ComponentName(this, MostRecentAppProviderService.class);

        // History is a newline-separated list. The first line must equal the VERSION header and each
        // later line is one entry split by SEPARATOR_PATTERN.
        SharedPreferences sharedPreferences = HomePrefsMigrations.openMigratingPreferences(this, "launcherprefs");
        // Reads the recent app history kept in the launcher preferences, one entry per line after a header line
        String rawData = sharedPreferences.getString("history", "");
        // An empty or single-line value gives fewer than two parts, so the loop is skipped and no
        // app is found. A history with a matching header and two entries runs the loop for i = 1
        // and i = 2.
        String[] activityParts = rawData.split("\n");
        if (activityParts.length >= 2 && activityParts[0].equals(LabelSeparator.VERSION)) {
            for (int i = 1; i < activityParts.length; i++) {
                String[] activityLine = LabelSeparator.SEPARATOR_PATTERN.split(activityParts[i]);
                int length = activityLine.length;
                // An entry needs at least three fields; index 2 becomes the package and index 1
                // the class of the ComponentName, and index 0 is not used here.
                if (length > 2) {
                    recentApp = new ComponentName(activityLine[2], activityLine[1]);
                    try {
                        // The resources are fetched only to test that the activity exists;
                        // NameNotFoundException clears recentApp so the loop tries the next entry.
                        packageManager.getResourcesForActivity(recentApp);
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.warn("MostRecentAppBuilder", "Cannot find component by package manager.");
                        recentApp = null;
                    }
                } else if (length == 1) {
                    LogUtil.warn("MostRecentAppBuilder", "Cannot open component with only label: " + activityLine[0]);
                    recentApp = null;
                } else {
                    LogUtil.warn("MostRecentAppBuilder", "Cannot open component with unreadable system pref.");
                    recentApp = null;
                }
                // The first entry that resolves wins, so a later entry is used only when every
                // earlier one fails.
                if (recentApp != null) {
                    break;
                }
            }
        }

        // Build complication data
        ComplicationData data;
        if (recentApp != null) {
            PendingIntentBuilder intentFactory = new PendingIntentBuilder(this, complicationId);
            LauncherDataBuilder$LauncherInfoRetriever resolver = new LauncherDataBuilder$LauncherInfoRetriever(getPackageManager());
            String contentUri = "android-app://" + getPackageName() + "/MostRecentAppProviderService";
            // Passing this provider's component means that any chooser intent the builder makes
            // names this provider, and the referrer names this service.
            data = LauncherProviderService.buildComplicationData(complicationId, type, intentFactory, recentApp,
                    contentUri, provider, null, null, resolver);
        } else {
            // With no resolvable app, ordinal 4 shows the "no recent app" text with no icon and
            // ordinal 7 is left empty.
            switch (type.ordinal()) {
                case 4:
                    PlainComplicationText shortText = RecyclerItemDecoration.toPlainTextComplication(noRecentAppText);
                    data = PlatformCompat.newPayAction(shortText, ComplicationText.EMPTY, null, null, null, null, null);
                    break;
                case 7:
                    data = new EmptyComplicationData();
                    break;
                default:
                    LogUtil.warn("MostRecentAppBuilder",
                            "Unexpected complication type " +
                                    String.valueOf(String.valueOf(type)));
                    data = null;
                    break;
            }
        }
        // This catches both the unexpected-type branch and a null from buildComplicationData, so
        // onComplicationData never receives null.
        if (data == null) {
            LogUtil.warn("MostRecentAppBuilder", "No valid data to build complication.");
            data = new EmptyComplicationData();
        }
        try {
            complicationManager.onComplicationData(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("MostRecentAppProvider", e, "Failed to send complication data.");
        }
    }
}
