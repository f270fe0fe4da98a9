/*
 * Provides one shared Observer instance per value type, told apart by an integer kind rather than
 * by separate classes. Instances are created only here, through the private constructor, so kind
 * is always one of 0 to 13.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.Date;
import com.google.common.collect.ImmutableList;

/**
 * Each constant stands for one value type. onChanged casts the value to that type, so a value of any
 * other type fails with ClassCastException, while null passes every cast.
 */
public final class SinkKind implements Observer {
    /**
     * Kinds run from 0 for EMPTY_MESSAGE up to 13 for PAYLOAD_MESSAGE, one per constant, and each
     * kind meets the case of the same number in onChanged.
     */
    public static final SinkKind PAYLOAD_MESSAGE = new SinkKind(13);
    public static final SinkKind IMMUTABLE_LIST = new SinkKind(12);
    public static final SinkKind OPTION = new SinkKind(11);
    public static final SinkKind DISPLAY_AGENDA = new SinkKind(10);
    public static final SinkKind DATE = new SinkKind(9);
    public static final SinkKind FORECAST_DAY = new SinkKind(8);
    public static final SinkKind SECTION_LIST = new SinkKind(7);
    public static final SinkKind BUNDLE_LIST = new SinkKind(6);
    public static final SinkKind ITEM_LIST = new SinkKind(5);
    public static final SinkKind ITEM_LIST_MESSAGE = new SinkKind(4);
    public static final SinkKind PAGE_LIST = new SinkKind(3);
    public static final SinkKind FLAG = new SinkKind(2);
    public static final SinkKind CARD_MODEL = new SinkKind(1);
    public static final SinkKind EMPTY_MESSAGE = new SinkKind(0);
    /**
     * Fixed at construction; selects the cast in onChanged.
     */
    private final int kind;

    // Only checks the value's type; nothing else is done with it.
    @Override
    public final void onChanged(Object value) {
        // Kind 13 has no case of its own and reaches PayloadMessage through default, so a new
        // constant given any other unmatched number would also be checked as PayloadMessage.
        switch (kind) {
            case 0:
                EmptyMessage5 emptyMessage = (EmptyMessage5) value;
                break;
            case 1:
                CardModel cardModel = (CardModel) value;
                break;
            case 2:
                Flag3 flag = (Flag3) value;
                break;
            case 3:
                PageList pageList = (PageList) value;
                break;
            case 4:
                ItemListMessage3 itemListMessage = (ItemListMessage3) value;
                break;
            case 5:
                ItemList2 itemList = (ItemList2) value;
                break;
            case 6:
                BundleList bundleList = (BundleList) value;
                break;
            case 7:
                SectionList sectionList = (SectionList) value;
                break;
            case 8:
                ForecastDay forecastDay = (ForecastDay) value;
                break;
            case 9:
                Date date = (Date) value;
                break;
            case 10:
                DisplayAgendaData displayAgenda = (DisplayAgendaData) value;
                break;
            case 11:
                Option option = (Option) value;
                break;
            case 12:
                ImmutableList list = (ImmutableList) value;
                break;
            default:
                PayloadMessage payloadMessage = (PayloadMessage) value;
                break;
        }
    }

    /**
     * Private, so the fourteen constants above are the only instances.
     */
    private SinkKind(int kind) {
        this.kind = kind;
    }
}
