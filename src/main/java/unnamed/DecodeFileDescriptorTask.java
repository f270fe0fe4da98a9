/*
 * Decodes an image from a parcel file descriptor in the task's background step, then shows it in
 * the avatar view of the held AvatarHolder. The constructor picks the decode sample size.
 * doInBackground closes both the stream and the descriptor whatever happens. onPostExecute sets
 * the bitmap, empties the text and uses the avatar drawable as the background.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.wearable.libs.contactpicker.view.CircledAvatarView;

import java.io.FileInputStream;
import java.io.IOException;

final class DecodeFileDescriptorTask extends AsyncTaskBase {
    private final ParcelFileDescriptor descriptor;
    private final int sampleSize;
    private final MultiTargetHolder holderRef;

    public DecodeFileDescriptorTask(final ParcelFileDescriptor descriptor, final int imageSize, final int requestedSize, final MultiTargetHolder holderRef) {
        super("GcoreAccountsRetriever.DecodeFileDescriptorTask");
        this.descriptor = descriptor;
        int sampleSize = 1;
        // Sample size is imageSize / requestedSize, floored at 1: a 400-pixel image requested at
        // 96 gives 4, and a request larger than the image gives 1. A requested size of zero or
        // less keeps 1 and avoids dividing by zero.
        if (requestedSize > 0) {
            sampleSize = Math.max(sampleSize, imageSize / requestedSize);
        }
        this.sampleSize = sampleSize;
        this.holderRef = holderRef;
    }

@Override
protected final Object doInBackground(Object[] params)
{
	Bitmap decodeStream;
    try
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        FileInputStream fileinputstream = new FileInputStream(descriptor.getFileDescriptor());
        // The inner finally closes the stream and the outer one closes the descriptor, so both run
        // even when decoding throws; close errors are only logged.
        try
        {
            decodeStream = BitmapFactory.decodeStream(fileinputstream, null, options);
        }
        finally
        {
            try
            {
                fileinputstream.close();
            }
            catch (IOException ioexception)
            {
                LogUtil.errorWithThrowable(AvatarHolder.TAG, ioexception, "Exception closing the file descriptor stream");
            }
        }
        return decodeStream;
    }
    finally
    {
        try
        {
            descriptor.close();
        }
        catch (IOException ioexception1)
        {
            LogUtil.errorWithThrowable(AvatarHolder.TAG, ioexception1, "Exception closing the file descriptor");
        }
    }
    
}


    @Override
    protected final void onPostExecute(Object object)
    {
        Object holder = holderRef.a;
        Bitmap bitmap = (Bitmap)object;
        // A failed decode returns null and leaves the view unchanged.
        if (bitmap == null)
        {
            return;
        } else
        {
            CircledAvatarView avatarView = ((AvatarHolder) holder).avatarView;
            // The bitmap goes into the view's avatar drawable, which then becomes the background,
            // and the text is emptied.
            avatarView.avatar.setBitmap(bitmap);
            avatarView.setText("");
            avatarView.setBackground(avatarView.avatar);
            return;
        }
    }
}
