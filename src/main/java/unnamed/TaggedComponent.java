/*
 * Immutable triple of component, tag and timestamp; the string form fixes the tag to
 * "OnBodyDetection" and stores the string as the component.
 */
package unnamed;

import com.google.android.clockwork.decomposablewatchface.FontComponent;
import com.google.android.clockwork.decomposablewatchface.NumberComponent;

public final class TaggedComponent {
    public final Object component;
    public final Object tag;
    public final long timestamp;

    /**
     * A font component is stored with a number component as its tag.
     */
    public TaggedComponent(FontComponent component, NumberComponent tag, long timestamp) {
        this.component = component;
        this.tag = tag;
        this.timestamp = timestamp;
    }

    public TaggedComponent(String component, long timestamp) {
        this.timestamp = timestamp;
        this.tag = "OnBodyDetection";
        this.component = component;
    }
}
