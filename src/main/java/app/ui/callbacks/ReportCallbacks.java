/*
 * Groups several unrelated callbacks around a single held object. Each method casts holder to the
 * type its own interface expects, so an instance works only through the callback it was built for,
 * and any other call throws ClassCastException. The callbacks cover a report upload result, a
 * contact screen result, inset padding animation, pull-to-refresh on an item list, starting a
 * database transaction and forwarding a saved bundle.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.MainTabBinding;
import app.filters.ListFilterState;
import app.items.ItemListFragment;
import app.tabs.MainTabFragment;
import app.tabs.PaddingAnimationListener;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity;

import java.io.File;
import java.util.Objects;

import og.a0_2;
import og.j0_2;

import pa.f_2;

import ud.g;

import yb.o_2;

public final class ReportCallbacks implements z7.c_2, io.reactivex.rxjava3.functions.Consumer, SwipeRefreshLayout.OnRefreshListener, androidx.activity.result.ActivityResultCallback, jd.a_2.e_2, o_2.c_2, mg.a_2, ud.a_2 {
    public final Object holder;

    public ReportCallbacks(Object holder) {
        this.holder = holder;
    }

    /**
     * Forwards the bundle unchanged to the a field of the held kg.a_2.
     */
    @Override
    public final void d(Bundle bundle) {
        ((kg.a_2) this.holder).a.d(bundle);
    }

    @Override
    public final Object g(g task) {
        // When p() is true, the report from l() is logged and its file deleted; true is returned
        // even if deletion fails, and only the log line differs. Otherwise the failure from k() is
        // logged and false is returned.
        Objects.requireNonNull((j0_2) this.holder);
        if (task.p()) {
            a0_2 report = (a0_2) task.l();
            f_2 logger = f_2.d;
            StringBuilder enqueuedMessage = android.support.v4.media.b_2.h("Crashlytics report successfully enqueued to DataTransport: ");
            enqueuedMessage.append(report.c());
            logger.f(enqueuedMessage.toString());
            File reportFile = report.b();
            if (reportFile.delete()) {
                StringBuilder deletedMessage = android.support.v4.media.b_2.h("Deleted report file: ");
                deletedMessage.append(reportFile.getPath());
                logger.f(deletedMessage.toString());
            } else {
                StringBuilder failedMessage = android.support.v4.media.b_2.h("Crashlytics could not delete report file: ");
                failedMessage.append(reportFile.getPath());
                logger.k(failedMessage.toString(), null);
            }
            return true;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k());
        return false;
    }

    @Override
    public final void onActivityResult(Object result) {
        ContactUsActivity contactUsActivity = (ContactUsActivity) this.holder;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        int initMarker = ContactUsActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
        // Only result code 1004 fills the email popup's field with the view model's current email;
        // other codes do nothing.
        if (activityResult.getResultCode() == 1004) {
            PopupWindow emailPopup = contactUsActivity.getEmailPopup();
            String email = contactUsActivity.getViewModel().getUser().getEmail();
            ((TextView) emailPopup.getContentView().findViewById(R.id.emailField)).setText(email);
        }
    }

    @Override
    public final void accept(Object event) {
        MainTabFragment fragment = (MainTabFragment) this.holder;
        BaseActivity.InsetsEvent insetsEvent = (BaseActivity.InsetsEvent) event;
        MainTabFragment.Companion companion = MainTabFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int bottomInset = insetsEvent.bottomInset;
        MainActivity mainActivity = fragment.mainActivity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
            throw null;
        }
        // Target padding is the navigation bar height plus the bottom inset, e.g. 56 + 24 = 80.
        // The animator runs from the root's current bottom padding to that value over 420 ms and
        // passes the top inset to the update listener.
        int targetPadding = mainActivity.getNavigationBar().getBottomNavViewHeight() + bottomInset;
        int topInset = insetsEvent.topInset;
        MainTabBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ValueAnimator animator = ValueAnimator.ofInt(binding.root.getPaddingBottom(), targetPadding);
        animator.setDuration(420L);
        animator.addUpdateListener(new PaddingAnimationListener(fragment, topInset));
        animator.start();
    }

    public final Object a() {
        SQLiteDatabase database = (SQLiteDatabase) this.holder;
        // The transaction is begun but not ended here, so it is still open when this returns null.
        ob.b_2 encoding = o_2.f;
        database.beginTransaction();
        return null;
    }

    @Override
    public final void onRefresh() {
        ItemListFragment itemListFragment = (ItemListFragment) this.holder;
        int initMarker = ItemListFragment.INIT_MARKER;
        Intrinsics.checkNotNullParameter(itemListFragment, "this$0");
        // An empty list reloads outright; otherwise the adapter is emptied and the filter goes
        // back to page 1. For example, a list of 20 items is cleared and its page reset without
        // calling reload().
        if (itemListFragment.adapter.itemCount() == 0) {
            itemListFragment.reload();
        } else {
            itemListFragment.adapter.clear();
            ListFilterState filterState = itemListFragment.filterState;
            // filterState must be non-null on this branch or checkNotNull throws.
            Intrinsics.checkNotNull(filterState);
            filterState.setPage(1);
        }
        ((SwipeRefreshLayout) itemListFragment.findCachedViewById(R.id.swipeRefreshLayout)).setRefreshing(false);
    }
}
