/*
 * A coroutine body written by hand as a Function2 of scope and continuation: it puts the code into
 * the add-voucher screen's field and presses the add button. It never suspends and returns Unit at
 * once.
 */
package vouchers;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Adds the voucher [code] on the add-voucher screen (launched in the screen's scope): the screen's
 * own add-voucher request, which shows the voucher or the "not found" message.
 */
public final class AddVoucherAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AddVoucherActivity activity;
    public final String code;

    public AddVoucherAction(AddVoucherActivity activity, String code, Continuation<?> continuation) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The field is written only when its text differs, so an equal code causes no text change.
        if (!activity.binding.etVoucherCode.getText().toString().equals(code)) {
            activity.binding.etVoucherCode.setText(code);
        }
        activity.onAddVoucherButtonClicked(activity.binding.btnAddVoucher);
        return Unit.INSTANCE;
    }
}
