/*
 * Opens a result message's link when its view is clicked. The constructor keeps the binder and the
 * message, and onClick reads the binder's context and the message's link from them.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens a news entry's link (moved from DispatchingClickListenerOrphans kind 18). */
public final class ResultLinkClickListener implements View.OnClickListener {
    public final Object target;
    public final Object source;

    @Override
    public final void onClick(View view) {
                {
                    Object source = this.source;
                    Object target = this.target;
                    // The VIEW action with the BROWSABLE category asks for an activity that can
                    // open the parsed link.
                    Intent intent = new Intent("android.intent.action.VIEW")
                            .addCategory("android.intent.category.BROWSABLE").setData(Uri.parse(((ResultMessage) target).link));
                    ActivityStarter.start(((ResultMessageBinder) source).context, intent);
                    return;
                }
    }

    public ResultLinkClickListener(ResultMessageBinder source, ResultMessage target) {
        this.source = source;
        this.target = target;
    }
}
