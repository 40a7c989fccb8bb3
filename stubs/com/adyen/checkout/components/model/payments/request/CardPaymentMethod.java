// Stand-in for Adyen Checkout's CardPaymentMethod (encrypted card fields sent to Adyen).
package com.adyen.checkout.components.model.payments.request;

/**
 * Keeps only the four encrypted fields, while Adyen's CardPaymentMethod also carries others such
 * as holderName.
 */
public class CardPaymentMethod extends PaymentMethodDetails {
    private String encryptedCardNumber;
    private String encryptedExpiryMonth;
    private String encryptedExpiryYear;
    private String encryptedSecurityCode;

    public String getEncryptedCardNumber() { return encryptedCardNumber; }
    public void setEncryptedCardNumber(String value) { encryptedCardNumber = value; }
    public String getEncryptedExpiryMonth() { return encryptedExpiryMonth; }
    public void setEncryptedExpiryMonth(String value) { encryptedExpiryMonth = value; }
    public String getEncryptedExpiryYear() { return encryptedExpiryYear; }
    public void setEncryptedExpiryYear(String value) { encryptedExpiryYear = value; }
    public String getEncryptedSecurityCode() { return encryptedSecurityCode; }
    public void setEncryptedSecurityCode(String value) { encryptedSecurityCode = value; }

    @Override
    protected void writeTo(org.json.JSONObject json) throws org.json.JSONException {
        super.writeTo(json);
        json.putOpt("encryptedCardNumber", encryptedCardNumber);
        json.putOpt("encryptedExpiryMonth", encryptedExpiryMonth);
        json.putOpt("encryptedExpiryYear", encryptedExpiryYear);
        json.putOpt("encryptedSecurityCode", encryptedSecurityCode);
    }
}
