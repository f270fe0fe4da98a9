/*
 * Read-only content provider that serves audio streams by request id, under URIs whose path is
 * last_recorded_audio followed by one id segment. openFile checks the URI against the single
 * registered pattern and accepts only mode "r". It takes the last path segment as the key and
 * returns the stream of the AudioData stored under that key in the shared static map. Unmatched
 * URIs, other modes and unknown ids raise FileNotFoundException. getType reports audio/l16 for
 * matching URIs, and insert, delete, query and update all throw UnsupportedOperationException.
 */
package com.google.android.clockwork.speech.audio;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AudioProvider extends ContentProvider {
  private static final String AUTHORITY = "com.google.android.clockwork.speech.audio.raw_audio";
  private static final String recordedAudioUri = String.format("content://%s/%s", AUTHORITY, "last_recorded_audio");
  private static final UriMatcher uriMatcher;

  static {
    Uri.parse(recordedAudioUri);
    // The -1 passed here is the code that match returns for a URI that fits no pattern, while the
    // one pattern added below returns 1, the value getType and openFile test for.
    uriMatcher = new UriMatcher(-1);
    // The * wildcard matches exactly one path segment, so a path with an id such as
    // last_recorded_audio/abc matches, but one with no id or with extra segments does not.
    uriMatcher.addURI(AUTHORITY, "last_recorded_audio/*", 1);
  }

  /**
   * Keyed by request id, the last path segment; values are AudioData. Concurrent because
   * provider calls can arrive on several binder threads.
   */
  private static final Map pendingAudioFiles = new ConcurrentHashMap();

  @Override
   public final int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
   public final String getType(Uri uri) {
    if (uriMatcher.match(uri) == 1) {
      return "audio/l16";
    }
    return null;
  }

  @Override
   public final Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
   public final boolean onCreate() {
    // There is nothing to set up because the only state is the static map, so creation always
    // reports success.
    return true;
  }

  @Override
   public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // Only read mode is served: a matching URI opened with "w" or "rw" fails with the same
    // unmatched message as a wrong URI.
    if (uriMatcher.match(uri) != 1 || !"r".equals(mode)) {
      String unmatched = "Unmatched URL: ";
      String valueOf = String.valueOf(uri.getPath());
      throw new FileNotFoundException(valueOf.length() != 0 ? unmatched.concat(valueOf) : new String(unmatched));
    }

    String path = uri.getPath();
    // Takes the text after the last slash, so the path /last_recorded_audio/abc gives the key abc,
    // which must already be present in the map.
    String s = path.substring(path.lastIndexOf('/') + 1);
    if (s != null && pendingAudioFiles.containsKey(s)) {
      return ((AudioData) pendingAudioFiles.get(s)).getAudioStream();
    }

    String unknown = "Unknown requestId: ";
    String valueOf = String.valueOf(s);
    throw new FileNotFoundException(valueOf.length() != 0 ? unknown.concat(valueOf) : new String(unknown));
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    throw new UnsupportedOperationException();
  }

  @Override
   public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
