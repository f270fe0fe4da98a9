/*
 * Stores the handler passed at construction and a public list that starts empty; the class does no
 * other work.
 */
package com.google.android.clockwork.home.handwriting;

import com.google.android.clockwork.common.os.MinimalHandler;

import java.util.ArrayList;
import java.util.List;

public final class StrokeReplayer {
    public final MinimalHandler handler;
    public final List runnableList = new ArrayList<>();

    public StrokeReplayer(MinimalHandler handler) {
        this.handler = handler;
    }

}
