/*
 * Drives a multi-stage order rating dialog. The constructor wires the close and action buttons,
 * keeps the sheet expanded and calls nextStep, which reads an integer stage from
 * SheetStepState.fromStep(step), moves step on and rebuilds the visible views for that stage. Star
 * taps go through handleStarClick and applyStarRating, which write the content or service score
 * into the shared orderRating depending on the current stage. Transitions that change the layout
 * record the root height in sheetHeight, measure the views to show, compute targetHeight and
 * animate between the two with animateSheetHeight. sendRating posts orderRating on the caller's
 * scope, retrying once after a session refresh on HTTP 401, then notifies the listener, optionally
 * tracks analytics and sets the activity result on the main thread.
 */
package app.rating

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import app.databinding.RatingSheetBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.morestuff.PositiveReasonClickListener
import androidx.core.content.ContextCompat
import g7.BackendClient
import h5.AnimationEndAction
import details.DetailCardFragment
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import n7.RatingReason
import util.ListUtils
import analytics.Analytics
import app.analytics.AnalyticsEvent
import sa.ViewUtils
import listeners.AnimatorActionListener
import util.DimensionUtils
import u7.AuthSession
import v.SheetStepState
import y5.AnimationUpdateListener

/**
 * orderRating is mutated in place by star taps, reason picks and sendRating. positiveFlow selects
 * the good-reasons path instead of the content and service path, and redeemed selects which
 * activity result sendRating sets.
 */
