/*
 * Base for converters that turn named raw stats into protobuf messages and subtract two snapshots
 * entry by entry. Subclasses supply create, diff and getName; convertMap and diffAll apply them
 * across a map or a pair of lists, dropping every null result.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class StatsConverter {
    public abstract GeneratedMessageLite create(String name, Object obj);

    public abstract GeneratedMessageLite diff(GeneratedMessageLite msgA, GeneratedMessageLite msgB);

    public abstract String getName(GeneratedMessageLite msg);

    public final List convertMap(Map map) {
        ArrayList out = new ArrayList();
        for (Map.Entry e : (Set<Map.Entry>) map.entrySet()) {
            Object key = e.getValue();
            // An entry with a null value is skipped before create runs, and create returning null
            // also drops the entry.
            if (key == null) {
                continue;
            }
            key = e.getKey();
            Object value = e.getValue();
            GeneratedMessageLite message = create((String) key, value);
            if (message == null) {
                continue;
            }
            out.add(message);
        }

        return out;
    }

    public final List diffAll(List a, List b) {
        // An empty a is returned as the same list object, not a copy.
        if (a.isEmpty()) {
            return a;
        }

        ArrayList out = new ArrayList();
        for (Object m : a) {
            GeneratedMessageLite msgA = (GeneratedMessageLite)m;
            String name = getName(msgA);

            GeneratedMessageLite match = null;
            // Linear search takes the first b entry with an equal name, so later duplicates in b
            // are never matched; with no match diff gets null, and the shown subclasses then
            // return msgA unchanged.
            for (Object mb : b) {
                GeneratedMessageLite msgB = (GeneratedMessageLite)mb;
                if (name.equals(getName(msgB))) {
                    match = msgB;
                    break;
                }
            }

            GeneratedMessageLite diff = diff(msgA, match);
            if (diff != null) {
                out.add(diff);
            }
        }

        return out;
    }
}
