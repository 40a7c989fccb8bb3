// Stand-in for Adyen Checkout's CardView (the card form's view): card number, expiry and security code.
// Each change reports the form's state to its CardComponent; a complete form carries an authorization
// from the payment stand-in (payments.PaymentStandIn) in place of the encrypted card data.
package com.adyen.checkout.card;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.lifecycle.LifecycleOwner;
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import payments.PaymentStandIn;

public class CardView extends LinearLayout {
    private final EditText cardNumber;
    private final EditText expiryDate;
    private final EditText securityCode;
    private CardComponent component;

    public CardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        cardNumber = field(context, "Card number");
        expiryDate = field(context, "MM/YY");
        securityCode = field(context, "CVC");
    }

    public void attach(CardComponent component, LifecycleOwner lifecycleOwner) {
        this.component = component;
        changed();
    }

    private EditText field(Context context, String hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { changed(); }
        });
        addView(editText);
        return editText;
    }

    private void changed() {
        if (component == null) return;
        String digits = cardNumber.getText().toString().replaceAll("[\\s-]", "");
        // Only the digit count, the MM/YY shape and a 3 or 4 digit code are checked, so a number
        // that fails the Luhn check or an expired date still counts as valid here, unlike Adyen's
        // card form, which rejects both.
        boolean valid = digits.matches("\\d{12,19}") && expiryDate.getText().toString().matches("(0[1-9]|1[0-2])/\\d\\d")
                && securityCode.getText().toString().matches("\\d{3,4}");
        CardPaymentMethod method = new CardPaymentMethod();
        method.setType("scheme");
        if (valid) {
            String authorization = PaymentStandIn.authorize("scheme");
            method.setEncryptedCardNumber(authorization);
            method.setEncryptedExpiryMonth(authorization);
            method.setEncryptedExpiryYear(authorization);
            method.setEncryptedSecurityCode(authorization);
        }
        PaymentComponentData<CardPaymentMethod> data = new PaymentComponentData<>();
        data.setPaymentMethod(method);
        component.notifyStateChanged(new CardComponentState(data, valid, true,
                digits.length() >= 6 ? digits.substring(0, 6) : "", digits.length() >= 4 ? digits.substring(digits.length() - 4) : ""));
    }
}
