/*
 * One click listener runs one of several actions chosen by opcode, with two Object fields whose
 * types depend on the constructor used. Opcode 0 toggles play and pause, 2 and 3 run the
 * upper-left and upper-right slot actions, and 4 and 5 change the volume; each of these then
 * reports the interaction through MediaControlUi. Opcode 1 switches to a contact after 100 ms, and
 * 7 and any other opcode launch an activity. The constructor must match the opcode, or the casts
 * in onClick throw ClassCastException.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.view.View;

import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;

public final class MediaClickListener implements View.OnClickListener {
    public final Object argument;
    // Selects which of the bundled click actions runs.
    private final int opcode;
    public final Object target;
    /**
     * Used with opcode 1, which delays the contact switch.
     */
    public MediaClickListener(ContactsAdapter adapter, Contact contact, int opcode) {
        super();
        this.opcode = opcode;
        this.argument = adapter;
        this.target = contact;
    }

    /**
     * Used with opcodes 0 and 2 to 5.
     */
    public MediaClickListener(MediaControlUi controlUi, MediaInteractionController controller, int opcode) {
        super();
        this.opcode = opcode;
        this.argument = controlUi;
        this.target = controller;
    }

    /**
     * This constructor stores the first parameter in target, which is the reverse of the first two
     * constructors. Opcode 6 (the watch face overlay's tap action) is OverlayTapListener.
     */
    public MediaClickListener(OnActivityLaunchClick dataController, WearableHelper helper, int opcode) {
        super();
        this.opcode = opcode;
        this.target = dataController;
        this.argument = helper;
    }

    @Override
    public final void onClick(View v) {
        Object argument = this.argument;
        Object target = this.target;
        switch(this.opcode) {
            case 0: {
                ((MediaInteractionController) target).togglePlayPause();
                ((MediaControlUi) argument).sendInteractionEvent();
                return;
            }
            case 1: {
                // The switch runs 100 ms later on the looper of the thread that handled the click.
                new Handler().postDelayed(new SwitchRunnable(((ContactsAdapter) argument), ((Contact) target), 18), 100);
                return;
            }
            case 2: {
                MediaInteractionController controller = (MediaInteractionController) target;
                // previousSlot is 1-based: 2 refreshes, 3 selects the primary custom action's
                // session, and any other nonzero value only logs. For example, previousSlot 3
                // gives leftIndex 2 and selects currentItem.
                int leftAction = ((MediaButtonState) controller.queue).previousSlot;
                int leftIndex = leftAction - 1;
                // throw null raises NullPointerException, so a 0 slot ends the click before any
                // action or report.
                if(leftAction == 0) {
                    throw null;
                }

                switch(leftIndex) {
                    case 1: {
                        ((MediaControlBackend) controller.controller).requestRefresh();
                        break;
                    }
                    case 2: {
                        ((MediaControlBackend) controller.controller).selectMediaSession((String) controller.currentItem);
                        break;
                    }
                    default: {
                        // The interaction is still reported after this log.
                        LogUtil.error("MediaInteractCallback", "attempted to click on upper left button with undefined action");
                        break;
                    }
                }

                ((MediaControlUi) argument).sendInteractionEvent();
                return;
            }
            case 3: {
                MediaInteractionController controller = (MediaInteractionController) target;
                // Uses the same scheme with nextSlot: 2 requests sessions, 3 selects the primary
                // custom action and 4 the secondary one held in currentTask. For example, nextSlot
                // 4 gives rightIndex 3.
                int rightAction = ((MediaButtonState) controller.queue).nextSlot;
                int rightIndex = rightAction - 1;
                if(rightAction == 0) {
                    throw null;
                }

                switch(rightIndex) {
                    case 1: {
                        ((MediaControlBackend) controller.controller).requestMediaSessions();
                        break;
                    }
                    case 2: {
                        ((MediaControlBackend) controller.controller).selectMediaSession((String) controller.currentItem);
                        break;
                    }
                    case 3: {
                        ((MediaControlBackend) controller.controller).selectMediaSession((String) controller.currentTask);
                        break;
                    }
                    default: {
                        LogUtil.error("MediaInteractCallback", "attempted to click on upper right button with undefined action");
                        break;
                    }
                }

                ((MediaControlUi) argument).sendInteractionEvent();
                return;
            }
            case 4: {
                ((MediaInteractionController) target).volumeDown();
                ((MediaControlUi) argument).sendInteractionEvent();
                return;
            }
            case 5: {
                ((MediaInteractionController) target).volumeUp();
                ((MediaControlUi) argument).sendInteractionEvent();
                return;
            }
            // Opcode 7 and every unlisted opcode take the same launch path.
            case 7: {
                ((OnActivityLaunchClick) target).launchActivity(((WearableHelper) argument));
                return;
            }
            default: {
                ((OnActivityLaunchClick) target).launchActivity(((WearableHelper) argument));
                return;
            }
        }
    }
}
