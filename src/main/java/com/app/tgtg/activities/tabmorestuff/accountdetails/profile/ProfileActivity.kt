/*
 * Builds the profile menu screen by inflating its layout by hand, checking that each required
 * child view exists, and wrapping the views in a ProfileBinding. onCreate connects each menu row
 * to its own click listener, the toolbar back button to a BackClickListener, and
 * ProfileViewModel.userData to a ScreenUpdateObserver. Each onStart loads the user data from the
 * view model's SettingsStore into that LiveData, which fires the observer. Edit screens open
 * through openEditData with a right-to-left slide, and leaving slides the other way.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout

import activity.BaseActivity
import activity.CountryClickListener
import activity.EmailClickListener
import activity.LogoutClickListener
import activity.NameClickListener
import activity.NotificationClickListener
import activity.PhoneClickListener
import activity.PrivacyClickListener
import activity.UnlockedStoresClickListener

import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.customview.MenuItemView

import databinding.ProfileBinding
import databinding.ToolbarBinding
import app.rating.DebugPopUpWindow
import app.editdata.hilt.EditField
import extensions.onClick
import listeners.BackClickListener
import app.checkout.ScreenUpdateObserver
import ui.setStatusBarColor
import views.ViewFinder

/**
 * ProfileActivity - entry screen to manage profile (edit personal details, notification settings, country, unlocked stores, privacy and logout)
 */

class ProfileActivity : BaseActivity() {

    /**
     * Scoped to this activity and kept across configuration changes; it is first touched in
     * onCreate when userData is observed.
     */
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileBinding

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Takes the activity rather than any Context because it also sets the transition animation
         * on it.
         */
        @JvmStatic
        fun openEditData(context: ProfileActivity, editField: EditField) {
            val intent = Intent(context, EditDataActivity::class.java).apply {
                // The field to edit travels under the extra key "DATA"; for putExtra to accept it
                // as an object, EditField must be Parcelable or Serializable.
                putExtra("DATA", editField)
            }
            context.startActivity(intent)
            // Must come after startActivity so the slide applies to this transition.
            context.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Slides left-to-right, the reverse of the slide used by openEditData.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placed before setContentView, because Android requires window features to be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated with no parent, so the root gets no parent layout params; children are then
        // looked up by id, not through a generated bind call.
        val view = layoutInflater.inflate(R.layout.profile_view, null, false)

        // Every required child view must be present in the inflated layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup casts to the expected type and throws the NullPointerException naming the
        // resource when the id is absent; a view of the wrong type makes the cast throw
        // ClassCastException instead.
        val miCountry = ViewFinder.findChildView(view, R.id.miCountry) as MenuItemView?
            ?: throw missingView(R.id.miCountry)
        val miEmail = ViewFinder.findChildView(view, R.id.miEmail) as MenuItemView?
            ?: throw missingView(R.id.miEmail)
        val miLogout = ViewFinder.findChildView(view, R.id.miLogout) as MenuItemView?
            ?: throw missingView(R.id.miLogout)
        val miName = ViewFinder.findChildView(view, R.id.miName) as MenuItemView?
            ?: throw missingView(R.id.miName)
        val miNotificationSettings = ViewFinder.findChildView(view, R.id.miNotificationSettings) as MenuItemView?
            ?: throw missingView(R.id.miNotificationSettings)
        val miPhoneNumber = ViewFinder.findChildView(view, R.id.miPhoneNumber) as MenuItemView?
            ?: throw missingView(R.id.miPhoneNumber)
        val miPrivacy = ViewFinder.findChildView(view, R.id.miPrivacy) as MenuItemView?
            ?: throw missingView(R.id.miPrivacy)
        val miUnlockedStores = ViewFinder.findChildView(view, R.id.miUnlockedStores) as MenuItemView?
            ?: throw missingView(R.id.miUnlockedStores)
        // Checked for presence only; storeSignUp and the two headers below are not kept in the
        // binding.
        ViewFinder.findChildView(view, R.id.storeSignUp) as ConstraintLayout?
            ?: throw missingView(R.id.storeSignUp)
        val svMenuItems = ViewFinder.findChildView(view, R.id.svMenuItems) as ScrollView?
            ?: throw missingView(R.id.svMenuItems)
        val toolbarView = ViewFinder.findChildView(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        // The toolbar is an included layout, so it is bound on its own and passed into
        // ProfileBinding as a nested binding.
        val toolbar = ToolbarBinding.bind(toolbarView)
        ViewFinder.findChildView(view, R.id.tvAccountHeader) as TextView?
            ?: throw missingView(R.id.tvAccountHeader)
        ViewFinder.findChildView(view, R.id.tvPersonalDetailsHeader) as TextView?
            ?: throw missingView(R.id.tvPersonalDetailsHeader)
        val tvVersion = ViewFinder.findChildView(view, R.id.tvVersion) as TextView?
            ?: throw missingView(R.id.tvVersion)

        // The layout root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        // The arguments are positional, so their order must match ProfileBinding's constructor.
        binding = ProfileBinding(
            root, miCountry, miEmail, miLogout, miName, miNotificationSettings,
            miPhoneNumber, miPrivacy, miUnlockedStores, svMenuItems, toolbar, tvVersion
        )
        // The inflated root becomes the content, so the bound views are the ones shown on screen.
        setContentView(root)

        // Tied to this activity's lifecycle, so updates arrive only while it is started, and the
        // observer is removed on destroy.
        viewModel.userData.observe(this, ScreenUpdateObserver(this, 7))

        binding.toolbar.toolbarText.setText(R.string.profile_toolbar_title)
        DebugPopUpWindow(this, binding.tvVersion)

        binding.miName.onClick(NameClickListener(this))
        binding.miEmail.onClick(EmailClickListener(this))
        binding.miPhoneNumber.onClick(PhoneClickListener(this))
        binding.miCountry.onClick(CountryClickListener(this))
        binding.miNotificationSettings.onClick(NotificationClickListener(this))
        binding.miUnlockedStores.onClick(UnlockedStoresClickListener(this))
        binding.miPrivacy.onClick(PrivacyClickListener(this))
        binding.miLogout.onClick(LogoutClickListener(this))
        binding.toolbar.backButton.setOnClickListener(BackClickListener(this, 8))

        window.setStatusBarColor(this, android.R.color.white)
        setupScrolling(toolbar = binding.toolbar.toolbar, scrollView = binding.svMenuItems)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from an edit screen reloads the stored data; setting
        // value notifies the observer registered in onCreate.
        viewModel.userData.value = viewModel.repository.getUserData()
    }
}
