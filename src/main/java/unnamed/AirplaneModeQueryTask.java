/*
 * Reads the airplane-mode setting in doInBackground and applies the result to the module in
 * onPostExecute. An event is posted only when the value really changes.
 */
package unnamed;

import android.provider.Settings;

final class AirplaneModeQueryTask extends AsyncTaskBase {
    final AirplaneModeModule module;

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        boolean enabled;
        // A missing setting defaults to 0 and counts as off; only exactly 1 counts as on.
        if (Settings.Global.getInt(this.module.context.getContentResolver(), "airplane_mode_on", 0) == 1) {
            enabled = true;
        } else {
            enabled = false;
        }

        return enabled;
    }

    @Override
    protected final void onPostExecute(Object o) {
        Boolean result = (Boolean) o;
        boolean enabled = result;
        AirplaneModeModule module = this.module;
        // Comparing first suppresses duplicate events when several observer callbacks report the
        // same value.
        if (enabled != module.inAirplaneMode) {
            module.inAirplaneMode = result;
            module.moduleHost.postEvent(module.produceEvent());
        }

    }

    public AirplaneModeQueryTask(AirplaneModeModule module) {
        super("AirplaneModeModule");
        this.module = module;
    }
}
