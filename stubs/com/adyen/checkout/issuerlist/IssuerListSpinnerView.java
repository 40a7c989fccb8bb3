// Stand-in for Adyen Checkout 4.x IssuerListSpinnerView (not on Maven Central): a spinner listing the issuers (banks) to pick from.
package com.adyen.checkout.issuerlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class IssuerListSpinnerView extends LinearLayout {
    private final Spinner spinner;

    public IssuerListSpinnerView(Context context) {
        this(context, null);
    }

    public IssuerListSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new Spinner(context);
        addView(spinner);
    }

    /** Shows the issuers' names (toString of each entry). */
    public void onIssuersChanged(List issuers) {
        List<String> names = new ArrayList<>();
        if (issuers != null) {
            for (Object issuer : issuers) {
                names.add(String.valueOf(issuer));
            }
        }
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names));
    }
}
