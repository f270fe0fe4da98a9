package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class for turning named stats into messages and diffing two lists of them by the name that
 * getName reports.
 */
public abstract class StatsConverter {
    public abstract ProtoMessage create(String name, Object obj);

    public abstract ProtoMessage diff(ProtoMessage msgA, ProtoMessage msgB);

    public abstract String getName(ProtoMessage msg);

    public final List convertMap(Map map) {
        ArrayList out = new ArrayList();
        for (Map.Entry e : (Set<Map.Entry>) map.entrySet()) {
            Object key = e.getValue();
            // Entries with a null value are skipped before create is called.
            if (key == null) {
                continue;
            }
            key = e.getKey();
            Object value = e.getValue();
            ProtoMessage message = create((String) key, value);
            // create may return null for an empty result, and such entries are left out.
            if (message == null) {
                continue;
            }
            out.add(message);
        }

        return out;
    }

    public final List diffAll(List a, List b) {
        if (a.isEmpty()) {
            // An empty a is returned as the same list instance, whatever b holds.
            return a;
        }

        ArrayList out = new ArrayList();
        for (Object m : a) {
            ProtoMessage msgA = (ProtoMessage)m;
            String name = getName(msgA);

            // The first b entry with an equal name is used. If none is found, diff receives null,
            // and the subclasses then return msgA.
            ProtoMessage match = null;
            for (Object mb : b) {
                ProtoMessage msgB = (ProtoMessage)mb;
                // getName must not return null, or equals throws.
                if (name.equals(getName(msgB))) {
                    match = msgB;
                    break;
                }
            }

            ProtoMessage diff = diff(msgA, match);
            if (diff != null) {
                out.add(diff);
            }
        }

        return out;
    }
}
