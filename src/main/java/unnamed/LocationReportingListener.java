package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.android.libraries.clock.Clock;
import com.google.common.base.Optional;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the location reporting state the phone sends per account (data items under
 * /location_reporting/, one per account name, with "consented" and "enabled"). A companion that
 * sends such state supports the commute tile; until one arrives, companionSupported is false.
 */
public final class LocationReportingListener implements DataApi.DataListener {
    public static final String PATH_PREFIX = "/location_reporting/";
    /** State older than a day is not trusted for the consent prompt. */
    public static final long MAX_DATA_AGE_MILLIS = TimeUnit.DAYS.toMillis(1);

    public static final LazyContextSupplier<LocationReportingListener> PROVIDER =
        new LazyContextSupplier<>(
            new LazyContextSupplier$InstanceCreator<LocationReportingListener>() {
                @Override
                public LocationReportingListener createNewInstance(Context context) {
                    return new LocationReportingListener(context, (Clock) ClockSupplier.INSTANCE.get(context));
                }
            },
            "LocationReportingListener");

    public final AccountProvider accountProvider;
    public final Map<String, LocationReportingData> dataItems = new ConcurrentHashMap<>();
    public final Clock clock;
    public volatile boolean companionSupported;

    public LocationReportingListener(Context context, Clock clock) {
        this.accountProvider = new AccountProvider(context);
        this.clock = clock;
        Wearable.DataApi.addListener(null, this);
        // The items already stored arrive through a callback, so creating this does not block.
        Wearable.DataApi.getDataItems(null).setResultCallback(items -> {
            for (DataItem item : items) {
                update(item);
            }
            items.release();
        });
    }

    @Override
    public final void onDataChanged(DataEventBuffer dataEvents) {
        for (DataEvent event : dataEvents) {
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                update(event.getDataItem());
            } else if (event.getType() == DataEvent.TYPE_DELETED) {
                String accountName = accountName(event.getDataItem().getUri());
                if (accountName != null) {
                    dataItems.remove(accountName);
                }
            }
        }
    }

    private void update(DataItem item) {
        String accountName = accountName(item.getUri());
        if (accountName == null) {
            return;
        }
        DataMap data = DataMapItem.fromDataItem(item).getDataMap();
        dataItems.put(accountName, new LocationReportingData(data.getBoolean("consented"), data.getBoolean("enabled"), clock.currentTimeMillis()));
        companionSupported = true;
    }

    /** The account name of a location reporting item's path, or null for other paths. */
    private static String accountName(Uri uri) {
        String path = uri.getPath();
        if (path == null || !path.startsWith(PATH_PREFIX) || path.length() == PATH_PREFIX.length()) {
            return null;
        }
        return path.substring(PATH_PREFIX.length());
    }

    /** The device's accounts, by type. */
    public static final class AccountProvider {
        private final Context context;

        public AccountProvider(Context context) {
            this.context = context;
        }

        /** The first account of the type on this device, or absent. */
        public final Optional<Account> getAccount(String accountType) {
            Account[] accounts = AccountManager.get(context).getAccountsByType(accountType);
            return accounts.length == 0 ? Optional.<Account>absent() : Optional.of(accounts[0]);
        }
    }
}
