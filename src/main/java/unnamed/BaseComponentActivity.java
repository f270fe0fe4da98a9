package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Base of the system UI activities built on the component activity (lifecycle, saved state,
 * activity results).
 */
public abstract class BaseComponentActivity extends ComponentActivity {
}
