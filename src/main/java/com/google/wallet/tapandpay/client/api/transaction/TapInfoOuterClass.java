/*
 * Gathers unrelated static helpers: a range check for an int enum value, HTTP Basic credential
 * building, reflective creation of a service provider and a probe for the Android runtime class.
 */
package com.google.wallet.tapandpay.client.api.transaction;

import com.google.protobuf.Internal;

import java.io.UnsupportedEncodingException;
import java.util.ServiceConfigurationError;

import okio.ByteString;

public final class TapInfoOuterClass implements Internal.EnumLiteMap {
    public static int checkWeatherConditionTypeOrThrow(int value) {
        // Accepts 0 to 15 inclusive; for example 7 returns 7, while 16 or -1 throws.
        if (value < 0 || value > 15) {
            throw new IllegalArgumentException(new StringBuilder(52).append(value).append(" is not a valid enum WeatherConditionType").toString());
        } else {
            return value;
        }
    }
    
    public static String basic(String user, String password) {
        try {
            // Joins user and password with a colon, encodes as ISO-8859-1 and base64s the bytes;
            // every JVM must support that charset, so the catch should not fire.
            return "Basic " + ByteString.of(
                    (user + ":" + password).getBytes("ISO-8859-1"))
                    .base64();
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError();
        }
    }

    public static Object create(Class<?> spi, Class<?> clz) {
        try {
            // Needs a public no-arg constructor; a class not of type spi, a missing constructor or
            // a constructor that throws all surface as ServiceConfigurationError.
            return clz.asSubclass(spi).getConstructor().newInstance();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(String.format("Provider %s could not be instantiated %s", clz.getName(), t), t);
        }
    }

    public static boolean isAndroid(ClassLoader loader) {
        try {
            // Loads without running static initializers; a ClassNotFoundException means not
            // Android.
            Class.forName("android.app.Application", /* initialize= */ false, loader);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
