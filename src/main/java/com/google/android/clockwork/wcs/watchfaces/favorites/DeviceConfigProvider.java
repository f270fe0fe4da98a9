/*
 * Builds the DeviceConfig handed to a watch face preview. The analog and digital preview reference
 * times are read once from integer resources in seconds and stored as milliseconds. The low-bit
 * ambient and burn-in protection flags are reread from global settings on every getDeviceConfig
 * call, so setting changes take effect without a new provider.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import androidx.wear.watchface.client.DeviceConfig;

import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;

/** Provides the device specific config for the remote preview WatchFaceService to work with. */
public final class DeviceConfigProvider {
    private final long analogPreviewReferenceTimeMillis;
    private final ContentResolver contentResolver;
    private final long digitalPreviewReferenceTimeMillis;

    public DeviceConfigProvider(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // Fails at construction instead of at the first settings read in getDeviceConfig.
        Preconditions.checkNotNull(contentResolver);
        this.contentResolver = contentResolver;
        // toMillis multiplies by 1000, so a resource value of 10 is stored as 10000.
        this.analogPreviewReferenceTimeMillis = TimeUnit.SECONDS.toMillis(context.getResources().getInteger(R.integer.analog_preview_reference_time_secs));
        this.digitalPreviewReferenceTimeMillis = TimeUnit.SECONDS.toMillis(context.getResources().getInteger(R.integer.digital_preview_reference_time_secs));
    }

    public final DeviceConfig getDeviceConfig() {
        // Low-bit ambient is on if either the regular or the developer setting enables it.
        boolean hasLowBitAmbient = Settings.Global.getInt(this.contentResolver, "ambient_low_bit_enabled", 0) == 1
                || Settings.Global.getInt(this.contentResolver, "ambient_low_bit_enabled_dev", 0) == 1;
        // An absent setting reads as the default 0, so the flag is off; only the exact value 1
        // turns it on.
        boolean hasBurnInProtection = Settings.Global.getInt(this.contentResolver, "burn_in_protection", 0) == 1;
        return new DeviceConfig(hasLowBitAmbient, hasBurnInProtection, this.analogPreviewReferenceTimeMillis,
                this.digitalPreviewReferenceTimeMillis);
    }
}
