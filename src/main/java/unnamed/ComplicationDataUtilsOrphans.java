/*
 * Collects updates by walking a counter record and a value holder's tree in step. addUpdates asks
 * getUpdateType for a code and, from it, adds the holder's update, descends through
 * addLayoutValues, or does both. addLayoutValues builds one child holder per payload entry, paired
 * by index with the holder record's extras. It then calls addUpdates on each child against the
 * extra at the same index in the other record. Checked exceptions leave through sneakyThrow
 * without being wrapped.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ComplicationDataUtils' update diffing over value holders: nothing outside it calls these, and
 * the holder shape they use (payload, record, name, toUpdate, create) and NestedValues/NestedValue
 * are declared nowhere (moved verbatim from it). Out of the build.
 */
public final class ComplicationDataUtilsOrphans {
    public static void addUpdates(CounterRecord counterRecord, ProviderHolder providerHolder, List list) {
        CounterRecord counterRecord2 = counterRecord;
        // The code minus one picks the case. For example, a code of 4 gives case 3, which adds
        // toUpdate(true) and then compares children. A code of 5 compares children only. Codes of
        // 1 or below, or 6 and above, add nothing.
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
     * Pairs payload i with record i into a holder named indexedName(baseName, i). Empty payloads
     * give an empty list even when there are records. Any other size mismatch throws
     * DecodeException.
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

    private static void addLayoutValues(CounterRecord counterRecord, ProviderHolder providerHolder, List list) {
        try {
            Object payload = providerHolder.payload;
            List buildValues;
            // A holder without a payload has no children, so nothing below it is compared.
            if (payload == null) {
                buildValues = Collections.emptyList();
            } else {
                Object record = providerHolder.record;
                Payload2 descriptor = (Payload2) payload;
                int kind = descriptor.kind;
                // The value's case: kinds 1 to 9 name the nine value types, 0 is the unset case (10).
                int caseNumber = kind >= 1 && kind <= 9 ? kind : kind == 0 ? 10 : 0;
                if (caseNumber == 0) {
                    throw null;
                }
                // Subtracting one maps kind 1 to case 0, kind 2 to case 1, kind 3 to case 2 and
                // kind 7 to case 6. Every other kind, including the unset case 10, yields no
                // children.
                switch (caseNumber - 1) {
                    case 0:
                        buildValues = buildValues((kind == 1 ? (Preferences) descriptor.value : Preferences.DEFAULT_INSTANCE).data, ((CounterRecord) record).extras, (String) providerHolder.name);
                        break;
                    case 1:
                        buildValues = buildValues((kind == 2 ? (Options) descriptor.value : Options.DEFAULT_INSTANCE).data, ((CounterRecord) record).extras, (String) providerHolder.name);
                        break;
                    case 2:
                        buildValues = buildValues((kind == 3 ? (Settings2) descriptor.value : Settings2.DEFAULT_INSTANCE).data, ((CounterRecord) record).extras, (String) providerHolder.name);
                        break;
                    // Kind 7 builds child holders directly with no payload, carrying the nested
                    // entry and its extra. It keeps the same empty and size-mismatch rules as
                    // buildValues.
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
            // With no children there is nothing to pair, so the size check is skipped.
            if (buildValues.isEmpty()) {
                return;
            }
            // Children are matched to the other record's extras by index, so the counts must
            // agree; otherwise IllegalStateException is thrown.
            Preconditions.checkState(buildValues.size() == counterRecord.extras.size());
            for (int i = 0; i < buildValues.size(); i++) {
                ProviderHolder providerHolder2 = (ProviderHolder) buildValues.get(i);
                addUpdates((CounterRecord) counterRecord.extras.get(i), providerHolder2, list);
            }
        } catch (Throwable e) {
            // DecodeException and every other throwable leave unchanged, without being declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is.
        throw (T) thrown;
    }

    private static int getUpdateType(CounterRecord counterRecord, CounterRecord counterRecord2) {
        return ComplicationDataUtils.getUpdateType(counterRecord, counterRecord2);
    }

    private static String indexedName(String str, int i) {
        return ComplicationDataUtils.indexedName(str, i);
    }
}
