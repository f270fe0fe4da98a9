/*
 * Enum of five consent states numbered 0 to 4; getNumber and toString both expose that number, so
 * CONSENT_DENIED prints as "4".
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ConsentStatus implements Internal.EnumLite {
    CONSENT_ENUM_UNKNOWN(0),
    CONSENT_UNKNOWN(1),
    CONSENT_LEGACY(2),
    CONSENT_ALLOWED(3),
    CONSENT_DENIED(4);

    public final int value;

    ConsentStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    @Override
    public final String toString() {
        return Integer.toString(value);
    }
}
