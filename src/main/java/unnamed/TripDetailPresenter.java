/*
 * Binds a Handle message into a CarDetailLayout. It fills titles and text lines from the Handle's
 * nested messages, start and end dates and times in each stop's own time zone, the account name
 * and suggestion chips. Each unset nested message is replaced by its default instance, so missing
 * data is read from defaults instead of null. The Handle parser and a layout id go to
 * ProtoDetailType at construction, and bindView expects its object to be a Handle.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.jovi.ui.car.CarDetailLayout;

import java.util.TimeZone;

import java.util.Date;
import com.google.common.base.Preconditions;

// Binds the details of a reservation into a CarDetailLayout and shows its suggestion chips.
public final class TripDetailPresenter extends ProtoDetailType {

    private final CardSelector tripsSource;

    // 附加建議卡Binder
    private final ChipListBinder chipsBinder;

    // 動作處理
    private final HomeHelper actionHandler;

    public TripDetailPresenter(CardSelector tripsSource, ChipListBinder chipsBinder, HomeHelper actionHandler) {
        super(getParser(), 2131623981);
        this.tripsSource = tripsSource;
        this.chipsBinder = chipsBinder;
        this.actionHandler = actionHandler;
    }

    // Lazily creates the shared parser for Handle messages.
    private static Parser getParser() {
        Handle defaultInstance = Handle.DEFAULT_INSTANCE;
        Parser parser = Handle.PARSER;
        // The first read avoids locking once PARSER is set; inside the lock it is read again, so a
        // parser stored by another thread in the meantime is kept rather than replaced.
        if (parser != null) {
            return parser;
        } else {
            synchronized (Handle.class) {
                parser = Handle.PARSER;
                if (parser == null) {
                    Handle.PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                }
            }
            return parser;
        }
    }

    // 取得行程站點的時間，未設置則使用預設值。
    private static Item timeOf(Envelope5 stop) {
        // A null stop and a null item both become default instances, so callers always get a
        // non-null Item.
        Item time = (stop == null ? Envelope5.DEFAULT_INSTANCE : stop).item;
        return time == null ? Item.DEFAULT_INSTANCE : time;
    }

    // 將時間轉換為Date，未設置則使用預設值。
    private static Date dateOf(Item time) {
        Timestamp timestamp = time.detail;
        // A missing timestamp converts the default Timestamp instead of failing.
        return CompanionUtil.toDate(timestamp == null ? Timestamp.DEFAULT_INSTANCE : timestamp);
    }

    // 創建View後，用於值幫定。
    @Override
    protected final void bindView(View view, Object object) {
        Handle handle = (Handle) object;
        // checkNotNull throws NullPointerException when the view has no child with this id, before
        // anything is bound.
        CarDetailLayout layout = (CarDetailLayout) view.findViewById(2131427563);
        Preconditions.checkNotNull(layout);
        ViewGroup viewGroup = (ViewGroup) layout.findViewById(2131428345);

        // 設置附加建議卡view容器
        chipsBinder.setContainer(viewGroup, LayoutInflater.from(view.getContext()));

        // 顯示標題，未設置則隱藏。
        CardTextUtil.setTextOrHide(layout.titleText,
                (handle.shipment == null ?
                        ShipmentInfo.defaultInstance : handle.shipment).title);

        // 顯示標籤
        CardTextUtil.setTextOrHide(layout.line1Text,
                ((handle.info == null ?
                        ItemInfo.DEFAULT_INSTANCE : handle.info).text == null ?
                        ItemText.DEFAULT : (handle.info == null ?
                        ItemInfo.DEFAULT_INSTANCE : handle.info).text).text);

        // 顯示詳情訊息
        CardTextUtil.setTextOrHide(layout.line2Text,
                ((handle.info == null ?
                        ItemInfo.DEFAULT_INSTANCE : handle.info).text == null ?
                        ItemText.DEFAULT : (handle.info == null ?
                        ItemInfo.DEFAULT_INSTANCE : handle.info).text).value);

        // 顯示預約目的地
        CardTextUtil.setTextOrHide(layout.line3Text,
                (handle.payload == null ?
                        Label3.DEFAULT_INSTANCE : (Label3) handle.payload).text);

        // 顯示開始日期
        Context startDateContext = layout.getContext();
        String startDateText = "";
        // When the check fails, the string stays empty and is handed to setTextOrHide as is.
        if (CompanionUtil.hasSecondaryText(handle)) {
            Item time = timeOf(handle.primary);
            // An empty or unknown timeZoneId makes TimeZone.getTimeZone return GMT, so the value
            // is then formatted in GMT.
            startDateText = CardTextUtil.formatDateAndTime(startDateContext, dateOf(time),
                    TimeZone.getTimeZone(time.timeZoneId));
        }
        CardTextUtil.setTextOrHide(layout.line4Text, startDateText);

        // 顯示開始時間
        Context startTimeContext = layout.getContext();
        String startTimeText = "";
        if (CompanionUtil.hasSecondaryText(handle)) {
            // Same stop and zone as the date line above, formatted with formatTimeOnly instead.
            Item time = timeOf(handle.primary);
            startTimeText = CardTextUtil.formatTimeOnly(startTimeContext, dateOf(time),
                    TimeZone.getTimeZone(time.timeZoneId));
        }
        CardTextUtil.setTextOrHide(layout.line5Text, startTimeText);

        // 顯示結束日期
        Context endDateContext = layout.getContext();
        // The end date mirrors the start date, gated on the end stop having a time, and using its zone.
        String endDateText = "";
        if (CompanionUtil.hasPrimaryText(handle)) {
            Item time = timeOf(handle.secondary);
            endDateText = CardTextUtil.formatDateAndTime(endDateContext, dateOf(time),
                    TimeZone.getTimeZone(time.timeZoneId));
        }
        CardTextUtil.setTextOrHide(layout.line6Text, endDateText);

        // 顯示結束時間
        Context endTimeContext = layout.getContext();
        String endTimeText = "";
        if (CompanionUtil.hasPrimaryText(handle)) {
            Item time = timeOf(handle.secondary);
            endTimeText = CardTextUtil.formatTimeOnly(endTimeContext, dateOf(time),
                    TimeZone.getTimeZone(time.timeZoneId));
        }
        CardTextUtil.setTextOrHide(layout.line7Text, endTimeText);

        CardTextUtil.setTextOrHide(layout.line8Text,
                CompanionUtil.getFirstPlainText(handle));

        // The account name view is looked up by id and handed to the action handler to fill.
        this.actionHandler.showAccountName(
                (TextView) layout.findViewById(2131427487));

        ChipListBinder chips = this.chipsBinder;
        CardSelector selector = this.tripsSource;
        // Chips come from the shipment info, or its default when unset, through
        // AccountSuggestionsBuilder and then the selector's filter2.
        ShipmentInfo ACCOUNT_HEADER = handle.shipment;
        chips.setChips(selector.filter2(AccountSuggestionsBuilder.
                buildSuggestions(ACCOUNT_HEADER == null ?
                        ShipmentInfo.defaultInstance : ACCOUNT_HEADER)));
    }
}
