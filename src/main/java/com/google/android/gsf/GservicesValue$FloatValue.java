/*
 * Wraps a float Gservices setting, read fresh on each retrieve() through the shared
 * sContentResolver, falling back to mDefaultValue.
 */
package com.google.android.gsf;

public final class GservicesValue$FloatValue extends GservicesValue
{
    public GservicesValue$FloatValue(String key, Float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public final Object retrieve()
    {
        return Gservices.getFloat(sContentResolver, mKey, (Float)mDefaultValue);
    }
}
