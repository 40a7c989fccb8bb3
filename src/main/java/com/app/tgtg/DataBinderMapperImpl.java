/*
 * Maps a layout resource id and an inflated root view to the matching binding object for 37
 * layouts. getDataBinder first turns the resource id into a dense internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals the expected
 * "layout/<name>_0" string before building the binding. A missing or wrong tag throws, and an
 * unmapped layout yields null. getLayoutId runs the other way, from tag string to resource id,
 * through LAYOUT_TAGS, so the two tables and the switch must stay in step.
 */
package com.app.tgtg;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import bindings.AddSomethingButtonBinding;
import bindings.AlertBannerBinding;
import bindings.BadOrderRatingTagBinding;
import bindings.BulletTextViewBinding;
import app.databinding.CareersBinding;
import app.databinding.CarouselBinding;
import bindings.CookiesDetailDialogFragmentBinding;
import bindings.CookiesDialogFragmentBinding;
import bindings.CountryPopupBinding;
import bindings.DiscoverAlmostSoldOutViewBinding;
import bindings.DiscoverBucketViewBinding;
import bindings.DiscoverDonationViewBinding;
import bindings.DiscoverHowDoesItWorkBinding;
import bindings.DiscoverLocationViewBinding;
import bindings.DiscoverNoRecommendationBinding;
import bindings.DiscoverNotLiveHereViewBinding;
import bindings.DiscoverNothingWithinDistanceViewBinding;
import bindings.DiscoverRatingBinding;
import app.databinding.FavoritesBinding;
import app.databinding.EmptyStateBinding;
import bindings.GenericErrorViewBinding;
import bindings.ItemReservationAlertViewLayoutBinding;
import app.databinding.IconLabelBinding;
import app.databinding.StoreCardBinding;
import bindings.LocationHeaderBinding;
import bindings.LocationPickerDistanceItemBinding;
import bindings.OptInTemplateBinding;
import bindings.OrderListItemNewBinding;
import bindings.OrderRatingBottomSheetBinding;
import bindings.PostPurchaseEmailPromptViewBinding;
import bindings.PostPurchasePhonePromptViewBinding;
import bindings.RecyclerItemLoadingBinding;
import bindings.ServerMessageViewBinding;
import bindings.TrackingConsentViewBinding;
import bindings.TrackingDetailViewBinding;
import bindings.WebviewContainerTemplateBinding;
import app.databinding.MenuBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers run from 1 to 37 without gaps. 0 is kept free because SparseIntArray.get
     * returns 0 for an absent key, and getDataBinder reads 0 as an unmapped layout. A new layout
     * needs a new number here, a put in each static block and a case in the switch.
     */
    private static final int LAYOUT_ACCOUNTDETAILSVIEW = 1;
    private static final int LAYOUT_ADDSOMETHINGBUTTON = 2;
    private static final int LAYOUT_ALERTBANNER = 3;
    private static final int LAYOUT_BADORDERRATINGTAG = 4;
    private static final int LAYOUT_BULLETTEXTVIEW = 5;
    private static final int LAYOUT_COOKIESDETAILDIALOGFRAGMENT = 6;
    private static final int LAYOUT_COOKIESDIALOGFRAGMENT = 7;
    private static final int LAYOUT_COUNTRYPOPUP = 8;
    private static final int LAYOUT_DISCOVERALMOSTSOLDOUTVIEW = 9;
    private static final int LAYOUT_DISCOVERBUCKETVIEW = 10;
    private static final int LAYOUT_DISCOVERCAREERS = 11;
    private static final int LAYOUT_DISCOVERCAROUSEL = 12;
    private static final int LAYOUT_DISCOVERDONATIONVIEW = 13;
    private static final int LAYOUT_DISCOVERHOWDOESITWORK = 14;
    private static final int LAYOUT_DISCOVERLOCATIONVIEW = 15;
    private static final int LAYOUT_DISCOVERNORECOMMENDATION = 16;
    private static final int LAYOUT_DISCOVERNOTLIVEHEREVIEW = 17;
    private static final int LAYOUT_DISCOVERNOTHINGWITHINDISTANCEVIEW = 18;
    private static final int LAYOUT_DISCOVERRATING = 19;
    private static final int LAYOUT_FAVORITELIST = 20;
    private static final int LAYOUT_FAVORITELISTEMPTYSTATE = 21;
    private static final int LAYOUT_GENERICERRORVIEW = 22;
    private static final int LAYOUT_ITEMRESERVATIONALERTVIEWLAYOUT = 23;
    private static final int LAYOUT_LARGEICONBUTTON = 24;
    private static final int LAYOUT_LISTITEMVIEW = 25;
    private static final int LAYOUT_LOCATIONHEADERVIEW = 26;
    private static final int LAYOUT_LOCATIONPICKERDISTANCEITEM = 27;
    private static final int LAYOUT_OPTINTEMPLATE = 28;
    private static final int LAYOUT_ORDERLISTITEMNEW = 29;
    private static final int LAYOUT_ORDERRATINGBOTTOMSHEET = 30;
    private static final int LAYOUT_POSTPURCHASEEMAILPROMPTVIEW = 31;
    private static final int LAYOUT_POSTPURCHASEPHONEPROMPTVIEW = 32;
    private static final int LAYOUT_RECYCLERITEMLOADING = 33;
    private static final int LAYOUT_SERVERMESSAGEVIEW = 34;
    private static final int LAYOUT_TRACKINGCONSENTVIEW = 35;
    private static final int LAYOUT_TRACKINGDETAILVIEW = 36;
    private static final int LAYOUT_WEBVIEWCONTAINERTEMPLATE = 37;
    /**
     * Maps resource ids to internal numbers; the capacity of 37 matches the entry count, and
     * SparseIntArray still grows if more are put.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);
    static {
        // Filled once during class initialisation, so the table is complete before any
        // getDataBinder call can read it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_details_view, LAYOUT_ACCOUNTDETAILSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_something_button, LAYOUT_ADDSOMETHINGBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_banner, LAYOUT_ALERTBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bad_order_rating_tag, LAYOUT_BADORDERRATINGTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bullet_text_view, LAYOUT_BULLETTEXTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookies_detail_dialog_fragment, LAYOUT_COOKIESDETAILDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookies_dialog_fragment, LAYOUT_COOKIESDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_popup, LAYOUT_COUNTRYPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_almost_sold_out_view, LAYOUT_DISCOVERALMOSTSOLDOUTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_bucket_view, LAYOUT_DISCOVERBUCKETVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_careers, LAYOUT_DISCOVERCAREERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_carousel, LAYOUT_DISCOVERCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_donation_view, LAYOUT_DISCOVERDONATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_how_does_it_work, LAYOUT_DISCOVERHOWDOESITWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_location_view, LAYOUT_DISCOVERLOCATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_no_recommendation, LAYOUT_DISCOVERNORECOMMENDATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_not_live_here_view, LAYOUT_DISCOVERNOTLIVEHEREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_nothing_within_distance_view, LAYOUT_DISCOVERNOTHINGWITHINDISTANCEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_rating, LAYOUT_DISCOVERRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_list, LAYOUT_FAVORITELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_list_empty_state, LAYOUT_FAVORITELISTEMPTYSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_error_view, LAYOUT_GENERICERRORVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_alert_view_layout, LAYOUT_ITEMRESERVATIONALERTVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.large_icon_button, LAYOUT_LARGEICONBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_view, LAYOUT_LISTITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_header_view, LAYOUT_LOCATIONHEADERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locationpicker_distance_item, LAYOUT_LOCATIONPICKERDISTANCEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opt_in_template, LAYOUT_OPTINTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_item_new, LAYOUT_ORDERLISTITEMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_rating_bottom_sheet, LAYOUT_ORDERRATINGBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_purchase_email_prompt_view, LAYOUT_POSTPURCHASEEMAILPROMPTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_purchase_phone_prompt_view, LAYOUT_POSTPURCHASEPHONEPROMPTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_loading, LAYOUT_RECYCLERITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.server_message_view, LAYOUT_SERVERMESSAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_consent_view, LAYOUT_TRACKINGCONSENTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_detail_view, LAYOUT_TRACKINGDETAILVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_container_template, LAYOUT_WEBVIEWCONTAINERTEMPLATE);
    }
    /**
     * Returns a fresh one-element list on each call, holding the data binding library's
     * base-adapters mapper and no other.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    /**
     * Resolves one root view to its binding. Example: for R.layout.alert_banner the lookup gives
     * 3, the tag must equal "layout/alert_banner_0", and an AlertBannerBinding is built over
     * component and view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0 here, since SparseIntArray.get falls back to 0 for absent
        // keys.
        int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Internal numbers start at 1, so this test separates mapped layouts from the 0 fallback.
        if(id > 0) {
            // The tag is read only for mapped layouts, so views of unmapped layouts never need
            // one.
            final Object tag = view.getTag();
            if(tag == null) {
                // A mapped layout whose root has no tag fails with a RuntimeException rather than
                // returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Every number from 1 to 37 has a case that either returns a binding or throws, so the
            // final return null is reached only when the lookup gave 0.
            switch(id) {
                case  LAYOUT_ACCOUNTDETAILSVIEW: {
                    // The match is exact and case-sensitive via equals, so a different suffix or a
                    // tag object that is not a String fails.
                    if("layout/account_details_view_0".equals(tag)) {
                        // The account_details_view layout is bound with MenuBinding; binding class
                        // names in this switch need not follow layout names.
                        return new MenuBinding(component, view);
                    }
                    // The exception message names the layout and carries the tag actually
                    // received, showing what the root was tagged with.
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for account_details_view is invalid. Received: ", tag));
                }
                case  LAYOUT_ADDSOMETHINGBUTTON: {
                    if("layout/add_something_button_0".equals(tag)) {
                        return new AddSomethingButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for add_something_button is invalid. Received: ", tag));
                }
                case  LAYOUT_ALERTBANNER: {
                    if("layout/alert_banner_0".equals(tag)) {
                        // Each case builds a new binding over the given view on every call;
                        // nothing is cached between calls.
                        return new AlertBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for alert_banner is invalid. Received: ", tag));
                }
                case  LAYOUT_BADORDERRATINGTAG: {
                    if("layout/bad_order_rating_tag_0".equals(tag)) {
                        return new BadOrderRatingTagBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for bad_order_rating_tag is invalid. Received: ", tag));
                }
                case  LAYOUT_BULLETTEXTVIEW: {
                    if("layout/bullet_text_view_0".equals(tag)) {
                        return new BulletTextViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for bullet_text_view is invalid. Received: ", tag));
                }
                case  LAYOUT_COOKIESDETAILDIALOGFRAGMENT: {
                    // This tag and the next case's differ only by "detail_"; equals needs each in
                    // full, so neither can match the other.
                    if("layout/cookies_detail_dialog_fragment_0".equals(tag)) {
                        return new CookiesDetailDialogFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for cookies_detail_dialog_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_COOKIESDIALOGFRAGMENT: {
                    if("layout/cookies_dialog_fragment_0".equals(tag)) {
                        return new CookiesDialogFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for cookies_dialog_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_COUNTRYPOPUP: {
                    if("layout/country_popup_0".equals(tag)) {
                        return new CountryPopupBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for country_popup is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERALMOSTSOLDOUTVIEW: {
                    if("layout/discover_almost_sold_out_view_0".equals(tag)) {
                        return new DiscoverAlmostSoldOutViewBinding(component, view);
                    }
                    // As in every case, a view tagged for a different layout in this table still
                    // fails here rather than being bound as that other layout.
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_almost_sold_out_view is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERBUCKETVIEW: {
                    if("layout/discover_bucket_view_0".equals(tag)) {
                        return new DiscoverBucketViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_bucket_view is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERCAREERS: {
                    if("layout/discover_careers_0".equals(tag)) {
                        // discover_careers binds to CareersBinding, not to a Discover-prefixed
                        // class.
                        return new CareersBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_careers is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERCAROUSEL: {
                    if("layout/discover_carousel_0".equals(tag)) {
                        // discover_carousel binds to CarouselBinding.
                        return new CarouselBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_carousel is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERDONATIONVIEW: {
                    if("layout/discover_donation_view_0".equals(tag)) {
                        return new DiscoverDonationViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_donation_view is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERHOWDOESITWORK: {
                    if("layout/discover_how_does_it_work_0".equals(tag)) {
                        return new DiscoverHowDoesItWorkBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_how_does_it_work is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERLOCATIONVIEW: {
                    if("layout/discover_location_view_0".equals(tag)) {
                        return new DiscoverLocationViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_location_view is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERNORECOMMENDATION: {
                    if("layout/discover_no_recommendation_0".equals(tag)) {
                        return new DiscoverNoRecommendationBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_no_recommendation is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERNOTLIVEHEREVIEW: {
                    // discover_not_live_here_view and discover_nothing_within_distance_view, this
                    // case and the next, are separate layouts with separate tags, numbers 17 and
                    // 18, and separate bindings.
                    if("layout/discover_not_live_here_view_0".equals(tag)) {
                        return new DiscoverNotLiveHereViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_not_live_here_view is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERNOTHINGWITHINDISTANCEVIEW: {
                    if("layout/discover_nothing_within_distance_view_0".equals(tag)) {
                        return new DiscoverNothingWithinDistanceViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_nothing_within_distance_view is invalid. Received: ", tag));
                }
                case  LAYOUT_DISCOVERRATING: {
                    if("layout/discover_rating_0".equals(tag)) {
                        return new DiscoverRatingBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for discover_rating is invalid. Received: ", tag));
                }
                case  LAYOUT_FAVORITELIST: {
                    if("layout/favorite_list_0".equals(tag)) {
                        // favorite_list binds to FavoritesBinding.
                        return new FavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for favorite_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FAVORITELISTEMPTYSTATE: {
                    if("layout/favorite_list_empty_state_0".equals(tag)) {
                        // favorite_list_empty_state binds to EmptyStateBinding.
                        return new EmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for favorite_list_empty_state is invalid. Received: ", tag));
                }
                case  LAYOUT_GENERICERRORVIEW: {
                    if("layout/generic_error_view_0".equals(tag)) {
                        return new GenericErrorViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for generic_error_view is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESERVATIONALERTVIEWLAYOUT: {
                    if("layout/item_reservation_alert_view_layout_0".equals(tag)) {
                        // The tag keeps the full resource name, including the trailing "_layout",
                        // before the "_0" suffix.
                        return new ItemReservationAlertViewLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for item_reservation_alert_view_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_LARGEICONBUTTON: {
                    if("layout/large_icon_button_0".equals(tag)) {
                        // large_icon_button binds to IconLabelBinding.
                        return new IconLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for large_icon_button is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTITEMVIEW: {
                    if("layout/list_item_view_0".equals(tag)) {
                        // list_item_view binds to StoreCardBinding.
                        return new StoreCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for list_item_view is invalid. Received: ", tag));
                }
                case  LAYOUT_LOCATIONHEADERVIEW: {
                    if("layout/location_header_view_0".equals(tag)) {
                        // location_header_view binds to LocationHeaderBinding.
                        return new LocationHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for location_header_view is invalid. Received: ", tag));
                }
                case  LAYOUT_LOCATIONPICKERDISTANCEITEM: {
                    if("layout/locationpicker_distance_item_0".equals(tag)) {
                        // The resource name locationpicker_distance_item has no underscore between
                        // location and picker; the tag, the LAYOUT_TAGS key and the R.layout name
                        // all spell it that way.
                        return new LocationPickerDistanceItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for locationpicker_distance_item is invalid. Received: ", tag));
                }
                case  LAYOUT_OPTINTEMPLATE: {
                    if("layout/opt_in_template_0".equals(tag)) {
                        return new OptInTemplateBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for opt_in_template is invalid. Received: ", tag));
                }
                case  LAYOUT_ORDERLISTITEMNEW: {
                    if("layout/order_list_item_new_0".equals(tag)) {
                        // The tag includes the "_new" part of order_list_item_new, so a root
                        // tagged "layout/order_list_item_0" would throw.
                        return new OrderListItemNewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for order_list_item_new is invalid. Received: ", tag));
                }
                case  LAYOUT_ORDERRATINGBOTTOMSHEET: {
                    if("layout/order_rating_bottom_sheet_0".equals(tag)) {
                        return new OrderRatingBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for order_rating_bottom_sheet is invalid. Received: ", tag));
                }
                case  LAYOUT_POSTPURCHASEEMAILPROMPTVIEW: {
                    // The email and phone prompt layouts, this case and the next, are told apart
                    // only by their tags and internal numbers 31 and 32.
                    if("layout/post_purchase_email_prompt_view_0".equals(tag)) {
                        return new PostPurchaseEmailPromptViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for post_purchase_email_prompt_view is invalid. Received: ", tag));
                }
                case  LAYOUT_POSTPURCHASEPHONEPROMPTVIEW: {
                    if("layout/post_purchase_phone_prompt_view_0".equals(tag)) {
                        return new PostPurchasePhonePromptViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for post_purchase_phone_prompt_view is invalid. Received: ", tag));
                }
                case  LAYOUT_RECYCLERITEMLOADING: {
                    if("layout/recycler_item_loading_0".equals(tag)) {
                        return new RecyclerItemLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for recycler_item_loading is invalid. Received: ", tag));
                }
                case  LAYOUT_SERVERMESSAGEVIEW: {
                    if("layout/server_message_view_0".equals(tag)) {
                        return new ServerMessageViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for server_message_view is invalid. Received: ", tag));
                }
                case  LAYOUT_TRACKINGCONSENTVIEW: {
                    // The tracking consent and tracking detail views, numbers 35 and 36, likewise
                    // differ only in tag and binding class.
                    if("layout/tracking_consent_view_0".equals(tag)) {
                        return new TrackingConsentViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for tracking_consent_view is invalid. Received: ", tag));
                }
                case  LAYOUT_TRACKINGDETAILVIEW: {
                    if("layout/tracking_detail_view_0".equals(tag)) {
                        return new TrackingDetailViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for tracking_detail_view is invalid. Received: ", tag));
                }
                case  LAYOUT_WEBVIEWCONTAINERTEMPLATE: {
                    if("layout/webview_container_template_0".equals(tag)) {
                        // Last entry, number 37, which matches the table capacity and the highest
                        // internal constant.
                        return new WebviewContainerTemplateBinding(component, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.d_2.g("The tag for webview_container_template is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP; no binding is created
        // and the view's tag is never read.
        return null;
    }
    // No multi-view layouts are mapped; only the tag of the first view is validated.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is never read out of
        // range.
        if(views.length == 0) {
            return null;
        }
        int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a mapped layout the first view must still carry a tag, or a RuntimeException is
        // thrown. With a tag, null is returned anyway, since no case builds a binding from several
        // views.
        if(id > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** Layout tag ("layout/<name>_0") to layout id, for getLayoutId. */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(37);
    static {
        // Keys are the same strings getDataBinder compares against, one per layout; changing a tag
        // in only one place breaks the round trip between the two lookups.
        LAYOUT_TAGS.put("layout/account_details_view_0", R.layout.account_details_view);
        LAYOUT_TAGS.put("layout/add_something_button_0", R.layout.add_something_button);
        LAYOUT_TAGS.put("layout/alert_banner_0", R.layout.alert_banner);
        LAYOUT_TAGS.put("layout/bad_order_rating_tag_0", R.layout.bad_order_rating_tag);
        LAYOUT_TAGS.put("layout/bullet_text_view_0", R.layout.bullet_text_view);
        LAYOUT_TAGS.put("layout/cookies_detail_dialog_fragment_0", R.layout.cookies_detail_dialog_fragment);
        LAYOUT_TAGS.put("layout/cookies_dialog_fragment_0", R.layout.cookies_dialog_fragment);
        LAYOUT_TAGS.put("layout/country_popup_0", R.layout.country_popup);
        LAYOUT_TAGS.put("layout/discover_almost_sold_out_view_0", R.layout.discover_almost_sold_out_view);
        LAYOUT_TAGS.put("layout/discover_bucket_view_0", R.layout.discover_bucket_view);
        LAYOUT_TAGS.put("layout/discover_careers_0", R.layout.discover_careers);
        LAYOUT_TAGS.put("layout/discover_carousel_0", R.layout.discover_carousel);
        LAYOUT_TAGS.put("layout/discover_donation_view_0", R.layout.discover_donation_view);
        LAYOUT_TAGS.put("layout/discover_how_does_it_work_0", R.layout.discover_how_does_it_work);
        LAYOUT_TAGS.put("layout/discover_location_view_0", R.layout.discover_location_view);
        LAYOUT_TAGS.put("layout/discover_no_recommendation_0", R.layout.discover_no_recommendation);
        LAYOUT_TAGS.put("layout/discover_not_live_here_view_0", R.layout.discover_not_live_here_view);
        LAYOUT_TAGS.put("layout/discover_nothing_within_distance_view_0", R.layout.discover_nothing_within_distance_view);
        LAYOUT_TAGS.put("layout/discover_rating_0", R.layout.discover_rating);
        LAYOUT_TAGS.put("layout/favorite_list_0", R.layout.favorite_list);
        LAYOUT_TAGS.put("layout/favorite_list_empty_state_0", R.layout.favorite_list_empty_state);
        LAYOUT_TAGS.put("layout/generic_error_view_0", R.layout.generic_error_view);
        LAYOUT_TAGS.put("layout/item_reservation_alert_view_layout_0", R.layout.item_reservation_alert_view_layout);
        LAYOUT_TAGS.put("layout/large_icon_button_0", R.layout.large_icon_button);
        LAYOUT_TAGS.put("layout/list_item_view_0", R.layout.list_item_view);
        LAYOUT_TAGS.put("layout/location_header_view_0", R.layout.location_header_view);
        LAYOUT_TAGS.put("layout/locationpicker_distance_item_0", R.layout.locationpicker_distance_item);
        LAYOUT_TAGS.put("layout/opt_in_template_0", R.layout.opt_in_template);
        LAYOUT_TAGS.put("layout/order_list_item_new_0", R.layout.order_list_item_new);
        LAYOUT_TAGS.put("layout/order_rating_bottom_sheet_0", R.layout.order_rating_bottom_sheet);
        LAYOUT_TAGS.put("layout/post_purchase_email_prompt_view_0", R.layout.post_purchase_email_prompt_view);
        LAYOUT_TAGS.put("layout/post_purchase_phone_prompt_view_0", R.layout.post_purchase_phone_prompt_view);
        LAYOUT_TAGS.put("layout/recycler_item_loading_0", R.layout.recycler_item_loading);
        LAYOUT_TAGS.put("layout/server_message_view_0", R.layout.server_message_view);
        LAYOUT_TAGS.put("layout/tracking_consent_view_0", R.layout.tracking_consent_view);
        LAYOUT_TAGS.put("layout/tracking_detail_view_0", R.layout.tracking_detail_view);
        LAYOUT_TAGS.put("layout/webview_container_template_0", R.layout.webview_container_template);
    }

    /**
     * Inverse of the tag check: "layout/alert_banner_0" returns R.layout.alert_banner.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LAYOUT_TAGS.get(tag);
        // A tag absent from the map, such as "layout/unknown_0", gives 0, the same absent value
        // the internal lookup uses.
        return layoutId == null ? 0 : layoutId;
    }

    /** No layout declares variables, so the only BR id is 0, "_all". */
    @Override
    public String convertBrIdToString(int localId) {
        // Any other id, for example 1, maps to null.
        return localId == 0 ? "_all" : null;
    }
}
