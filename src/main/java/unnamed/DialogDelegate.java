/*
 * Shared state for an alert dialog: the arguments bundle, the recycler, the item list and the
 * callbacks. requireContext goes through host, so with the no-argument constructor host must be
 * assigned before any method that needs a context, such as fractionForHeight.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.wearmaterial.list.FadingWearableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DialogDelegate {
    public Object target;
    public ItemCallback listener;
    public final List items;
    public DialogCallback callback;
    public final MultiTargetHolder ambientController;
    public Bundle arguments;
    public FadingWearableRecyclerView recyclerView;
    public Resources resources;
    AlertDialogFragment host;

    public DialogDelegate(AlertDialogFragment alertDialogFragment) {
        this.host = alertDialogFragment;
        this.items = new ArrayList();
        this.ambientController = new MultiTargetHolder(this);
    }

    public DialogDelegate() {
        this.items = new ArrayList();
        this.ambientController = new MultiTargetHolder(this);
    }

    public final int fractionForHeight(int i, DisplayMetrics displayMetrics) {
        // Resolves a fraction resource against the screen height in pixels and truncates it.
        // Example: "10%" with heightPixels 450 gives 45, while a "10%p" value is taken of the base
        // 1 and truncates to 0.
        return (int) requireContext().getResources().getFraction(i, displayMetrics.heightPixels, 1);
    }

    public final void notifyListener(int i) {
        // Does nothing without a listener; target is passed as it stands and may be null.
        ItemCallback itemCallback = this.listener;
        if (itemCallback != null) {
            itemCallback.onItemSelected(this.target, i);
        }
    }

    public final boolean hasButtonConfig() {
        // True only when a button icon is set, some header content (icon, title or message) is
        // set, and both id lists are empty. arguments must be set and hold both lists, since
        // getIntegerArrayList returns null for a missing key.
        if ((this.arguments.getInt("positiveButtonIcon") != 0 || this.arguments.getInt("negativeButtonIcon") != 0) && (this.arguments.getInt("icon") != 0 || !TextUtils.isEmpty(this.arguments.getCharSequence("title")) || !TextUtils.isEmpty(this.arguments.getCharSequence("message"))) && this.arguments.getIntegerArrayList("chipArrayIdList").isEmpty()) {
            return this.arguments.getIntegerArrayList("controlArrayIdList").isEmpty();
        }
        return false;
    }

    public final Context requireContext() {
        return this.host.requireContext();
    }
}
