package app.ui.callbacks;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Object emitter;
    public final Object owner;

    public InsetsListener(Object owner, Object emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        BaseActivity baseActivity = (BaseActivity) this.owner;
        ObservableEmitter<Object> insetsEmitter = (ObservableEmitter<Object>) this.emitter;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        Intrinsics.checkNotNullParameter(insetsEmitter, "$emitter");
        // When both the top and bottom insets are zero, no event is emitted and lastInsetsEvent keeps the
        // previous event.
        if (insets.getSystemWindowInsetTop() != 0 || insets.getSystemWindowInsetBottom() != 0) {
            BaseActivity.InsetsEvent insetsEvent = baseActivity.new InsetsEvent(insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetBottom(), baseActivity.lastInsetsEvent);
            baseActivity.lastInsetsEvent = insetsEvent;
            ObservableEmitter<Object> createEmitter = insetsEmitter;
            // Only emit while the subscriber has not been disposed.
            if (!createEmitter.isDisposed()) {
                createEmitter.onNext(insetsEvent);
            }
        }
        // The insets are always returned consumed, whether or not an event was emitted.
        return insets.consumeSystemWindowInsets();
    }
}
