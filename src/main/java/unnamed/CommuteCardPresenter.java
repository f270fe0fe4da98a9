/*
 * Creates the commute card view and wires it to data. It inflates the layout, hands the layout's
 * chip container to the ChipListBinder, and registers a CommuteCardBinder for this layout on the
 * LiveData with the widget's owner.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.jovi.ui.commute.CommuteCardLayout;

// 通勤卡呈現
public final class CommuteCardPresenter extends BaseWidget {

    public final CardSelector tripsSource;

    // 附加建議卡
    public final ChipListBinder chipsBinder;

    private final LiveData viewProvider;

    public CommuteCardPresenter(CardSelector tripsSource, ChipListBinder chipsBinder,
                                LiveData viewProvider) {
        this.tripsSource = tripsSource;
        this.chipsBinder = chipsBinder;
        this.viewProvider = viewProvider;
    }

    @Override
    protected final View createView() {
        CommuteCardLayout layout =
                (CommuteCardLayout) getLayoutInflater().
                        inflate(2131623992, parent, false);

        // 取得附加建議容器
        ViewGroup viewGroup = (ViewGroup)layout.findViewById(2131428345);
        // 附加建議清單
        ChipListBinder chips = this.chipsBinder;
        LayoutInflater inflater = this.getLayoutInflater();
        this.getOwner();
        // The container is set before the callback is registered, so by the time the binder calls
        // setChips, the container and inflater are already in place.
        chips.setContainer(viewGroup, inflater);
        // 註冊資料回調
        CompanionUtil.registerCallback(this.viewProvider, this.getOwner(), 9,
                new CommuteCardBinder(this, layout));
        return layout;
    }
}
