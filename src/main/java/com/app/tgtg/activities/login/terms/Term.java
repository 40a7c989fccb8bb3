/*
 * A fixed pair of a title string resource and a document URL, Serializable so it can be put in a
 * Bundle.
 */
package com.app.tgtg.activities.login.terms;

import java.io.Serializable;

/** A legal document the user accepts at sign-up: its title and where it is published. */
public final class Term implements Serializable {
    public final int titleRes;
    public final String url;

    public Term(int titleRes, String url) {
        this.titleRes = titleRes;
        this.url = url;
    }
}
