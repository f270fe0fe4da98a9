/*
 * Serves a shortcut complication that launches an app chosen per complication instance, as
 * LONG_TEXT (label plus icon) or SMALL_IMAGE (icon). On each request it reads the component name
 * stored for the instance and resolves it through PackageManager, taking the activity's label and
 * icon when found. If nothing is stored, the string cannot be parsed or the activity is missing,
 * it falls back to a generic icon and a choose-app label. In that case the tap opens the
 * provider's config activity with the complication id, type and provider component as extras, so
 * the user can pick an app. LauncherDataBuilder supplies the label fallback.
 */
package com.google.android.clockwork.wcs.complications.providers

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.RemoteException

import androidx.wear.complications.ComplicationProviderService.ComplicationRequestListener
import androidx.wear.complications.ComplicationRequest
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationType
import androidx.wear.complications.data.LongTextComplicationData
import androidx.wear.complications.data.NoDataComplicationData
import androidx.wear.complications.data.PlainComplicationText
import androidx.wear.complications.data.SmallImage
import androidx.wear.complications.data.SmallImageComplicationData
import androidx.wear.complications.data.SmallImageType

import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings
import com.google.android.clockwork.wcs.complications.providers.utils.PendingIntentBuilder
import com.google.android.libraries.security.app.SaferPendingIntent
import com.google.android.wearable.app.R

/**
 * Data source which provides shortcut to a chosen application to launch
 */
