/*
 * Turns a tapped term into a web view launch with the term's url and title.
 */
package terms;

import com.app.tgtg.activities.login.terms.Term;
import com.app.tgtg.activities.login.terms.TermsAccessActivity;

import app.webview.WebViewLauncher;

/** A tap on a term of the terms screen: opens the document in the in-app web view. */
public final class TermsCallback {
    private final TermsAccessActivity activity;

    public TermsCallback(TermsAccessActivity activity) {
        this.activity = activity;
    }

    public void onTermClicked(Term term) {
        // A term without a url is ignored, so tapping it does nothing.
        if (term.url != null) {
            WebViewLauncher.open(activity, "termsAndConditions", term.url, term.titleRes);
        }
    }
}
