package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import app.observers.ClickDispatcher;
import com.app.tgtg.R;

import privacy.ConsentCategory;
import privacy.ConsentItem;

/**
 * Tracking-consent settings: the consent categories with their switches (basic data, marketing), a
 * category's header opens its details; "accept all" or "save" stores the choice and closes.
 */
public class TrackingConsentActivity extends activity.BaseActivity {
    public static final int REQUEST_CODE = 1340;

    private TrackingConsentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TrackingConsentViewModel.class);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.privacy_tracking_consent_title);
        root.addView(title);
        TextView basic = new TextView(this);
        basic.setText(R.string.privacy_tracking_consent_technically_necessary_header);
        basic.setOnClickListener(new ClickDispatcher(this, 6));
        root.addView(basic);
        SwitchCompat basicSwitch = new SwitchCompat(this);
        basicSwitch.setChecked(viewModel.getAllowBasic());
        basicSwitch.setOnCheckedChangeListener((button, checked) -> viewModel.setAllowBasic(checked));
        root.addView(basicSwitch);
        TextView marketing = new TextView(this);
        marketing.setText(R.string.privacy_tracking_consent_marketing_header);
        root.addView(marketing);
        SwitchCompat marketingSwitch = new SwitchCompat(this);
        marketingSwitch.setChecked(viewModel.getAllowMarketing());
        marketingSwitch.setOnCheckedChangeListener((button, checked) -> viewModel.setAllowMarketing(checked));
        root.addView(marketingSwitch);
        Button acceptAll = new Button(this);
        acceptAll.setText(R.string.privacy_tracking_consent_accept_all);
        acceptAll.setOnClickListener(v -> {
            viewModel.acceptAll();
            saveAndClose();
        });
        root.addView(acceptAll);
        Button save = new Button(this);
        save.setText(R.string.privacy_tracking_consent_save);
        save.setOnClickListener(v -> saveAndClose());
        root.addView(save);
        setContentView(root);
    }

    private void saveAndClose() {
        if (viewModel.needsUpdate()) {
            viewModel.update();
        }
        viewModel.save();
        setResult(RESULT_OK);
        finish();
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
