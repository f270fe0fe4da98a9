/*
 * Copies the integer system setting audio_volume_muted onto two audio streams each time the
 * observer is notified. Bit 0 (value 1) mutes or unmutes stream 3 and bit 1 (value 2) does the
 * same for stream 2, both through AudioManagerHelper.
 */
package com.google.android.clockwork.wcs.audio;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

public final class AudioVolumeMuteObserver extends ContentObserver {
    private final AudioManagerHelper audioManagerHelper;
    private final ContentResolver contentResolver;

    private final void handleChange() {
        // An absent setting reads as 0, which unmutes both streams; for example, 3 mutes both and
        // 2 mutes only stream 2.
        int volumeMuted = Settings.System.getInt(this.contentResolver, "audio_volume_muted", 0);
        this.audioManagerHelper.adjustStreamVolume(3, volumeMuted & 1);
        this.audioManagerHelper.adjustStreamVolume(2, volumeMuted & 2);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        handleChange();
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange, Uri uri) {
        handleChange();
    }

    public AudioVolumeMuteObserver(ContentResolver contentResolver, AudioManagerHelper audioManagerHelper) {
        super(null);
        this.contentResolver = contentResolver;
        this.audioManagerHelper = audioManagerHelper;
    }
}
