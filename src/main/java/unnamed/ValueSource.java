/*
 * Pushes values to a ValueConsumer after subscribe, either immediately or later.
 */
package unnamed;

public interface ValueSource
{

    public abstract void subscribe(ValueConsumer valueconsumer);

}
