package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ThemeRegistry;
import unnamed.SectionController;
import unnamed.AppoidSection;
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
                (ViewGroup) LayoutInflater.from(context).inflate(2131034344, parent, false);
        this.titleView = (TextView) this.rootView.findViewById(2131755680);
        this.titleView.setTextAppearance(
                !DisplayUtils.useModernTheme(context)
                        ? 2132018085
                        : 2132017822);
        this.contentLayout = (LinearLayout) this.rootView.findViewById(2131755592);
        this.footerLayout = (LinearLayout) this.rootView.findViewById(2131755682);
        this.subheader = (AppoidSubheader) this.rootView.findViewById(2131755681);
        // getFraction uses base 100 and pbase 1, so a "10%" resource gives 10.0 and "10%p" gives
        // 0.1. Only the second margin comes from the resource.
        new PercentLayoutHelper(this.rootView).setPercentMargins(
                this.rootView,
                -1.0f,
                this.rootView.getResources().getFraction(2131689532, 100, 1),
                -1.0f,
                -1.0f);
    }
}