open class LauncherProviderService : Hilt_LauncherProviderService() {
    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        // The preview uses the generic apps icon and the provider name for both supported types;
        // LONG_TEXT passes the same text as both text and content description, and any other type
        // gets null.
        val smallImage = SmallImage.Builder(
                Icon.createWithResource(applicationContext, R.drawable.ic_apps_vector),
                SmallImageType.PHOTO)
                .build()
        val complicationText = PlainComplicationText.Builder(
                this.getText(R.string.complications_provider_launcher))
                .build()
        return when (type) {
            ComplicationType.LONG_TEXT -> LongTextComplicationData.Builder(complicationText, complicationText)
                    .setSmallImage(smallImage)
                    .build()
            ComplicationType.SMALL_IMAGE -> SmallImageComplicationData.Builder(smallImage, complicationText)
                    .build()
            else -> null
        }
    }

    override fun onComplicationRequest(
            request: ComplicationRequest, listener: ComplicationRequestListener) {
        // We grab the ComponentName for later use in the config activity
        val providerComponent = ComponentName(this, LauncherProviderService::class.java)

        // The chosen app is stored under this fixed settings name, looked up per
        // complicationInstanceId with the key key_launcher_app_component.
        val providerSettings = ComplicationProviderSettings(
                "wcs.complications.providers.LauncherProviderService", this)

        // Get the name of the app to use
        val launchAppComponentName = providerSettings.getValue(
                request.complicationInstanceId, "key_launcher_app_component")
        // unflattenFromString yields null for a string it cannot parse, which then takes the same
        // path as having no stored choice.
        val launchApp = if (launchAppComponentName != null)
            ComponentName.unflattenFromString(launchAppComponentName)
        else
            null
        val builder = PendingIntentBuilder(this, request.complicationInstanceId)
        val packageManager = packageManager
        val referrer = "android-app://$packageName/LauncherProviderService"

        // Default icon, replaced by the chosen app's icon if that app is found.
        var appLauncherInfo: LauncherDataBuilder.AppLauncherInfo? = null
        var appIconRes = Icon.createWithResource(this, R.drawable.ic_apps_vector)
        // This label is shown whenever no app resolves, via LauncherDataBuilder.getAppLabel.
        val destinationAnnouncement = this.getString(R.string.launcher_provider_choose_app)
        try {
            // Look up the activity of the chosen app. If it isn't found, the tap action
            // leads to the config activity instead.
            val complicationId = request.complicationInstanceId
            val complicationType = request.complicationType
            if (launchApp != null) {
                try {
                    // Flags 0 is enough, since only the activity's own metadata is read. A
                    // NameNotFoundException leaves appLauncherInfo null, and that null selects the
                    // default icon, the choose-app label and the config tap action below.
                    val serviceInfo = packageManager.getActivityInfo(
                            launchApp, 0)
                    val iconRes = serviceInfo.iconResource
                    val appLabel = serviceInfo.loadLabel(packageManager)
                    appLauncherInfo = LauncherDataBuilder.AppLauncherInfo(appLabel, iconRes)
                } catch (e: PackageManager.NameNotFoundException) { // fall-through for default icon
                }
                if (appLauncherInfo != null) {
                    // The icon id belongs to the target app's resources, so it is loaded by that
                    // package's name rather than from this context.
                    appIconRes = Icon.createWithResource(launchApp.packageName, appLauncherInfo.iconRes!!)
                }
            }
            // The extras differ by branch: referrer data for a launch, and complication details
            // for configuration.
            val extras = Bundle()
            val tapAction: PendingIntent
            // If we have a complication to launch, set as the target the activity which was chosen.
            // Otherwise, send the complication to the config activity.
            if (appLauncherInfo != null) {
                extras.putString("android.intent.extra.REFERRER_NAME", referrer)
                extras.putCharSequence("com.google.android.clockwork.home.complications.shortcut_complication",
                        "")
                val launchAppInt = Intent()
                // ACTION_MAIN with CATEGORY_LAUNCHER, plus NEW_TASK and RESET_TASK_IF_NEEDED,
                // mirrors a home-screen launch, bringing forward an existing task of the app
                // instead of stacking a new one.
                launchAppInt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                launchAppInt.action = Intent.ACTION_MAIN
                launchAppInt.addCategory(Intent.CATEGORY_LAUNCHER)
                launchAppInt.component = launchApp
                launchAppInt.putExtras(extras)
                launchAppInt.putExtra("com.google.android.clockwork.home.complications", true)

                // The request code is the builder's complicationId, so each complication instance
                // holds its own PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of an
                // existing matching one, and FLAG_IMMUTABLE keeps the sender from altering the
                // intent.
                tapAction = PendingIntent.getActivity(
                        builder.context,
                        builder.complicationId,
                        SaferPendingIntent.fillUnsetProperties(
                                launchAppInt,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        ),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                // Tell the provider config which complication is being configured.
                extras.putInt("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", complicationId)

                // Similarly, tell the provider config which kind of complication this will be.
                extras.putInt("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_TYPE",
                        complicationType.wireType)

                // And tell the provider config activity where we come from.
                extras.putParcelable(
                        "android.support.wearable.complications.EXTRA_CONFIG_PROVIDER_COMPONENT",
                        providerComponent
                )

                // Just go to an instance of the app config.
                tapAction = builder.buildPendingIntent(
                        "com.google.android.clockwork.wcs.complications.providers.ACTION_CHOOSE_LAUNCHER_APP",
                        providerComponent.packageName,
                        "android.support.wearable.complications.category.PROVIDER_CONFIG",
                        extras
                )
            }
            // Both types share the same tap action and icon; they differ only in how the label and
            // image are laid out.
            listener.onComplicationData(
                    when (complicationType) {
                        ComplicationType.LONG_TEXT -> {
                            // The label is the app label when resolved, else the choose-app
                            // string, and it doubles as the content description.
                            val text = LauncherDataBuilder.getAppLabel(appLauncherInfo, destinationAnnouncement)
                            LongTextComplicationData.Builder(text, text)
                                    .setSmallImage(
                                            SmallImage.Builder(appIconRes, SmallImageType.ICON)
                                                    .build())
                                    .setTapAction(tapAction)
                                    .build()
                        }
                        // SMALL_IMAGE shows only the icon, with the label used as its content
                        // description.
                        ComplicationType.SMALL_IMAGE ->
                            SmallImageComplicationData.Builder(
                                    SmallImage.Builder(appIconRes, SmallImageType.ICON)
                                            .build(),
                                    LauncherDataBuilder.getAppLabel(appLauncherInfo, destinationAnnouncement))
                                    .setTapAction(tapAction)
                                    .build()
                        else -> {
                            LogUtil.logW("LauncherDataBuilder", "Unexpected complication type " + request.complicationType)
                            // It shouldn't happen since the launcher only provides LONG_TEXT and SMALL_IMAGE types
                            NoDataComplicationData()
                        }
                    })
        } catch (e: RemoteException) {
            // A failure to deliver is only logged; nothing is retried.
            LogUtil.logW(TAG, e, "Failed to send complication data.")
        }
    }

    companion object {
        private val TAG = "LaunchProvider"
    }
}
