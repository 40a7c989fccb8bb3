// Stand-in for the Google Pay sheet (Play services wallet) that GooglePayComponent opens: it answers at once with
// payment data holding an authorization of the payment stand-in (declined unless a test sets it to pay).
package com.adyen.checkout.googlepay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import payments.PaymentStandIn;

public class GooglePaySheetActivity extends Activity {
    static final String PAYMENT_DATA = "paymentData";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(PAYMENT_DATA, PaymentStandIn.authorize("googlepay")));
        finish();
    }
}
