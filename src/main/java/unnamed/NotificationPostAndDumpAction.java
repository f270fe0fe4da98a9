/*
 * A ControllerAction that holds two untyped payload slots and a kind. Kind 0 handles a posted
 * notification together with its ranking map. Any other kind writes a diagnostic dump of the
 * listener's controller. The post path logs the event, filters it, looks up the notification's
 * ranking, and either sends a posted-with-ranking message carrying the pair or falls back to
 * postNotification. The dump path writes the bridger's state, asks the collector handler to run a
 * dump task within NotificationCollector.TIMEOUT_MILLIS, dumps the handler directly when that does
 * not succeed, and ends with the timeline logger's text.
 */
package unnamed;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Pair;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.stream.NotificationCollectorService;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.concurrent.TimeUnit;

public final class NotificationPostAndDumpAction implements ControllerAction
{
    /**
     * Holds the String[] dump arguments for a dump, or the StatusBarNotification for kind 0.
     */
    public final Object first;
    /**
     * Holds the PrintWriter for a dump, or the RankingMap for kind 0.
     */
    public final Object second;
    private final int kind;

    /**
     * Used only for the dump path, so the kind passed in should be non-zero.
     */
    public NotificationPostAndDumpAction(final PrintWriter printWriter, final String[] array, final int kind) {
        this.kind = kind;
        this.second = printWriter;
        this.first = array;
    }

    public NotificationPostAndDumpAction(final StatusBarNotification statusBarNotification, final NotificationListenerService.RankingMap rankingMap, final int kind) {
        this.kind = kind;
        this.first = statusBarNotification;
        this.second = rankingMap;
    }

    @Override
    public final void apply(final StreamBackendServiceListener controller) {
        switch (this.kind) {
            default: {
                final Object second = this.second;
                final Object first = this.first;
                final int flags = NotificationCollectorService.DEFAULT_FLAGS;
                LogUtil.debug("StreamBackendInit", "NotificationService dump");
                final NotificationBridger bridger = ((StreamController2)controller.a).bridger;
                final String[] args = (String[])first;
                final PrintWriter printWriter = (PrintWriter)second;
                // The bridger's section is written first, filtered by the dump arguments under the
                // label "Bridger".
                WearUtils.dumpFiltered(printWriter, args, "Bridger", bridger);
                final ibg collectorHandler = ((StreamController2)controller.a).sync.collectorHandler;
                final long timeoutMillis = NotificationCollector.TIMEOUT_MILLIS;
                // The indenting printer wraps the same writer, so the collector's indented output
                // appears in order with the bridger text above it.
                final IndentingPrinter indentingPrinter = new IndentingPrinter((Writer)second);
                try {
                    final Object handler = collectorHandler.handler;
                    final String[] dumpArgs = (String[])first;
                    final PrintWriter dumpWriter = (PrintWriter)second;
                    final CollectorTask task = new CollectorTask(collectorHandler, indentingPrinter, dumpWriter, dumpArgs, 5);
                    // When the posted dump task does not succeed, the handler state is dumped directly.
                    if (!((HomeUpdateNotifController)handler).postAndAwait(task, timeoutMillis, TimeUnit.MILLISECONDS)) {
                        indentingPrinter.println("Handler:");
                        indentingPrinter.increaseIndent();
                        ((HomeUpdateNotifController)collectorHandler.handler).dumpWithTimeout(indentingPrinter, TimeUnit.MILLISECONDS);
                        indentingPrinter.decreaseIndent();
                        ((MultiTargetHolder)collectorHandler.controller).P(dumpWriter, dumpArgs);
                    }
                }
                catch (final InterruptedException ex) {
                    LogUtil.errorWithThrowable("CollectorHandler", ex, "Interrupted while awaiting collector dump");
                    indentingPrinter.println("Interrupted while awaiting collector dump");
                }
                // The timeline logger's toString is always the last part of the dump, whatever
                // happened with the collector.
                printWriter.print(((StreamController2)controller.a).statsLogger.toString());
                return;
            }
            case 0: {
                final StatusBarNotification statusBarNotification = (StatusBarNotification)this.first;
                final NotificationListenerService.RankingMap rankingMap = (NotificationListenerService.RankingMap)this.second;
                final int flags = NotificationCollectorService.DEFAULT_FLAGS;
                // The package name is read before the null check below, so this path expects a
                // non-null notification. Shell posts are left out of the timeline only.
                if (!statusBarNotification.getPackageName().equals("com.android.shell")) {
                    ((StreamController2)controller.a).statsLogger.logEventWithDetail(TimelineEvent.NFN_LISTENER_NOTIFICATION_POSTED, statusBarNotification.getPackageName());
                }
                LogUtil.debugFormat("StreamBackendInit", "NotificationService onNotificationPosted %s", statusBarNotification);
                final NotificationCollector sync = ((StreamController2)controller.a).sync;
                if (statusBarNotification == null || NotificationCollector.hasOverrideGroup(statusBarNotification)) {
                    return;
                }
                // The ranking is looked up for this notification in the map that came with the
                // post.
                final NotificationListenerService.Ranking ranking = sync.notificationService.findRanking(rankingMap, statusBarNotification);
                // When a ranking is found, the notification and its ranking travel together as a
                // Pair in one handler message.
                if (ranking != null) {
                    ((HomeUpdateNotifController)sync.collectorHandler.handler).sendMessage(CollectorEvent.ON_NOTIFICATION_POSTED_WITH_RANKING, (Object)Pair.create((Object)statusBarNotification, (Object)ranking));
                    return;
                }
                // With no ranking found, the notification is posted on its own through the
                // collector handler.
                sync.collectorHandler.postNotification(statusBarNotification);
                return;
            }
        }
    }
}
