/*
 * Detects and prints field-by-field differences between two StreamItemData snapshots. One static
 * DataDiffer backs the instance methods describeDiffs and hasDiffs and the static isUpdated, so
 * every caller uses the same per-field rules. Each DataField constant pairs a getter-based
 * Extractor with a checker, which defaults to a plain DiffReporter. Actions, remote inputs,
 * messages, the image loader and text fields instead get nested enum-driven differs, ListDiffer
 * wrappers or the char-sequence reporter built by the factory methods at the bottom. Text is
 * printed through formatCharSequence, which shows only lengths unless verbose output is requested
 * or the code runs in an emulator.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.android.clockwork.common.emulator.EmulatorUtil;
import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;
import com.google.common.collect.ImmutableList;

import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannelId;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

import java.util.Arrays;
import java.util.Locale;

import unnamed.DiffChecker;
import unnamed.DiffReporter;
import unnamed.EnumFieldDiffer;
import unnamed.ExtractingDiffer;
import unnamed.FieldDifferProvider;
import unnamed.IndentingPrinter;
import unnamed.ListDiffer;
import unnamed.Extractor;

/** Diff helper for {@link StreamItemData} */
public final class StreamItemDiffer implements DiffChecker<StreamItemData> {

  /**
   * Built once when the class loads. StreamItemDiffer declares no instance fields, so any number
   * of instances, as well as the static isUpdated, all share this one checker.
   */
  private static final DiffChecker<StreamItemData> differ = new DataDiffer();

  // Only the length is printed unless verbose output is requested or isEmulator() is true;
  // long text is cut after 100 characters.
  private static CharSequence formatCharSequence(CharSequence sequence, boolean verbose) {
    // The null check comes first so the length() and subSequence calls below never see null. For
    // example, a missing title prints as "(null)" in every mode.
    if (sequence == null) {
      return "(null)";
    }
    // On a device without verbose output, a 12-character title prints only as "(12 chars)". This
    // keeps notification text out of the printed output.
    if (!verbose && !EmulatorUtil.inEmulator()) {
      return "(" + sequence.length() + " chars)";
    }
    // For example, a 250-character text in verbose mode becomes its first 100 characters, then
    // "... (250 chars)". This branch adds no quotes, unlike the short-text case below.
    if (sequence.length() > 100) {
      return sequence.subSequence(0, 100) + "... (" + sequence.length() + " chars)";
    }
    // For example, verbose output for "Hi" gives "\"Hi\" (2 chars)", with quotes so that leading
    // or trailing spaces stay visible.
    return String.format(Locale.getDefault(), "\"%s\" (%d chars)", sequence, sequence.length());
  }

  /**
   * Prints the diffs between oldData and newData using printer. {@code verbose} is passed on to
   * the field differs.
   */
  public void describeDiffs(
      IndentingPrinter printer, StreamItemData oldData, StreamItemData newData, boolean verbose) {
    // Forwards to the shared DataDiffer. The verbose flag reaches every field checker, including
    // the char-sequence reporters that decide whether text is shown.
    differ.describeDiffs(printer, oldData, newData, verbose);
  }

  /** Returns true iff differences exist between {@code oldData} and {@code newData}. */
  public boolean hasDiffs(StreamItemData oldData, StreamItemData newData) {
    // Gives the same result as the static isUpdated, because both ask the same shared checker.
    return differ.hasDiffs(oldData, newData);
  }

  /** Returns true iff differences exist between {@code oldData} and {@code newData}. */
  public static boolean isUpdated(StreamItemData oldData, StreamItemData newData) {
    // Static so that callers can check for an update without holding a StreamItemDiffer instance.
    return differ.hasDiffs(oldData, newData);
  }

  /** Diffs {@link StreamItemData} field by field. */
  private static class DataDiffer extends EnumFieldDiffer<StreamItemData, DataDiffer.DataField> {
    public DataDiffer() {
      // The DataField class object is the only thing linking DataDiffer to its fields. A new
      // StreamItemData field is compared only after a matching constant is added to the enum
      // below.
      super(DataField.class);
    }

