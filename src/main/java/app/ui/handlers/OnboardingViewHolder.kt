/*
 * Wraps an inflated onboarding item binding for the adapter to fill.
 */
package app.ui.handlers

import androidx.recyclerview.widget.RecyclerView
import bindings.OnboardingItemBinding

class OnboardingViewHolder(val binding: OnboardingItemBinding) : RecyclerView.ViewHolder(binding.root)
