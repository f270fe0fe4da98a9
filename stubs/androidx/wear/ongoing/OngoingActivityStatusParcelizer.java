// Stand-in for the androidx wear ongoing-activity library's OngoingActivityStatusParcelizer (a
// stand-in per deps.md): writes and reads OngoingActivityStatus as a versioned parcel; templates
// and parts are kept as text.
package androidx.wear.ongoing;

import androidx.versionedparcelable.VersionedParcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OngoingActivityStatusParcelizer {
    private OngoingActivityStatusParcelizer() {}

    public static OngoingActivityStatus read(VersionedParcel parcel) {
        List<String> templates = parcel.readList(new ArrayList<String>(), 1);
        List<String> names = parcel.readList(new ArrayList<String>(), 2);
        List<String> values = parcel.readList(new ArrayList<String>(), 3);
        Map<String, Object> parts = new HashMap<>();
        for (int i = 0; i < names.size() && i < values.size(); i++) {
            parts.put(names.get(i), values.get(i));
        }
        return new OngoingActivityStatus(templates, parts);
    }

    public static void write(OngoingActivityStatus status, VersionedParcel parcel) {
        parcel.setSerializationFlags(false, false);
        List<String> templates = new ArrayList<>();
        for (CharSequence template : status.templates) {
            templates.add(String.valueOf(template));
        }
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, Object> part : status.parts.entrySet()) {
            names.add(part.getKey());
            values.add(String.valueOf(part.getValue()));
        }
        parcel.writeList(templates, 1);
        parcel.writeList(names, 2);
        parcel.writeList(values, 3);
    }
}
