// Stand-in for Firebase Analytics' event listener (obfuscated z7.c_2): d = an event bundle arrived.
package z7;

import android.os.Bundle;

public interface c_2 {
    void d(Bundle bundle);
}
