/*
 * Declares the twelve operations of the third-party media control binder interface, which
 * ThirdPartyMediaControlApi$Stub dispatches by transaction code. Every method except getApiVersion
 * returns an int, and the stub writes that int back to the caller as the call's result.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

import android.os.Bundle;
import android.os.IInterface;

public interface ThirdPartyMediaControlApi extends IInterface {
  /**
   * This method is void, so the value 1 in the stub's reply does not come from it.
   */
  void getApiVersion();

  int requestMediaSessions(MediaSessionListCallback$Stub$Proxy callback);

  int requestMediaSessionsAndRegisterListener(
      MediaSessionListCallback$Stub$Proxy callback, MediaSessionListListener$Stub$Proxy listener);

  int unregisterMediaSessionListListener(MediaSessionListListener$Stub$Proxy listener);

  int requestContentUriForImageToken(
      String sessionId, String imageToken, ImageTokenUriCallback$Stub$Proxy imageTokenUriCallback);

  int play(String s);

  int pause(String s);

  int increaseVolume(String sessionId);

  int decreaseVolume(String sessionId);

  int skipToNext(String sessionId);

  int skipToPrevious(String sessionId);

  int performCustomAction(String sessionToken, String actionId, Bundle customActionBundle);
}
