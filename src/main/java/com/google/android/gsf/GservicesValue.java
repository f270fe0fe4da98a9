package com.google.android.gsf;

import android.content.ContentResolver;

/**
 * Class for retrieving a Gservices overridable. Classes inheriting from this class are free to add their own convenience
 * static factory methods and keep the implementation details private. Example:
 * <code>
 * public static GservicesValue<Long> value(final String key, final long defaultValue) {
 *     return new GservicesValue<Long>(key, Long.valueOf(defaultValue)) {
 *         &#64;Override
 *         public Long retrieve() {
 *             return Gservices.getLong(sContentResolver, mKey, (Long) mDefaultValue);
 *         }
 *     };
 * }
 * </code>
 * 
 *
 * @param <T> the type of value that is retrieved by this object
 */
public abstract class GservicesValue<T>
{
    /**
     * Starts null and is read on every retrieve() call, so it must be assigned before the first
     * lookup; reassigning it affects values already created.
     */
    public static ContentResolver sContentResolver = null;

    public final String mKey;
    /**
     * Held as Object, so each retrieve() casts it back to the T that the constructor was given.
     */
    public final Object mDefaultValue;

    public GservicesValue(String key, T defaultValue)
    {
        mKey = key;
        mDefaultValue = defaultValue;
    }

    /**
     * Make the matching {@link Gservices} lookup for this value and handle any boxing / unboxing necessary.
     */
    public abstract T retrieve();

    /**
     * The value as callers read it: the current retrieve() result.
     */
    public T get()
    {
        return retrieve();
    }

    /**
     * Factory method for a {@link GservicesValue} for the gservices value for a given <code>key</code> and default
     * value.
     */
    public static GservicesValue<Boolean> value(final String key, final boolean defaultValue)
    {
        // Only the boolean factory takes a primitive, so its default is never null; the other
        // factories pass a possibly null boxed default through unchanged.
        return new GservicesValue<Boolean>(key, Boolean.valueOf(defaultValue))
        {
            @Override
            public Boolean retrieve()
            {
                // No result is cached: every retrieve() makes a fresh Gservices lookup.
                return Gservices.getBoolean(sContentResolver, mKey, (Boolean)mDefaultValue);
            }
        };
    }

    /**
     * Factory method for a {@link GservicesValue} for the gservices value for a given <code>key</code> and default
     * value.
     */
    public static GservicesValue<Long> value(final String key, final Long defaultValue)
    {
        return new GservicesValue<Long>(key, defaultValue)
        {
            @Override
            public Long retrieve()
            {
                return Gservices.getLong(sContentResolver, mKey, (Long)mDefaultValue);
            }
        };
    }

    /**
     * Factory method for a {@link GservicesValue} for the gservices value for a given <code>key</code> and default
     * value.
     */
    public static GservicesValue<Integer> value(final String key, final Integer defaultValue)
    {
        return new GservicesValue<Integer>(key, defaultValue)
        {
            @Override
            public Integer retrieve()
            {
                return Gservices.getInt(sContentResolver, mKey, (Integer)mDefaultValue);
            }
        };
    }

    /**
     * Factory method for a {@link GservicesValue} for the gservices value for a given <code>key</code> and default
     * value.
     */
    public static GservicesValue<String> value(final String key, final String defaultValue)
    {
        return new GservicesValue<String>(key, defaultValue)
        {
            @Override
            public String retrieve()
            {
                return Gservices.getString(sContentResolver, mKey, (String)mDefaultValue);
            }
        };
    }
}
