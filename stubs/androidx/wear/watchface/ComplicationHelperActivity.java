// Stand-in for androidx.wear.watchface.ComplicationHelperActivity (watchface library, not served):
// the activity that asks for the complication permission and opens the provider chooser. It keeps
// what its starter passed: the watch face (a), the complication id (b), the extras (c) and the
// supported types (d).
package androidx.wear.watchface;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

public class ComplicationHelperActivity extends Activity {
    public ComponentName a;
    public int b;
    public Bundle c = new Bundle();
    public int[] d = new int[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        a = intent.getParcelableExtra("android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT_NAME");
        b = intent.getIntExtra("android.support.wearable.complications.EXTRA_COMPLICATION_ID", 0);
        int[] types = intent.getIntArrayExtra("android.support.wearable.complications.EXTRA_SUPPORTED_TYPES");
        d = types == null ? new int[0] : types;
        Bundle extras = intent.getExtras();
        c = extras == null ? new Bundle() : extras;
    }
}
