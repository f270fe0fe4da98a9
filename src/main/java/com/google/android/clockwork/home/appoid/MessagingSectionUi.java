package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.wearable.app.R;
import unnamed.ThemeRegistry;
import unnamed.SectionController;
import unnamed.DisplayUtils;
import unnamed.PercentLayoutHelper;
import unnamed.AppoidLayoutTracker;

/**
 * Messaging section of the appoid view: it inflates its layout once and keeps direct references to
 * the title, content, footer and subheader.
 */
public final class MessagingSectionUi extends AppoidSection {
    public final Context context;
    public final SectionController controller;
    public final ViewGroup rootView;
    public final TextView titleView;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final AppoidSubheader subheader;
    public int priority;

    @Override
    public final View getView() {
        return this.rootView;
    }

    public MessagingSectionUi(Context context, ViewGroup parent, SectionController controller) {
        this.context = context;
        this.controller = controller;
        // Both results are discarded; the calls are kept for any side effects they have.
        ThemeRegistry.INSTANCE.get(context);
        new AppoidLayoutTracker();
        // attachToRoot is false: parent only supplies layout params, and the caller adds rootView
        // through getView.
        this.rootView =
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.messaging_section_ui, parent, false);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title_view_2);
        this.titleView.setTextAppearance(
                !DisplayUtils.useModernTheme(context)
                        ? R.style.Widget_MessagingSectionUi_Text
                        : R.style.Widget_MessagingSectionUi_Text_2);
        this.contentLayout = (LinearLayout) this.rootView.findViewById(R.id.content_layout_2);
        this.footerLayout = (LinearLayout) this.rootView.findViewById(R.id.footer_layout);
        this.subheader = (AppoidSubheader) this.rootView.findViewById(R.id.subheader_2);
        // getFraction uses base 100 and pbase 1, so a "10%" resource gives 10.0 and "10%p" gives
        // 0.1. Only the second margin comes from the resource.
        new PercentLayoutHelper(this.rootView).setPercentMargins(
                this.rootView,
                -1.0f,
                this.rootView.getResources().getFraction(R.fraction.messaging_section_ui_fraction, 100, 1),
                -1.0f,
                -1.0f);
    }
}
