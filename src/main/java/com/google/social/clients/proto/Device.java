/*
 * Lists device kinds, each carrying a fixed int number that getNumber returns and forNumber maps
 * back to its constant; the verifier builds on forNumber.
 */
package com.google.social.clients.proto;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Device
        implements Internal.EnumLite {
    UNKNOWN_DEVICE(0),
    DESKTOP(1),
    ANDROID_PHONE(2),
    ANDROID_TABLET(3),
    IOS_PHONE(4),
    IOS_TABLET(5),
    TIER_2_3(6),
    BORG_JOB(7),
    GLASS(8),
    ANDROID_TV(9),
    UNSET_DEVICE(100),
    TOTAL_DEVICE(200),
    TOTAL_DEVICE_MOBILE(201),
    TOTAL_DEVICE_MOBILE_ANDROID(202),
    TOTAL_DEVICE_MOBILE_IOS(203),
    ;

    /**
     * Created once when the enum class loads; the class has no body, so it adds no lookups of its
     * own.
     */
    private static final Internal.EnumLiteMap internalValueMap = new Device$ValueMap();

    @Override
    public final int getNumber() {
        return this.value;
    }
    private final int value;

    private Device(int value) {
        this.value = value;
    }

    /**
     * Numbers are sparse, jumping from 9 to 100 and then 200 to 203, so unlisted values such as 10
     * or 99 fall to default and yield null, which the verifier reads as out of range.
     */
    public static Device forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_DEVICE;
            case 1: return DESKTOP;
            case 2: return ANDROID_PHONE;
            case 3: return ANDROID_TABLET;
            case 4: return IOS_PHONE;
            case 5: return IOS_TABLET;
            case 6: return TIER_2_3;
            case 7: return BORG_JOB;
            case 8: return GLASS;
            case 9: return ANDROID_TV;
            case 100: return UNSET_DEVICE;
            case 200: return TOTAL_DEVICE;
            case 201: return TOTAL_DEVICE_MOBILE;
            case 202: return TOTAL_DEVICE_MOBILE_ANDROID;
            case 203: return TOTAL_DEVICE_MOBILE_IOS;
            default: return null;
        }
    }


    /**
     * Hands out the one shared verifier instance rather than building a new one per call.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return Device$DeviceVerifier.INSTANCE;
    }

}
