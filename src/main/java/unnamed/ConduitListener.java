/*
 * Defines the callbacks the socket selector makes for each proxied channel: a new connection,
 * incoming bytes, a chance to flush queued output, and a close.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

public interface ConduitListener
{


    public abstract void close(SocketChannel socketchannel);
    
    public abstract int write(SocketChannel socketchannel);
    
    public abstract void read(SocketChannel socketchannel, ByteBuffer bytebuffer);

    /** Called with each newly accepted connection. */
    public abstract void doAccept(SocketChannel socketchannel);

}
