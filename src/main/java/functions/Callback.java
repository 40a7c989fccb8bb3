/*
 * Any class or lambda implementing accept(Object) fits both this type and androidx
 * Consumer<Object>.
 */
package functions;

import androidx.core.util.Consumer;

/** A callback taking one value (an androidx Consumer, so it can be passed where one is expected). */
public interface Callback extends Consumer<Object> {
    @Override
    void accept(Object t);
}
