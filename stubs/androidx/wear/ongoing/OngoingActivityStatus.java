// Stand-in for the androidx wear ongoing-activity library's OngoingActivityStatus (a stand-in per
// deps.md): the stored status of an ongoing activity, its templates and its named parts.
package androidx.wear.ongoing;

import androidx.versionedparcelable.VersionedParcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OngoingActivityStatus implements VersionedParcelable {
    /** The status texts, in order. */
    public final List<CharSequence> templates;
    /** Parts named by the templates, by name. */
    public final Map<String, Object> parts;

    public OngoingActivityStatus(List templates, Map parts) {
        this.templates = templates == null ? new ArrayList<CharSequence>() : new ArrayList<CharSequence>(templates);
        this.parts = parts == null ? new HashMap<String, Object>() : new HashMap<String, Object>(parts);
    }
}
