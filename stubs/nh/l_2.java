// Stand-in for a firebase-messaging internal (nh.l): handles one incoming message intent; here it only logs.
package nh;

import android.content.Intent;
import android.util.Log;

public class l_2 {
    public void a(Intent intent) {
        Log.d("FirebaseMessaging", "Message intent " + intent);
    }
}
