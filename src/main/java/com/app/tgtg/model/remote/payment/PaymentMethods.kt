/*
 * Describes one offered or saved payment method, with its provider data, display text and icons.
 * It travels as a Parcelable by writing itself whole through Java serialization rather than field
 * by field.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PaymentMethods(
    val paymentType: PaymentType? = null,
    val paymentProvider: String? = null,
    val providerType: String? = null,
    val adyenPayload: String? = null,
    val cardIdentifier: String? = null,
    val displayName: String? = null,
    val cardStatus: CardStatus? = null,
    val icons: PaymentIcons? = null,
    val displayValue: String? = null,
    val recurringInfo: RecurringInfo? = null,
    val hasVouchersEnabled: Boolean = false
) : Parcelable, Serializable {

    /**
     * Only EXPIRED counts; a null cardStatus reads as not expired.
     */
    val isExpired: Boolean
        get() = cardStatus == CardStatus.EXPIRED

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Because the parcel holds one serialized object, CREATOR must read it back with
        // readSerializable, and every nested type must stay Serializable.
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethods> = object : Parcelable.Creator<PaymentMethods> {
            override fun createFromParcel(source: Parcel): PaymentMethods = source.readSerializable() as PaymentMethods

            override fun newArray(size: Int): Array<PaymentMethods?> = arrayOfNulls(size)
        }
    }
}
