/*
 * Keeps class-wide state for audio streaming: an empty byte array named as an end-of-file marker,
 * and one cached thread pool shared by all instances, whose threads are named "AudioData" and run
 * under a lax strict-mode policy.
 */
package com.google.android.clockwork.speech.audio;

import android.os.ParcelFileDescriptor;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AudioData {

    private static final byte[] END_OF_FILE = new byte[0];

    private static final ExecutorService executor =
            Executors.newCachedThreadPool(
                    new NamedThreadFactory("AudioData", 0, CwStrictMode.LAX_POLICY));


    public final synchronized ParcelFileDescriptor getAudioStream() {
        throw new NoSuchMethodError();
    }

}
