/*
 * Supplies 21 shared EnumVerifier instances, kinds 0 to 20, whose isInRange decides whether an int
 * is acceptable for that kind. A kind either checks fixed numbers itself, asks
 * SetupCapability.fromNumber, or delegates to helpers in AnimatorResources, SolarTimes or
 * ProtoBundleConverter. All instances are created at class loading, and the private constructor
 * keeps that set fixed.
 */
package unnamed;

import com.google.protobuf.Internal;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

public final class SetupCapabilityPredicate implements Internal.EnumVerifier {
    /**
     * Each static field holds one verifier, and the number word in its name is its kind; for
     * example, predicateFourteen has kind 14.
     */
    public static final Internal.EnumVerifier predicateEight;
    public static final Internal.EnumVerifier predicateEighteen;
    public static final Internal.EnumVerifier predicateEleven;
    public static final Internal.EnumVerifier predicateFifteen;
    public static final Internal.EnumVerifier predicateFive;
    public static final Internal.EnumVerifier predicateFour;
    public static final Internal.EnumVerifier predicateFourteen;
    public static final Internal.EnumVerifier predicateNine;
    public static final Internal.EnumVerifier predicateNineteen;
    public static final Internal.EnumVerifier predicateOne;
    public static final Internal.EnumVerifier predicateSeven;
    public static final Internal.EnumVerifier predicateSeventeen;
    public static final Internal.EnumVerifier predicateSix;
    public static final Internal.EnumVerifier predicateSixteen;
    public static final Internal.EnumVerifier predicateTen;
    public static final Internal.EnumVerifier predicateThirteen;
    public static final Internal.EnumVerifier predicateThree;
    public static final Internal.EnumVerifier predicateTwelve;
    public static final Internal.EnumVerifier predicateTwenty;
    public static final Internal.EnumVerifier predicateTwo;
    public static final Internal.EnumVerifier predicateZero;
    private final int kind;

    static {
        // Kinds are assigned 0 through 20 in order; isInRange switches on this value, so changing
        // a number here changes which check that field performs.
        predicateZero = new SetupCapabilityPredicate(0);
        predicateOne = new SetupCapabilityPredicate(1);
        predicateTwo = new SetupCapabilityPredicate(2);
        predicateThree = new SetupCapabilityPredicate(3);
        predicateFour = new SetupCapabilityPredicate(4);
        predicateFive = new SetupCapabilityPredicate(5);
        predicateSix = new SetupCapabilityPredicate(6);
        predicateSeven = new SetupCapabilityPredicate(7);
        predicateEight = new SetupCapabilityPredicate(8);
        predicateNine = new SetupCapabilityPredicate(9);
        predicateTen = new SetupCapabilityPredicate(10);
        predicateEleven = new SetupCapabilityPredicate(11);
        predicateTwelve = new SetupCapabilityPredicate(12);
        predicateThirteen = new SetupCapabilityPredicate(13);
        predicateFourteen = new SetupCapabilityPredicate(14);
        predicateFifteen = new SetupCapabilityPredicate(15);
        predicateSixteen = new SetupCapabilityPredicate(16);
        predicateSeventeen = new SetupCapabilityPredicate(17);
        predicateEighteen = new SetupCapabilityPredicate(18);
        predicateNineteen = new SetupCapabilityPredicate(19);
        predicateTwenty = new SetupCapabilityPredicate(20);
    }

    private SetupCapabilityPredicate(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isInRange(final int n) {
        // Only kind 20 reaches the default branch. The default branch and kinds 0, 3, 8, 10, 13,
        // 17 and 18 all return AnimatorResources.isAmbientVisible(n).
        switch (this.kind) {
            default: {
                return AnimatorResources.isAmbientVisible(n);
            }
            case 14: {
                // Kind 14 accepts exactly 1, 2 and 3; 0 and 4 return false.
                if (n == 1 || n == 2 || n == 3) {
                    return true;
                }
                return false;
            }
            case 13:
            case 10: {
                return AnimatorResources.isAmbientVisible(n);
            }
            case 12: {
                // Kind 12 accepts only 1, as kind 9 does below.
                if (n == 1) {
                    return true;
                }
                return false;
            }
            case 11: {
                // Kind 11 accepts n when SolarTimes.sanitizeMode gives a nonzero result.
                return SolarTimes.sanitizeMode(n) != 0;
            }
            case 9: {
                if (n == 1) {
                    return true;
                }
                return false;
            }
            case 2:
            case 15:
            case 16:
            case 19: {
                // Kinds 2, 15, 16 and 19 share this check.
                return AnimatorResources.isAmbientSuspended(n);
            }
            case 8: {
                return AnimatorResources.isAmbientVisible(n);
            }
            case 7: {
                // Kind 7 accepts n when ProtoBundleConverter.toFieldType gives a nonzero result.
                return ProtoBundleConverter.toFieldType(n) != 0;
            }
            case 6:
            case 5: {
                // Kinds 5 and 6 share this check, and kind 4 below uses
                // AnimatorResources.isNonZeroKind.
                return AnimatorResources.hasAmbientFlag(n);
            }
            case 4: {
                return AnimatorResources.isNonZeroKind(n);
            }
            case 3: {
                return AnimatorResources.isAmbientVisible(n);
            }
            case 18:
            case 17: {
                return AnimatorResources.isAmbientVisible(n);
            }
            case 1: {
                // Kind 1 accepts every number that SetupCapability.fromNumber recognizes, which is
                // 0 to 7; for example, 5 maps to TETHER_CONFIG and passes, while 8 gives null and
                // fails.
                return SetupCapability.fromNumber(n) != null;
            }
            case 0: {
                return AnimatorResources.isAmbientVisible(n);
            }
        }
    }
}
