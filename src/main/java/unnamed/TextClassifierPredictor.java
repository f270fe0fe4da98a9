/*
 * Builds reply suggestions from messaging-style notification messages using the platform
 * TextClassifier. suggestActions turns each message into a ConversationActions.Message, marking it
 * as coming from the local user or from others. It then submits a named task built from the
 * request on the background executor. suggestReplies runs the classifier and keeps only text_reply
 * actions. The classifier is fetched lazily, fetched again once destroyed, and released by
 * closeClassifier. Those methods share the instance lock, so they never run at the same time on
 * one object.
 */
package unnamed;

import android.app.Person;
import android.content.Context;
import android.view.textclassifier.ConversationAction;
import android.view.textclassifier.ConversationActions;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import androidx.core.app.NotificationCompat;

import java.util.Iterator;
import java.util.List;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

/** Returns reply suggestions for a conversation notification */
public final class TextClassifierPredictor {
  private TextClassifier classifier;
  private final TextClassificationManager classificationManager;
  public final ExecutorProvider executors;

  private final synchronized void ensureClassifier() {
    TextClassifier textClassifier = this.classifier;
    // A destroyed classifier is replaced rather than reused. If the system service is unavailable,
    // classifier keeps its old value.
    if (textClassifier == null || textClassifier.isDestroyed()) {
      TextClassificationManager textClassificationManager = this.classificationManager;
      if (textClassificationManager != null) {
        this.classifier = textClassificationManager.getTextClassifier();
      }
    }
  }

  public final synchronized TextReplies suggestReplies(ConversationActions.Request request) {
    ensureClassifier();
    TextClassifier textClassifier = this.classifier;
    // When no classifier can be obtained, this returns an empty suggestion list instead of
    // throwing, so callers simply see no replies.
    if (textClassifier == null || textClassifier.isDestroyed()) {
      LogUtil.error("TCPredictor", "Failed to load active text classifier");
      return new SmartReplyEvents(ImmutableList.of(), 1, null);
    }
    ImmutableList.Builder builder = ImmutableList.builder();
    Iterator it = textClassifier.suggestConversationActions(request)
            .getConversationActions().iterator();
    while (it.hasNext()) {
      ConversationAction action = (ConversationAction) it.next();
      // Only text_reply actions with non-null text are kept, in the classifier's order; other
      // action types are dropped.
      if ("text_reply".equals(action.getType())) {
        CharSequence title = action.getTextReply();
        if (title != null) {
          builder.add(title.toString());
        }
      }
    }
    ImmutableList suggestions = builder.build();
    LogUtil.debugFormat(
            "TCPredictor",
            "Number of suggested replies: %d", ((ImmutableList) suggestions).size());
    return new SmartReplyEvents(suggestions, 1, null);
  }

  public final ListenableFuture suggestActions(List newNotifs, CharSequence mediaSessionToken) {
    LogUtil.debugFormat("TCPredictor", "Suggest conversation actions with %d messages", newNotifs.size());
    ImmutableList.Builder builder = ImmutableList.builder();
    for (NotificationCompat.MessagingStyle.Message message : (List<NotificationCompat.MessagingStyle.Message>) newNotifs) {
      Person person = ConversationActions.Message.PERSON_USER_OTHERS;
      androidx.core.app.Person author = message.getPerson();
      CharSequence name;
      // The Person's name is preferred, and the message's sender is used only when there is no
      // Person or the Person has no name.
      if (author == null || (name = author.getName()) == null) {
        name = message.getSender();
      }
      // Messages without a sender, or sent under the given own name, come from the local user
      if (name == null || mediaSessionToken != null && mediaSessionToken.toString().contentEquals(name)) {
        person = ConversationActions.Message.PERSON_USER_SELF;
      }
      builder.add(new ConversationActions.Message.Builder(person)
              .setText(message.getText()).build());
    }
    // The notification hint tells the classifier that the messages come from a notification.
    ConversationActions.Request req =
            new ConversationActions.Request.Builder(builder.build())
                    .setHints(ImmutableList.of("notification")).build();
    // This returns at once; the work runs on the background executor and its result arrives
    // through the returned future.
    return this.executors.getBackgroundExecutor().submit(
            new NamedTask("TCPredictor#suggestConversationActions",
                    new DrawableLoader2(this, req, 1)));
  }

  public final synchronized void closeClassifier() {
    LogUtil.debug("TCPredictor", "Clean up of text classifier");
    TextClassifier textClassifier = this.classifier;
    if (textClassifier != null) {
      // Destroying and nulling the classifier makes the next suggestion call fetch a fresh one.
      textClassifier.destroy();
      this.classifier = null;
    }
  }

  public TextClassifierPredictor(Context context, ExecutorProvider executors) {
    this.executors = executors;
    // getSystemService may return null, and ensureClassifier checks for that before each use.
    classificationManager = context.getSystemService(TextClassificationManager.class);
  }
}
