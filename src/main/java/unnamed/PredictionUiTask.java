/*
 * Builds the reply list for the activity's adapter: contextual replies from the choice loader,
 * then the RemoteInput's own choices, with duplicates removed by text. If anything throws, the
 * adapter gets only the input's choices. The smart reply provider's resources are closed on both
 * paths.
 */
package unnamed;

import android.app.RemoteInput;

import com.google.android.clockwork.home.remoteinput.RemoteInputActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PredictionUiTask extends NamedRunnable {
    final RemoteInputActivity activity;
    final RemoteInput input;

    @Override
    public final void run() {
        try {
            try {
                // Copied into a new list so appending the input's choices leaves the loader's list
                // unchanged.
                List arrayList = new ArrayList(((TextReplies) this.activity.choiceLoader.get()).getReplies());
                if (this.input.getChoices() != null) {
                    // Loaded replies come first, so on a tie in text the loaded reply is the one
                    // kept.
                    Collections.addAll(arrayList, this.input.getChoices());
                }
                OptionsAdapter optionsAdapter = this.activity.adapter;
                // Drop replies whose text was already seen, keeping the first occurrence.
                HashSet hashSet = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    CharSequence charSequence = (CharSequence) it.next();
                    // Text is compared as String, so different CharSequence types with equal text
                    // match; for example "Yes", "No", "Yes" becomes "Yes", "No".
                    if (!hashSet.contains(charSequence.toString())) {
                        arrayList2.add(charSequence);
                        hashSet.add(charSequence.toString());
                    }
                }
                optionsAdapter.setItems((CharSequence[]) arrayList2.toArray(new CharSequence[0]));
            } catch (Exception e) {
                LogUtil.warnWithThrowable("RemoteInputActivity", e, "Unable to receive contextual replies");
                this.activity.adapter.setItems(this.input.getChoices());
            }
        } finally {
            // Runs after both the normal and the fallback path, so resources are closed even when
            // loading fails.
            this.activity.smartReplyProvider.closeResources();
        }
    }

    public PredictionUiTask(RemoteInputActivity remoteInputActivity, RemoteInput remoteInput) {
        super("RemoteInputActivity.PredictionUiListener");
        this.activity = remoteInputActivity;
        this.input = remoteInput;
    }
}
