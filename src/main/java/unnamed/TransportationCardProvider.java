/*
 * Offers a TRANSPORTATION bid for each document in the current PageList whose detail time puts the
 * packer's current date inside a window around it. The window is built as a TimeRange and tested
 * with SectionPacker.contains, which reads a Date from its own LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import java.util.concurrent.TimeUnit;
import com.google.common.collect.ImmutableList;

public final class TransportationCardProvider implements CardSource {
    /**
     * The window opens this long before the detail time and closes ONE_HOUR_WINDOW_END after it:
     * for a detail at 10:00 the range is 07:00 to 11:00, inclusive at both ends.
     */
    static final long ONE_HOUR_WINDOW_START = TimeUnit.HOURS.toMillis(3);
    static final long ONE_HOUR_WINDOW_END = TimeUnit.HOURS.toMillis(1);
    private final LiveData context;
    private final SectionPacker packer;

    public TransportationCardProvider(LiveData cardContext, SectionPacker sectionPacker) {
        this.context = cardContext;
        this.packer = sectionPacker;
    }

    @Override
    public final ImmutableList loadCards() {
        PageList pageList = (PageList) this.context.getValue();
        ImmutableList.Builder j = ImmutableList.builder();
        if (pageList != null) {
            for (Document document : (Iterable<Document>) pageList.documents) {
                Detail detail = document.detail;
                TimeRange timeRange;
                if (detail != null) {
                    long a = DetailTimes.toMillis(detail);
                    timeRange = TimeRange.of(a - ONE_HOUR_WINDOW_START, a + ONE_HOUR_WINDOW_END);
                } else {
                    // EMPTY has start 1 and end 0, so no date can fall within it and a document
                    // without detail never gets a bid.
                    timeRange = TimeRange.EMPTY;
                }
                if (this.packer.contains(timeRange)) {
                    BidBuilder builder = Bid.builder();
                    builder.content = Content.of(CardType.TRANSPORTATION, CardSpec.of(ContextKeys.KEY_TWO, document));
                    builder.priority = 1;
                    Detail detail2 = document.detail;
                    if (detail2 == null) {
                        detail2 = Detail.DEFAULT_INSTANCE;
                    }
                    // Each bid's peak relevance is the detail time itself.
                    builder.setPeakRelevance(Long.valueOf(DetailTimes.toMillis(detail2)));
                    j.add(builder.build());
                }
            }
        }
        return j.build();
    }
}
