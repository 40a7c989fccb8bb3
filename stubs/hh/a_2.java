// Stand-in for Firebase's inject.Deferred (hh.a): a_3 is its DeferredHandler, told when the provider arrives.
package hh;

public interface a_2<T> {
    interface a_3<T> {
        void d(b_2<T> provider);
    }
}
