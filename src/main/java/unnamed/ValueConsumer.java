/*
 * Receiver of one untyped value at a time, as pushed by a ValueSource.
 */
package unnamed;

public interface ValueConsumer
{

    public abstract void accept(Object p);
}
