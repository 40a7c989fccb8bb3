// Stand-in for Facebook's CallbackManager (obfuscated ja.m_2): a = onActivityResult; no Facebook app, so nothing is handled.
package ja;

import android.content.Intent;

public class m_2 {
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
