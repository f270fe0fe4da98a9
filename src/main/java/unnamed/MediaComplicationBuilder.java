/*
 * Guava Function that turns an image Uri into ComplicationData, using the type, title, text and
 * tap action captured at construction. apply decodes the Uri into a Bitmap when it can, and falls
 * back to a packaged resource icon otherwise. It then builds one of three complication shapes
 * chosen by the type's ordinal; any other type yields null. The captured service supplies the
 * context for opening the stream and for loading the fallback resource.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.PlainComplicationText;
import androidx.wear.complications.data.SmallImage;
import androidx.wear.complications.data.SmallImageType;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.google.android.clockwork.home.complications.providers.CurrentMediaProviderService;

import com.google.common.base.Function;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class MediaComplicationBuilder implements Function {
    final CurrentMediaProviderService service;
    final ComplicationType dataType;
    final CharSequence title;
    final CharSequence text;
    /**
     * May be null; every builder below passes it through unchanged.
     */
    final PendingIntent tapAction;

    public MediaComplicationBuilder(CurrentMediaProviderService currentMediaProviderService, ComplicationType dataType, CharSequence title, CharSequence text, PendingIntent tapAction) {
        this.service = currentMediaProviderService;
        this.dataType = dataType;
        this.title = title;
        this.text = text;
        this.tapAction = tapAction;
    }

    /**
     * The input must be a Uri or null, because it is cast directly. The result is ComplicationData
     * or null.
     */
    @Override
    public final Object apply(Object input) {
        Bitmap bitmap;
        Icon icon;
        SmallImage image;
        Uri uri = (Uri) input;
        CurrentMediaProviderService currentMediaProviderService = this.service;
        ComplicationType dataType = this.dataType;
        CharSequence title = this.title;
        CharSequence text = this.text;
        PendingIntent pendingIntent = this.tapAction;
        ComplicationData complicationData = null;
        // With no Uri, decoding is skipped and the fallback icon is used.
        if (uri != null) {
            bitmap = null;
            // The stream is opened with SourcePolicy.EXTERNAL and closed by try-with-resources.
            // decodeStream returns null for data it cannot decode, which also leads to the
            // fallback icon.
            try (InputStream stream = UriStreams.open(currentMediaProviderService.getApplicationContext(), uri, SourcePolicy.EXTERNAL)) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (FileNotFoundException e) {
                LogUtil.errorWithThrowable("CurrentMediaProviderSer", e, "Failed to create bitmap using uri " + e.getLocalizedMessage());
            } catch (IOException e2) {
                LogUtil.errorWithThrowable("CurrentMediaProviderSer", e2, "Failed to close InputStream.");
            }
        } else {
            bitmap = null;
        }
        // The fallback resource icon keeps an image available for the shapes below that always
        // show one.
        if (bitmap == null) {
            icon = Icon.createWithResource(currentMediaProviderService, 2131231607);
        } else {
            icon = Icon.createWithBitmap(bitmap);
        }
        ComplicationType noData = ComplicationType.NO_DATA;
        // The cases match on ordinal, so they depend on the declaration order of ComplicationType.
        // Reordering that enum silently changes the mapping. Any other kind returns null.
        switch (dataType.ordinal()) {
            // The title and text go in as plain text, together with a description that combines
            // them. The PHOTO small image is added only when a real bitmap was decoded, so this
            // shape never shows the fallback icon.
            case 4:
                PlainComplicationText plainTextComplication = RecyclerItemDecoration.toPlainTextComplication(title);
                ComplicationText buildDescription = CurrentMediaProviderService.buildDescription(title, text);
                PlainComplicationText plainTextComplication2 = RecyclerItemDecoration.toPlainTextComplication(text);
                if (bitmap != null) {
                    SmallImageType imageKind = SmallImageType.PHOTO;
                    Intrinsics.checkNotNullParameter(icon, "image");
                    Intrinsics.checkNotNullParameter(imageKind, "type");
                    image = ViewUtils2.createActionIcon(icon, imageKind, null);
                } else {
                    image = null;
                }
                complicationData = PlatformCompat.newPayAction(plainTextComplication, buildDescription, pendingIntent != null ? pendingIntent : null, null, plainTextComplication2, null, image);
                break;
            // Always carries an image, using the fallback icon when nothing was decoded, wrapped
            // as a PHOTO small image with the combined description and tap action.
            case 7:
                SmallImageType imageKind2 = SmallImageType.PHOTO;
                Intrinsics.checkNotNullParameter(icon, "image");
                Intrinsics.checkNotNullParameter(imageKind2, "type");
                complicationData = ViewUtils2.createPendingAction(ViewUtils2.createActionIcon(icon, imageKind2, null), CurrentMediaProviderService.buildDescription(title, text), pendingIntent != null ? pendingIntent : null);
                break;
            // Uses the icon as given, whether decoded or fallback, plus the combined description
            // and tap action.
            case 8:
                ComplicationText buildDescription2 = CurrentMediaProviderService.buildDescription(title, text);
                Intrinsics.checkNotNullParameter(icon, "photoImage");
                complicationData = RecyclerItemDecoration.createIconComplication(icon, buildDescription2, pendingIntent == null ? null : pendingIntent);
                break;
            default:
                break;
        }
        // Null for any other type; MediaComplicationCallback.onSuccess replaces a null result with
        // EmptyComplicationData.
        return complicationData;
    }
}
