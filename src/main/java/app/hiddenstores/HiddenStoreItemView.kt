/*
 * A list row that shows one hidden store and switches between an open mode and a delete mode. The
 * constructor inflates the row layout and binds its child views. setItem fills the title and logo
 * and stores the item. setMode picks the visible icon and decides which click passes that stored
 * item to the show or delete consumer. Clicks before setItem do nothing, since both listeners read
 * the nullable item.
 */
package app.hiddenstores

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import androidx.viewbinding.ViewBindings
import app.databinding.HiddenStoreItemBinding
import app.utils.itemDisplayName
import app.utils.loadImage
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item

/**
 * The row is created only in code with its two consumers, so the lint warning about lacking the
 * constructors used by XML inflation is suppressed.
 */
@SuppressLint("ViewConstructor")
class HiddenStoreItemView(context : Context,
                          private val onShowConsumer : Consumer<Item>,
                          val onDeleteConsumer : Consumer<Item>) : LinearLayout(context)
{
    companion object
    {
        // Any mode value other than 0 or 1 leaves the row unchanged.
        const val MODE_DEFAULT : Int = 0
        const val MODE_DELETE : Int = 1
    }

    var binding : HiddenStoreItemBinding
    var item : Item? = null
        private set

    /** The store shown in this row (the item handed to the delete callback). */
    val shownItem : Item?
        get() = item

    init
    {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.hidden_store_list_item, this, false)
        addView(view)

        // Bind the required child views; fail with the first missing ID
        binding = run {
            // missingId is advanced before each lookup, so when a lookup returns null it already
            // names that view; a missing ivOpen leaves it at R.id.ivOpen.
            var missingId = R.id.container
            val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container)
            if (container != null)
            {
                missingId = R.id.ivDelete
                val ivDelete = ViewBindings.findChildViewById<ImageView>(view, R.id.ivDelete)
                if (ivDelete != null)
                {
                    missingId = R.id.ivOpen
                    val ivOpen = ViewBindings.findChildViewById<ImageView>(view, R.id.ivOpen)
                    if (ivOpen != null)
                    {
                        missingId = R.id.ivStoreLogo
                        val ivStoreLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.ivStoreLogo)
                        if (ivStoreLogo != null)
                        {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null)
                            {
                                // The inflated root is cast to LinearLayout, so the layout's root
                                // element must be one.
                                return@run HiddenStoreItemBinding(
                                    view as LinearLayout,
                                    container,
                                    ivDelete,
                                    ivOpen,
                                    ivStoreLogo,
                                    tvTitle
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }

    fun setHighlighted(highlighted : Boolean)
    {
        binding.container.setBackgroundResource(
            if (highlighted)
            {
                // A highlighted row takes the drawable resolved from the theme's
                // selectableItemBackground attribute, and passing 0 removes the background.
                TypedValue().apply {
                    context.theme
                        .resolveAttribute(android.R.attr.selectableItemBackground, this, true)
                }.resourceId
            }
            else 0
        )
    }

    fun setItem(item : Item)
    {
        this.item = item

        binding.run {
            // With branch "Bakery" and display name "Box" the title reads "Bakery (Box)"; without
            // a branch only the display name is shown.
            tvTitle.text = if (item.store.storeNameAndBranch != null)
                item.store.storeNameAndBranch.plus(
                    " (${context.itemDisplayName(item)})"
                )
            else
                context.itemDisplayName(item)

            // The row's context is cast to Activity for loadImage, so it must be created with an
            // activity context.
            ivStoreLogo.run {
                (context as Activity).loadImage(item.logoPicture.currentUrl, this)
            }
        }
    }

    fun setMode(mode : Int)
    {
        binding.run {
            when (mode)
            {
                MODE_DEFAULT ->
                {
                    ivOpen.visibility = View.VISIBLE
                    ivDelete.visibility = View.GONE

                    setHighlighted(true)

                    // The inner root is made non-clickable so taps reach this outer view, whose
                    // listener passes the stored item to the show consumer.
                    root.isClickable = false
                    setOnClickListener { item?.let { onShowConsumer.accept(it) } }
                }

                MODE_DELETE ->
                {
                    ivDelete.visibility = View.VISIBLE
                    ivOpen.visibility = View.GONE

                    setHighlighted(false)

                    root.isClickable = false

                    // Delete mode takes taps only on the delete icon and removes the row-level
                    // listener that default mode set.
                    ivDelete.setOnClickListener { item?.let { onDeleteConsumer.accept(it) } }
                    setOnClickListener(null)
                }
            }
        }
    }
}
