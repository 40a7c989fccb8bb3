/*
 * Implements several listener interfaces at once so one small object can serve as an
 * activity-result callback, a page-finished listener, an Adyen text-change listener, an RxJava
 * consumer and other single-method callbacks, each forwarding to the stored target. Only accept
 * switches on `type`; every other method ignores it and casts the target to its one expected type.
 * The inset cases of accept move headers down by the top inset and keep buttons or content clear
 * of the bottom inset.
 */
package app.callbacks;

import android.text.Editable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bo.app.f1;

import com.adyen.checkout.card.ui.AddressFormInput;
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText;
import com.app.tgtg.R;
import com.app.tgtg.activities.donations.DonationActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.terms.TermsAccessActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BucketBrowserActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity;
import com.braze.support.BrazeLogger;

import app.databinding.ItemViewBinding;
import app.databinding.TermsBinding;

import ui.DimensionUtils;

import insets.InsetsTracker;

import app.rating.BottomMessageBar;

import ud.j_2;

public final class UiCallbackHandler implements ud.c_2, AdyenTextInputEditText.Listener, io.reactivex.rxjava3.functions.Consumer, ActivityResultCallback,
        di.c_2.b_2, t8.g, ud.f_2 {
    /** Selects which callback this instance runs. */
    public final int type;
    /**
     * Cast differently in each method and accept case; the caller must pass the object the invoked
     * callback expects, or a ClassCastException follows.
     */
    public final Object target;

    public UiCallbackHandler(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        PrivacyActivity privacyActivity = (PrivacyActivity) target;
        ActivityResult result = (ActivityResult) obj;
        // The snackbar appears only when the result code equals 1338; every other result,
        // including a cancel, is ignored.
        if (result.getResultCode() == 1338) {
            BottomMessageBar snackbar = new BottomMessageBar(privacyActivity);
            snackbar.setText(R.string.privacy_request_data_snackbar_success);
            snackbar.host = privacyActivity;
            snackbar.show();
        }
    }

    @Override
    public final void onPageFinished() {
        q8.a_2 manager = (q8.a_2) target;
        try {
            // open is called only when both manager.u and manager.a_5 are non-null; otherwise the
            // finished page changes nothing.
            if (manager.u != null && manager.a_5 != null) {
                BrazeLogger.d(q8.a_2.x, "Page has finished loading. Opening in-app message view wrapper.");
                manager.u.open(manager.a_5);
            }
        } catch (Exception e) {
            BrazeLogger.e(q8.a_2.x, "Failed to open view wrapper in page finished listener", e);
        }
    }

    @Override
    public final void f(ud.g task) {
        f1.a((f1) target, task);
    }

    @Override // com.adyen.checkout.components.ui.view.AdyenTextInputEditText.Listener
    public final void onTextChanged(Editable editable) {
        AddressFormInput.e((AddressFormInput) target, editable);
    }

    @Override
    public final ud.g b(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        // The obj argument is ignored; the returned ud.g depends on the stored target alone.
        return j_2.e(response);
    }

    @Override
    public final void accept(Object obj) {
        // Cases 2 to 5 apply inset events to a screen; any other `type` sends FALSE to an androidx
        // Consumer.
        switch (this.type) {
            case 2: {
                InsetsTracker.InsetsEvent margins = (InsetsTracker.InsetsEvent) obj;
                final DonationActivity donationActivity = (DonationActivity) target;
                LinearLayout linearLayout = (LinearLayout) donationActivity.findViewById(R.id.ibBackContainer);
                // Header views get the top inset set as their top margin, while the button gets
                // the bottom inset through addBottomMargin rather than a set.
                DimensionUtils.setTopMargin(linearLayout, margins.top);
                TextView textView = (TextView) donationActivity.findViewById(R.id.titleEnd);
                DimensionUtils.setTopMargin(textView, margins.top);
                Button button = (Button) donationActivity.findViewById(R.id.btnPositive);
                DimensionUtils.addBottomMargin(button, margins.bottom);
                return;
            }
            case 3: {
                InsetsTracker.InsetsEvent margins2 = (InsetsTracker.InsetsEvent) obj;
                final ItemViewActivity itemViewActivity = (ItemViewActivity) target;
                ItemViewBinding binding = itemViewActivity.binding;
                LinearLayout linearLayout2 = binding.ibBackContainer;
                // Back, favourite, share and store-name views all take the same top inset so the
                // top bar stays level; only btnPositive takes the bottom inset.
                DimensionUtils.setTopMargin(linearLayout2, margins2.top);
                LinearLayout linearLayout3 = binding.ibFavoriteContainer;
                DimensionUtils.setTopMargin(linearLayout3, margins2.top);
                LinearLayout linearLayout4 = binding.ibShareContainer;
                DimensionUtils.setTopMargin(linearLayout4, margins2.top);
                TextView textView2 = binding.tvStoreNameTop;
                DimensionUtils.setTopMargin(textView2, margins2.top);
                Button button2 = binding.btnPositive;
                DimensionUtils.addBottomMargin(button2, margins2.bottom);
                return;
            }
            case 4: {
                InsetsTracker.InsetsEvent margins3 = (InsetsTracker.InsetsEvent) obj;
                final TermsAccessActivity termsActivity = (TermsAccessActivity) target;
                TermsBinding binding = termsActivity.binding;
                ConstraintLayout header = binding.header;
                // This screen uses addTopMargin for the header, where the other cases use
                // setTopMargin.
                DimensionUtils.addTopMargin(header, margins3.top);
                TermsBinding binding2 = termsActivity.binding;
                ScrollView content = binding2.content;
                DimensionUtils.addBottomMargin(content, margins3.bottom);
                return;
            }
            case 5: {
                InsetsTracker.InsetsEvent margins4 = (InsetsTracker.InsetsEvent) obj;
                final BucketBrowserActivity bucketBrowserActivity = (BucketBrowserActivity) target;
                ((RecyclerView) bucketBrowserActivity.findViewById(R.id.rvView)).setPadding(((RecyclerView) bucketBrowserActivity.findViewById(R.id.rvView)).getPaddingLeft(), 0, ((RecyclerView) bucketBrowserActivity.findViewById(R.id.rvView)).getPaddingRight(), margins4.bottom);
                return;
            }
            default: {
                androidx.core.util.Consumer consumer = (androidx.core.util.Consumer) target;
                // Every unlisted `type`, including 0 and 1, reports Boolean.FALSE to the wrapped
                // consumer and ignores the event.
                consumer.accept(Boolean.FALSE);
                return;
            }
        }
    }
}
