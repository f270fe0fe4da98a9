/*
 * Protobuf-lite enum verifier in which each public constant is one instance whose kind, from 0 to
 * 20, picks the rule isInRange applies to a parsed enum number. Some kinds test the number against
 * a known enum by mapping it to a constant and accepting it only when a match exists. Others
 * accept a fixed span of integers, and the rest delegate to AnimatorResources predicates. Message
 * schemas such as ItemInfo's and PairInfo's place a constant right after the enum field it guards.
 */
package unnamed;

import com.google.protobuf.Internal;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

public final class ValueValidator implements Internal.EnumVerifier {

    /**
     * Kind 20 has no case of its own in isInRange and ends in the default branch.
     */
    public static final Internal.EnumVerifier DEFAULT_VALIDATOR = new ValueValidator(20);
    /**
     * Kind 19, checked by AnimatorResources.hasAmbientFlag in isInRange.
     */
    public static final Internal.EnumVerifier ZERO_VALIDATOR = new ValueValidator(19);
    /**
     * Kind 18, the only kind checked by AnimatorResources.isAmbientActive.
     */
    public static final Internal.EnumVerifier EXPERIMENT_VALIDATOR_18 = new ValueValidator(18);
    public static final Internal.EnumVerifier ENTRY_POINT_VALIDATOR = new ValueValidator(17);
    public static final Internal.EnumVerifier AMBIENT_VALIDATOR_16 = new ValueValidator(16);
    public static final Internal.EnumVerifier SURFACE_VALIDATOR = new ValueValidator(15);
    public static final Internal.EnumVerifier SIGNAL_VALIDATOR = new ValueValidator(14);
    public static final Internal.EnumVerifier PAYLOAD_VALIDATOR = new ValueValidator(13);
    public static final Internal.EnumVerifier SCOPE_VALIDATOR = new ValueValidator(12);
    /**
     * Kind 11 accepts only the integers 0 to 10, with no enum lookup.
     */
    public static final Internal.EnumVerifier RANGE_VALIDATOR = new ValueValidator(11);
    public static final Internal.EnumVerifier SUGGESTION_VALIDATOR = new ValueValidator(10);
    public static final Internal.EnumVerifier CONSENT_VALIDATOR = new ValueValidator(9);
    /**
     * Kind 8 accepts 0 to 18, a wider span than RANGE_VALIDATOR's 0 to 10.
     */
    public static final Internal.EnumVerifier RANGE_9_VALIDATOR = new ValueValidator(8);
    public static final Internal.EnumVerifier TOPIC_VALIDATOR = new ValueValidator(7);
    /**
     * Kind 6; ItemInfo's schema uses it for linkedData.
     */
    public static final Internal.EnumVerifier SCHEMA_VALIDATOR = new ValueValidator(6);
    /**
     * Kind 5; PairInfo's schema uses it for code_.
     */
    public static final Internal.EnumVerifier ACTION_VALIDATOR = new ValueValidator(5);
    public static final Internal.EnumVerifier LOOKUP_VALIDATOR = new ValueValidator(4);
    public static final Internal.EnumVerifier CLASS_VALIDATOR = new ValueValidator(3);
    public static final Internal.EnumVerifier FLAG_VALIDATOR = new ValueValidator(2);
    public static final Internal.EnumVerifier COMPONENT_VALIDATOR = new ValueValidator(1);
    /**
     * Kind 0 checks numbers against CwNodeType.
     */
    public static final Internal.EnumVerifier NODE_TYPE_VALIDATOR = new ValueValidator(0);

    // Selects which set of enum numbers this instance accepts.
    private final int kind;

