/*
 * Supplies onboarding pages from a fixed list to a RecyclerView-based list such as a ViewPager2.
 * onCreateViewHolder inflates one item layout per holder without attaching it to the parent, and
 * onBindViewHolder fills the animation, title and body from the item at that position, so the page
 * count always equals the list size.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.OnboardingItemBinding

class OnboardingAdapter(val items: List<OnboardingItemData>) :
    RecyclerView.Adapter<OnboardingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val itemBinding = OnboardingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OnboardingViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            lottieAnimationView.setAnimation(item.animationFile)
            tvTitle.text = item.title
            tvBody.text = item.body
        }
    }

    override fun getItemCount(): Int = items.size
}
