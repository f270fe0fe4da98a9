package com.google.android.clockwork.wcs.phonesettings;

/**
 * Told by PhoneSettingListener after each valid locale or time format value the phone sends,
 * changed or not.
 */
public interface PhoneSettingsChangeListener {
    void onPhoneSettingsChange();
}
