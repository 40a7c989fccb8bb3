/*
 * Inflates a reservation alert row into itself and fills its icon, title and description straight
 * from the constructor arguments; the stored fields are not read again, so setting them later
 * leaves the views unchanged.
 */
package app.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.ReservationAlertBinding

class ReservationAlertView : LinearLayout {

    var icon: Int? = null
    var title: String? = null
    var description: String? = null
    var badgeIndex: Int? = null

    constructor(context: Context, icon: Int, title: String?, description: String?, badgeIndex: Int?) : super(context) {
        this.icon = icon
        this.title = title
        this.description = description
        this.badgeIndex = badgeIndex

        val inflater = LayoutInflater.from(context)
        val binding = ReservationAlertBinding.inflate(inflater, this, true)
        binding.ivIcon.setImageResource(icon)
        binding.tvTitle.text = title
        binding.tvDescription.text = description

        // Only the entry at position 0 hides its divider; a null or other position keeps it.
        if (badgeIndex == 0) {
            binding.divider.visibility = View.GONE
        }
    }
}
