/*
 * Reads haptic pattern data from XML resources and builds playable activities from it. It owns a
 * two-stream SoundPool shared by the HapticSound objects it creates, and HapticEffect reads its
 * vibrator reference at play time. The attribute helpers fall back to a caller default when a
 * value is missing or malformed, and ignoreTag skips a whole element subtree. PRIMITIVE_NAMES maps
 * primitive names in the XML to the integer ids that HapticEffect switches on.
 */
package com.google.android.clockwork.common.wearable.haptic;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Xml;

import com.google.android.clockwork.common.wearable.wearmaterial.rotaryinput.RotaryInputHapticsHelper$1;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Loads haptic patterns from an XML resource.
 */
public final class HapticPatternLoader {
    public final RotaryInputHapticsHelper$1 logWrapper;
    public final HapticPatternLoader$SoundPoolHelper soundPool;
    public final HapticHelper hapticHelper;
    public final Vibrator vibrator;
    /**
     * HapticEffect casts this to RotaryInputHapticsHelper, so effects built from this loader need
     * that type here.
     */
    public final VibratorWithPackage blamingVibrator;

    /**
     * Keys must be unique, because Guava's builder rejects duplicate keys when build is called.
     */
    public static final ImmutableMap PRIMITIVE_NAMES;

    static {
        ImmutableMap.Builder mapBuilder = ImmutableMap.builder();
        mapBuilder.put("Click", 1);
        mapBuilder.put("QuickFall", 6);
        mapBuilder.put("QuickRise", 4);
        mapBuilder.put("SlowRise", 5);
        mapBuilder.put("Tick", 7);
        mapBuilder.put("Thud", 2);
        mapBuilder.put("Spin", 3);
        PRIMITIVE_NAMES = mapBuilder.build();
    }

    public HapticPatternLoader(RotaryInputHapticsHelper$1 logWrapper, Vibrator vibrator,
                               VibratorWithPackage blamingVibrator) {
        // At most two streams play at once, and the audio usage is left unknown.
        HapticPatternLoader$SoundPoolHelper soundPoolHelper = new HapticPatternLoader$SoundPoolHelper(new SoundPool.Builder()
            .setMaxStreams(2).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_UNKNOWN).build()).build());
        HapticHelper hapticHelper = new HapticHelper();
        this.logWrapper = logWrapper;
        this.vibrator = vibrator;
        this.blamingVibrator = blamingVibrator;
        soundPool = soundPoolHelper;
        this.hapticHelper = hapticHelper;
    }

    public final HapticPatternLoader$HapticSound loadSoundAttribute(Resources resources,
                                                                    XmlPullParser xmlParser) {
        AttributeSet attributeSet = Xml.asAttributeSet(xmlParser);
        // The audio attribute must be a resource reference; if it is absent or not a reference,
        // the result is -1, no sound is loaded and null is returned.
        int soundResId = attributeSet.getAttributeResourceValue(null, "audio", -1);

        int soundId = -1;
        if (soundResId == -1) {
            return null;
        }
        try {
            HapticPatternLoader$SoundPoolHelper soundPool = this.soundPool;
            AssetFileDescriptor assetFd = resources.openRawResourceFd(soundResId);

            try {
                if (assetFd != null) {
                    // Loads the sound by offset and length with priority 1, and the returned id is
                    // what HapticSound later plays and unloads.
                    soundId = soundPool.soundPool.load(assetFd.getFileDescriptor(),
                        assetFd.getStartOffset(), assetFd.getLength(), 1);
                } else {
                    // A null descriptor is turned into NotFoundException so the outer catch
                    // returns null, the same result as an unreadable resource id.
                    throw new Resources.NotFoundException("Resource found but compressed and "
                        + "not loadable");
                }
            } finally {
                // The descriptor is closed after the load on both the success and the failure
                // paths.
                if (assetFd != null) {
                    try {
                        assetFd.close();
                    } catch (IOException e) {
                        // Closing failures are ignored.
                    }
                }
            }
            return new HapticPatternLoader$HapticSound(this, soundId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * For example, a value of 0.5 gives 0.5f, while a value of abc or a missing attribute gives
     * defaultValue.
     */
    public final float readFloatAttribute(XmlPullParser parser, String attributeName,
                                   float defaultValue) {
        float f;
        String attributeValue = parser.getAttributeValue(null, attributeName);
        if (attributeValue == null) {
            return defaultValue;
        }
        try {
            f = Float.parseFloat(attributeValue);
        } catch (NumberFormatException e) {
            f = defaultValue;
        }
        return f;
    }

    /**
     * Follows the same fallback rule as readFloatAttribute: 250 gives 250L, while 2.5 fails
     * parseLong and gives defaultValue.
     */
    public final long readLongAttribute(XmlPullParser parser, String attributeName,
                                 long defaultValue) {
        long j;
        String attributeValue = parser.getAttributeValue(null, attributeName);
        if (attributeValue == null) {
            return defaultValue;
        }
        try {
            j = Long.parseLong(attributeValue);
        } catch (NumberFormatException e) {
            j = defaultValue;
        }
        return j;
    }

    /**
     * Call with the parser on a start tag; the method returns once the matching end tag is
     * consumed, or at the end of the document.
     */
    public static void ignoreTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth != 0) {
            int i = parser.next();
            // 2, 3 and 1 are XmlPullParser START_TAG, END_TAG and END_DOCUMENT; for <a><b/></a>
            // entered at a, START b makes depth 2, END b makes it 1 and END a makes it 0.
            if (i == 2) {
                depth++;
            } else if (i == 3) {
                depth--;
            } else if (i == 1) {
                return;
            }
        }
    }
}
