/*
 * Runs the controller's requests one at a time on its HandlerThread: 1 starts and 2 stops the
 * proxy through the state values, 3 asks for the connected nodes, and 4 closes streams whose node
 * is no longer in a given set. Because every message runs on the same looper, the state checks and
 * updates of start and stop never interleave.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;
import com.google.android.clockwork.host.WearableHost;

import android.os.Handler;
import androidx.collection.ArrayMap;
import android.os.Looper;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

public final class ProxyHandler extends Handler {

    final ProxyController controller;

    public ProxyHandler(ProxyController controller, Looper looper) {
        super(looper);
        this.controller= controller;

    }

    @Override
    public final void handleMessage(Message message) {
        int i;
        switch(message.what) {
                case 1:
                        if(controller.state != 3 && controller.state != 2)
                        {
                                controller.state = 2;
                                // If onStart throws, state stays 2 and later start requests are
                                // refused.
                                controller.onStart();
                                controller.state = 3;
                                return;
                        } else
                        {
                        controller.log("Received start proxy service request but service is not stopped/stopping yet. Exit...");
                        return;
                        }
                    case 3:
                        ProxyController cloudsynccontroller = controller;
                        // The result goes to a CallbackDispatcher for this controller rather than
                        // being awaited here.
                        WearableHost.setCallback(Wearable.NodeApi.getConnectedNodes(WearableHost.getSharedClient()), new CallbackDispatcher(cloudsynccontroller, 0));
                        return;
                        case 4:
                        // obj must be a Set of node ids that can be compared with each stream's
                        // nodeId.
                        Set NODES = (Set)message.obj;
                        AlertingRegulator alertingregulator = controller.streamMap;
                        HashSet HASH = new HashSet();
                        synchronized(alertingregulator.filter) {
                            for(i = 0; i < ((ArrayMap) alertingregulator.tracker).size(); i++) {
                                TcpConduit TCPCONDUIT = (TcpConduit)((ArrayMap) alertingregulator.tracker).valueAt(i);
                                // Streams are only collected under the lock; closing them happens
                                // after the lock is released.
                                if(!NODES.contains(TCPCONDUIT.nodeId))
                                    HASH.add(TCPCONDUIT);
                            }
                        }
                        for(Object invalidated : HASH) {
                            TcpConduit conduit = (TcpConduit) invalidated;
                            // Marked closed first, so a later ProxyController.close for this
                            // channel sends no message to a node that is gone.
                            conduit.markSourceClosed();
                            controller.channelSelector.scheduleClose(conduit.channel);
                        }

                        // For example, streams for nodes A and B with the set {A} invalidate B's
                        // streams and log their count.
                        controller.log((new StringBuilder(44)).append("Invalidated ").append(HASH.size()).append(" streams after node state change.").toString());
                        return;
                default:
                        controller.log(TimerEvent.appendMessageWhat(message, "Unknown message: "));
                        return;
                case 2:
                        if(controller.state != 0 && controller.state != 1)
                        {
                                controller.state = 1;
                                // Follows the same pattern as start: state is 1 during onStop and
                                // 0 after it returns.
                                controller.onStop();
                                controller.state = 0;
                                return;
                        } else
                        {
                                controller.log("Received stop proxy service request but service is stopped/stopping. Exit...");
                                return;
                        }
        }
    }
}
