// Stand-in for Retrofit's Callback (obfuscated rn.d_2): a = onResponse, b = onFailure.
package rn;

import java.io.IOException;

public interface d_2 {
    void a(h_2.a_2 call, x_2 response);

    void b(h_2.a_2 call, IOException error);
}
