/*
 * One backend request, run against a connected proxy, whose answer goes back through the given
 * ReplyHandle.
 */
package unnamed;

import android.os.RemoteException;

interface RpcCall {
    void execute(HeadlessArpBackendProxy headlessArpBackendProxy, ReplyHandle replyHandle) throws RemoteException;
}
