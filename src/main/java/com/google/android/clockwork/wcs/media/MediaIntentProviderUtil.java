/*
 * Decides whether a media item may launch its own watch app, returning an intent aimed at that app
 * or null. getThirdPartyMediaControlsIntent checks the feature flag and the item's auto-launch
 * setting. It then checks that the given intent resolves within the item's package. Finally it
 * compares that package's certificate history hashes on the watch with the hashes carried in the
 * item from the phone, and only a match returns the intent.
 */
package com.google.android.clockwork.wcs.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.collect.ImmutableList;

public final class MediaIntentProviderUtil {
    public final Context appContext;
    private final PackageCertificateHistoryValidator packageCertificateHistoryValidator;
    private final ThirdPartyMediaControlsEnabler thirdPartyMediaControlsEnabler;

    public MediaIntentProviderUtil(Context context, ThirdPartyMediaControlsEnabler thirdPartyMediaControlsEnabler, PackageCertificateHistoryValidator packageCertificateHistoryValidator) {
        this.appContext = context;
        this.thirdPartyMediaControlsEnabler = thirdPartyMediaControlsEnabler;
        this.packageCertificateHistoryValidator = packageCertificateHistoryValidator;
    }

    final Intent getThirdPartyMediaControlsIntent(Intent intent, MediaItemData mediaItemData) {
        if (!this.thirdPartyMediaControlsEnabler.isEnabled()) {
            return null;
        }
        if (mediaItemData == null || !mediaItemData.watchAppAutoLaunchEnabled) {
            return null;
        }
        String packageName = mediaItemData.mediaItemId.packageName;
        // The caller's intent is copied, so the original is left unchanged. The copy is limited to
        // the item's package and carries the item's auto-launch extra.
        Intent putExtra = new Intent(intent).setPackage(packageName).putExtra("session_extra", mediaItemData.watchAppAutoLaunchExtra);
        // If no activity in that package handles the intent, there is nothing to launch.
        if (putExtra.resolveActivity(this.appContext.getPackageManager()) == null) {
            return null;
        }
        try {
            PackageCertificateHistoryValidator validator = this.packageCertificateHistoryValidator;
            ImmutableList phoneCertBytes = mediaItemData.mediaItemId.phoneCertBytes;
            // Reads the certificate history through the validator's context, not appContext. A
            // package that cannot be found throws and is logged, and both failure paths then log a
            // warning and return null.
            if (PackageCertificateHistoryValidator.hasMatchingCertificateHash(PackageCertificateHistoryFetcher.INSTANCE.getPackageCertificateHistoryHashBytes(validator.context, packageName), phoneCertBytes)) {
                return putExtra;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logE("MediaIntentProviderUtil", e, packageName.length() != 0 ? "Failed to find certificates for ".concat(packageName) : new String("Failed to find certificates for "));
        }
        LogUtil.logW("MediaIntentProviderUtil", packageName.length() != 0 ? "Failed to validate phone and watch certificates for ".concat(packageName) : new String("Failed to validate phone and watch certificates for "));
        return null;
    }
}
