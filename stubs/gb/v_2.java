// Stand-in for Facebook's LoginManager (obfuscated gb.v_2): its activity-result contract b_2, holding the callback manager (b).
package gb;

public class v_2 {
    public static class b_2 {
        public final ja.m_2 b;

        public b_2(ja.m_2 callbackManager) {
            this.b = callbackManager;
        }
    }
}
