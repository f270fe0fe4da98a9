/*
 * Builds action buttons inside a card's container. Each button is taken from a pool that holds up
 * to 12 spare buttons, or inflated when the pool is empty. It is then given its text, click
 * listener, cleared icons and its own tinted rounded background before being added. For
 * notification actions the icon loads asynchronously and is delivered to the
 * CompactStreamMoveAnimator returned for that button. Pending load tasks are kept in
 * loadIconTasks.
 */
package com.google.android.clockwork.home.compactstream;

import android.graphics.drawable.ShapeDrawable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.Pools;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.icons.AlternativeIcons;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.stream.StreamCardInlineActionRunner;
import com.google.android.clockwork.home.view.RoundRectShape;

import java.util.ArrayList;
import java.util.List;

final class CompactStreamCardButtons {
    public final Pools.Pool buttonPool = new Pools.SimplePool(12);
    public final ViewGroup container;
    public final StreamCardInlineActionRunner inlineActionRunner;
    public final ActivityStarter activityStarter;
    public final List loadIconTasks = new ArrayList();

    CompactStreamCardButtons(ViewGroup container, StreamCardInlineActionRunner inlineActionRunner, ActivityStarter activityStarter) {
        this.container = container;
        this.inlineActionRunner = inlineActionRunner;
        this.activityStarter = activityStarter;
    }

    final void addButtonForAction(ViewGroup container, StreamItemData data, NotificationCompat.Action action, String actionIcon) {
        // A click runs the action through the inline action runner with its remote inputs. A null
        // task means no asynchronous load was started, so nothing is tracked.
        CwAsyncTask task = AlternativeIcons.loadIconDrawableAsync(container.getContext(), actionIcon, action.icon, action.getExtras(), "com.google.android.wearable.stream.ACTION_ICON_BITMAP", this.addButton(container, action.title, v -> this.inlineActionRunner.run(container.getContext(), data, this.activityStarter, action.getRemoteInputs(), action))::onIconLoaded);
        if (task != null) {
            this.loadIconTasks.add(task);
        }
    }

    final CompactStreamMoveAnimator addButton(ViewGroup buttonContainer, CharSequence text, View.OnClickListener onClickListener) {
        Button button = (Button) this.buttonPool.acquire();
        if (button == null) {
            button = (Button) LayoutInflater.from(buttonContainer.getContext()).inflate(com.google.android.wearable.app.R.layout.stream_card_button, buttonContainer, false);
        }
        button.setText(text);
        button.setOnClickListener(onClickListener);
        // Pooled buttons may still carry an icon from an earlier use, so drawables are cleared
        // before the new icon arrives.
        button.setCompoundDrawables(null, null, null, null);
        setButtonBackground(button);
        buttonContainer.addView(button);
        return new CompactStreamMoveAnimator(buttonContainer, button);
    }

    static void setButtonBackground(View view) {
        // A new drawable for each view, so tinting one button's background cannot change
        // another's.
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape());
        background.setTint(ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundFloatingDark(view.getContext()));
        view.setBackground(background);
    }
}
