// Stand-in for the Play services client library's DynamiteModule cursor holder (not served): keeps,
// per loading thread, the cursor of a module version query until the load is over.
package com.google.android.gms.dynamite;

import android.database.Cursor;

public class DynamiteModule$CursorHolder {
    public Cursor cursor;
}
