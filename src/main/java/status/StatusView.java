/*
 * Inflates its layout into itself and animates the status icon on each change. setStatus starts a
 * fade-out whose end listener carries this view and the new drawable, so the swap waits until the
 * icon is fully transparent.
 */
package status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.app.tgtg.R;

/**
 * A status icon (imStatus) that fades out, swaps its drawable and fades back in when the status
 * changes.
 */
public class StatusView extends FrameLayout {
    public static final int DEFAULT_FLAGS = 0;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this FrameLayout, where
        // findView can reach imStatus.
        android.view.LayoutInflater.from(context).inflate(R.layout.status_view, this, true);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /** Fades the icon out, then shows [drawable] and fades it in. */
    public void setStatus(android.graphics.drawable.Drawable drawable) {
        View status = findView(R.id.imStatus);
        utils.AnimatorCallbackListener listener = new utils.AnimatorCallbackListener();
        listener.onEnd = new app.checkout.ResultConsumer(this, drawable, 1);
        status.animate().alpha(0.0f).setListener(listener).start();
    }
}
