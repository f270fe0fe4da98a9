/*
 * Checks that AudioProvider types last_recorded_audio URIs as audio/l16 and gives other paths no
 * type. It also checks that openFile rejects both an unknown request id and write mode, each with
 * its own message, working on the provider object alone.
 */
package com.google.android.clockwork.speech.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;
import java.io.FileNotFoundException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The recorded-audio provider types last_recorded_audio/ID as raw 16-bit PCM and serves it
 * read-only; other URIs, other modes and unknown request ids are missing files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class AudioProviderTest {
  private static final String BASE = "content://com.google.android.clockwork.speech.audio.raw_audio/";

  @Test
  public void servesOnlyLastRecordedAudioByRequestId() {
    AudioProvider provider = Robolectric.setupContentProvider(AudioProvider.class);
    // The provider has just been created with nothing recorded, so request id 42 is unknown to it,
    // which is what the first openFile failure reports.
    Uri audio = Uri.parse(BASE + "last_recorded_audio/42");

    assertEquals("audio/l16", provider.getType(audio));
    assertNull(provider.getType(Uri.parse(BASE + "other/42")));

    FileNotFoundException unknown =
        assertThrows(FileNotFoundException.class, () -> provider.openFile(audio, "r"));
    assertEquals("Unknown requestId: 42", unknown.getMessage());
    // Write mode fails with a different message that names the path rather than the id, so the URI
    // is not matched for writing at all.
    FileNotFoundException writing =
        assertThrows(FileNotFoundException.class, () -> provider.openFile(audio, "w"));
    assertEquals("Unmatched URL: /last_recorded_audio/42", writing.getMessage());
  }
}
