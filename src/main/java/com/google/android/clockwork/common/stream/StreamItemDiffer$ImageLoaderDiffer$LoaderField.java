/*
 * Lists the StreamItemImageLoader properties compared when two image loaders are diffed: icon
 * tintability, whether a background, big picture or large icon is present, and the dominant icon
 * colour. Every constant uses the one-argument constructor. As a result, each value is compared by
 * a DefaultDiffer inside a MemberDiffer, which is built once and returned by getFieldDiffer.
 */
package com.google.android.clockwork.common.stream;

import com.google.android.clockwork.common.diff.DefaultDiffer;
import com.google.android.clockwork.common.diff.Differ;
import com.google.android.clockwork.common.diff.MemberDiffer;
import com.google.android.clockwork.common.diff.MemberDiffer$Extractor;
import com.google.android.clockwork.common.diff.ObjectDiffer$DiffableField;

/**
 * Enum of all diffable fields in {@link StreamItemImageLoader}.
 */
public enum StreamItemDiffer$ImageLoaderDiffer$LoaderField implements ObjectDiffer$DiffableField {
    /**
     * Only flags and a colour are read. A change in the loaded images is noticed here only when it
     * alters one of these values.
     */
    SMALL_ICON_TINTABLE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object loader) {
            return ((StreamItemImageLoader) loader).isSmallIconTintable();
        }
    }),
    HAS_BACKGROUND(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object loader) {
            return ((StreamItemImageLoader) loader).hasBackground();
        }
    }),
    HAS_BIG_PICTURE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object loader) {
            return ((StreamItemImageLoader) loader).hasBigPicture();
        }
    }),
    HAS_LARGE_ICON(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object loader) {
            return ((StreamItemImageLoader) loader).hasLargeIcon();
        }
    }),
    ICON_DOMINANT_COLOR(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object loader) {
            return ((StreamItemImageLoader) loader).getIconDominantColor();
        }
    });

    final private MemberDiffer fieldDiffer;

    StreamItemDiffer$ImageLoaderDiffer$LoaderField(MemberDiffer$Extractor extractor) {
        this(extractor, new DefaultDiffer());
    }

    /**
     * In this enum, this constructor is reached only through the one-argument constructor above.
     */
    StreamItemDiffer$ImageLoaderDiffer$LoaderField(MemberDiffer$Extractor extractor, Differ elementDiffer) {
        fieldDiffer = new MemberDiffer(extractor, elementDiffer);
    }

    @Override
    public Differ getFieldDiffer() {
        return fieldDiffer;
    }
}
