/*
 * Declares a single call with no arguments and no result.
 */
package unnamed;

public abstract interface Callback3
{
    public abstract void call();
}
