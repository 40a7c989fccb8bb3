// Stand-in for Google Sign-In's internal sign-in result: an account and its status.
package googlesignin

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status

class AccountSignInResult(val account: GoogleSignInAccount?, val status: Status)
