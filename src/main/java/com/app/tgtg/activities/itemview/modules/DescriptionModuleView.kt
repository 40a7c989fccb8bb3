/*
 * Inflates the item description layout, checks that each view it needs is present, and keeps seven
 * of them in a DescriptionBinding for callers to fill in. Each lookup throws a
 * NullPointerException that names the missing resource, so a layout without a required id fails as
 * soon as the view is built. showAllergensPopup suspends while it fetches an allergens link for
 * the current item, then builds and shows a dialog whose text gains a link sentence only when that
 * link is non-null. createTagView builds a standalone styled tag label and leaves it to the caller
 * to add it to a parent. itemRepository must be injected before showAllergensPopup runs.
 */
package com.app.tgtg.activities.itemview.modules

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.parseAsHtml
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import app.databinding.DescriptionBinding
import app.itemview.hilt.HiltDescriptionModuleView
import javax.inject.Inject
import repositories.ItemRepository
import app.rating.AlertDialogBuilder
import util.DimensionUtils

class DescriptionModuleView(context: Context, attrs: AttributeSet?) : HiltDescriptionModuleView(context, attrs) {
    /**
     * Assigned once in init and never reassigned here; of the thirteen views looked up, only seven
     * are kept.
     */
    var binding: DescriptionBinding
    /**
     * Reading this lateinit field before injection throws UninitializedPropertyAccessException, so
     * showAllergensPopup needs injection to be done first.
     */
    @Inject
    lateinit var itemRepository:ItemRepository

    /** The description's line count at its first layout; 0 until measured. */
    var descriptionLineCount: Int = 0

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    init {
        // With attachToRoot false, inflate returns the layout's own root instead of this view,
        // which the RelativeLayout cast below relies on.
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_description, this, false)
        addView(view)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups run in order and the first missing id throws, so later ids are not checked;
        // lookups whose result is discarded only prove the view exists.
        val allergensBtn = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.allergensBtn)
            ?: throw missingView(R.id.allergensBtn)
        ViewBindings.findChildViewById<TextView>(view, R.id.bottomTabText)
            ?: throw missingView(R.id.bottomTabText)
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
            ?: throw missingView(R.id.description)
        // Throws ClassCastException if the layout's root element is not a RelativeLayout.
        val root = view as RelativeLayout
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.descriptionLayout)
            ?: throw missingView(R.id.descriptionLayout)
        val genericDescriptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.genericDescriptionLayout)
            ?: throw missingView(R.id.genericDescriptionLayout)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iconAcorn)
            ?: throw missingView(R.id.iconAcorn)
        val itemDescriptionLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.itemDescriptionLayout)
            ?: throw missingView(R.id.itemDescriptionLayout)
        val readMoreChevron = ViewBindings.findChildViewById<ImageView>(view, R.id.readMoreChevron)
            ?: throw missingView(R.id.readMoreChevron)
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(R.id.title)
        val typeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.typeLayout)
            ?: throw missingView(R.id.typeLayout)
        ViewBindings.findChildViewById<View>(view, R.id.view)
            ?: throw missingView(R.id.view)
        ViewBindings.findChildViewById<View>(view, R.id.view1)
            ?: throw missingView(R.id.view1)

        binding = DescriptionBinding(
            allergensBtn,
            description,
            root,
            genericDescriptionLayout,
            itemDescriptionLayout,
            readMoreChevron,
            typeLayout
        )
    }

    suspend fun showAllergensPopup() {
        // A missing item or information gives a null id, which is passed on as is; the coroutine
        // suspends here before any dialog is built.
        val allergensLink = itemRepository.fetchAllergens(item?.information?.itemId)

        // Throws ClassCastException when the view was created with a context that is not an
        // Activity, for example a ContextThemeWrapper.
        var builder = AlertDialogBuilder(context as Activity)
        builder.setTitle(R.string.allergens_popup_title)
        builder.imageRes = R.drawable.camrambola_shining_star

        val descriptionText = SpannableStringBuilder()
        descriptionText.append(resources.getString(R.string.allergens_popup_text_v2))

        // With a null link, the dialog shows only the base allergens text.
        allergensLink?.let {link ->
            descriptionText.append(" \n\n")


            // The translated string places the two anchor tags, so it decides which words become
            // the link: with "See %1$sthe list%2$s", only "the list" is clickable.
            val moreAllergensInfoText = String.format(
                resources.getString(R.string.allergens_popup_more_info),
                "<a href='$link'>",
                "</a>"
            )
            descriptionText.append(moreAllergensInfoText.parseAsHtml())
        }


        // SpannedString copies the builder into an immutable text that keeps the link span.
        builder.message = SpannedString(descriptionText)
        builder.setPositiveButton(R.string.allergens_popup_positive_button)
        builder.show()
    }

    fun createTagView(tag: String?): View {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Each tag gets an 8 dp gap after it, so tags placed in a row do not touch.
        layoutParams.marginEnd = DimensionUtils.dpToPx(8)

        // Applies the style resource as the view's theme, not as a style attribute.
        val textView = TextView(ContextThemeWrapper(context, R.style.body_medium_green))
        textView.layoutParams = layoutParams
        textView.background = AppCompatResources.getDrawable(textView.context, R.drawable.item_view_tag_background)
        textView.text = tag
        return textView
    }

}
