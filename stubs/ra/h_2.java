// Stand-in for Facebook's file downloader (obfuscated ra.h_2): a_2 is told the downloaded file.
package ra;

import java.io.File;

public class h_2 {
    public interface a_2 {
        void a(File file);
    }
}
