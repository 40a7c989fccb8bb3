// Stand-in for Braintree card-form's CardForm view (not on Maven Central): card number, expiry and CVV entry fields.
package com.braintreepayments.cardform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CardForm extends LinearLayout {
    private final EditText cardNumber;
    private final EditText expirationMonth;
    private final EditText expirationYear;
    private final EditText cvv;

    public CardForm(Context context) {
        this(context, null);
    }

    /**
     * Four plain fields appear at once; the library's form waits for setup and keeps month and
     * year in one field.
     */
    public CardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cardNumber = field(context, "Card number");
        expirationMonth = field(context, "MM");
        expirationYear = field(context, "YY");
        cvv = field(context, "CVV");
    }

    private EditText field(Context context, String hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        addView(editText);
        return editText;
    }

    public String getCardNumber() { return cardNumber.getText().toString(); }

    public String getExpirationMonth() { return expirationMonth.getText().toString(); }

    public String getExpirationYear() { return expirationYear.getText().toString(); }

    public String getCvv() { return cvv.getText().toString(); }
}
