package com.google.android.clockwork.wcs.media.thirdpartyapi;

import android.content.Context;
import android.os.Binder;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.media.MediaItemId;
import com.google.android.clockwork.wcs.media.PackageCertificateHistoryValidator;
import com.google.common.collect.ImmutableList;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper class to abstract validation of clients for the third-party media API.
 *
 * <p>Enforces two things:
 *
 * <ol>
 *   <li>Clients match the package name and certificate recorded for the media item.
 *   <li>Clients cannot resolve each other's sessions.
 * </ol>
 *
 * (1) is achieved by comparing the package name of the client and matching its certificate hashes
 * against the certificate carried by the media item.
 *
 * <p>(2) is achieved by handing out a randomly-generated secure token instead of the session token
 * assigned by the application, and by only resolving a secure token for the package it belongs to.
 */
public final class ClientValidator {

  private static final String TAG = "ThirdPartyValidator";

  public final Context appContext;

  /** Map of per-client, randomly-generated secure tokens for client validation. */
  private final Map<String /* sessionToken */, String /* secureToken */> secureTokens =
      new ConcurrentHashMap<>();

  /**
   * SecureRandom, so a client cannot predict the secure tokens given to other clients from the
   * ones it has seen.
   */
  private final Random random = new SecureRandom();

  /**
   * Keyed by secure token. resolveMediaSession returns an entry only to a caller whose package
   * name equals the entry's packageName.
   */
  public final Map<String /* secureToken */, MediaItemId> secureTokenToMediaItemIdMap =
      new ConcurrentHashMap<>();

  /** Client certificate hashes by package name, used to validate package name and certificate. */
  public final Map<String /* packageName */, ImmutableList<byte[]>> clientCertificateHashes =
      new ConcurrentHashMap<>();

  public ClientValidator(Context appContext) {
    this.appContext = appContext;
  }

  /**
   * Queries the caller's identity.
   *
   * @return the caller's package name, or null if it can't be resolved
   */
  final String getClientPackageName() {
    // Binder.getCallingUid() names the remote caller only while an incoming binder call is being
    // handled. Outside one, it returns this process's own uid.
    String callerName = appContext.getPackageManager().getNameForUid(Binder.getCallingUid());

    if (callerName == null) {
      LogUtil.logE(TAG, "Failed to resolve package name for calling UUID");
    }

    return callerName;
  }

  /**
   * Gets a persistent identifier for each media session.
   *
   * @param sessionToken a unique token embedded in {@link MediaItemId}, created by third party
   *     clients.
   * @return an app-generated session ID that's unique to each {@code sessionToken}, or null if the
   *     token is empty.
   */
  final String getSecureToken(String sessionToken) {
    // Null or empty session tokens never get a secure token, so they never share a map entry.
    if (TextUtils.isEmpty(sessionToken)) {
      LogUtil.logW(TAG, "Failed to obtain secure token");
      return null;
    }

    String secureToken = secureTokens.get(sessionToken);
    // Mints 16 random bytes (128 bits), encoded as 22 Base64 characters with no padding or line
    // breaks. The same sessionToken keeps the same secure token, because this class never removes
    // entries.
    if (secureToken == null) {
      final byte[] bytes = new byte[16];
      random.nextBytes(bytes);
      secureToken = Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
      secureTokens.put(sessionToken, secureToken);
    }

    return secureToken;
  }

  /**
   * Checks whether MediaItemId belongs to a third party client.
   *
   * @param clientPackageName package name of the calling client.
   * @param mediaItemId media item id created by third party clients. The object must contain the
   *     package name and the phone certificate of the third party client.
   * @return {@code true} if the client matches the supplied media item.
   */
  final boolean isValidClient(String clientPackageName, MediaItemId mediaItemId) {
    // An empty session token fails before the package and certificate checks run.
    if (TextUtils.isEmpty(mediaItemId.sessionToken)) {
      LogUtil.logW(TAG, "No media item token found");
      return false;
    }

    // Null-safe comparison. The package names must match exactly before certificates are checked.
    if (!TextUtils.equals(clientPackageName, mediaItemId.packageName)) {
      LogUtil.logW(
          TAG, "Failed to validate phone and watch package names for " + clientPackageName);
      return false;
    }

    // This class never fills clientCertificateHashes, so a package without an entry passes null as
    // the hash list.
    if (!PackageCertificateHistoryValidator.hasMatchingCertificateHash(
        clientCertificateHashes.get(clientPackageName), mediaItemId.phoneCertBytes)) {
      LogUtil.logW(
          TAG, "Failed to validate phone and watch certificates for " + clientPackageName);
      return false;
    }

    return true;
  }

  /**
   * Records session ID to media session token mapping for the third party clients.
   *
   * @param mediaItemId media item id created by third party clients
   * @return session id for the media session, or null if none could be created.
   */
  final String recordMediaSession(MediaItemId mediaItemId) {
    String secureToken = getSecureToken(mediaItemId.sessionToken);
    // If the session token is empty, nothing is recorded and null is returned.
    if (secureToken != null) {
      // Recording the same session token again replaces the stored item under the same secure
      // token.
      secureTokenToMediaItemIdMap.put(secureToken, mediaItemId);
    }

    return secureToken;
  }

  /**
   * Attempts to resolve the given MediaItemId from its secure token.
   *
   * @param token the MediaItemId's secure token.
   * @param clientPackageName the client calling package name.
   * @return the resolved MediaItemId for the client, or null if not found.
   */
  final MediaItemId resolveMediaSession(String token, String clientPackageName) {
    if (token == null) {
      LogUtil.logW(TAG, "A null token was passed");
      return null;
    }

    if (clientPackageName == null) {
      LogUtil.logW(TAG, "A null clientPackageName was passed");
      return null;
    }

    MediaItemId mediaItemId = secureTokenToMediaItemIdMap.get(token);
    if (mediaItemId == null) {
      LogUtil.logW(TAG, "Failed to resolve token for client " + clientPackageName);
      return null;
    }

    // Rejects a token recorded for another package, so learning a token does not let a client
    // resolve someone else's session.
    if (!TextUtils.equals(mediaItemId.packageName, clientPackageName)) {
      LogUtil.logE(
          TAG,
          "Client "
              + clientPackageName
              + " tried to resolve a sessionToken from another package: "
              + mediaItemId.packageName);
      return null;
    }

    LogUtil.logDOrNotUser(TAG, "Resolved MediaItemId for client %s", clientPackageName);
    return mediaItemId;
  }
}
