/*
 * Offers two shared Comparator instances. BRAZE_ORDER defers to a6_2.a for v2_2 values, and
 * ENTRY_ORDER orders qg.a0_2.c_2 entries by the natural order of their a() values.
 */
package app.callbacks;

import bo.app.a6_2;
import bo.app.v2_2;

import java.util.Comparator;

public final class SortOrderComparator implements Comparator {
    public static final SortOrderComparator BRAZE_ORDER = new SortOrderComparator(0);
    public static final SortOrderComparator ENTRY_ORDER = new SortOrderComparator(1);
    /** Selects which comparison this instance performs. */
    public final int type;

    public SortOrderComparator(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return a6_2.a((v2_2) obj, (v2_2) obj2);
            default:
                // compareTo is called on the first element's a(), so a null a() there throws
                // NullPointerException.
                return ((qg.a0_2.c_2) obj).a().compareTo(((qg.a0_2.c_2) obj2).a());
        }
    }
}
