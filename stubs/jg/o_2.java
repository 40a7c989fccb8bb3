// Stand-in for Firebase components' LazySet (jg.o): providers queue in a until the set b is made.
package jg;

import java.util.Set;

public final class o_2 {
    public Set<Object> a;
    public Set<Object> b;

    public o_2(Set<Object> providers) {
        this.a = providers;
    }
}
