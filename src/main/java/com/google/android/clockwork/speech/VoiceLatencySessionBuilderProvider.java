/*
 * Hands out a VoiceLatencySessionBuilder through its single getter.
 */
package com.google.android.clockwork.speech;

import com.google.android.clockwork.voicelatency.VoiceLatencySessionBuilder;

public interface VoiceLatencySessionBuilderProvider {
    VoiceLatencySessionBuilder getVlsb();
}
