/*
 * Starts and stops off-body reports to one listener, and can dump its state.
 */
package unnamed;

public interface OffBodyDetector extends StateDumpable {
   boolean register(OffBodyListener listener);

   void unregister();
}
