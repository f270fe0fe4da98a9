/*
 * Holds separate helpers: an exact-name account lookup, a contrast colour mapped from a resource
 * colour, and the conversion of a contract TileInstance or TileProvider into the home TileProvider
 * through its builder. The last helper releases a view holder's bound lifecycle and clears its
 * rendered item. The helpers share no state, and none depends on another being called first.
 */
package unnamed;

import com.google.common.base.Strings;
import com.google.common.base.Optional;
import android.accounts.Account;
import android.content.Context;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import android.os.RemoteException;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;

/**
 * Members of CompanionUtil that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class CompanionUtilOrphans {

    /**
     * Returns Optional.absent() when either string is null or empty, when lookup fails, or when no account name
     * matches exactly.
     */
    public static final Optional findAccountByName(final Context context, final String s, final String s2) {
        if (!Strings.isNullOrEmpty(s) && !Strings.isNullOrEmpty(s2)) {
            Account[] array;
            try {
                // s2 is what the accounts are fetched with, and s is the name matched below. Each
                // caught failure is logged and leaves an empty array, so the loop finds nothing
                // and absent is returned.
                array = gyw.c(context, s2);
            } catch (RemoteException ex) {
                LogUtil.errorWithThrowable("AuthUtil", ex, "Failed to fetch accounts.");
                array = new Account[0];
            } catch (hbv notInstalled) {
                LogUtil.errorWithThrowable("AuthUtil", notInstalled, "Google Play Services needs to be installed/updated.");
                array = new Account[0];
            } catch (hbu unavailable) {
                LogUtil.errorWithThrowable("AuthUtil", unavailable, "Google Play Services is unavailable.");
                array = new Account[0];
            }
            for (int i = 0; i < array.length; ++i) {
                final Account account = array[i];
                // The match is case-sensitive and the first hit wins: with accounts named "abc"
                // and "ABC", s = "ABC" returns the second.
                if (account.name.equals(s)) {
                    return Optional.of(account);
                }
            }
        }
        return Optional.absent();
    }


    public static final int getContrastColor(Context context) {
        // The result is the resource colour after the feature colour config's mapValue, not the
        // raw resource colour.
        return FeatureColorConfig.getInstance(context).mapValue(context.getColor(2131101445));
    }

    /** Called only by ResultMapper3Orphans.TILE_INSTANCE_NAME (moved from CompanionUtil). */
    public static com.google.android.clockwork.home.tiles.TileProvider toTileProvider(TileInstance tileInstance) {
        // The id comes from the tile instance itself, not from its provider.
        return buildTileProvider(tileInstance.getTileProvider(), tileInstance.getId());
    }

    /**
     * Starts from a default builder and copies each field of the contract provider onto it.
     * configAction is assigned to the field directly instead of through a setter, and the id is
     * set last, before build.
     */
    public static com.google.android.clockwork.home.tiles.TileProvider buildTileProvider(TileProvider tileProvider, int id) {
        TileProviderBuilder tileProviderBuilder = com.google.android.clockwork.home.tiles.TileProvider.createDefault();
        tileProviderBuilder.setComponentName(tileProvider.getComponentName());
        tileProviderBuilder.setAppLabel(tileProvider.getAppLabel());
        tileProviderBuilder.setTileLabel(tileProvider.getTileLabel());
        tileProviderBuilder.setTileDescription(tileProvider.getTileDescription());
        tileProviderBuilder.setIconResId(tileProvider.getIconResId());
        tileProviderBuilder.setIsHighCost(tileProvider.getIsHighCost());
        tileProviderBuilder.configAction = (tileProvider.getConfigAction());
        tileProviderBuilder.setId(id);
        return tileProviderBuilder.build();
    }

    /** Nothing calls it; CardLifecycle is declared nowhere (moved from CompanionUtil). */
    public static final void releaseSession(final android.support.v7.widget.RecyclerView.ViewHolder viewHolder) {
        RenderedViewHolder renderedViewHolder = (RenderedViewHolder) viewHolder;
        ((CardLifecycle) renderedViewHolder.binding.lifecycle).release();
        // After release, the holder no longer references the item it rendered.
        renderedViewHolder.renderedItem = null;
    }

}
