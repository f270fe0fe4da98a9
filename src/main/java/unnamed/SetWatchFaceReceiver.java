/*
 * Resolves a watch face ComponentName from a broadcast and schedules a SetWatchFaceTask to apply
 * it. An explicit watch_face_component extra takes precedence over package_name, which picks the
 * first watch face the manager reports for that package. For ordered broadcasts, the task's
 * listener receives the async pending result, or the result code is set to 2 at once when no
 * component was resolved. SetWatchFaceShellReceiver reuses this onReceive with a different action
 * and permission.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ComponentInfo;
import android.text.TextUtils;
import com.google.android.clockwork.common.concurrent.ThreadUtils;

/**
 * Sets the current watch face to the specified ComponentName, requires
 * SET_WATCH_FACE_PRIVILEGED permission.
 */

public class SetWatchFaceReceiver extends BroadcastReceiver implements ReceiverProvider {
    @Override
    public BroadcastReceiver getReceiver() {
        return this;
    }

    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter(PRIVILEGED_INTENT_ACTION);
    }

    @Override
    public String getPermission() {
        return "com.google.android.permission.SET_WATCH_FACE_PRIVILEGED";
    }

    @Override
    public final boolean isContextRegistered() {
        return true;
    }

    private static final String EXTRA_WATCH_FACE_COMPONENT = "watch_face_component";

    @Override
    public final void onReceive(Context context, Intent intent) {
        ThreadUtils.checkOnMainThread();
        ComponentName watchFaceComponent = null;
        if (intent.hasExtra(EXTRA_WATCH_FACE_COMPONENT)) {
            watchFaceComponent =
                    (ComponentName) intent.getParcelableExtra(EXTRA_WATCH_FACE_COMPONENT);
            // An extra that is present but null leaves the component null, which falls through to
            // the failure result below.
            if (watchFaceComponent == null) {
                LogUtil.warn("SetWatchFace", "No watch face name provided");
            }
        } else if (intent.hasExtra("package_name")) {
            String packageName = intent.getStringExtra("package_name");
            ComponentInfo firstWatchFace = ((WatchFaceManager) PackageWatchFaceManager.DEBUG_LOG_TAG.get(context))
                    .getFirstWatchFace(packageName);
            // A missing first watch face, or one with an empty name, is treated the same as no
            // component.
            if (firstWatchFace == null || TextUtils.isEmpty(firstWatchFace.name)) {
                LogUtil.warn("SetWatchFace", "No watch faces available in package " + packageName);
            } else {
                watchFaceComponent = new ComponentName(packageName, firstWatchFace.name);
            }
        } else {
            LogUtil.warn("SetWatchFace", "Intent did not have enough metadata: " + String.valueOf(intent));
        }
        SetWatchFaceTask setter = null;
        if (watchFaceComponent != null) {
            setter = ((SetWatchFaceUseCase) SetWatchFaceUseCase.LOG.get(context))
                    .getWatchFaceConfig(watchFaceComponent);
            // goAsync keeps the ordered broadcast's result pending past the end of onReceive. The
            // PendingResultListener stored on the task holds that result, along with code 3.
            if (isOrderedBroadcast()) {
                setter.listener =
                        new PendingResultListener(goAsync(), 3);
            }
        } else if (isOrderedBroadcast()) {
            setResultCode(2);
        }
        if (setter != null) {
            setter.schedule();
        }
    }

    /**
     * Action used by this receiver's filter; SHELL_INTENT_ACTION below is used by
     * SetWatchFaceShellReceiver instead.
     */
    public static final String PRIVILEGED_INTENT_ACTION =
            "com.google.android.wearable.watchface.action.SET_WATCH_FACE_PRIVILEGED";
    static final String SHELL_INTENT_ACTION =
            "com.google.android.wearable.watchface.action.SET_WATCH_FACE_SHELL";
}
