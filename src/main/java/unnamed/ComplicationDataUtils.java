package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.util.Log;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComplicationDataUtils {
    /**
     * Sets this class's loader on the bundle itself so its custom Parcelables resolve. isEmpty()
     * forces unparcelling, so a BadParcelableException surfaces here and yields null.
     */
    public static Bundle unparcelBundle(Bundle bundle) {
        bundle.setClassLoader(ComplicationDataUtils.class.getClassLoader());
        try {
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }

    /**
     * Needs the "pT" prefix and a last '.' (char 46) past index 2. For example "pTx.y.z" gives
     * "pTx.y", while "pT.y" and "pTx" give null.
     */
    public static String getParentName(String name) {
        int lastIndexOf;
        if (!name.startsWith("pT") || (lastIndexOf = name.lastIndexOf(46)) <= 2) {
            return null;
        }
        return name.substring(0, lastIndexOf);
    }

    /**
     * The first argument is the new record and the second is the held one. The result codes are: 1
     * no change, 2 misses changed, 3 full replace, 4 both changed or nested, 5 total changed. A
     * held value of -1 always counts as changed.
     */
    public static int getUpdateType(CounterRecord counterRecord, CounterRecord counterRecord2) {
        if (counterRecord2 == null) {
            return 3;
        }
        if (!(counterRecord.hits == counterRecord2.hits)) {
            return 3;
        }
        // If both are -1 only the children matter. Codes are 3 with no children and 4 otherwise.
        if (counterRecord2.misses == -1 && counterRecord2.total == -1) {
            return counterRecord2.extras.size() == 0 ? 3 : 4;
        }
        if (counterRecord.extras.size() != counterRecord2.extras.size()) {
            return 3;
        }
        int expectedMisses = counterRecord2.misses;
        boolean bothChanged = true;
        boolean missesChanged = expectedMisses == -1 || counterRecord.misses != expectedMisses;
        int expectedTotal = counterRecord2.total;
        boolean totalChanged = expectedTotal == -1 || counterRecord.total != expectedTotal;
        if (!missesChanged || !totalChanged) {
            bothChanged = false;
        }
        if (bothChanged) {
            return 4;
        }
        if (missesChanged) {
            return 2;
        }
        if (totalChanged) {
            return 5;
        }
        return 1;
    }

    public static void addUpdates(CounterRecord counterRecord, ProviderHolder providerHolder, List list) {
        CounterRecord counterRecord2 = counterRecord;
        // Subtracting 1 maps codes 1..5 to cases 0..4. Code 1 hits default and adds nothing. Code
        // 4 adds an update and then recurses, and code 5 only recurses.
        switch (getUpdateType(counterRecord2, (CounterRecord) providerHolder.record) - 1) {
            case 1:
                list.add(providerHolder.toUpdate(true));
                return;
            case 2:
                list.add(providerHolder.toUpdate(false));
                return;
            case 3:
                list.add(providerHolder.toUpdate(true));
                addLayoutValues(counterRecord2, providerHolder, list);
                return;
            case 4:
                addLayoutValues(counterRecord2, providerHolder, list);
                return;
            default:
                return;
        }
    }

    /**
     * Empty payloads give an empty list even when records exist. Otherwise the counts must match
     * or DecodeException is thrown.
     */
    private static List buildValues(List payloads, List records, String baseName) throws DecodeException {
        if (payloads.isEmpty()) {
            return Collections.emptyList();
        }
        if (payloads.size() != records.size()) {
            throw new DecodeException();
        }
        ArrayList arrayList = new ArrayList(payloads.size());
        for (int i = 0; i < payloads.size(); i++) {
            String indexedName = indexedName(baseName, i);
            arrayList.add(ProviderHolder.create((Payload2) payloads.get(i), (CounterRecord) records.get(i), indexedName));
        }
        return arrayList;
    }

    /**
     * Recurses into child values and pairs the new record's extras with child holders by index.
     */
    private static void addLayoutValues(CounterRecord counterRecord, ProviderHolder providerHolder, List list) {
        try {
            Object payload = providerHolder.payload;
            List buildValues;
            if (payload == null) {
                buildValues = Collections.emptyList();
            } else {
                Object record = providerHolder.record;
                Payload2 descriptor = (Payload2) payload;
                int kind = descriptor.kind;
                // The value's case: kinds 1 to 9 name the nine value types, 0 is the unset case (10).
                int caseNumber = kind >= 1 && kind <= 9 ? kind : kind == 0 ? 10 : 0;
                if (caseNumber == 0) {
                    // A case number of 0 throws NullPointerException.
                    throw null;
                }
                switch (caseNumber - 1) {
                    case 0:
                        // Each branch reads the payload's value only when kind matches, and
                        // otherwise uses the default instance's data.
                        buildValues = buildValues((kind == 1 ? (Preferences) descriptor.value : Preferences.DEFAULT_INSTANCE).data, ((CounterRecord) record).extras, (String) providerHolder.name);
                        break;
                    case 1:
                        buildValues = buildValues((kind == 2 ? (Options) descriptor.value : Options.DEFAULT_INSTANCE).data, ((CounterRecord) record).extras, (String) providerHolder.name);
                        break;
                    case 2:
                        buildValues = buildValues((kind == 3 ? (Settings2) descriptor.value : Settings2.DEFAULT_INSTANCE).data, ((CounterRecord) record).extras, (String) providerHolder.name);
                        break;
                    // Nested values become holders directly, with no payload, so their own
                    // recursion yields no children.
                    case 6: {
                        List entries = (kind == 7 ? (NestedValues) descriptor.value : NestedValues.DEFAULT_INSTANCE).data;
                        List extras = ((CounterRecord) record).extras;
                        Object baseName = providerHolder.name;
                        if (entries.isEmpty()) {
                            buildValues = Collections.emptyList();
                            break;
                        }
                        if (entries.size() != extras.size()) {
                            throw new DecodeException();
                        }
                        buildValues = new ArrayList(entries.size());
                        for (int i = 0; i < entries.size(); i++) {
                            String indexedName = indexedName((String) baseName, i);
                            NestedValue entry = (NestedValue) entries.get(i);
                            CounterRecord extra = (CounterRecord) extras.get(i);
                            buildValues.add(new ProviderHolder(null, entry, extra, indexedName));
                        }
                        break;
                    }
                    default:
                        buildValues = Collections.emptyList();
                        break;
                }
            }
            if (buildValues.isEmpty()) {
                return;
            }
            // The child count must equal the new record's extras count.
            Preconditions.checkState(buildValues.size() == counterRecord.extras.size());
            for (int i = 0; i < buildValues.size(); i++) {
                ProviderHolder providerHolder2 = (ProviderHolder) buildValues.get(i);
                addUpdates((CounterRecord) counterRecord.extras.get(i), providerHolder2, list);
            }
        } catch (Throwable e) {
            // Rethrows any throwable unchanged, including the checked DecodeException, without
            // declaring it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Widths in dp. 700 or smallest width 601 gives 5. 500, or 481x641, gives 4. 360 or 454 gives
     * 3. 320 gives 2.
     */
    public static final int getScreenSizeClass(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = configuration.screenHeightDp;
        if (configuration.smallestScreenWidthDp > 600 || widthDp > 600) {
            return 5;
        }
        if (widthDp >= 500 || (widthDp > 480 && heightDp > 640)) {
            return 4;
        }
        if (widthDp >= 360) {
            return 3;
        }
        return 2;
    }

    public static final void loadFlag(Context context) {
        // The only effect is the lookup, which throws Resources.NotFoundException if the id does
        // not resolve.
        context.getResources().getBoolean(2131034112);
    }

    /**
     * Numbering starts at 1, so ("a", 0) gives "a.1".
     */
    public static String indexedName(String str, int i) {
        return String.format("%s.%d", new Object[]{str, Integer.valueOf(i + 1)});
    }

    public static final ImageResourceLoader newComplication(SettingsListMessage settingsListMessage, Shim shim, Shim shim2, Shim shim3, Shim shim4, PackageDescriptor config, ProviderHolder providerHolder) {
        // The constructor takes shim4 after config, not in parameter order.
        return new ImageResourceLoader(settingsListMessage, shim, shim2, shim3, config, shim4, providerHolder);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
