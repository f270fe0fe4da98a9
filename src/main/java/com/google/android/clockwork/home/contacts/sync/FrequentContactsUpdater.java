/*
 * Collects raw contact ids whose frequent flag changed, then reports usage for their phone, email
 * and chat data rows to the contacts provider. addToUpdateList must come before
 * updateFrequentContacts. That method queries all data rows of those raw contacts at once, groups
 * their ids by MIME type and sends one usage feedback update per group. ContactsSyncController
 * creates a fresh instance for each round.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class FrequentContactsUpdater {
    public final List mUpdateList = new ArrayList();

    FrequentContactsUpdater() {
    }

    final void addToUpdateList(long rawContactId) {
        this.mUpdateList.add(Long.valueOf(rawContactId));
    }

    final void updateFrequentContacts(Context context, Set set) {
        if (this.mUpdateList.isEmpty()) {
            return;
        }
        // For ids 5 and 9 the selection becomes "raw_contact_id IN (5,9)"; the ids are longs, so
        // no selection arguments are needed.
        String selectionPrefix = String.valueOf("raw_contact_id IN (");
        String rawContactIds = String.valueOf(TextUtils.join(",", this.mUpdateList));
        String selection = new StringBuilder((String.valueOf(selectionPrefix).length() + 1) + String.valueOf(rawContactIds).length())
                .append(selectionPrefix).append(rawContactIds).append(")")
                .toString();
        Cursor query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{"_id", "mimetype"}, selection, null, null);
        StringBuilder chatIds = null;
        StringBuilder emailIds = null;
        StringBuilder phoneIds = null;
        try {
            // No cursor or no data rows means nothing to report; the return still closes the
            // cursor through finally.
            if (query == null || query.getCount() == 0) {
                Log.w("ContactsSyncService", "unable to find raw contacts to update as frequent");
                return;
            }
            int idIndex = query.getColumnIndex("_id");
            int mimeTypeIndex = query.getColumnIndex("mimetype");
            while (query.moveToNext()) {
                String mimeType = query.getString(mimeTypeIndex);
                // Rows with an empty MIME type, or one outside email, phone and the passed chat
                // set, are skipped; each kept id is appended comma-separated to its group, giving
                // text such as "11,12".
                if (!TextUtils.isEmpty(mimeType)) {
                    StringBuilder ids;
                    if ("vnd.android.cursor.item/email_v2".equals(mimeType)) {
                        if (emailIds == null) {
                            emailIds = new StringBuilder();
                        }
                        ids = emailIds;
                    } else if ("vnd.android.cursor.item/phone_v2".equals(mimeType)) {
                        if (phoneIds == null) {
                            phoneIds = new StringBuilder();
                        }
                        ids = phoneIds;
                    } else if (set.contains(mimeType)) {
                        if (chatIds == null) {
                            chatIds = new StringBuilder();
                        }
                        ids = chatIds;
                    } else {
                        continue;
                    }
                    if (ids.length() > 0) {
                        ids.append(',');
                    }
                    ids.append(query.getLong(idIndex));
                }
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
        // Each non-empty group gets one feedback call with its usage type: call for phone,
        // long_text for email and short_text for chat.
        if (phoneIds != null) {
            FrequentContactsUpdater.markDataIdsAsFrequentlyContacted(context, phoneIds,
                    "call");
        }
        if (emailIds != null) {
            FrequentContactsUpdater.markDataIdsAsFrequentlyContacted(context, emailIds,
                    "long_text");
        }
        if (chatIds != null) {
            FrequentContactsUpdater.markDataIdsAsFrequentlyContacted(context, chatIds,
                    "short_text");
        }
    }

    /**
     * Appends the comma-separated data ids to the DataUsageFeedback URI with the usage type as a
     * query parameter; the update carries no values, and the URI alone tells the provider which
     * rows to credit.
     */
    private static void markDataIdsAsFrequentlyContacted(Context context,
            StringBuilder dataIds, String usageType) {
        context.getContentResolver().update(
                ContactsContract.DataUsageFeedback.FEEDBACK_URI.buildUpon().appendPath(dataIds.toString())
                        .appendQueryParameter("type", usageType).build(), new ContentValues(), null,
                null);
    }
}
