/*
 * Routes a click to work chosen by kind. Kind 1 queues the inflation of a stored layout element on
 * the host's executor, and kind 16 passes a stored pending intent to a button list model; any
 * other kind does nothing. Each constructor pairs the target and source types that one kind's
 * casts expect.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;
import com.google.android.clockwork.home.remoteinput.RemoteInputActivity;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.common.base.Preconditions;
import com.google.protobuf.MessageLite;

/**
 * The DispatchingClickListener kinds that no existing class constructs, and the constructors whose
 * parameter types are declared nowhere (split from it). Out of the build.
 */
public final class DispatchingClickListenerOrphans implements View.OnClickListener {
    /**
     * Must match the constructor used, since onClick casts target and source by kind alone.
     */
    private final int kind;
    public final Object target;
    public final Object source;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                {
                    Object target = this.target;
                    Object source = this.source;
                    ProtoLayoutInflaterHost host = (ProtoLayoutInflaterHost) target;
                    // The click returns at once, and the inflation runs later on the host's
                    // executor. The task is wrapped so it carries the name ProtoLayoutInflater,
                    // and InflaterRunnable kind 3 holds the host and the element.
                    host.executor.execute(new NamedRunnable("ProtoLayoutInflater", new InflaterRunnable(host, (LayoutElement) source, 3)));
                    return;
                }
            case 16:
                {
                    Object target = this.target;
                    PendingIntent pendingIntent = (PendingIntent) this.source;
                    ((ButtonListModel) target).onButtonClicked(pendingIntent);
                    return;
                }
        }
    }

    /**
     * For kind 1, target is the inflater host and source is the layout element to inflate.
     */
    public DispatchingClickListenerOrphans(ProtoLayoutInflaterHost target, LayoutElement source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * For kind 16, target is the button list model and source is the pending intent handed to
     * onButtonClicked.
     */
    public DispatchingClickListenerOrphans(ButtonListModel target, PendingIntent source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }
}
