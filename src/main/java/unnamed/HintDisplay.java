/*
 * Declares a hint that reports an integer type, can be started and stopped, and exposes a task
 * name.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwNamed;
import com.google.android.clockwork.common.concurrent.CwTaskName;

public interface HintDisplay extends CwNamed {

    int getHintType();

    void start();

    void stop();

    @Override
    CwTaskName getName();
}
