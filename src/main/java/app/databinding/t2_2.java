/*
 * Holds one public mutable list of objects, empty when created.
 */
package app.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects names before they are turned into a set.
 */
public final class t2_2 {
    public final List<Object> a = new ArrayList<>();
}
