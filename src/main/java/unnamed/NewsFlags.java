package unnamed;

import com.google.android.gsf.GservicesValue;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** The news tile's server flags. */
public final class NewsFlags {
    public static final Supplier<NewsFlags> instance = Suppliers.memoize(NewsFlags::new);

    /** Minutes between news refreshes; stored news younger than this is shown as is. */
    private static final GservicesValue<Long> UPDATE_INTERVAL_MINUTES = GservicesValue.value("news_tile_update_interval_minutes", Long.valueOf(15L));

    public final long getUpdateIntervalMinutes() {
        return UPDATE_INTERVAL_MINUTES.get();
    }
}
