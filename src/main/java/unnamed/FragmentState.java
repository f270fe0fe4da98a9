/*
 * Holds a view, context, container, saved Bundle, flags and animation values under a final id. It
 * also keeps its optional HostState registered with whichever FragmentManagerHost is current.
 * setHost moves that registration, and the old host drops the state before the new host receives
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentState {
    final int id;

    ViewGroup container;
    Context context;

    View view;
    HostState hostState;
    public FragmentManagerHost host;

    Bundle savedState;

    boolean hidden;
    boolean detached;
    boolean retained;
    boolean changing;

    boolean inLayout;

    int enterAnim;
    int exitAnim;
    int popEnterAnim;
    View inlineView;

    public FragmentState(int id) {
        this.id = id;
        this.inLayout = false;
    }

    /**
     * Passing null detaches from the current host without attaching anywhere else. A null
     * hostState is still passed to the old host's removeState, but it is never added to the new
     * host.
     */
    final void setHost(FragmentManagerHost params) {
        FragmentManagerHost host;
        if (params == this.host) {
            // Same host, no work to do
            return;
        } else {
            host = this.host;
            if (host != null) {
                host.removeState(this.hostState);
            }
            this.host = params;
            if (this.host != null) {
                HostState state = this.hostState;
                if (state != null) {
                    this.host.addState(state);
                }
            }
        }

    }
}
