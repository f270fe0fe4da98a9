/*
 * Builds the tutorial's four notification cards and the state graph an OobeEngine walks while the
 * user acts on them. The constructor creates the cards, all tagged "hometutorial" and told apart
 * by notif key. enterFrom creates six states, wires transitions keyed by revision, id,
 * notification and display mode, and returns the starting state. terminalState is assigned only in
 * enterFrom, so transitionWith depends on enterFrom having run first. Each exitTo builds a fresh
 * graph.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;

public final class HomeTutorialRecipe implements OobeStateResolver {
    public final Context context;
    public final OobeNotification introNotification;
    public final OobeNotification secondNotification;
    public final OobeNotification thirdNotification;
    public final OobeNotification finalNotification;
    /**
     * Non-modal terminal state from the latest enterFrom call; transitionWith reads it.
     */
    private OobeState terminalState;

    public HomeTutorialRecipe(Context context) {
        this.context = context;
        StreamItemIdAndRevision$Builder newBuilder = StreamItemIdAndRevision.newBuilder();
        newBuilder.setPackageName(context.getPackageName());
        newBuilder.setTag("hometutorial");
        // The first three cards share id 0 and differ by notif key "0", "1" and "2"; the final
        // card uses id 1 with key "3".
        newBuilder.setId(0);
        newBuilder.setNotifKey("0");
        StreamItemIdAndRevision revision = newBuilder.build();
        OobeNotification introNotification = new OobeNotification(context, revision);
        introNotification.title = context.getString(2132017920);
        introNotification.text = context.getString(2132017936);
        introNotification.subtitle = context.getString(2132017934);
        introNotification.button = context.getString(2132017935);
        introNotification.build();
        // The intro card gets stage 1 and is flagged not shown after build. The third card gets
        // stage 4 and the final card stage 6, while the second keeps the OobeNotification default.
        introNotification.shown = false;
        introNotification.stage = 1;
        this.introNotification = introNotification;
        StreamItemIdAndRevision$Builder newBuilder2 = StreamItemIdAndRevision.newBuilder();
        newBuilder2.setPackageName(context.getPackageName());
        newBuilder2.setTag("hometutorial");
        newBuilder2.setId(0);
        newBuilder2.setNotifKey("1");
        StreamItemIdAndRevision revision2 = newBuilder2.build();
        OobeNotification permissionNotification = new OobeNotification(context, revision2);
        permissionNotification.title = context.getString(2132017932);
        permissionNotification.subtitle = context.getString(2132017934);
        permissionNotification.button = context.getString(2132017935);
        permissionNotification.build();
        this.secondNotification = permissionNotification;
        StreamItemIdAndRevision$Builder newBuilder3 = StreamItemIdAndRevision.newBuilder();
        newBuilder3.setPackageName(context.getPackageName());
        newBuilder3.setTag("hometutorial");
        newBuilder3.setId(0);
        newBuilder3.setNotifKey("2");
        StreamItemIdAndRevision revision3 = newBuilder3.build();
        OobeNotification appPermissionNotification = new OobeNotification(context, revision3);
        appPermissionNotification.title = context.getString(2132017932);
        appPermissionNotification.build();
        appPermissionNotification.stage = 4;
        this.thirdNotification = appPermissionNotification;
        StreamItemIdAndRevision$Builder newBuilder4 = StreamItemIdAndRevision.newBuilder();
        newBuilder4.setPackageName(context.getPackageName());
        newBuilder4.setTag("hometutorial");
        newBuilder4.setId(1);
        newBuilder4.setNotifKey("3");
        StreamItemIdAndRevision revision4 = newBuilder4.build();
        OobeNotification finalNotification = new OobeNotification(context, revision4);
        finalNotification.title = context.getString(2132017915);
        finalNotification.text = context.getString(2132017931);
        finalNotification.build();
        finalNotification.stage = 6;
        this.finalNotification = finalNotification;
    }

    @Override
    public final OobeState transitionWith(OobeState state) {
        // Jumps from the given state straight to the terminal state of the current graph.
        return this.terminalState.transitionTo(this.context, state, false);
    }

    @Override
    public final int getKind() {
        // -1 marks the recipe as unversioned. OobeEngine then skips the version check on entry and
        // goes to resolveFallback, and it records no shown, timeout or skip logging.
        return -1;
    }

    @Override
    public final OobeState exitTo(OobeEngine engine, OobeState state) {
        // Building a new graph also replaces terminalState, so an exit restarts the graph from its
        // initial state instead of leaving it.
        OobeState enterState = enterFrom(engine);
        return enterState.transitionTo(this.context, state, false);
    }

    @Override
    public final OobeState enterFrom(OobeEngine engine) {
        // initial holds no cards; setFallback below gives it stream and the terminal state as
        // targets.
        OobeState initial = engine.createState("before");
        OobeState stream = engine.createState("stream");
        stream.addShownNotification(this.introNotification);
        stream.addHiddenNotification(this.secondNotification);
        stream.addHiddenNotification(this.thirdNotification);
        stream.addHiddenNotification(this.finalNotification);
        OobeState expanded = engine.createState("expanded");
        expanded.addShownNotification(this.secondNotification);
        expanded.addHiddenNotification(this.finalNotification);
        OobeState swipeToDismiss = engine.createState("swipeToDismiss");
        swipeToDismiss.addShownNotification(this.thirdNotification);
        swipeToDismiss.addShownNotification(this.finalNotification);
        OobeState backToWatchFace = engine.createState("backToWatchFace");
        backToWatchFace.addHiddenNotification(this.finalNotification);
        // Only the terminal state is non-modal, and its leaveAction is a named OobeTaskRunnable
        // with kind 18.
        OobeState createNonModalState = engine.createNonModalState("terminal");
        this.terminalState = createNonModalState;
        createNonModalState.markTerminal();
        OobeState oobeState = this.terminalState;
        NamedRunnable namedRunnableTask = new NamedRunnable("TerminateStreamOobeTask", new OobeTaskRunnable(this, 18));
        oobeState.leaveAction = namedRunnableTask;
        initial.setFallback(stream, this.terminalState);
        StreamItemId key = this.introNotification.revisionId.toStreamItemId();
        // Maps the intro card's id to expanded in stream's idTargets, so an id event for that card
        // (kind 18 in OobeEngine) moves stream to expanded.
        OobeState.registerTarget(expanded, stream.idTargets, key);
        DisplayMode target = DisplayMode.MODE_WATCH_FACE;
        // The intro revision leads from stream or expanded to swipeToDismiss. The second card from
        // expanded, or the third from swipeToDismiss, leads to backToWatchFace. From there,
        // watch-face mode or the final card ends in terminal.
        stream.addRevisionTransition(this.introNotification.revisionId, swipeToDismiss);
        expanded.addRevisionTransition(this.introNotification.revisionId, swipeToDismiss);
        expanded.addNotificationTransition(this.secondNotification, backToWatchFace);
        swipeToDismiss.addNotificationTransition(this.thirdNotification, backToWatchFace);
        backToWatchFace.addModeTransition(target, this.terminalState);
        backToWatchFace.addNotificationTransition(this.finalNotification, this.terminalState);
        return initial;
    }
}
