/*
 * Bus participant that can dump its state and is told when the bus is ready.
 */
package unnamed;

public interface ModuleBusSubscriber extends StateDumpable, EventBusListener {
    void onBusReady();
}
