package unnamed;

import android.content.Context;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.ArrayList;
import java.util.List;

/**
 * One tutorial notification of an OOBE recipe: its stream revision, its texts, and the stage of the
 * tutorial it belongs to. OobeState posts it (shown) or cancels it (hidden) on transitions.
 */
public final class OobeNotification {
    public final Context context;
    public final StreamItemIdAndRevision revisionId;
    public String title;
    public String text;
    public String subtitle;
    public String button;
    public String bigText;
    public String summary;
    public long timestamp;
    public boolean dismissible;
    public int iconRes;
    public int hintType;
    public boolean shown = true;
    public int stage;
    public final List actions = new ArrayList();

    public OobeNotification(Context context, StreamItemIdAndRevision revision) {
        this.context = context;
        this.revisionId = revision;
        this.timestamp = System.currentTimeMillis();
    }

    /** Fills the expanded view from the texts set so far: the body text, then the subtitle as summary. */
    public final void build() {
        this.bigText = this.text != null ? this.text : this.title;
        this.summary = this.subtitle != null ? this.subtitle : this.button;
    }
}
