package unnamed;

import androidx.wear.ambient.AmbientMode$AmbientController;

/**
 * A unit of work executed by a connection.
 */
public interface Task extends TaskCallback {

    /**
     * DefaultConnection passes in its own two controllers and its channel.
     */
    void execute(
            AmbientMode$AmbientController executorController,
            AmbientMode$AmbientController sendController,
            ElapsedTimes channel);

    void dump(IndentingPrinter printer);
}
