package unnamed;

import android.content.Context;
import android.os.Binder;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.clockwork.wcs.media.PackageCertificateHistoryValidator;
import com.google.common.collect.ImmutableList;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Session ids and client checks of the third-party media API. Clients see a random session id
 * instead of the session token of the media app, and only resolve sessions of their own package
 * whose certificate matches the one recorded for that package.
 */
public final class MediaSessionRegistry {
    public final Context context;

    /** Certificate bytes by client package, filled when a client registers. */
    public final Map certificates = new ConcurrentHashMap();

    /** Media sessions by session id. */
    public final Map sessionsById = new ConcurrentHashMap();

    /** Session ids by session token; an id stays the same for its token. */
    private final Map sessionIds = new ConcurrentHashMap();

    private final Random random = new SecureRandom();

    public MediaSessionRegistry(Context context) {
        this.context = context;
    }

    /** The package of the binder caller, or null if it cannot be resolved. */
    public final String getCallingPackage() {
        String name = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (name == null) {
            LogUtil.error("ThirdPartyValidator", "Failed to resolve package name for calling UUID");
        }
        return name;
    }

    /** The session id given to this session token, or null if none was given yet. */
    public final String getSessionId(String sessionToken) {
        if (TextUtils.isEmpty(sessionToken)) {
            return null;
        }
        return (String) this.sessionIds.get(sessionToken);
    }

    /** Gives the session a session id (16 random bytes in Base64) and records it under that id. */
    public final String recordSession(MediaSessionId session) {
        String token = session.sessionToken;
        if (TextUtils.isEmpty(token)) {
            LogUtil.warn("ThirdPartyValidator", "Failed to obtain secure token");
            return null;
        }
        String sessionId = (String) this.sessionIds.get(token);
        if (sessionId == null) {
            byte[] bytes = new byte[16];
            this.random.nextBytes(bytes);
            sessionId = Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
            this.sessionIds.put(token, sessionId);
        }
        this.sessionsById.put(sessionId, session);
        return sessionId;
    }

    /**
     * A client may see a session when it has a token, belongs to the client's package and carries a
     * certificate recorded for that package.
     */
    public final boolean isClientAllowed(String clientPackage, MediaSessionId session) {
        if (TextUtils.isEmpty(session.sessionToken)) {
            LogUtil.warn("ThirdPartyValidator", "No media item token found");
            return false;
        }
        if (!TextUtils.equals(clientPackage, session.packageName)) {
            return false;
        }
        Object recorded = clientPackage == null ? null : this.certificates.get(clientPackage);
        ImmutableList recordedCerts;
        if (recorded instanceof byte[]) {
            recordedCerts = ImmutableList.of((byte[]) recorded);
        } else if (recorded instanceof Iterable) {
            recordedCerts = ImmutableList.copyOf((Iterable) recorded);
        } else {
            recordedCerts = null;
        }
        return PackageCertificateHistoryValidator.hasMatchingCertificateHash(recordedCerts, session.certBytes);
    }

    /** The session under this id if it belongs to the calling package, else null. */
    public final MediaSessionId getMediaSession(String sessionId, String callingPackage) {
        if (sessionId == null || callingPackage == null) {
            LogUtil.warn("ThirdPartyValidator", "A null token or package was passed");
            return null;
        }
        MediaSessionId session = (MediaSessionId) this.sessionsById.get(sessionId);
        if (session == null || !TextUtils.equals(session.packageName, callingPackage)) {
            return null;
        }
        return session;
    }
}
