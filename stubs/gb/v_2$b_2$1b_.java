// Stand-in for the holder of Facebook login's activity-result launcher (obfuscated gb.v_2$b_2$1b_): a = the launcher.
package gb;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public class v_2$b_2$1b_ {
    public ActivityResultLauncher<Intent> a;
}
