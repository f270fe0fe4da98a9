// Stand-in for the vendor log helper the client-logging backend calls as CwClientEvents.fillBlock:
// turns one throwable of a cause chain into a ThrowableBlockProto builder holding its class name
// (the throwable's message is left out, as the backend keeps personal data out of its records).
package com.google.common.logging;

import com.google.common.logging.proto2api.Logrecord;
import com.google.protobuf.GeneratedMessageLite;

public final class CwClientEvents {
    private CwClientEvents() {
    }

    public static GeneratedMessageLite.Builder fillBlock$5166KOBMC4NMOOBECSNL8Q3IDTRM2OJCCKTLKAACCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75TO74RRKDSP62S395T66UPRICLHMUSJ44HA6GSJFETGM4R3589M6UORBA1P6UT3F4H17AQBCCHIN4EO_0$5166KOBMC4NMOOBECSNL8Q3IDTRM2OJCCKTLKAACCDNMQBR7DTNMER355TO74RRKDTH7APHF8TIMSPBIC5Q6AP2DCLPN6OB7CL66IT354H17AQBCCHIN4EO_0(Throwable throwable) {
        GeneratedMessageLite.Builder block = new GeneratedMessageLite.Builder(Logrecord.ThrowableBlockProto.DEFAULT_INSTANCE);
        block.copyOnWrite();
        Logrecord.ThrowableBlockProto instance = (Logrecord.ThrowableBlockProto) block.instance;
        instance.originalClassName_ = throwable.getClass().getName();
        instance.bitField0_ |= 1;
        return block;
    }
}
