package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.observers.ClickDispatcher;
import com.app.tgtg.R;

import privacy.ConsentCategory;
import privacy.ConsentItem;

/** Tracking-consent settings: lists the consent categories; a category opens its details. */
public class TrackingConsentActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1340;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button basic = new Button(this);
        basic.setText(R.string.privacy_tracking_consent_technically_necessary_header);
        basic.setOnClickListener(new ClickDispatcher(this, 6));
        root.addView(basic);
        setContentView(root);
    }

    /** Opens the details of category: its description and the data items it covers. */
    public void showCategoryDetails(ConsentCategory category) {
        StringBuilder detail = new StringBuilder(getString(category.headerRes)).append("\n\n")
                .append(getString(category.descriptionRes));
        for (ConsentItem item : category.items) {
            detail.append("\n\n").append(item.name).append(": ").append(item.purpose);
        }
        Intent intent = new Intent(this, TrackingConsentDetailActivity.class);
        intent.putExtra("DETAIL", detail.toString());
        intent.putExtra("CATEGORY", category);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
    }
}
