/*
 * Bundles seven deferred jobs behind one Runnable, chosen by `type` and fed an untyped target and
 * argument fixed at construction. run casts them per case. Two jobs are guarded so
 * CrashShieldHandler can skip them or absorb their Throwables. One hands a value to a jg.q_2
 * holder a single time. The last completes a TaskCompletionSource with a provider's result or its
 * exception.
 */
package app.callbacks;

import bo.app.b1_2;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.appboy.events.IEventSubscriber;

import nh.r_2;

import xa.j0_2;

public final class DeferredTask implements Runnable {
    /** Selects which task this instance runs. */
    public final int type;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                b1_2.a((IEventSubscriber) this.target, this.argument);
                return;
            case 1: {
                String str = (String) this.argument;
                ((EditDataActivity) this.target).getViewModel().user.getValue().setCountry(str);
                return;
            }
            case 2: {
                ka.a_2 accessTokenAppId = (ka.a_2) this.target;
                ka.q_2 appEvents = (ka.q_2) this.argument;
                // The work is skipped when CrashShieldHandler.isBlocked is true for ka.f_2. Any Throwable
                // goes to CrashShieldHandler.handle instead of escaping run().
                if (!shield.CrashShieldHandler.isBlocked(ka.f_2.class)) {
                    try {
                        ka.g.a(accessTokenAppId, appEvents);
                    } catch (Throwable th) {
                        shield.CrashShieldHandler.handle(th, ka.f_2.class);
                    }
                }
                return;
            }
            case 3: {
                String tree = (String) this.target;
                ma.f_2 hashTracker = (ma.f_2) this.argument;
                if (!shield.CrashShieldHandler.isBlocked(ma.f_2.class)) {
                    try {
                        // The tree string is hashed with MD5 through j0_2.x. A null hash always
                        // counts as changed, so the send below still runs.
                        String hash = j0_2.x("MD5", tree);
                        ja.a_2 accessToken = ja.a_2.l.b();
                        // Only send the tree again when its hash changed.
                        if (hash == null || !hash.equals(hashTracker.d)) {
                            // Passes the value built from the tree, the current access token and
                            // ja.v_2.b() to hashTracker.b together with the new hash, so the next
                            // comparison uses this hash.
                            hashTracker.b(ma.f_2.e.a(tree, accessToken, ja.v_2.b()), hash);
                        }
                    } catch (Throwable th2) {
                        shield.CrashShieldHandler.handle(th2, ma.f_2.class);
                    }
                }
                return;
            }
            case 4:
                ((xa.v_2.b_2) this.target).onSuccess();
                return;
            case 5: {
                jg.q_2 holder = (jg.q_2) this.target;
                hh.b_2 value = (hh.b_2) this.argument;
                // Only a holder whose b is still the initial jg.p_2.b passes; a second run on the
                // same holder throws.
                if (holder.b != jg.p_2.b) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                hh.a_2.a_3 setter;
                // Swapping under the lock takes the setter out and stores the value, and the
                // setter is called only after the lock is released.
                synchronized (holder) {
                    setter = holder.a;
                    holder.a = null;
                    holder.b = value;
                }
                setter.d(value);
                return;
            }
            default: {
                r_2 provider = (r_2) this.target;
                com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.argument;
                try {
                    // provider.a() runs on this thread. Any Exception it throws fails the task
                    // instead of propagating, while an Error still escapes run().
                    completionSource.setResult(provider.a());
                } catch (Exception e) {
                    completionSource.setException(e);
                }
                return;
            }
        }
    }

    public DeferredTask(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }
}
