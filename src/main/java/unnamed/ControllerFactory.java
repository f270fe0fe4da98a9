package unnamed;

import androidx.activity.ComponentActivity;

/** Makes the controller for one input kind of an activity; results go to the shared forwarder. */
public interface ControllerFactory {
    Object create(ComponentActivity activity, int kind, SequenceForwarder forwarder);
}
