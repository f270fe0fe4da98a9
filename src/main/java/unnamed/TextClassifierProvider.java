/*
 * Returns the TextClassifier for a TextView, obtained from its context's
 * TextClassificationManager.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public class TextClassifierProvider {
	public static TextClassifier resolveTextClassifier(TextView view) {
		TextClassificationManager manager = view.getContext()
				.getSystemService(TextClassificationManager.class);
		// getSystemService can return null; the no-op classifier is returned then instead of
		// failing.
		return manager != null ? manager.getTextClassifier() : TextClassifier.NO_OP;
	}
}
