package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.clockwork.common.os.BuildUtilsWrapper;
import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.wearable.app.R;
import unnamed.DisplayUtils;

/**
 * Messaging section of the appoid view: it inflates its layout once and keeps direct references to
 * the title, the message and pending message containers and the subheader. MessagingSection fills
 * them; the clock dates the messages.
 */
public final class MessagingSectionUi extends SectionUi {
    public final Context context;
    public final MonotoneClock clock;
    public final MessagingStyleMessageExtractor messagingStyleMessageExtractor;
    public final ViewGroup rootView;
    public final TextView titleView;
    public final LinearLayout messagesContainer;
    public final LinearLayout pendingMessagesContainer;
    public final AppoidSubheader subheader;
    /** The appoid's colour, which the text colours are derived from. */
    public int baseColor;
    public int priority;

    @Override
    public final View getRootView() {
        return this.rootView;
    }

    public MessagingSectionUi(Context context, ViewGroup parent, MonotoneClock clock) {
        this.context = context;
        this.clock = clock;
        this.messagingStyleMessageExtractor =
                new MessagingStyleMessageExtractor((BuildUtilsWrapper) BuildUtilsWrapper.INSTANCE.get(context));
        // attachToRoot is false: parent only supplies layout params, and the caller adds rootView
        // through getView.
        this.rootView =
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.messaging_section_ui, parent, false);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title_view_2);
        this.titleView.setTextAppearance(
                !DisplayUtils.useModernTheme(context)
                        ? R.style.Widget_MessagingSectionUi_Text
                        : R.style.Widget_MessagingSectionUi_Text_2);
        this.messagesContainer = (LinearLayout) this.rootView.findViewById(R.id.content_layout_2);
        this.pendingMessagesContainer = (LinearLayout) this.rootView.findViewById(R.id.footer_layout);
        this.subheader = (AppoidSubheader) this.rootView.findViewById(R.id.subheader_2);
        // getFraction uses base 100 and pbase 1, so a "10%" resource gives 10.0 and "10%p" gives
        // 0.1. Only the top, the second side, comes from the resource: that percent of the screen
        // height; the other sides keep their padding.
        new ScreenPercentageCalculator(this.rootView).setPadding(
                this.rootView,
                -1.0f,
                this.rootView.getResources().getFraction(R.fraction.messaging_section_ui_fraction, 100, 1),
                -1.0f,
                -1.0f);
    }
}
