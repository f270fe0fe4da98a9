package unnamed;

import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.List;

/** Told the connected nodes whenever they change, as the wearable listener service delivers them. */
public interface ConnectedNodesChangedListener {
    void onConnectedNodesChanged(List<NodeParcelable> nodes);
}
