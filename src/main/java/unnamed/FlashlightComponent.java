/*
 * Holds one constant ComponentName that identifies a flashlight activity by its package and class
 * name.
 */
package unnamed;

import android.content.ComponentName;

public final class FlashlightComponent {

    public static final ComponentName FLASHLIGHT_COMPONENT = new ComponentName("com.google.android.clockwork.flashlight", "com.google.android.clockwork.flashlight.FlashlightActivity");
}
