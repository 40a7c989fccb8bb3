/*
 * Holds the e-mail address screen's views, all handed in by whoever inflated the layout, and
 * exposes the root through the ViewBinding interface so generic binding code can reach it.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.customview.TGTGLoadingView
import com.google.android.material.textfield.TextInputEditText

/** The views of email_access_view (the e-mail login's address screen). */
class EmailAccessViewBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnBack: ImageButton,
    @JvmField val btnSignup: Button,
    @JvmField val cbMailConsent: AppCompatCheckBox,
    @JvmField val content: ScrollView,
    @JvmField val emailError: TextView,
    @JvmField val emailInput: TextInputEditText,
    @JvmField val header: ConstraintLayout,
    @JvmField val loading: TGTGLoadingView
) : ViewBinding {
    /**
     * The root stays private and is reached only through getRoot, which ViewBinding requires; the
     * other views are public fields for direct use from Java.
     */
    override fun getRoot(): View = rootView
}
