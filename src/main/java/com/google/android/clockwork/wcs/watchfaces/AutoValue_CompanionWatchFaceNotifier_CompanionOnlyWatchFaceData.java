/*
 * Immutable value holding a companion config action, a preview Drawable and a built-in
 * configuration flag. The constructor stores its arguments as given. equals and hashCode both use
 * all three fields, so they stay consistent with each other. toString prints every field through
 * String.valueOf, so it works even when a field is null.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.graphics.drawable.Drawable;

import java.util.Optional;

final class AutoValue_CompanionWatchFaceNotifier_CompanionOnlyWatchFaceData extends CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData {
    public final Optional companionBuiltinConfigurationEnabled;
    public final Optional companionConfigAction;
    public final Drawable preview;

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the three hashes in the order config action, preview, flag: XOR the running value
        // with 1000003, multiply by 1000003, then XOR the next hash in. A null field throws
        // NullPointerException here.
        return (((this.companionConfigAction.hashCode() ^ 1000003) * 1000003) ^ this.preview.hashCode()) * 1000003 ^ this.companionBuiltinConfigurationEnabled.hashCode();
    }

    /**
     * No null checks are made, and equals and hashCode call methods on all three fields.
     */
    public AutoValue_CompanionWatchFaceNotifier_CompanionOnlyWatchFaceData(Optional companionConfigAction, Drawable preview, Optional companionBuiltinConfigurationEnabled) {
        this.companionConfigAction = companionConfigAction;
        this.preview = preview;
        this.companionBuiltinConfigurationEnabled = companionBuiltinConfigurationEnabled;
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData
    public final Optional companionBuiltinConfigurationEnabled() {
        return this.companionBuiltinConfigurationEnabled;
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData
    public final Optional companionConfigAction() {
        return this.companionConfigAction;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any subclass of the abstract type and compares through its accessors, so objects
        // are equal when all three values are equal; the preview uses the Drawable's own equals.
        if (obj instanceof CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData) {
            CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData other = (CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData) obj;
            if (this.companionConfigAction.equals(other.companionConfigAction()) && this.preview.equals(other.preview()) && this.companionBuiltinConfigurationEnabled.equals(other.companionBuiltinConfigurationEnabled())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData
    public final Drawable preview() {
        return this.preview;
    }

    @Override // java.lang.Object
    public final String toString() {
        String configAction = String.valueOf(this.companionConfigAction);
        String previewString = String.valueOf(this.preview);
        String builtinConfigurationEnabled = String.valueOf(this.companionBuiltinConfigurationEnabled);
        // 99 is the total length of the fixed text appended below (50 + 10 + 39 characters), so
        // the initial capacity matches the final string length.
        StringBuilder sb = new StringBuilder(configAction.length() + 99 + previewString.length() + builtinConfigurationEnabled.length());
        sb.append("CompanionOnlyWatchFaceData{companionConfigAction=");
        sb.append(configAction);
        sb.append(", preview=");
        sb.append(previewString);
        sb.append(", companionBuiltinConfigurationEnabled=");
        sb.append(builtinConfigurationEnabled);
        sb.append("}");
        return sb.toString();
    }
}
