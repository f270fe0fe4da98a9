/*
 * Shared contract for app entries: a label resource id and a bundle id.
 */
package unnamed;

public interface AltModeApp {
   int getLabelResId();

   String getBundleId();
}
