// Stand-in for Firebase's inject.Provider (hh.b): supplies a value.
package hh;

public interface b_2<T> {
    T get();
}
