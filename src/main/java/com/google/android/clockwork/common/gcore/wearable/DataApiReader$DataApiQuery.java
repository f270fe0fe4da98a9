/*
 * A query for data items, read either by blocking (getAsList or forEach, both able to throw
 * GmsCoreDataApiException) or reactively through asListObservable. The two default methods change
 * neither path; they wrap whatever list those produce in a TypedCursor view. getAsCursor is built
 * on getAsList and asCursorObservable on asListObservable, so an implementation supplies only the
 * four abstract methods.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.clockwork.common.database.TypedCursor;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.clockwork.common.reactive.Result;
import com.google.common.collect.ImmutableList;

import java.util.List;

public interface DataApiReader$DataApiQuery {
    CwReactive$Observable asListObservable();

    /**
     * The items of asListObservable as a cursor, with its single result or failure; the cursor
     * holds no buffer, so release frees nothing.
     */
    default CwReactive$Observable asCursorObservable() {
        // map rewrites each emitted Result, and mapOrCatch turns a successful list into a cursor
        // while leaving a failure as a failure.
        return asListObservable().map(
                (result) -> ((Result) result).mapOrCatch((items) -> {
                    // The cursor reads straight from this list, so getCount and getRow are its
                    // size and elements; no rows are copied.
                    final List rows = (List) items;
                    return new TypedCursor() {
                        @Override
                        public int getCount() {
                            return rows.size();
                        }

                        @Override
                        public Object getRow(int i) {
                            return rows.get(i);
                        }

                        @Override
                        public void release() {
                        }
                    };
                }));
    }

    void forEach(DataApiReader$Consumer dataApiReader$Consumer) throws GmsCoreDataApiException;

    ImmutableList getAsList() throws GmsCoreDataApiException;

    /** The items of getAsList as a cursor; it holds no buffer, so release frees nothing. */
    default TypedCursor getAsCursor() throws GmsCoreDataApiException {
        // The list is fetched eagerly, so a GmsCoreDataApiException is thrown here, before any
        // cursor exists.
        final ImmutableList items = getAsList();
        return new TypedCursor() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getRow(int i) {
                // An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException from the
                // ImmutableList.
                return items.get(i);
            }

            @Override
            public void release() {
            }
        };
    }
}