    /**
     * Switches on kind, then on value. In the enum-mapping kinds the mapped constant is discarded
     * and only whether it is null decides the result, so a new enum constant also needs a case
     * here before its number is accepted.
     */
    @Override
    public final boolean isInRange(int value) {
        Enum enumValue;
        boolean rv;
        switch (kind) {
            // Accepts 0 to 8, the CwNodeType numbers; 9 or -1 map to null and are rejected.
            case 0:
                CwNodeType cwNodeType = CwNodeType.CW_NODE_UNKNOWN;
                switch (value) {
                    case 0:
                        enumValue = CwNodeType.CW_NODE_UNKNOWN;
                        break;
                    case 1:
                        enumValue = CwNodeType.CW_NODE_WATCH_UNKNOWN;
                        break;
                    case 2:
                        enumValue = CwNodeType.CW_NODE_WATCH_ALT;
                        break;
                    case 3:
                        enumValue = CwNodeType.CW_NODE_WATCH_NON_ALT;
                        break;
                    case 4:
                        enumValue = CwNodeType.CW_NODE_COMPANION_ALT;
                        break;
                    case 5:
                        enumValue = CwNodeType.CW_NODE_COMPANION_NON_ALT;
                        break;
                    case 6:
                        enumValue = CwNodeType.CW_NODE_CLOUD;
                        break;
                    case 7:
                        enumValue = CwNodeType.CW_NODE_BISTO_COMPANION_ALT;
                        break;
                    case 8:
                        enumValue = CwNodeType.CW_NODE_BISTO_COMPANION_NON_ALT;
                        break;
                    default:
                        enumValue = null;
                        break;
                }
                // rv is true exactly when one of the cases above matched; the default case's null
                // makes it false.
                rv = enumValue != null;
                break;
            // Accepts the ComponentType numbers 0 to 10, so 11 is rejected.
            case 1:
                ComponentType componentType = ComponentType.CW_COMPONENT_UNKNOWN;
                switch (value) {
                    case 0:
                        enumValue = ComponentType.CW_COMPONENT_UNKNOWN;
                        break;
                    case 1:
                        enumValue = ComponentType.CW_COMPONENT_HOME;
                        break;
                    case 2:
                        enumValue = ComponentType.CW_COMPONENT_COMPANION;
                        break;
                    case 3:
                        enumValue = ComponentType.CW_COMPONENT_LOCK_SCREEN;
                        break;
                    case 4:
                        enumValue = ComponentType.CW_COMPONENT_GMS_CORE;
                        break;
                    case 5:
                        enumValue = ComponentType.CW_COMPONENT_GLASS_WEAR;
                        break;
                    case 6:
                        enumValue = ComponentType.CW_COMPONENT_GLASS_COMPANION;
                        break;
                    case 7:
                        enumValue = ComponentType.CW_COMPONENT_REMINDERS;
                        break;
                    case 8:
                        enumValue = ComponentType.CW_COMPONENT_BISTO_DEVICE;
                        break;
                    case 9:
                        enumValue = ComponentType.CW_COMPONENT_BISTO_COMPANION;
                        break;
                    case 10:
                        enumValue = ComponentType.CW_COMPONENT_WEATHER;
                        break;
                    default:
                        enumValue = null;
                        break;
                }
                rv = enumValue != null;
                break;
            // Kinds 2 and 3 share this rule, as do 10, 14, 15 and 19: all defer to
            // AnimatorResources.hasAmbientFlag.
            case 2:
                rv = AnimatorResources.hasAmbientFlag(value);
                break;
            case 3:
                rv = AnimatorResources.hasAmbientFlag(value);
                break;
            // Kinds 6 and 12 use this same AnimatorResources.isAmbientVisible check.
            case 4:
                rv = AnimatorResources.isAmbientVisible(value);
                break;
            // Kind 13 shares this isNonZeroKind check.
            case 5:
                rv = AnimatorResources.isNonZeroKind(value);
                break;
            case 6:
                rv = AnimatorResources.isAmbientVisible(value);
                break;
            // Accepts the TopicType numbers 0 to 14; ACCOUNT at 14 is the highest, so 15 is
            // rejected.
            case 7:
                TopicType topicType = TopicType.UNKNOWN_TOPIC;
                switch (value) {
                    case 0:
                        enumValue = TopicType.UNKNOWN_TOPIC;
                        break;
                    case 1:
                        enumValue = TopicType.FLIGHT;
                        break;
                    case 2:
                        enumValue = TopicType.TRANSPORTATION;
                        break;
                    case 3:
                        enumValue = TopicType.HOTEL;
                        break;
                    case 4:
                        enumValue = TopicType.ORDER;
                        break;
                    case 5:
                        enumValue = TopicType.CAR;
                        break;
                    case 6:
                        enumValue = TopicType.RESTAURANT;
                        break;
                    case 7:
                        enumValue = TopicType.COMMUTE;
                        break;
                    case 8:
                        enumValue = TopicType.QUOTE;
                        break;
                    case 9:
                        enumValue = TopicType.SUGGESTION;
                        break;
                    case 10:
                        enumValue = TopicType.DAILY_BRIEF;
                        break;
                    case 11:
                        enumValue = TopicType.SOCIAL_EVENT;
                        break;
                    case 12:
                        enumValue = TopicType.STATUS;
                        break;
                    case 13:
                        enumValue = TopicType.WEATHER;
                        break;
                    case 14:
                        enumValue = TopicType.ACCOUNT;
                        break;
                    default:
                        enumValue = null;
                        break;
                }
                rv = enumValue != null;
                break;
            // No enum is consulted, only the nineteen integers 0 to 18; 19 and every negative
            // number are rejected.
            case 8:
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                        rv = true;
                        break;
                    default:
                        rv = false;

                }
                break;
            // Accepts the ConsentStatus numbers 0 to 4, so 3 passes and 5 fails.
            case 9:
                ConsentStatus consentStatus = ConsentStatus.CONSENT_ENUM_UNKNOWN;
                switch (value) {
                    case 0:
                        enumValue = ConsentStatus.CONSENT_ENUM_UNKNOWN;
                        break;
                    case 1:
                        enumValue = ConsentStatus.CONSENT_UNKNOWN;
                        break;
                    case 2:
                        enumValue = ConsentStatus.CONSENT_LEGACY;
                        break;
                    case 3:
                        enumValue = ConsentStatus.CONSENT_ALLOWED;
                        break;
                    case 4:
                        enumValue = ConsentStatus.CONSENT_DENIED;
                        break;
                    default:
                        enumValue = null;
                        break;
                }
                rv = enumValue != null;
                break;
            // Same rule as kind 2.
            case 10:
                rv = AnimatorResources.hasAmbientFlag(value);
                break;
            // A plain span of the eleven integers 0 to 10.
            case 11:
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        rv = true;

                        break;
                    default:
                        rv = false;
                }
                break;
            case 12:
                rv = AnimatorResources.isAmbientVisible(value);
                break;
            case 13:
                rv = AnimatorResources.isNonZeroKind(value);
                break;
            case 14:
                rv = AnimatorResources.hasAmbientFlag(value);
                break;
            case 15:
                rv = AnimatorResources.hasAmbientFlag(value);
                break;
            case 16:
                // The tile session's show and hide events (EntryLayout): TilesSessionLogger writes 0 to 8.
                rv = value >= 0 && value <= 8;
                break;
            // Accepts the EntryType numbers 0 to 4; 5 maps to no constant and returns false.
            case 17:
                EntryType entryType = EntryType.UNKNOWN_ENTRY;
                switch (value) {
                    case 0:
                        enumValue = EntryType.UNKNOWN_ENTRY;
                        break;
                    case 1:
                        enumValue = EntryType.ENTRY_SWIPE;
                        break;
                    case 2:
                        enumValue = EntryType.ENTRY_SETTINGS;
                        break;
                    case 3:
                        enumValue = EntryType.ENTRY_INTENT;
                        break;
                    case 4:
                        enumValue = EntryType.ENTRY_LONG_PRESS;
                        break;
                    default:
                        enumValue = null;
                        break;
                }
                rv = enumValue != null;
                break;
            case 18:
                rv = AnimatorResources.isAmbientActive(value);
                break;
            case 19:
                rv = AnimatorResources.hasAmbientFlag(value);
                break;
            default:
                // The enum this number belongs to is not known here: every number is kept (as EnumVerifiers).
                rv = true;
                break;
        }
        // Single exit; every branch above assigns rv before it breaks.
        return rv;
    }

    /**
     * Private, so the 21 constants above are the only instances and no caller can create another
     * kind.
     */
    private ValueValidator(final int kind) {
        this.kind = kind;
    }
}
