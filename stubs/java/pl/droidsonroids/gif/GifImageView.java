/*
 * Stand-in for android-gif-drawable's GifImageView: the served library loads a native part that
 * exists only for Android ABIs, so on the JVM this is a plain ImageView that shows still images.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
