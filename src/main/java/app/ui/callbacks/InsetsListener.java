package app.ui.callbacks;

import android.view.View;

import c9.q_2;

import kj.g;

import r0.h0_2;
import r0.o_2;

import xa.e0;

public final class InsetsListener implements o_2, e0.a_2 {
    public final Object emitter;
    public final Object owner;

    public InsetsListener(Object owner, Object emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public final h0_2 c(View view, h0_2 insets) {
        BaseActivity baseActivity = (BaseActivity) this.owner;
        g insetsEmitter = (g) this.emitter;
        q_2.i(baseActivity, "this$0");
        q_2.i(insetsEmitter, "$emitter");
        // When both h() and e() are zero, no event is emitted and lastInsetsEvent keeps the
        // previous event.
        if (insets.h() != 0 || insets.e() != 0) {
            BaseActivity.InsetsEvent insetsEvent = baseActivity.new InsetsEvent(insets.h(), insets.e(), baseActivity.lastInsetsEvent);
            baseActivity.lastInsetsEvent = insetsEvent;
            tj.b_2.a_2 createEmitter = (tj.b_2.a_2) insetsEmitter;
            // Only emit while the subscriber has not been disposed.
            if (!oj.b_2.c((mj.b_2) createEmitter.get())) {
                createEmitter.a.e(insetsEvent);
            }
        }
        // The insets are always returned through a(), whether or not an event was emitted.
        return insets.a();
    }
}
