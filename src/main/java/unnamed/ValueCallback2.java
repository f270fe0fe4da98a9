/*
 * Callback taking one untyped value, used for Result2 success and error paths.
 */
package unnamed;

public interface ValueCallback2
{
   public abstract void accept(Object p);
}
