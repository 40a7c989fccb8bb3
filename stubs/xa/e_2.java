// Stand-in for Facebook's CallbackManagerImpl (obfuscated xa.e_2): request codes per feature (c_2; a = the request code).
package xa;

public class e_2 {
    public enum c_2 {
        Login(0),
        Share(1);

        private final int offset;

        c_2(int offset) {
            this.offset = offset;
        }

        /** The activity request code of this feature (0xface + offset). */
        public int a() {
            // The base is fixed at 0xface; the SDK adds FacebookSdk's configurable callback
            // request code offset, which is 0xface by default.
            return 0xface + offset;
        }
    }
}
