// Stand-in for androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable
// (artifact vectordrawable-seekable, not served). Inflates the animated-vector through the
// platform and draws it; seeking moves the platform animation to its start or lets it run, since
// the platform drawable does not expose its timeline (total duration reads as 0).
package androidx.vectordrawable.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SeekableAnimatedVectorDrawable extends Drawable {
    private final Drawable inner;
    private long currentPlayTime;

    private SeekableAnimatedVectorDrawable(Drawable inner) {
        this.inner = inner;
    }

    public static SeekableAnimatedVectorDrawable createFromXmlInner(Resources res, XmlPullParser parser,
            AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        return new SeekableAnimatedVectorDrawable(Drawable.createFromXmlInner(res, parser, attrs, theme));
    }

    /**
     * This stub always returns 0, while the library class returns the length of the whole
     * animation in milliseconds.
     */
    public long getTotalDuration() {
        return 0L;
    }

    public long getCurrentPlayTime() {
        return currentPlayTime;
    }

    public void setCurrentPlayTime(long playTime) {
        currentPlayTime = playTime;
        if (inner instanceof Animatable) {
            // A time of 0 or less stops the platform animation, and any later time starts it if it
            // is idle. The library class instead shows the frame at exactly that time.
            if (playTime <= 0L) {
                ((Animatable) inner).stop();
            } else if (!((Animatable) inner).isRunning()) {
                ((Animatable) inner).start();
            }
        }
        invalidateSelf();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        inner.setVisible(visible, restart);
        return super.setVisible(visible, restart);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        inner.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return inner.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return inner.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        inner.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        inner.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        inner.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
