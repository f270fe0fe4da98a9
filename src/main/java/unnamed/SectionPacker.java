package unnamed;

import androidx.lifecycle.LiveData;
import java.util.Collection;
import java.util.Date;
import java.util.Set;
import com.google.common.collect.ImmutableList;

/**
 * Holds either a card context or a set. contains casts source to LiveData, so it works only on
 * an instance built from a context.
 */
public final class SectionPacker {
    public final Object source;

    public SectionPacker(LiveData cardContext) {
        this.source = cardContext;
    }

    public SectionPacker(Set set) {
        this.source = set;
    }

    final boolean contains(TimeRange timeRange) {
        Date date = (Date) ((LiveData) this.source).getValue();
        // Both ends are inclusive. A missing date matches nothing.
        return date != null && date.getTime() >= timeRange.start && date.getTime() <= timeRange.end;
    }
}
