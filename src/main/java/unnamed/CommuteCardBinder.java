/*
 * Fills a CommuteCardLayout from the Choice3 in a card, then sets its suggestion chips through the
 * presenter's ChipListBinder. Texts come from the first trip and from the first relevant item
 * found by CompanionUtil.findFirstRelevantItem. When either is missing only a warning is logged
 * and the texts are not touched. The chip list is built on every call: a maps chip when a
 * destination string is found, then leave-now and arrival chips, passed through the presenter's
 * CardSelector.
 */
package unnamed;

import com.google.common.base.Optional;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.clockwork.home.jovi.ui.commute.CommuteCardLayout;

import com.google.common.collect.ImmutableList;
import java.util.Locale;

// 通勤卡綁定
public final class CommuteCardBinder implements CardConsumer {

    public final CommuteCardPresenter presenter;

    public final CommuteCardLayout layout;

    @Override
    public final void accept(Card2 card) {
        CommuteCardPresenter presenter = this.presenter;
        CommuteCardLayout layout = this.layout;

        Choice3 choice = (Choice3)card.extensions.get(ContextKeys.KEY_SEVEN);

        // The card must carry a non-null Choice3, since its trips list is read straight away.
        if (choice.trips.size() <= 0) {
            // 缺少行程警告
            LogUtil.warn("CommuteCardLayout", "Missing trips");
        } else {
            // 找到第一個相關項目。
            Optional item = CompanionUtil.findFirstRelevantItem(choice);

            if (!item.isPresent()) {
                // 目的地缺失警告
                LogUtil.warn("CommuteCardLayout", "Missing destination waypoint");

            } else {
                // Only the first trip is used. When it has no route records, the duration falls
                // back to a Caption payload if flags is 5, then to the body's title, and is hidden
                // when neither exists.
                Request request = (Request)choice.trips.get(0);

                // 設置預估時間
                TextView timeText = layout.timeText;
                Context context = layout.getContext();
                PlaceInfo place = ((Result4)item.get()).session;
                // Each unset message along the chain is replaced by its default instance, so a
                // missing session or declineReason still yields a mode value.
                ModeInfo modeInfo = (place == null ? PlaceInfo.DEFAULT_INSTANCE : place).declineReason;
                int mode = AmbientLifecycleObserverKt.e(
                        (modeInfo == null ? ModeInfo.DEFAULT_INSTANCE : modeInfo).mode);
                String str;

                // A result of 0 is handled as 1 and, like every value other than 3 or 4, gives an
                // empty mode string.
                switch (mode == 0 ? 1 : mode) {
                    case 3:
                        str = context.getString(2132017413);
                        break;
                    case 4:
                        str = context.getString(2132017414);
                        break;
                    default:
                        str = "";
                }

                String first =
                        (request.header == null ? Code.DEFAULT_INSTANCE : request.header).code;
                // The trip's code and the mode string are formatted together; with no header the
                // default Code's code is used.
                String second = context.getString(2132017416, new Object[]{first, str});
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(second);
                Optional color = CompanionUtil.getAmbientColor(context, request);

                // 若顏色存在
                if (color.isPresent() && !first.isEmpty()) {
                    // The color span is set only when a color exists and the code is non-empty. It
                    // covers the first occurrence of the code in the formatted text; for example,
                    // a code of length 2 found at index 4 spans 4 to 6.
                    int indexOf = second.indexOf(first, 0);
                    builder.setSpan(
                            new ForegroundColorSpan(((Integer)color.get()).intValue())
                            , indexOf, first.length() + indexOf, 33);
                }

                // 設置交通工具提示
                timeText.setText(builder,TextView.BufferType.SPANNABLE);

                // 若有路線資料
                if (((request.flags == 6 ? (Wrapper2) request.payload
                        : Wrapper2.DEFAULT_INSTANCE).inner
                        == null ? BatchList.DEFAULT_INSTANCE
                        : (request.flags == 6 ? (Wrapper2) request.payload
                                : Wrapper2.DEFAULT_INSTANCE).inner)
                        .records.size() > 0) {

                    // The payload counts as a Wrapper2 only when flags is 6, and an unset inner
                    // list falls back to the default BatchList. This branch runs only when that
                    // list holds at least one record.
                    Entry2 record = (Entry2)((request
                            .flags == 6 ? (Wrapper2) request.payload
                            : Wrapper2.DEFAULT_INSTANCE).inner == null ?
                            BatchList.DEFAULT_INSTANCE : (request
                            .flags == 6 ? (Wrapper2) request.payload
                            : Wrapper2.DEFAULT_INSTANCE).inner).records.get(0);

                    // 設置持續時間
                    CardTextUtil.setTextOrHide(layout.durationText, record.tag);

                    // The route text comes from the first child's name, and its color from the
                    // value that resolve returns on the trip's ambient-color Optional.
                    if (record.children.size() > 0) {
                        // 設置路由名稱
                        CardTextUtil.setTextOrHide(layout.routeText,
                                ((Name) record.children.get(0)).name);

                        TextView routeText = layout.routeText;
                        Optional color2 =
                                CompanionUtil.getAmbientColor(layout.getContext(), request);
                        routeText.setTextColor(
                                ((Integer)color2.resolve(new DependencyProvider(
                                        layout.getContext(), 7))).intValue());
                    } else {
                        // 隱藏路由tag
                        layout.routeText.setVisibility(8);
                    }

                } else {
                    // 隱藏路由tag
                    layout.routeText.setVisibility(8);

                    // 依資料類型設置持續時間
                    if (request.flags == 5) {
                        // 設置持續時間
                        CardTextUtil.setTextOrHide(layout.durationText, ((Caption)request.payload).text);

                    } else if ((request.body != null)) {
                        // 設置持續時間
                        CardTextUtil.setTextOrHide(layout.durationText, (request.body).title);

                    } else {
                        // 隱藏持續時間tag
                        layout.durationText.setVisibility(8);
                    }
                }
            }
        }

        // Chip building runs on every accept, including when the text binding above stopped early.
        ChipListBinder chips = presenter.chipsBinder;
        CardSelector selector = presenter.tripsSource;
        SuggestionData mapsChip = ChipConstants.mapsChip;

        ImmutableList.Builder listBuilder = ImmutableList.builder();
        Optional destination = CompanionUtil.findFirstRelevantItem(choice);

        if (destination.isPresent()) {
            PlaceInfo session = ((Result4) destination.get()).session;
            if (session == null) {
                session = PlaceInfo.DEFAULT_INSTANCE;
            }
            GeoPoint token = session.token;

            // 以座標或地點ID作為導航目標
            String str;
            // Coordinates win when present and not both zero, formatted with Locale.US so the
            // decimal point stays a dot; 37.5 and -122.25 give "37.500000,-122.250000". Otherwise
            // the session id is used.
            if (token != null) {
                if (token.latitude != 0.0D || token.longitude != 0.0D) {
                    str = (String.format(Locale.US, "%f,%f", token.latitude, token.longitude));
                } else {
                    str = session.id;
                }
            } else {
                str = session.id;
            }

            // An empty id with no usable coordinates leaves the maps chip out, so the list then
            // starts with leave-now.
            if (!str.isEmpty()) {
                ParameterizedSuggestionBuilder builder =
                        ParameterizedSuggestion.builder();
                // The maps chip carries the destination as its name token, while the arrival chip
                // below gets none.
                builder.setData(mapsChip);
                builder.setNameToken(str);
                listBuilder.add(builder.buildData());
            }
        }

        listBuilder.add(ParameterizedSuggestion.of(ChipConstants.leaveNowChip));

        ParameterizedSuggestionBuilder builder = ParameterizedSuggestion.builder();
        builder.setData(ChipConstants.arrivalChip);
        listBuilder.add(builder.buildData());

        // The list holds two or three chips in maps, leave-now, arrival order. It goes through
        // selector.takeFirst with CardTextUtil.invertChoice(1) before reaching setChips.
        chips.setChips(selector.takeFirst(listBuilder.build(),
                CardTextUtil.invertChoice(1)));
    }

    public CommuteCardBinder(CommuteCardPresenter presenter, CommuteCardLayout layout) {
        this.presenter = presenter;
        this.layout = layout;
    }
}
