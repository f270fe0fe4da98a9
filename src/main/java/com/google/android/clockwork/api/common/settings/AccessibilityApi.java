/*
 * Declares watch-specific accessibility settings for the "accessibility" feature and builds them
 * once, in the static initializer, when the class first loads. Each setting is made the same way:
 * typed builder, name, feature name, the apps allowed to read it, the apps allowed to write it, a
 * fallback value, then build. Four Boolean settings are published as constants, each with a
 * fallback of false. The same block also builds an Integer setting and a feature spec for the same
 * feature.
 */
package com.google.android.clockwork.api.common.settings;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;

import com.google.android.libraries.wear.protogen.AutoValue_FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.FeatureSpec;
import com.google.android.libraries.wear.protogen.FeatureSpec$Builder;

public final class AccessibilityApi {
    /**
     * Private so the class is only a holder for its static constants and is never instantiated.
     */
    private AccessibilityApi() {
    }

    /**
     * Each constant below is assigned exactly once in the static block, which is why they can be
     * final without initializers.
     */
    public static final WatchSpecificSetting SETTING_MAGNIFICATION;
    public static final WatchSpecificSetting SETTING_TALKBACK_PRESENT;
    public static final WatchSpecificSetting SETTING_TALKBACK_ENABLED;
    public static final WatchSpecificSetting SETTING_WEAR_ACCESSIBILITY_GESTURE_ENABLED;

    static {
        // The type passed to builder fixes the value type of the setting, so Boolean here pairs
        // with the false fallback set further down.
        WatchSpecificSetting.Builder builder1 = WatchSpecificSetting.builder(Boolean.class);
        builder1.setName("magnification");
        builder1.setFeatureName("accessibility");
        
        // The result of each chained setter is cast back to WatchSpecificSetting.Builder, so the
        // code can keep calling builder-specific methods after setReaders and setWriters.
        WatchSpecificSetting.Builder builder2 = (WatchSpecificSetting.Builder) builder1.setReaders(
            App.APP_ANDROID_COMPANION,
            App.APP_HOME,
            App.APP_IOS_COMPANION);
            
        WatchSpecificSetting.Builder builder3 = (WatchSpecificSetting.Builder) builder2.setWriters(
            App.APP_ANDROID_COMPANION,
            App.APP_HOME,
            App.APP_IOS_COMPANION);
            
        // Readers get false whenever no value has been stored for this watch.
        WatchSpecificSetting.Builder builder4 = (WatchSpecificSetting.Builder) builder3.setFallbackValue(false);
        SETTING_MAGNIFICATION = builder4.build();

        WatchSpecificSetting.Builder builder5 = WatchSpecificSetting.builder(Boolean.class);
        builder5.setName("talkback_present");
        builder5.setFeatureName("accessibility");
        
        // Unlike magnification, only the two companion apps may read this flag.
        WatchSpecificSetting.Builder builder6 = (WatchSpecificSetting.Builder) builder5.setReaders(
            App.APP_ANDROID_COMPANION,
            App.APP_IOS_COMPANION);
            
        // APP_HOME is the only writer, so the companions can observe this value but cannot change
        // it.
        WatchSpecificSetting.Builder builder7 = (WatchSpecificSetting.Builder) builder6.setWriters(App.APP_HOME);
        WatchSpecificSetting.Builder builder8 = (WatchSpecificSetting.Builder) builder7.setFallbackValue(false);
        SETTING_TALKBACK_PRESENT = builder8.build();

        WatchSpecificSetting.Builder builder9 = WatchSpecificSetting.builder(Boolean.class);
        builder9.setName("talkback_enabled");
        builder9.setFeatureName("accessibility");
        
        WatchSpecificSetting.Builder builder10 = (WatchSpecificSetting.Builder) builder9.setReaders(
            App.APP_ANDROID_COMPANION,
            App.APP_HOME,
            App.APP_IOS_COMPANION);
            
        WatchSpecificSetting.Builder builder11 = (WatchSpecificSetting.Builder) builder10.setWriters(
            App.APP_ANDROID_COMPANION,
            App.APP_HOME,
            App.APP_IOS_COMPANION);
            
        WatchSpecificSetting.Builder builder12 = (WatchSpecificSetting.Builder) builder11.setFallbackValue(false);
        SETTING_TALKBACK_ENABLED = builder12.build();

        // This setting holds an Integer rather than a Boolean, and its readers and writers leave
        // out APP_IOS_COMPANION.
        WatchSpecificSetting.Builder builder13 = WatchSpecificSetting.builder(Integer.class);
        builder13.setName("dialer_rtt_visibility");
        builder13.setFeatureName("accessibility");
        
        WatchSpecificSetting.Builder builder14 = (WatchSpecificSetting.Builder) builder13.setReaders(
            App.APP_ANDROID_COMPANION,
            App.APP_HOME);
            
        WatchSpecificSetting.Builder builder15 = (WatchSpecificSetting.Builder) builder14.setWriters(
            App.APP_ANDROID_COMPANION,
            App.APP_HOME);
            
        WatchSpecificSetting.Builder builder16 = (WatchSpecificSetting.Builder) builder15.setFallbackValue(null);
        builder16.build();

        WatchSpecificSetting.Builder builder17 = WatchSpecificSetting.builder(Boolean.class);
        builder17.setName("wear_accessibility_gesture_enabled");
        builder17.setFeatureName("accessibility");
        
        // This setting has the same read and write access as the Integer setting above, without
        // the iOS companion, and it falls back to false.
        WatchSpecificSetting.Builder builder18 = (WatchSpecificSetting.Builder) builder17.setReaders(
            App.APP_ANDROID_COMPANION,
            App.APP_HOME);
            
        WatchSpecificSetting.Builder builder19 = (WatchSpecificSetting.Builder) builder18.setWriters(
            App.APP_ANDROID_COMPANION,
            App.APP_HOME);
            
        WatchSpecificSetting.Builder builder20 = (WatchSpecificSetting.Builder) builder19.setFallbackValue(false);
        SETTING_WEAR_ACCESSIBILITY_GESTURE_ENABLED = builder20.build();

        FeatureSpec$Builder featureBuilder = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) featureBuilder).featureName = "accessibility";
        featureBuilder.setIsLeSupported();
        featureBuilder.setAllDataSpecs();
        featureBuilder.setAllRpcSpecs();
        featureBuilder.setAllCapabilitySpecs();
        featureBuilder.build();
    }
}