    /**
     * Each constant ends up holding one DiffChecker over the whole StreamItemData in fieldDiffer.
     * The three constructors turn an extractor alone, an extractor plus a checker for the
     * extracted value, or a ready-made whole-item checker into that single checker.
     */
    public enum DataField implements FieldDifferProvider<DataDiffer> {
      /**
       * Like most constants, this one gives only an extractor, so the extracted value is compared
       * by a default DiffReporter.
       */
      HIDDEN(
          new Extractor<StreamItemData, HiddenReason>() {
            @Override
            public HiddenReason extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getHiddenStatus();
            }
          }),
      FILTERED_REASON(
          new Extractor<StreamItemData, FilterReason>() {
            @Override
            public FilterReason extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getFilteredReason();
            }
          }),
      COLLECTED(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isForCollectedNotification();
            }
          }),
      GROUP_ID(
          new Extractor<StreamItemData, StreamItemGroupId>() {
            @Override
            public StreamItemGroupId extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getGroupId();
            }
          }),
      IS_GROUP_SUMMARY(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isGroupSummary();
            }
          }),
      DOES_CONTENT_INTENT_LAUNCH_ACTIVITY(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.doesContentIntentLaunchActivity();
            }
          }),
      COLOR(
          new Extractor<StreamItemData, Integer>() {
            @Override
            public Integer extractMemberFromObject(StreamItemData streamItem) {
              // The int color is boxed as an Integer because the Extractor works on object types.
              return streamItem.getColor();
            }
          }),
      /**
       * The channel is compared only by the id pulled from each channel. Two channels with the
       * same id but other differing settings therefore count as unchanged.
       */
      CHANNEL(
          new Extractor<StreamItemData, CwChannel>() {
            @Override
            public CwChannel extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getChannel();
            }
          },
          new ExtractingDiffer<CwChannel, CwChannelId>(
              new Extractor<CwChannel, CwChannelId>() {
                @Override
                public CwChannelId extractMemberFromObject(CwChannel cwChannel) {
                  return cwChannel.getId();
                }
              },
              new DiffReporter<CwChannelId>())),
      DISMISSAL_ID(
          new Extractor<StreamItemData, String>() {
            @Override
            public String extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getDismissalId();
            }
          }),
      BRIDGE_TAG(
          new Extractor<StreamItemData, String>() {
            @Override
            public String extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getBridgeTag();
            }
          }),
      REMOTE_NODE_ID(
          new Extractor<StreamItemData, String>() {
            @Override
            public String extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getRemoteNodeId();
            }
          }),
      ORIGINAL_PACKAGE_NAME(
          new Extractor<StreamItemData, String>() {
            @Override
            public String extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getOriginalPackageName();
            }
          }),
      LOCAL_PACKAGE_NAME(
          new Extractor<StreamItemData, String>() {
            @Override
            public String extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getLocalPackageName();
            }
          }),
      APP_NAME(
          new Extractor<StreamItemData, String>() {
            @Override
            public String extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getAppName();
            }
          }),
      CATEGORY(
          new Extractor<StreamItemData, String>() {
            @Override
            public String extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getCategory();
            }
          }),
      /**
       * A one-parameter lambda can only fit the Extractor overload. The list of people is then
       * compared element by element, with a String reporter for each entry.
       */
      PEOPLE(
          (obj) -> {
            return obj.getPeople();
          },
          ListDiffer.forList(new DiffReporter<String>())),
      IS_LOCAL(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isLocal();
            }
          }),
      /**
       * This lambda takes one parameter, so it also resolves to the Extractor constructor and is
       * compared by the default reporter, like its anonymous-class neighbours.
       */
      SHOULD_VIBRATE((obj) -> obj.getShouldVibrate()),

      /**
       * The vibration pattern is an array, so this constant supplies a whole-item checker that
       * compares the contents of the arrays rather than their references.
       */
      VIBRATION_PATTERN(
          new DiffChecker<StreamItemData>() {
            @Override
            public void describeDiffs(
                IndentingPrinter printer,
                StreamItemData oldData,
                StreamItemData newData,
                boolean verbose) {
              // For example, patterns {0, 100} and {0, 200} print as "[[0, 100]] vs [[0, 200]]",
              // because Arrays.toString adds its own brackets inside the format's brackets.
              printer.println(
                  String.format(
                      "[%s] vs [%s]",
                      Arrays.toString(oldData.getVibrationPattern()),
                      Arrays.toString(newData.getVibrationPattern())));
            }

            @Override
            public boolean hasDiffs(StreamItemData oldData, StreamItemData newData) {
              // Arrays.equals treats two null patterns as equal and a null pattern against an
              // empty array as different. Two separate arrays that both hold {0, 100} report no
              // diff.
              return !Arrays.equals(oldData.getVibrationPattern(), newData.getVibrationPattern());
            }
          }),
      HAS_SOUND((obj) -> obj.getHasSound()),
      ONLY_ALERT_ONCE(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getOnlyAlertOnce();
            }
          }),
      PRIORITY(
          new Extractor<StreamItemData, Integer>() {
            @Override
            public Integer extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getPriority();
            }
          }),
      IS_AUTO_CANCEL(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isAutoCancel();
            }
          }),
      CONTENT_INTENT_NEARBY_NODE_REQUIRED(
          new Extractor<StreamItemData, String>() {
            @Override
            public String extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getContentIntentNearbyNodeRequired();
            }
          }),
      ANNOUNCE_FROM_PUSHDOWN(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isAnnounceFromPushdown();
            }
          }),
      INTERRUPTIVE(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isInterruptive();
            }
          }),
      ONGOING(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isOngoing();
            }
          }),
      IS_NOW_ITEM(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isNowStreamItem();
            }
          }),
      REMOTE_STREAM_ITEM_ID(
          new Extractor<StreamItemData, RemoteStreamItemId>() {
            @Override
            public RemoteStreamItemId extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getRemoteStreamItemId();
            }
          }),
      IS_MEDIA_STYLE(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isMediaStyle();
            }
          }),
      FILTERING_DATA(
          new Extractor<StreamItemData, FilteringData>() {
            @Override
            public FilteringData extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getFilteringData();
            }
          }),
      /**
       * The stored flag says "not clearable", so it is inverted here. An item with
       * isNotClearable() true reports CLEARABLE as false.
       */
      CLEARABLE(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return !streamItem.isNotClearable();
            }
          }),
      DISMISSABLE(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isDismissable();
            }
          }),
      LOCAL_ONLY(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isLocalOnly();
            }
          }),
      CONTENT_INTENT_AVAILABLE_OFFLINE(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isContentIntentAvailableOffline();
            }
          }),
      PROGRESS(
          new Extractor<StreamItemData, Float>() {
            @Override
            public Float extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getProgress();
            }
          }),
      INDETERMINATE_PROGRESS(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getIsIndeterminateProgress();
            }
          }),
      /**
       * The loader is compared only through the four properties in ImageLoaderDiffer, not through
       * the images it would load.
       */
      IMAGE_PROVIDER(
          new Extractor<StreamItemData, StreamItemImageLoader>() {
            @Override
            public StreamItemImageLoader extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getImageProvider();
            }
          },
          new ImageLoaderDiffer()),
      IS_MEDIA_NOTIFICATION(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getIsMediaNotification();
            }
          }),

      /**
       * Wearable actions are reached by count and index rather than by a single getter, so the
       * ready-made list checker is passed straight to the whole-item constructor.
       */
      WEAR_ACTIONS(newWearableActionsDiffer()),

      /**
       * Text fields go through the char-sequence reporter, so their contents are shown only in
       * verbose or emulator output.
       */
      TITLE(
          new Extractor<StreamItemData, CharSequence>() {
            @Override
            public CharSequence extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getTitle();
            }
          },
          newCharSequenceDiffer()),
      TICKER(
          new Extractor<StreamItemData, CharSequence>() {
            @Override
            public CharSequence extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getTickerText();
            }
          },
          newCharSequenceDiffer()),
      BIG_TITLE(
          new Extractor<StreamItemData, CharSequence>() {
            @Override
            public CharSequence extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getBigTitle();
            }
          },
          newCharSequenceDiffer()),
      CONTENT_TEXT(
          new Extractor<StreamItemData, CharSequence>() {
            @Override
            public CharSequence extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getContentText();
            }
          },
          newCharSequenceDiffer()),
      BIG_TEXT(
          new Extractor<StreamItemData, CharSequence>() {
            @Override
            public CharSequence extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getBigText();
            }
          },
          newCharSequenceDiffer()),
      CONTENT_TEXT_PREFER_BIG(
          new Extractor<StreamItemData, CharSequence>() {
            @Override
            public CharSequence extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getNotificationContentTextPreferBig();
            }
          },
          newCharSequenceDiffer()),
      /**
       * Unlike the char-sequence fields, which give DiffReporter a print lambda, this reporter is
       * constructed with null.
       */
      MEDIA_SESSION_TOKEN(
          new Extractor<StreamItemData, MediaSessionCompat.Token>() {
            @Override
            public MediaSessionCompat.Token extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getMediaSessionToken();
            }
          },
          new DiffReporter<MediaSessionCompat.Token>(null)),

      /**
       * Built the same way as WEAR_ACTIONS, but from the non-wearable action count and getter.
       */
      ACTIONS(newNonWearableActionsDiffer()),

      PAUSED_AT(
          new Extractor<StreamItemData, Long>() {
            @Override
            public Long extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getPausedAt();
            }
          }),
      WHEN(
          new Extractor<StreamItemData, Long>() {
            @Override
            public Long extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getWhen();
            }
          }),
      SHOW_WHEN(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getShowWhen();
            }
          }),
      SHOW_CHRONOMETER(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getShowChronometer();
            }
          }),
      CHRONOMETER_COUNTS_DOWN(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getChronometerCountDown();
            }
          }),

      /**
       * Each line of the list gets the char-sequence reporter, so individual lines are also hidden
       * unless output is verbose.
       */
      TEXT_LINES(
          new Extractor<StreamItemData, ImmutableList<CharSequence>>() {
            @Override
            public ImmutableList<CharSequence> extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getTextLines();
            }
          },
          ListDiffer.forList(newCharSequenceDiffer())),

      SUB_TEXT(
          new Extractor<StreamItemData, CharSequence>() {
            @Override
            public CharSequence extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getSubText();
            }
          },
          newCharSequenceDiffer()),
      CONTENT_ACTION_INDEX(
          new Extractor<StreamItemData, Integer>() {
            @Override
            public Integer extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getContentActionIndex();
            }
          }),
      START_SCROLL_BOTTOM(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getStartScrollBottom();
            }
          }),
      /**
       * Pending messages and MESSAGES share the same list differ shape. Each message is compared
       * through the five fields in MessageDiffer.
       */
      PENDING_MESSAGES(
          new Extractor<StreamItemData, ImmutableList<NotificationCompat.MessagingStyle.Message>>() {
            @Override
            public ImmutableList<NotificationCompat.MessagingStyle.Message> extractMemberFromObject(
                StreamItemData streamItem) {
              return streamItem.getPendingMessages();
            }
          },
          newMessagesDiffer()),

      DISPLAY_NAME(
          new Extractor<StreamItemData, CharSequence>() {
            @Override
            public CharSequence extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getDisplayName();
            }
          },
          newCharSequenceDiffer()),
      CONVERSATION_TITLE(
          new Extractor<StreamItemData, CharSequence>() {
            @Override
            public CharSequence extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.getConversationTitle();
            }
          },
          newCharSequenceDiffer()),
      MESSAGES(
          new Extractor<StreamItemData, ImmutableList<NotificationCompat.MessagingStyle.Message>>() {
            @Override
            public ImmutableList<NotificationCompat.MessagingStyle.Message> extractMemberFromObject(
                StreamItemData streamItem) {
              return streamItem.getMessages();
            }
          },
          newMessagesDiffer()),
      IS_ONGOING_ACTIVITY_STYLE(
          new Extractor<StreamItemData, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemData streamItem) {
              return streamItem.isOngoingActivityStyle();
            }
          }),
      ;

      /**
       * Set once by a constructor when the enum loads and returned unchanged to the enclosing
       * differ.
       */
      private final DiffChecker<StreamItemData> fieldDiffer;

      @Override
      public DiffChecker<StreamItemData> getFieldDiffer() {
        return fieldDiffer;
      }

      /**
       * VIBRATION_PATTERN, WEAR_ACTIONS and ACTIONS use this constructor directly. The other two
       * constructors feed into it.
       */
      DataField(DiffChecker<StreamItemData> fieldDiffer) {
        this.fieldDiffer = fieldDiffer;
      }

      /**
       * Supplies the default DiffReporter for constants that name only an extractor.
       */
      DataField(Extractor<StreamItemData, ?> extractor) {
        this(extractor, new DiffReporter<>());
      }

      <S> DataField(Extractor<StreamItemData, S> extractor, DiffChecker<S> fieldDiffer) {
        // The type parameter S ties the extractor's output type to the checker's input type, so a
        // mismatched pairing fails to compile rather than at run time.
        this(new ExtractingDiffer<>(extractor, fieldDiffer));
      }
    }
  }

  /**
   * Only the four members listed in RemoteInputField are compared. Any other member of
   * RemoteInput is ignored.
   */
  private static class RemoteInputDiffer
      extends EnumFieldDiffer<RemoteInput, RemoteInputDiffer.RemoteInputField> {
    /**
     * Hands the superclass the RemoteInputField class object, which lists the fields this differ
     * knows about.
     */
    public RemoteInputDiffer() {
      super(RemoteInputField.class);
    }

    public enum RemoteInputField implements FieldDifferProvider<RemoteInputDiffer> {
      ALLOW_FREE_FORM(new Extractor<RemoteInput, Boolean>() {
        @Override
        public Boolean extractMemberFromObject(RemoteInput remoteInput) {
          return remoteInput.getAllowFreeFormInput();
        }
      }),
      /**
       * The choices array is compared element by element, with each choice passed through the
       * char-sequence reporter.
       */
      CHOICES(new Extractor<RemoteInput, CharSequence[]>() {
        @Override
        public CharSequence[] extractMemberFromObject(RemoteInput remoteInput) {
          return remoteInput.getChoices();
        }
      }, ListDiffer.forArray(newCharSequenceDiffer())),
      LABEL(new Extractor<RemoteInput, CharSequence>() {
        @Override
        public CharSequence extractMemberFromObject(RemoteInput remoteInput) {
          return remoteInput.getLabel();
        }
      }, newCharSequenceDiffer()),
      RESULT_KEY(new Extractor<RemoteInput, String>() {
        @Override
        public String extractMemberFromObject(RemoteInput remoteInput) {
          return remoteInput.getResultKey();
        }
      });

      /**
       * Typed as ExtractingDiffer, so every RemoteInput field must go through an extractor. Unlike
       * DataField, this enum has no constructor that takes a whole-object checker.
       */
      private final ExtractingDiffer<RemoteInput, ?> fieldDiffer;

      @Override
      public ExtractingDiffer<RemoteInput, ?> getFieldDiffer() {
        return fieldDiffer;
      }

      RemoteInputField(Extractor<RemoteInput, ?> extractor) {
        this(extractor, new DiffReporter<>());
      }

      <R> RemoteInputField(Extractor<RemoteInput, R> extractor,
          DiffChecker<R> differ) {
        // When only an extractor is given, the extracted value falls back to the default
        // DiffReporter through the constructor above.
        fieldDiffer = new ExtractingDiffer<>(extractor, differ);
      }
    }
  }

  /**
   * Compares one action through three members: whether generated replies are allowed, its title,
   * and its remote inputs.
   */
  private static class ActionDiffer
      extends EnumFieldDiffer<NotificationCompat.Action, ActionDiffer.ActionField> {
    public ActionDiffer() {
      super(ActionField.class);
    }

    public enum ActionField implements FieldDifferProvider<ActionDiffer> {
      ALLOW_GENERATED_REPLIES(
          new Extractor<NotificationCompat.Action, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(NotificationCompat.Action action) {
              return action.getAllowGeneratedReplies();
            }
          }),
      TITLE(
          new Extractor<NotificationCompat.Action, CharSequence>() {
            @Override
            public CharSequence extractMemberFromObject(NotificationCompat.Action action) {
              return action.getTitle();
            }
          },
          newCharSequenceDiffer()),
      /**
       * Each RemoteInput in the array is compared by its own RemoteInputDiffer, so a diff can
       * point to one member of one input.
       */
      REMOTE_INPUTS(
          new Extractor<NotificationCompat.Action, RemoteInput[]>() {
            @Override
            public RemoteInput[] extractMemberFromObject(NotificationCompat.Action action) {
              return action.getRemoteInputs();
            }
          },
          ListDiffer.forArray(new RemoteInputDiffer())),
      ;

      /**
       * Same pattern as RemoteInputField: the field is final and always comes from an extractor.
       */
      private final ExtractingDiffer<NotificationCompat.Action, ?> fieldDiffer;

      @Override
      public ExtractingDiffer<NotificationCompat.Action, ?> getFieldDiffer() {
        return fieldDiffer;
      }

      ActionField(Extractor<NotificationCompat.Action, ?> extractor) {
        this(extractor, new DiffReporter<>());
      }

      <R> ActionField(Extractor<NotificationCompat.Action, R> extractor, DiffChecker<R> differ) {
        fieldDiffer = new ExtractingDiffer<>(extractor, differ);
      }
    }
  }

  /** Returns a differ for the non-wearable actions of StreamItemData. */
  static DiffChecker<StreamItemData> newNonWearableActionsDiffer() {
    // StreamItemData exposes actions by count and index rather than as a list, so ListDiffer is
    // given a size function and an element getter. Every call builds a new ActionDiffer.
    return new ListDiffer<>(
        (obj) -> {
          return obj.getActionCount();
        },
        (obj, i) -> {
          return obj.getAction(i);
        },
        new ActionDiffer());
  }

  /** Returns a differ for the wearable actions of StreamItemData. */
  static DiffChecker<StreamItemData> newWearableActionsDiffer() {
    // Mirrors the non-wearable version, but reads getWearableActionsCount and getWearableAction.
    // Both lists use the same per-action fields.
    return new ListDiffer<>(
        (obj) -> {
          return obj.getWearableActionsCount();
        },
        (obj, i) -> {
          return obj.getWearableAction(i);
        },
        new ActionDiffer());
  }

  /**
   * Returns a new reporter on each call. The lambda only shapes the printed line and leaves the
   * decision about whether two texts differ to DiffReporter.
   */
  static DiffChecker<CharSequence> newCharSequenceDiffer() {
    return new DiffReporter<CharSequence>(
        (IndentingPrinter printer,
            CharSequence oldData,
            CharSequence newData,
            boolean verbose) -> {
          // For example, a change from "Hi" to "Hello" on a device without verbose output prints
          // "[(2 chars)] vs [(5 chars)]". Verbose output prints "[\"Hi\" (2 chars)] vs [\"Hello\"
          // (5 chars)]".
          String msg =
              String.format(
                  "[%s] vs [%s]",
                  formatCharSequence(oldData, verbose),
                  formatCharSequence(newData, verbose));
          printer.println(msg);
        });
  }

  /** Returns a differ for lists of messages. */
  static DiffChecker<ImmutableList<NotificationCompat.MessagingStyle.Message>> newMessagesDiffer() {
    // Wraps a new MessageDiffer so that each message in the list is compared field by field.
    return ListDiffer.forList(new MessageDiffer());
  }

  /**
   * Compares one messaging-style message through its timestamp, sender name, text, data MIME type
   * and data URI.
   */
  private static class MessageDiffer
      extends EnumFieldDiffer<NotificationCompat.MessagingStyle.Message, MessageDiffer.MessageField> {
    public MessageDiffer() {
      super(MessageField.class);
    }

    public enum MessageField implements FieldDifferProvider<MessageDiffer> {
      TIMESTAMP(new Extractor<NotificationCompat.MessagingStyle.Message, Long>() {
        @Override
        public Long extractMemberFromObject(NotificationCompat.MessagingStyle.Message message) {
          return message.getTimestamp();
        }
      }),
      PERSON(new Extractor<NotificationCompat.MessagingStyle.Message, CharSequence>() {
        @Override
        public CharSequence extractMemberFromObject(NotificationCompat.MessagingStyle.Message message) {
          // A message without a person yields a null name rather than a NullPointerException. Two
          // messages that both lack a person therefore compare as equal. Only the person's name is
          // compared, not its other attributes.
          Person person = message.getPerson();
          return person == null ? null : person.getName();
        }
      },
      newCharSequenceDiffer()),
      TEXT(new Extractor<NotificationCompat.MessagingStyle.Message, CharSequence>() {
        @Override
        public CharSequence extractMemberFromObject(NotificationCompat.MessagingStyle.Message message) {
          return message.getText();
        }
      },
      newCharSequenceDiffer()),
      DATA_MIME_TYPE(new Extractor<NotificationCompat.MessagingStyle.Message, String>() {
        @Override
        public String extractMemberFromObject(NotificationCompat.MessagingStyle.Message message) {
          return message.getDataMimeType();
        }
      }),
      /**
       * The URI reporter is constructed with null, like the media-session token reporter.
       */
      DATA_URI(new Extractor<NotificationCompat.MessagingStyle.Message, Uri>() {
        @Override
        public Uri extractMemberFromObject(NotificationCompat.MessagingStyle.Message message) {
          return message.getDataUri();
        }
      },
      new DiffReporter<Uri>(null));

      /**
       * The field is final and always wraps an extractor, so every message field is read through a
       * getter.
       */
      private final ExtractingDiffer<NotificationCompat.MessagingStyle.Message, ?> fieldDiffer;

      MessageField(Extractor<NotificationCompat.MessagingStyle.Message, ?> extractor) {
        this(extractor, new DiffReporter<>());
      }

      <R> MessageField(Extractor<NotificationCompat.MessagingStyle.Message, R> extractor, DiffChecker<R> differ) {
        fieldDiffer = new ExtractingDiffer<>(extractor, differ);
      }

      @Override
      public ExtractingDiffer<NotificationCompat.MessagingStyle.Message, ?> getFieldDiffer() {
        return fieldDiffer;
      }
    }
  }

  /**
   * Compares the loader only through its tint flag, presence flags and dominant color. Swapping
   * one big picture for another while both exist is not seen as a change.
   */
  private static class ImageLoaderDiffer
      extends EnumFieldDiffer<StreamItemImageLoader, ImageLoaderDiffer.LoaderField> {
    public ImageLoaderDiffer() {
      super(LoaderField.class);
    }

    public enum LoaderField implements FieldDifferProvider<ImageLoaderDiffer> {
      SMALL_ICON_TINTABLE(
          new Extractor<StreamItemImageLoader, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemImageLoader loader) {
              return loader.isSmallIconTintable();
            }
          }),
      HAS_BIG_PICTURE(
          new Extractor<StreamItemImageLoader, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemImageLoader loader) {
              return loader.hasBigPicture();
            }
          }),
      HAS_LARGE_ICON(
          new Extractor<StreamItemImageLoader, Boolean>() {
            @Override
            public Boolean extractMemberFromObject(StreamItemImageLoader loader) {
              return loader.hasLargeIcon();
            }
          }),
      /**
       * The color is boxed as an Integer so that the default reporter can compare and print it
       * like the other values.
       */
      ICON_DOMINANT_COLOR(
          new Extractor<StreamItemImageLoader, Integer>() {
            @Override
            public Integer extractMemberFromObject(StreamItemImageLoader loader) {
              return loader.getIconDominantColor();
            }
          }),
      ;

      private final ExtractingDiffer<StreamItemImageLoader, ?> fieldDiffer;

      @Override
      public ExtractingDiffer<StreamItemImageLoader, ?> getFieldDiffer() {
        return fieldDiffer;
      }

      LoaderField(Extractor<StreamItemImageLoader, ?> extractor) {
        this(extractor, new DiffReporter<>());
      }

      <R> LoaderField(Extractor<StreamItemImageLoader, R> extractor, DiffChecker<R> differ) {
        fieldDiffer = new ExtractingDiffer<>(extractor, differ);
      }
    }
  }
}
