package com.app.tgtg.activities.tabmorestuff.contactus.autorefund;

import androidx.appcompat.app.AppCompatActivity;

import com.app.tgtg.R;

/**
 * The automatic refund screen of the contact form (opened for result with REQUEST_CODE). Back closes
 * it with the slide back to the form.
 */
public class AutoRefundActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1300;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
    }
}
