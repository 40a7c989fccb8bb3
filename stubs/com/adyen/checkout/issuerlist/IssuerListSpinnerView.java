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

    /** Binds the list to its component: it shows the component's issuers, and a pick goes to it. */
    public void attach(com.adyen.checkout.ideal.IdealComponent component, androidx.lifecycle.LifecycleOwner owner) {
        component.observeIssuers(owner, new a_2(this, 0));
        spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                component.selectIssuer(position);
            }

            @Override public void onNothingSelected(android.widget.AdapterView<?> parent) { }
        });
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
