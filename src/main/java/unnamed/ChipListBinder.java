/*
 * Keeps a container's chip views in step with a suggestion list: existing views are reused,
 * missing ones inflated and extras removed before each is bound by index to an icon, label and
 * click handler. setContainer must run before setChips, which reads both container and inflater.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.wearable.libraries.assistant.chip.Chip;
import com.google.common.collect.ImmutableList;

// Binds suggestion chips to their views.

// 負責處理附加建議卡展示
public final class ChipListBinder {

    // 附加建議卡Binder觸發事件
    public final Shim clickHandler;

    // 附加建議快取
    private final SuggestionsCache chipFormatter;

    // 附加建議處理
    public final SyncManager chipRouter;

    // 附加建議view總容器
    ViewGroup container;

    private LayoutInflater inflater;

    public final void setChips(ImmutableList chips) {
        if (chips.isEmpty()) {
            // 移除所有view並隱藏容器
            removeChildren(this.container.getChildCount());
            this.container.setVisibility(View.GONE);
        } else {
            this.container.setVisibility(View.VISIBLE);

            // Example: 2 chips and 5 views give difference -3, so the first three views are
            // removed and the remaining two are rebound; 4 chips and 1 view inflate 3 more.
            int difference = chips.size() - this.container.getChildCount();

            // 若建議個數大於view個數
            if (difference > 0) {

                // 補足缺少的view
                for(int i = 0; i < difference; i++) {
                    // Views are inflated with attachToRoot false and then added, so each new Chip
                    // is appended after the existing ones.
                    Chip chip = (Chip)this.inflater.inflate(2131624200, this.container, false);
                    this.container.addView(chip);
                }

            } else if (difference < 0) {
                // 若view個數大於建議個數，移除多餘view。
                removeChildren(-difference);
            }

            // After the adjustment the child count equals chips.size(), so each index has a
            // matching entry, which must be a Suggestion.
            for(int i = 0; i < this.container.getChildCount(); ++i) {
                // 設置第i個view的圖片&label
                Chip chip = (Chip)this.container.getChildAt(i);
                Suggestion suggestion = (Suggestion)chips.get(i);
                chip.setIconAndText(this.chipFormatter.loadIcon(suggestion), suggestion.label);
                chip.setOnClickListener(new DispatchingClickListener(this, suggestion, 9));
            }
        }
    }

    // 構造函數
    public ChipListBinder(Shim clickHandler, SuggestionsCache formatter, SyncManager chipRouter) {
        // 依據參數賦值
        this.clickHandler = clickHandler;
        this.chipFormatter = formatter;
        this.chipRouter = chipRouter;
    }

    // 從開頭移除指定個數的子view
    private final void removeChildren(int count) {
        this.container.removeViews(0, count);
    }

    public final void setContainer(ViewGroup container, LayoutInflater inflater) {
        this.container = container;
        this.inflater = inflater;
    }
}
