package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * A unit of work executed by a connection.
 */
public interface Task extends TaskCallback {

    /**
     * DefaultConnection passes in its own two controllers and its channel.
     */
    void execute(
            MultiTargetHolder executorController,
            MultiTargetHolder sendController,
            ElapsedTimes channel);

    void dump(IndentingPrinter printer);
}
