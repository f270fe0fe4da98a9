package unnamed;

import com.google.android.gsf.GservicesValue;

/** Server switches of the older news tile: whether its headlines come over the news RPC. */
public final class VersionCheck {
    /** Off unless the server turns it on; the tile then reads the news JSON instead. */
    private static final GservicesValue<Boolean> NEWS_RPC_ENABLED =
            GservicesValue.value("news_tile_rpc_enabled", false);

    private VersionCheck() {}

    public static boolean isNewsRpcEnabled() {
        return NEWS_RPC_ENABLED.get();
    }
}
