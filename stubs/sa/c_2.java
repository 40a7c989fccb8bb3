// Stand-in for Facebook's ModelManager (obfuscated sa.c_2): b_2 is a model task (g = model, f = file, h = run when ready).
package sa;

import java.io.File;

public class c_2 {
    public static class b_2 {
        public sa.b_2 g;
        public File f;
        public Runnable h;
    }
}