class RatingBottomSheet(
    private val activity: Activity,
    private val order: Order,
    private val orderRating: OrderRatingItem,
    private val scope: CoroutineScope,
    private val listener: DetailCardFragment.RatingListener,
    private val positiveFlow: Boolean,
    private val redeemed: Boolean = false,
    private val source: String? = "Discover"
) : BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme) {

    /**
     * Length in milliseconds of every sheet height animation; half of it is also added after the
     * last star animation before a star click callback runs.
     */
    private val SHEET_ANIMATION_DURATION = 400L
    /**
     * Extra delay added per star, so filled stars animate one after another rather than all
     * together.
     */
    private val STAR_ANIMATION_DELAY = 10L
    private val STAR_ANIMATION_INITIAL_DELAY = 100L

    /**
     * Offered by showReasons when the content score is below 4; the picked one is stored in
     * contentReason.
     */
    val contentReasons = ListUtils.toArrayList(
        RatingReason.CONTENT_NOTHING_IN_PARTICULAR,

        RatingReason.CONTENT_NOT_ENOUGH_FOOD,
        RatingReason.CONTENT_NOT_ENOUGH_VARIETY,
        RatingReason.CONTENT_NOT_FRESH,
        RatingReason.CONTENT_BAD_TASTE,
        RatingReason.CONTENT_EXPECTED_SOMETHING_ELSE,
        RatingReason.CONTENT_OTHER_REASON
    )

    /**
     * Same role as contentReasons for the service score; the pick is stored in serviceReason.
     */
    val serviceReasons = ListUtils.toArrayList(
        RatingReason.STOREEXPERIENCE_NOTHING_IN_PARTICULAR,
        RatingReason.STOREEXPERIENCE_UNTRAINED_STAFF,
        RatingReason.STOREEXPERIENCE_FELT_UNWELCOME,
        RatingReason.STOREEXPERIENCE_SWIPING_CONFUSION,
        RatingReason.STOREEXPERIENCE_LONG_WAIT,
        RatingReason.STOREEXPERIENCE_BAD_PACKING,
        RatingReason.STOREEXPERIENCE_OTHER_REASON
    )

    /**
     * Rows for the positive flow; each becomes a PositiveReasonView with its own click listener.
     */
    private val goodReasons = ListUtils.toArrayList(
        RatingReason.GOOD_RATING_REASON_GREAT_VALUE,
        RatingReason.GOOD_RATING_REASON_GREAT_AMOUNT,
        RatingReason.GOOD_RATING_REASON_DELICIOUS_FOOD,
        RatingReason.GOOD_RATING_REASON_FRIENDLY_STAFF,
        RatingReason.GOOD_RATING_REASON_GREAT_VARIETY,
        RatingReason.GOOD_RATING_REASON_QUICK_COLLECTION
    )

    /**
     * Added to the measured height of the bag contents views to get their target sheet height.
     */
    private val sheetMargin = DimensionUtils.dpToPx(32)

    /**
     * Height that the running or next sheet animation ends at; each transition overwrites it.
     */
    var targetHeight = 0
    /**
     * Root height captured just before a transition and used as the animation's start value.
     */
    var sheetHeight = 0

    val binding = RatingSheetBinding.inflate(layoutInflater)

    // Current stage of the sheet, advanced by nextStep()
    private var step = 1

    /**
     * Ordered so index i is the star for score i + 1; applyStarRating relies on this to fill the
     * first rateScore stars and deselect the rest.
     */
    @JvmField
    val stars = ListUtils.toArrayList(
        binding.starOne, binding.starTwo, binding.starThree, binding.starFour, binding.starFive
    )
    /**
     * Sent under Positive_Feedback in the analytics event, but only when it is not empty.
     */
    val positiveFeedback by lazy {ArrayList<String>()}

    /**
     * Assigned in init once the content view is set, because the behavior is taken from the root's
     * parent.
     */
    private val sheetBehavior: BottomSheetBehavior<View>

    /**
     * Filled by showReasons. contentReason also decides the not-fresh flag passed to
     * onRatingClosed, and both reasons go into analytics when set.
     */
    private var contentReason: RatingReason? = null
    private var serviceReason: RatingReason? = null

    init {
        setContentView(binding.root)
        window?.attributes?.windowAnimations = R.style.DialogAnimation

        // Closing here reports that no rating was made and sends nothing to the backend.
        ViewUtils.setOnClick(binding.ivClose) {
            listener.onRatingClosed(rated = false, isNotFreshFeedbackSend = false)
            dismiss()
        }

        ViewUtils.setOnClick(binding.btnPositive) {
            nextStep()
        }

        // Submits and dismisses at once. The request runs in the caller's scope, so dismissing the
        // dialog does not stop it.
        ViewUtils.setOnClick(binding.btnNegative) {
            sendRating(sendAnalytics = true)
            dismiss()
        }

        // The parent only exists after setContentView, so this call must stay after it.
        sheetBehavior = BottomSheetBehavior.from(
            (binding.root.parent as View)
        )

        // Any state change, such as a drag toward collapsed or hidden, is forced back to expanded,
        // so the user cannot swipe the sheet away.
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet expanded
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // NOOP
            }
        })

        Analytics.trackScreen(AnalyticsEvent.SCREEN_RATING_ELABORATED)
        // Runs the first stage while step is still 1.
        nextStep()
    }

    /**
     * Animates an integer from heightStart to heightEnd over SHEET_ANIMATION_DURATION. Each frame
     * goes to AnimationUpdateListener along with this sheet, and endCallback is handed to
     * AnimationEndAction, which is set as the animator's onEnd action.
     */
    fun animateSheetHeight(heightStart: Int, heightEnd: Int, endCallback: () -> Unit) {
        ValueAnimator.ofInt(heightStart, heightEnd).apply {
            addUpdateListener (AnimationUpdateListener (this@RatingBottomSheet, 1))
            addListener(
                AnimatorActionListener().apply {
                    onEnd = AnimationEndAction(this@RatingBottomSheet, endCallback, 1)
                }
            )
            duration = SHEET_ANIMATION_DURATION
            start()
        }
    }

    /**
     * Maps a star view id to a score from 1 to 5. A view with any other id is ignored, and
     * clickCallback is then not run.
     */
    fun handleStarClick(view: View, clickCallback: () -> Unit) {
        when (view.id) {
            R.id.starOne -> applyStarRating(1, clickCallback)
            R.id.starTwo -> applyStarRating(2, clickCallback)
            R.id.starThree -> applyStarRating(3, clickCallback)
            R.id.starFour -> applyStarRating(4, clickCallback)
            R.id.starFive -> applyStarRating(5, clickCallback)
        }
    }

    /**
     * Each branch sets step before doing its work, so a later call from a button or a callback
     * lands on a later stage. Branches 2 and 4 return early when reasons are shown, so the final
     * step is not also started.
     */
    fun nextStep() {
        val currentStep = SheetStepState.fromStep(step)
        when (currentStep) {

            // Entry stage. The negative flow shows the intro texts and both buttons, while the
            // positive flow builds the good-reason list and replaces the button and close
            // handlers.
            0 -> {
                if (!positiveFlow) {
                    step = 2
                    val views = ListUtils.asList(
                        binding.title, // Title
                        binding.bodyText, // Description
                        binding.btnPositive, // Button primary
                        binding.btnNegative // Button secondary
                    )

                    binding.title.text = context.getString(R.string.order_rating_bottomsheet_title_intro)
                    binding.bodyText.text = context.getString(R.string.order_rating_bottomsheet_description_intro)

                    ListUtils.revealViews(views)

                } else {
                    // Height recorded before the stars are hidden, as the starting point for the
                    // layout listener below.
                    step = 7
                    sheetHeight = binding.root.height
                    hideStars()
                    val views = ListUtils.asList(
                        binding.scrollViewForList,
                        binding.btnPositive, // Button primary
                        binding.bottomSpace,
                        binding.ivClose
                    )

                    // One row per good reason; each click listener also receives this sheet.
                    for (reason in goodReasons) {
                        val reasonView = PositiveReasonView(context)
                        reasonView.setReason(reason)
                        binding.reasonsContainer.addView(reasonView)
                        reasonView.setOnClickListener(PositiveReasonClickListener(reasonView, this, 2))
                    }

                    binding.title.text = context.getString(R.string.order_rating_bottomsheet_positive_feedback_title)
                    binding.bodyText.text = context.getString(R.string.order_rating_bottomsheet_positive_feedback_body_text)
                    binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_next)

                    // These replace the handlers set in init for the rest of the positive flow.
                    ViewUtils.setOnClick(binding.btnPositive, PositiveNextAction(this))
                    ViewUtils.setOnClick(binding.ivClose, PositiveCloseAction(this))

                    // Passed to ItemsLayoutListener together with the shown views; the listener is
                    // registered on the root's global layout, so it runs after those views are
                    // laid out.
                    val minHeight = DimensionUtils.dpToPx(540)
                    DimensionUtils.showViews(views)
                    binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                        ItemsLayoutListener(binding.root, views, this, minHeight)
                    )

                }
            }

            1 -> {


                // ShowContentRatingAction is run through ListUtils.runOnLayout on the root.
                step = 3
                ListUtils.runOnLayout(binding.root, ShowContentRatingAction(this))

            }

            2 -> {

                // The rating is sent without analytics once the content score exists, so later
                // stages send it again.
                step = 4
                sendRating(sendAnalytics = false)

                // Shared by reference with every star click action, and set to true when the
                // reasons are shown.
                val showReasons = Ref.BooleanRef()
                binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_next)
                for (star in stars) {
                    ViewUtils.setOnClick(star, ContentReasonsStarClickAction(this, showReasons))
                }

                // Scores 1 to 3 show the content reasons; for example, 3 shows them and 4 goes
                // straight to showFinalStep. A score of 0 cannot reach this check, because the
                // sendRating call above has already replaced 0 with the overall score.
                if (orderRating.content.score < 4) {
                    showReasons.element = true
                    showReasons(contentReasons, "content")
                    return
                }

                showFinalStep()

            }

            3 -> {

                // Moves from content to service rating. The stars get service click actions and
                // the reason views are hidden, then SheetLayoutListener takes over with a 190dp
                // minimum.
                step = 5

                sheetHeight = binding.root.height

                val reasonViews = ListUtils.asList(
                    binding.reasonsTitle, // Title
                    binding.scrollViewForList,
                    binding.btnPositive, // Button primary
                    binding.bottomDivider,
                    binding.bottomSpace
                )

                for (star in stars) {
                    ViewUtils.setOnClick(star, ServiceStarClickAction(this))
                }

                val minHeight = DimensionUtils.dpToPx(190)

                DimensionUtils.hideViews(reasonViews)
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                    SheetLayoutListener(binding.root, this, reasonViews, minHeight)
                )

            }

            4 -> {

                // Mirrors stage 2 for the service score, using serviceReasons and serviceReason.
                step = 6
                sendRating(sendAnalytics = false)

                val showReasons = Ref.BooleanRef()
                binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_next)
                for (star in stars) {
                    ViewUtils.setOnClick(star, ServiceReasonsStarClickAction(this, showReasons))
                }

                if (orderRating.service.score < 4) {
                    showReasons.element = true
                    showReasons(serviceReasons, "service")
                    return
                }

                showFinalStep()
            }

            // Stages 5 and 6 both lead to the bag contents screen.
            5 ->             {
                step = 8
                showBagContents()
            }

            6 ->             {
                step = 8
                showBagContents()
            }

            // Last stage: the only place in nextStep that sends with analytics before dismissing.
            7 -> {
                sendRating(sendAnalytics = true)

                // Complete
                dismiss()
            }

            else -> { /* Do nothing */ }

        }
    }

    private fun hideStars() {
        stars.forEach { it.visibility = View.GONE }
    }

    /**
     * Scores still 0 take the overall score before the launch. A content or service score the user
     * never set is therefore sent equal to overall; for example, overall 4 with no content tap
     * sends content 4.
     */
    fun sendRating(sendAnalytics: Boolean) {
        if (orderRating.content.score == 0) {
            orderRating.content.score = orderRating.overall.score
        }

        if (orderRating.service.score == 0) {
            orderRating.service.score = orderRating.overall.score
        }

        // Network work runs in the caller's scope. Listener calls, analytics and setResult run
        // afterwards on Dispatchers.Main.
        scope.launch {
            try {
                AuthSession.prepare()
                try {
                    // Call rateOrder when connection is authorized
                    if (BackendClient.instance == null) {
                        BackendClient.instance = BackendClient(false)
                    }
                    // The client instance is created lazily, both here and in the retry below,
                    // when none exists yet.
                    BackendClient.instance!!.api.rateOrder(order.orderId, orderRating)
                } catch (ex: Exception) {
                    // If un-authorized
                    if (ViewUtils.isHttpError(ex, HttpURLConnection.HTTP_UNAUTHORIZED)) {
                        // Refresh token
                        if (AuthSession.refreshSession()) {
                            // First refreshing then re-submitting rating
                            if (BackendClient.instance == null) {
                                BackendClient.instance = BackendClient(false)
                            }
                            // Retried only once; a second failure escapes to the outer catch.
                            BackendClient.instance!!.api.rateOrder(order.orderId, orderRating)
                        } else {
                            // Throw error if unsuccessful
                            throw ex
                        }
                    } else {
                        // Throw error if unrelated to expired token
                        throw ex
                    }
                }

                // Notify, track and set the result on the main thread
                withContext(Dispatchers.Main) {

                    // Notify listener that rating was sent
                    if (positiveFlow) {
                        // Only a five-star overall counts as true here.
                        listener.onOverallRated(orderRating.overall.score == 5)
                    } else {
                        listener.onRatingClosed(true, contentReason == RatingReason.CONTENT_NOT_FRESH)
                    }

                    // Base keys are always the three scores; the optional keys below are added
                    // only when they have values.
                    if (sendAnalytics) {

                        // Create base map
                        var params: Map<String, Any> = mapOf(
                            "Overall" to orderRating.overall.score,
                            "Content" to orderRating.content.score,
                            "Service" to orderRating.service.score
                        )

                        // Add reasons if available
                        contentReason?.apply          { params = params + ("Content_Reason" to analyticsValue) }
                        // Each addition builds a new map, since params is read-only; reasons
                        // contribute their analyticsValue.
                        serviceReason?.apply { params = params + ("Service_Reason" to analyticsValue) }
                        if (ViewUtils.isNotEmpty(positiveFeedback)) {
                            params = params + ("Positive_Feedback" to positiveFeedback)
                        }
                        // Source defaults to Discover, and a null or empty source drops the key.
                        if (!source.isNullOrEmpty()) {
                            params = params + ("Source" to source)
                        }

                        // Track rating if analytics has been requested
                        Analytics.trackEvent(AnalyticsEvent.CORE_PURCHASE_RATED, params)

                    }

                    // Set activity result
                    val orderId = order.orderId
                    val overallRating = orderRating

                    val resultIntent = Intent()
                    resultIntent.putExtra("orderId", orderId)

                    // Redeemed orders report code 130 with the REDEEMED state, others report code
                    // 128 with the overall score; both carry orderId.
                    if (redeemed) {
                        resultIntent.putExtra("orderState", OrderState.REDEEMED)
                        activity.setResult(130, resultIntent)
                    } else {
                        resultIntent.putExtra("overallRating", overallRating.overall.score)
                        activity.setResult(128, resultIntent)
                    }
                }

            } catch (throwable: Throwable) {

                // Any failure, including the rethrown HTTP errors, ends here and is shown to the
                // user. The listener, analytics and activity result are then skipped.
                DimensionUtils.showError(context, throwable)
            }

        }
    }

    /**
     * The stage decides which score a tap sets: stages 2 and 3 set content, 4 and 5 set service,
     * and any other stage only animates.
     */
    private fun applyStarRating(rateScore: Int, clickCallback: () -> Unit) {
        val currentStep = SheetStepState.fromStep(step)
        if (currentStep != 2 && currentStep != 3) {
            if (currentStep == 4 || currentStep == 5) {
                orderRating.service.score = rateScore
            }
        } else {
            orderRating.content.score = rateScore
        }

        // For rateScore 3, stars 0, 1 and 2 are posted at 110, 120 and 130 ms, stars 3 and 4 are
        // deselected at once, and the callback runs at 130 + 200 = 330 ms.
        var delay = STAR_ANIMATION_INITIAL_DELAY
        for (i in 0 until rateScore) {
            delay += STAR_ANIMATION_DELAY

            Handler(Looper.getMainLooper()).postDelayed(StarAnimationRunnable(i, this), delay)
        }

        for (i in rateScore until stars.size) {
            stars[i].setImageResource(R.drawable.star_deselected)
        }

        // Run the callback once the star animation is done
        Handler(Looper.getMainLooper()).postDelayed(Runnable  {
            clickCallback.invoke()
        }, delay + SHEET_ANIMATION_DURATION / 2)
    }


    /**
     * Swaps the reason list for a free-text bag contents field, resizes the sheet to fit it and
     * opens the keyboard.
     */
    private fun showBagContents() {
        val hideOnShow = ListUtils.asList(
            binding.bottomDivider,
            binding.reasonsTitle, // Title
            binding.scrollViewForList,
            binding.btnNegative // Button secondary
        )

        val revealOnShow = ListUtils.asList(
            binding.topSpace,
            binding.title, // Title
            binding.bodyText, // Description
            binding.bagContentsScope,
            binding.btnPositive, // Button primary
            binding.bottomSpace
        )

        binding.title.text = context.getString(R.string.ratingview_what_did_you_get_bottomsheet_title)
        binding.bodyText.text = context.getString(R.string.ratingview_what_did_you_get_bottomsheet_subtitle)

        binding.btnPositive.text = context.getString(R.string.order_rating_bottomsheet_btn_submit)
        ViewUtils.setOnClick(binding.btnPositive) {
            // Empty text leaves any description orderRating already had unchanged.
            if (!binding.editBagContents.text.isNullOrEmpty()){
                orderRating.bagContentsDescription = binding.editBagContents.text.toString()
            }
            nextStep()
        }

        // Captured before hiding, so the animation starts from the old height.
        sheetHeight = binding.root.height
        // Hide the old views and prepare the new ones for measurement
        hideStars()
        DimensionUtils.hideViews(hideOnShow)
        DimensionUtils.hideViewsForMeasure(revealOnShow)

        // The listener removes itself on its first call, so the measurement and animation happen
        // once.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val rowsHeight = DimensionUtils.measureHeight(revealOnShow)

                // The target is the sum of the revealed views plus sheetMargin, regardless of the
                // old height, so the sheet can shrink as well as grow.
                targetHeight = rowsHeight + sheetMargin
                // Show contents and apply target height
                animateSheetHeight(sheetHeight, targetHeight) {
                    ListUtils.revealViews(revealOnShow)
                }
            }
        })

        // Focus comes first so the keyboard request targets the bag contents field.
        binding.editBagContents.requestFocus()

        val focus: View = binding.editBagContents
        val mgr = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        mgr?.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT)

    }
    /**
     * Back presses and outside taps cannot close the dialog, which leaves the close icon and the
     * buttons as the only exits.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Rebuilds the reason list for one reason type and animates the sheet open to show it; the
     * list works as a single choice.
     */
    fun showReasons(reasons: ArrayList<RatingReason>, reasonType: String) {
        // Cleared so that repeated calls don't stack rows.
        binding.reasonsContainer.removeAllViewsInLayout() // Reset list
        sheetHeight = binding.root.height

        val views = ListUtils.asList(
            binding.reasonsTitle, // Title
            binding.scrollViewForList,
            binding.btnPositive, // Button primary
            binding.bottomDivider,
            binding.bottomSpace
        )

        val reasonRows = ArrayList<ReasonRowView>()

        for (reason in reasons) {
            ReasonRowView(context).apply {
                setReason(reason)
                binding.reasonsContainer.addView(this)
                reasonRows.add(this)
                // Unchecks every row, checks this one and enables the primary button. A reasonType
                // other than content or service stores no reason.
                ViewUtils.setOnClick(this) {
                    reasonRows.forEach { row -> row.setChecked(false) }
                    setChecked(true)
                    binding.btnPositive.isEnabled = true
                    if (reasonType == "content") {
                        contentReason = getReason()
                    } else if (reasonType == "service") {
                        serviceReason = getReason()
                    }

                }
            }
        }

        val minHeight = DimensionUtils.dpToPx(680)
        // Peek height is set to the height before growth.
        sheetBehavior.peekHeight = sheetHeight

        DimensionUtils.hideViewsForMeasure(views)
        // Removed on first call like the other layout listeners, so measurement and animation run
        // once per showReasons call.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val reasonContainerHeight = DimensionUtils.measureHeight(views)
                // The target is never below minHeight. With minHeight 1700 px, a sheet of 900 plus
                // 500 measured gives 1700, while 900 plus 1000 gives 1900.
                targetHeight = if (sheetHeight + reasonContainerHeight < minHeight) minHeight else (sheetHeight + reasonContainerHeight)

                animateSheetHeight(sheetHeight, targetHeight) {
                    DimensionUtils.showViews(views)

                    // When the target is taller than the screen, the scroll view is shortened by
                    // the overflow; for example, container 1000, target 1900 and screen 1800 give
                    // 900.
                    if (DimensionUtils.screenHeight(activity.windowManager) < targetHeight) {
                        val layoutParams = binding.scrollViewForList.layoutParams
                        layoutParams.height = binding.reasonsContainer.height - (targetHeight - DimensionUtils.screenHeight(activity.windowManager))
                        binding.scrollViewForList.layoutParams = layoutParams
                    }
                }

            }
        })
    }

    /**
     * Grows the sheet by the primary button's measured height plus bottomSpace's current height,
     * then reveals the button.
     */
    private fun showFinalStep() {
        val initialViews = listOf(binding.btnPositive)
        sheetHeight = binding.root.height
        DimensionUtils.hideViewsForMeasure(initialViews)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                targetHeight = sheetHeight + DimensionUtils.measureHeight(initialViews) + binding.bottomSpace.height
                animateSheetHeight(sheetHeight, targetHeight) {
                    ListUtils.revealViews(initialViews)
                }
            }
        })
    }

    }
