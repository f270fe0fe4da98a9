/*
 * Answers watch-face lookup questions by asking PackageManager which components match an intent.
 * Most lookups go through getComponentInfos, which queries services with their metadata, sorts the
 * results by display label and returns each service's ServiceInfo. resolveWatchface and
 * resolveWatchFaceControlService accept exactly one match and return null for any other count.
 * getPreviewImage first resolves the watch face and only then loads the drawable from that
 * component's application. Editor validation and the configuration check query activities instead
 * of services. A shared instance is built from a context's package manager through INSTANCE.
 */
package com.google.android.clockwork.wcs.watchfaces

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ComponentInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

import androidx.wear.watchface.client.WatchFaceId
import androidx.wear.watchface.style.UserStyleData

import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.common.suppliers.LazyContextSupplier
import com.google.android.clockwork.common.watchfaces.WatchFaceConstants
import com.google.common.collect.ImmutableMap

import java.util.Collections

/**
 * Wraps access to Packages for the purpose of gathering information about Watch Faces and their
 * components.
 */
class WatchFacePackageManager(private val packageManager: PackageManager?) :
    WatchFaceResolver {
    /**
     * Compares by labels loaded through the same package manager, which gives getComponentInfos
     * its label order.
     */
    private val displayNameComparator = ResolveInfo.DisplayNameComparator(packageManager)
    override fun loadLabel(wfComponentInfo: ComponentInfo?): CharSequence? {
        // Throws if either the component info or the package manager is null; it never returns
        // null for those.
        return wfComponentInfo!!.loadLabel(packageManager!!)
    }

    override fun getPreviewImage(
        watchFaceComponentName: ComponentName,
        resourceId: Int
    ): Drawable? {
        // A preview is loaded only for a watch face that resolves to exactly one service;
        // otherwise null is returned and no resources are read.
        val watchFaceResolveInfo = resolveWatchface(watchFaceComponentName)
        return if (watchFaceResolveInfo != null)
            // The resolved component's application info tells getDrawable which package's
            // resources hold resourceId.
            packageManager!!.getDrawable(
                watchFaceComponentName.packageName,
                resourceId,
                watchFaceResolveInfo.applicationInfo
            )
        else
            null
    }

    /**
     * Every matching watch-face service, in label order.
     */
    override fun resolveAllWatchFaces(): List<ComponentInfo> {
        return getComponentInfos(WatchFaceConstants.ENUMERATE_WATCH_FACES_INTENT)
    }

    override fun resolveWatchFaceControlService(packageName: String?): ComponentInfo? {
        val watchFaceControlIntent =
            Intent("com.google.android.wearable.action.WATCH_FACE_CONTROL").setPackage(packageName)
        val wcsInfoList = getComponentInfos(watchFaceControlIntent)

        // Zero matches and several control services in the package both give null.
        return if (wcsInfoList.size != 1) {
            null // Not found
        } else wcsInfoList[0]
    }

    /**
     * Checks that the watch face declares the androidx editor action and that exactly one editor
     * activity with the standard launch mode handles the editor intent.
     */
    override fun hasValidAndroidxEditingActivity(
        wfComponentName: ComponentName,
        wearableConfigurationAction: String
    ): Boolean {
        // The metadata must equal the androidx editor action exactly; any other value fails before
        // the package is queried.
        if (ACTION_WATCH_FACE_EDITOR != wearableConfigurationAction) {
            LogUtil.logE(
                "WFPackageManager",
                "WatchFace has invalid wearableConfigurationAction metadata value. Found " +
                    wearableConfigurationAction +
                    ", expected " +
                    ACTION_WATCH_FACE_EDITOR
            )
            return false
        }

        // Builds an editor intent with an empty user style and a default instance id.
        @Suppress("UNCHECKED_CAST")
        val userStyleData =
            UserStyleData(ImmutableMap.of<String, ByteArray>())
        val watchFaceId = WatchFaceId()
        val intent = Intent(ACTION_WATCH_FACE_EDITOR)
        intent.setPackage(wfComponentName.packageName)
        intent.putExtra("COMPONENT_NAME_KEY", wfComponentName)
        intent.putExtra("INSTANCE_ID_KEY", watchFaceId.id)
        val userStyleKeys = userStyleData.userStyleMap.keys.toTypedArray()
        intent.putExtra("USER_STYLE_KEY", userStyleKeys)
        // The style map is empty, so the key array is empty and this loop adds no extras; a map
        // with two entries would add USER_STYLE_VALUES0 and USER_STYLE_VALUES1 in the map's
        // iteration order.
        var index = 0
        val iter = userStyleData.userStyleMap.values.iterator()
        while (iter.hasNext()) {
            val value = iter.next()
            intent.putExtra("USER_STYLE_VALUES" + index, value)
            index++
        }

        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, and
        // setPackage limits matches to the watch face's own app.
        val resolveInfos =
            packageManager!!.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // No editor and several editors both fail validation.
        if (resolveInfos.size != 1) {
            LogUtil.logE(
                "WFPackageManager",
                "WatchFace " +
                    wfComponentName +
                    " should have only one editor activity, found " +
                    resolveInfos.size
            )
            return false
        }

        val activityInfo = resolveInfos[0].activityInfo
        // The editor activity must use the standard launch mode.
        if (activityInfo.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            LogUtil.logE(
                "WFPackageManager",
                "WatchFace editor activity " +
                    activityInfo.name +
                    " must have standard launchMode"
            )
            return false
        }
        return true
    }

    override fun resolveWatchface(componentName: ComponentName): ComponentInfo? {
        // With an explicit component, only that exact service can match, and only if it handles
        // the enumerate action.
        val watchFaceIntent =
            Intent(WatchFaceConstants.ENUMERATE_WATCH_FACES_INTENT).setComponent(componentName)
        // Find it
        val wfComponentInfoList = getComponentInfos(watchFaceIntent)
        // Any count other than one is logged as a warning and treated as unresolved.
        if (wfComponentInfoList.size != 1) {
            LogUtil.logW(
                "WFPackageManager",
                "Failed to uniquely resolve watch face " +
                    componentName +
                    " Found: " +
                    wfComponentInfoList.size
            )
            return null
        }
        return wfComponentInfoList[0]
    }

    /**
     * Only services are queried; GET_META_DATA makes each service's metadata available on the
     * returned infos.
     */
    private fun getComponentInfos(intent: Intent): List<ComponentInfo> {
        var wfComponentInfoList: List<ResolveInfo> =
            packageManager!!.queryIntentServices(intent, PackageManager.GET_META_DATA)
        // Sorts the list returned by the package manager in place, before it is copied into the
        // output.
        Collections.sort(wfComponentInfoList, displayNameComparator)
        val out: MutableList<ComponentInfo> = ArrayList(wfComponentInfoList.size)
        for (resolveInfo in wfComponentInfoList) {
            out.add(resolveInfo.serviceInfo)
        }
        return out
    }

    companion object {
        private const val TAG = "WFPackageManager"
        /**
         * Compared against the watch face's configuration metadata and also used as the editor
         * intent's action.
         */
        private const val ACTION_WATCH_FACE_EDITOR =
            "androidx.wear.watchface.editor.action.WATCH_FACE_EDITOR"

        /**
         * Builds the manager from the supplied context's package manager, with TAG as the debug
         * name.
         */
        @JvmField
        val INSTANCE =
            LazyContextSupplier(
                { context -> WatchFacePackageManager(context.packageManager) },
                /* debugName= */
                TAG
            )
    }

    override fun isConfigurationIntentHandledOnDevice(intent: Intent): Boolean {
        // Flags 0 lets any matching activity count; a non-empty result means something on the
        // device handles the intent.
        return !packageManager!!.queryIntentActivities(intent, 0).isEmpty()
    }
}
