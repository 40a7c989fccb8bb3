// Stand-in for a Facebook SDK internal (obfuscated zb.a_2; Facebook is a stand-in here): a_3 is its task callback.
package zb;

public final class a_2 {
    public interface a_3 {
        void c();
    }
}
