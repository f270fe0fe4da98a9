package com.google.android.gsf;

/**
 * Float variant built on the raw type, so retrieve() returns an Object holding a Float.
 */
public final class GservicesValue$4 extends GservicesValue
{
    public GservicesValue$4(String key, Float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public final Object retrieve()
    {
        return Gservices.getFloat(sContentResolver, mKey, (Float)mDefaultValue);
    }
}
