package unnamed;

import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * A Callable whose work kind picks. Kind 15: the media sessions a third-party client package may
 * see, as MediaSessionState values under their session ids; it reads the media manager's items, so
 * it runs on the UI executor.
 */
public final class CallableWrapper implements Callable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public CallableWrapper(ThirdPartyMediaControlStub stub, String packageName, int kind) {
        this.kind = kind;
        this.target = stub;
        this.argument = packageName;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 15: {
                ThirdPartyMediaControlStub stub = (ThirdPartyMediaControlStub) this.target;
                String packageName = (String) this.argument;
                MediaControlManager manager = (MediaControlManager) stub.mediaController.primaryDependency;
                List sessions = new ArrayList();
                for (Map.Entry<MediaSessionId, MediaItemRecord> entry : manager.mediaItemData.entrySet()) {
                    MediaSessionId mediaId = entry.getKey();
                    if (!stub.sessionRegistry.isClientAllowed(packageName, mediaId)) {
                        continue;
                    }
                    // Items seen before a client registered get their session id here.
                    String sessionId = stub.sessionRegistry.getSessionId(mediaId.sessionToken);
                    if (sessionId == null) {
                        sessionId = stub.sessionRegistry.recordSession(mediaId);
                    }
                    if (sessionId != null) {
                        MediaSessionState state = WearUtils2.toMediaSessionState(sessionId, entry.getValue().item);
                        sessions.add(state);
                    }
                }
                return sessions;
            }
            default:
                throw new IllegalStateException("Unknown CallableWrapper kind " + this.kind);
        }
    }
}
