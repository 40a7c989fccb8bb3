/*
 * Packages one of five deferred actions as a Runnable, holding a target, an argument and a `type`
 * fixed at construction. run casts the two objects to what the chosen case needs and performs it,
 * for example writing a key/value pair into SharedPreferences, or adding a value to an o_2 holder
 * under its lock.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;

import bo.app.r1_2;

import com.appboy.Appboy;

import jg.o_2;

import ka.r_2;

public final class DeferredAction implements Runnable {
    /** Selects which action this instance runs. */
    public final int type;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                bo.app.e_2.b((bo.app.e_2) this.target, (r1_2) this.argument);
                return;
            case 1:
                Appboy.h((Appboy) this.target, (String) this.argument);
                return;
            case 2: {
                String str = (String) this.target;
                String str2 = (String) this.argument;
                // Skipped when CrashShieldHandler.isBlocked is true for r_2. Any Throwable is handed to
                // CrashShieldHandler.handle.
                if (!shield.CrashShieldHandler.isBlocked(r_2.class)) {
                    try {
                        // When the flag held in r_2.c is not set, r_2.a.b() is called before r_2.b
                        // is read.
                        if (!r_2.c.get()) {
                            r_2.a.b();
                        }
                        SharedPreferences sharedPreferences = r_2.b;
                        // target is the key and argument the value; apply() updates the in-memory
                        // preferences at once and writes to disk asynchronously.
                        sharedPreferences.edit().putString(str, str2).apply();
                    } catch (Throwable th) {
                        shield.CrashShieldHandler.handle(th, r_2.class);
                    }
                }
                return;
            }
            case 3: {
                o_2 holder = (o_2) this.target;
                hh.b_2 value = (hh.b_2) this.argument;
                // Holding the holder's lock keeps the null check and the add together, so the
                // value either joins holder.a or, once holder.b exists, its get() result is added
                // to holder.b.
                synchronized (holder) {
                    if (holder.b == null) {
                        holder.a.add(value);
                    } else {
                        holder.b.add(value.get());
                    }
                }
                return;
            }
            default:
                ((nh.l_2) this.target).a((Intent) this.argument);
                return;
        }
    }

    public DeferredAction(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }
}
