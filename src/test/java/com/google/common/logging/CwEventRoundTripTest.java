/*
 * Fills an account sync event and an outer event by writing fields and has-bits straight onto each
 * builder's instance. It then serializes the outer event and parses the bytes back. The copy must
 * equal the original and keep both has-bit words as well as the nested and outer field values.
 */
package com.google.common.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.google.protobuf.GeneratedMessageLite;
import org.junit.Test;

/**
 * Round trip of a usage-log event whose present fields span two has-bit words (bitField0_ and
 * bitField1_), built through the message's own Builder class.
 */
public class CwEventRoundTripTest {

    @Test
    public void eventWithFieldsInBothHasBitWordsSurvivesWireRoundTrip() throws Exception {
        Cw$CwAccountSyncEvent$Builder syncBuilder = new Cw$CwAccountSyncEvent$Builder();
        // copyOnWrite makes the builder's instance its own mutable copy before fields are set
        // directly on it.
        syncBuilder.copyOnWrite();
        Cw$CwAccountSyncEvent sync = (Cw$CwAccountSyncEvent) syncBuilder.instance;
        sync.requestType_ = 2;
        sync.requestStatus_ = 4;
        sync.errorCode_ = -1;
        // The has-bits mark the assigned fields as present, and serialization writes only fields
        // whose bit is set.
        sync.bitField0_ |= 1 | 2 | 8;

        Cw$CwEvent$Builder builder = new Cw$CwEvent$Builder();
        builder.copyOnWrite();
        Cw$CwEvent event = (Cw$CwEvent) builder.instance;
        event.component_ = Cw$CwEvent$CwComponent.CW_COMPONENT_HOME.value;
        event.timezoneOffsetSeconds_ = 19800;
        event.bitField0_ |= 1 | 16;
        event.accountSyncEvent_ = (Cw$CwAccountSyncEvent) syncBuilder.build();
        // The nested event's has-bit lives in the second word, so the message has present fields
        // in both words.
        event.bitField1_ |= 1;
        Cw$CwEvent original = (Cw$CwEvent) builder.build();

        byte[] bytes = original.toByteArray();
        // Parsing against the default instance yields a new message, which assertNotSame checks.
        Cw$CwEvent parsed = (Cw$CwEvent) GeneratedMessageLite.parseFrom(Cw$CwEvent.DEFAULT_INSTANCE, bytes);

        assertNotSame(original, parsed);
        assertEquals(original, parsed);
        assertEquals(1, parsed.bitField1_);
        assertEquals(original.bitField0_, parsed.bitField0_);
        assertEquals(-1, parsed.accountSyncEvent_.errorCode_);
        assertEquals(19800, parsed.timezoneOffsetSeconds_);
    }
}
