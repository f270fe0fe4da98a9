/*
 * Lists the properties of a notification page, held as a StreamletLogFactory, that are compared
 * when two pages are diffed, together with the differ for each. Most constants read one field or
 * getter through an extractor and wrap it in a MemberDiffer. WEAR_ACTIONS and ACTIONS instead use
 * element differs that read the whole page through the action counters and getters in
 * StreamItemDiffer. Text fields share the character sequence describer, text lines use an array of
 * it, both message lists use the messages differ, and the image loader is handed to an
 * ObjectDiffer. The three constructors chain, so each constant stores one final Differ.
 */
package com.google.android.clockwork.common.stream;

import com.google.android.clockwork.common.diff.DefaultDiffer;
import com.google.android.clockwork.common.diff.Differ;
import com.google.android.clockwork.common.diff.ElementsDiffer;
import com.google.android.clockwork.common.diff.MemberDiffer;
import com.google.android.clockwork.common.diff.MemberDiffer$Extractor;
import com.google.android.clockwork.common.diff.ObjectDiffer;
import com.google.android.clockwork.common.diff.ObjectDiffer$DiffableField;
import com.google.common.collect.ImmutableList;

/**
 * Enum of all diffable fields of a notification page, held in a
 * {@link StreamletLogFactory}.
 */
public enum StreamItemDiffer$PageDiffer$PageField implements ObjectDiffer$DiffableField {
    /**
     * The loader is given to an ObjectDiffer rather than a DefaultDiffer.
     * StreamItemDiffer$ImageLoaderDiffer$LoaderField lists the loader properties that are
     * diffable.
     */
    IMAGE_PROVIDER(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).streamItemImageLoader;
        }
    }, new ObjectDiffer('\0')),
    HAS_CUSTOM_CONTENT_VIEW(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).hasCustomContentView;
        }
    }),
    IS_MEDIA_NOTIFICATION(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).mediaNotification;
        }
    }),
    /**
     * Built with the Differ-only constructor, so this differ receives the whole page. It reads the
     * actions through getWearableActionsCount and getWearableAction.
     */
    WEAR_ACTIONS(StreamItemDiffer.newWearableActionsDiffer()),
    HINT_HIDE_ICON(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).hintHideIcon;
        }
    }),
    /**
     * Each text field calls newCharSequenceDiffer separately. Every call builds a new
     * DefaultDiffer around the one shared describer.
     */
    TITLE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).title;
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    TICKER(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).tickerText;
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    BIG_TITLE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).bigTitle;
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    CONTENT_TEXT(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).notificationContentText;
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    BIG_TEXT(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).notificationBigText;
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    CONTENT_TEXT_PREFER_BIG(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).getNotificationContentTextPreferBig();
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    /**
     * Compared by DefaultDiffer with a null describer, as for the app tag and the message data
     * URI.
     */
    MEDIA_SESSION_TOKEN(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).mediaSessionToken;
        }
    }, new DefaultDiffer(null)),
    /**
     * Counterpart of WEAR_ACTIONS, built over getActionCount and getAction. Each factory call
     * makes a new ElementsDiffer, so the two constants share no differ instance.
     */
    ACTIONS(StreamItemDiffer.newNonWearableActionsDiffer()),
    PAUSED_AT(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).pausedAt;
        }
    }),
    WHEN(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).when;
        }
    }),
    SHOW_WHEN(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).showWhen;
        }
    }),
    SHOW_CHRONOMETER(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).showChronometer;
        }
    }),
    CHRONOMETER_COUNTS_DOWN(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).chronometerCountDown;
        }
    }),
    /**
     * Each text line goes through ElementsDiffer.newArrayDiffer over the character sequence
     * differ, the same pairing that PEOPLE and CHOICES use.
     */
    TEXT_LINES(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).textLines;
        }
    }, ElementsDiffer.newArrayDiffer(StreamItemDiffer.newCharSequenceDiffer())),
    SUB_TEXT(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).subText;
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    HINT_AVOID_BACKGROUND_CLIPPING(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).hintAvoidBackgroundClipping;
        }
    }),
    CONTENT_ACTION_INDEX(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).contentActionIndex;
        }
    }),
    HINT_SHOW_BACKGROUND_ONLY(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).hintShowBackgroundOnly;
        }
    }),
    START_SCROLL_BOTTOM(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).getStartScrollBottom();
        }
    }),
    GRAVITY(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).gravity;
        }
    }),
    HINT_SCREEN_TIMEOUT(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).hintScreenTimeout;
        }
    }),
    HINT_BIG_PICTURE_AMBIENT(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).bigPicAmbient;
        }
    }),
    /**
     * ImmutableList.copyOf builds a new List on every extraction, and that List is what the
     * messages differ reads. copyOf throws NullPointerException when pendingMessages or any of its
     * entries is null.
     */
    PENDING_MESSAGES(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ImmutableList.copyOf(((StreamletLogFactory) page).pendingMessages);
        }
    }, StreamItemDiffer.newMessagesDiffer()),
    DISPLAY_NAME(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).displayName;
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    CONVERSATION_TITLE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).conversationTitle;
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    /**
     * Unlike PENDING_MESSAGES, the messages field is passed to the messages differ as it is, with
     * no copy.
     */
    MESSAGES(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object page) {
            return ((StreamletLogFactory) page).messages;
        }
    }, StreamItemDiffer.newMessagesDiffer());

    /**
     * Typed as Differ because WEAR_ACTIONS and ACTIONS store element differs, not MemberDiffers.
     */
    final private Differ fieldDiffer;

    /**
     * Used by constants whose value needs no special comparison. They get a fresh DefaultDiffer
     * each.
     */
    StreamItemDiffer$PageDiffer$PageField(MemberDiffer$Extractor extractor) {
        this(extractor, new DefaultDiffer());
    }

    StreamItemDiffer$PageDiffer$PageField(MemberDiffer$Extractor extractor, Differ elementDiffer) {
        this(new MemberDiffer(extractor, elementDiffer));
    }

    /**
     * Every construction path ends here. WEAR_ACTIONS and ACTIONS call this constructor directly.
     */
    StreamItemDiffer$PageDiffer$PageField(Differ fieldDiffer) {
        this.fieldDiffer = fieldDiffer;
    }

    @Override
    public Differ getFieldDiffer() {
        return fieldDiffer;
    }
}
