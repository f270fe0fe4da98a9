// Stand-in for the device's proxy library (native getsockopt helper of the watch's system image);
// written from its callers. Without the native helper the original destination of a connection
// that was not redirected is the address it was accepted on, which is what this returns.
package com.google.android.clockwork.proxy;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/** Reads socket options that carry socket addresses. */
public final class SocketHelper {
    private SocketHelper() {}

    /**
     * Returns the address named by the option at {@code level}/{@code optName} (0/80: the original
     * destination): the socket's local address, as no redirection can take place here.
     */
    public static InetSocketAddress getSockOptSockAddr(Socket socket, int level, int optName)
            throws SocketException {
        return new InetSocketAddress(socket.getLocalAddress(), socket.getLocalPort());
    }
}
