/*
 * Gives access to an ItemProvider together with a Throwable.
 */
package unnamed;

interface FailableProvider {

    ItemProvider getProvider();

    Throwable getError();
}
