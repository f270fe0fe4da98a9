/*
 * Mutable holder of text styling plus label and hint strings. The constructor sets size 24, not
 * bold, maxLines and lineSpacing -1, zero gravity and letter spacing, and everything else null.
 */
package unnamed;

import android.content.res.ColorStateList;

public final class TextStyleConfig {
    public ColorStateList textColor = null;
    public float textSize;
    public String fontFamily = null;
    public boolean bold;
    public int maxLines;
    public int gravity;
    public int lineSpacing;
    public float letterSpacing;
    public String labelText;
    public String hintText;

    public TextStyleConfig() {
        this.textSize = 24.0f;
        this.bold = false;
        this.maxLines = -1;
        this.gravity = 0;
        this.lineSpacing = -1;
        this.letterSpacing = 0.0f;
        this.labelText = null;
        this.hintText = null;
    }
}
