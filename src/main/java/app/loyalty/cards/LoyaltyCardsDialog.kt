/*
 * Shows the signed-in user's loyalty cards in a bottom sheet. Brands with loyalty are split into
 * two badge lists. Picking a brand in the first list shows that brand's card as a generated
 * barcode, as a reference text, or as an unlock button when the user has no customer account
 * there. onActivityCreated builds both lists from session data and wires every click; a brand
 * click stores selection, posts the brand code to cardsViewModel.rank and calls updateCardView,
 * which picks a CardMode through setCardState. flipCard re-reads the customer account and replays
 * the card animation, and runs one second after the shared notification state turns true. The host
 * is told about results through the three callback fields.
 */
package app.loyalty.cards

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.loyalty.CardCodeType
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.data.model.user.UserCustomer
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.main.MainActivitySub
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import de.hdodenhof.circleimageview.CircleImageView
import app.data.zalnebex.SearchFilters
import app.utils.dpToPx
import app.utils.toDisplayName
import app.brand.detail.BrandDetailFragmentArgs
import app.rating.ItemOffsetDecoration
import app.session.AnalyticsTracker
import app.main.ui.NotificationsViewModel
import app.data.network.Resource
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Collections

class LoyaltyCardsDialog : BottomSheetDialogFragment() {

    /**
     * The brand last picked in the account list, paired with the user's customer entry whose bu
     * equals that brand's code. A null second value means no account, which makes updateCardView
     * show the unlock button. Until a brand is picked it is null, and the card methods and click
     * actions that read it do nothing.
     */
    var selection: Pair<BU, UserCustomer?>? = null
    /**
     * Cleared on each account-brand click and set again when the rank mapping emits a
     * ResourceSuccess, so it can still be null when the unlock button opens brand detail.
     */
    var loyalty: Loyalty? = null
    /**
     * onBrandSelected receives the selected brand from the help link; onOtherBrandSelected
     * receives the first brand of the non-account group from the other-brands selector.
     */
    var onBrandSelected: (BU) -> Unit = { }
    var onOtherBrandSelected: (BU) -> Unit = { }
    /**
     * Invoked from dismiss, onDismiss and onStop, so a single closing of the sheet can call it
     * more than once.
     */
    var onDismissed: () -> Unit = {}

    private val session: SearchFilters by inject()


    private val application: Application by inject()
    private val cardsViewModel: LoyaltyViewModel by viewModel()
    private val brandsViewModel: NotificationsViewModel by sharedViewModel()
    private val analytics: AnalyticsTracker by inject()

    override fun dismiss() {
        onDismissed()
        super.dismiss()
    }

    // Refreshes the customer account of the selected brand and animates the card
    fun flipCard() {
        // Returns early when no user is signed in or when the card or barcode view is gone, for
        // example when the delayed flip fires after the view was destroyed.
        val user = session.user
        if (user == null || view?.findViewById<ConstraintLayout>(R.id.cl_card) == null
                || view?.findViewById<ImageView>(R.id.iv_card_barcode) == null)
            return

        // Re-resolves the customer entry from the current session user, so a customer id added
        // since the brand was picked moves the card out of the pending state.
        val current = selection
        if (current != null) {
            selection = current.first to user.customerIds.find { it.bu == current.first.code }
        }

        val density = context?.resources?.displayMetrics?.density ?: 1f
        val card = requireView().findViewById<ConstraintLayout>(R.id.cl_card)
        // The camera distance scales with density; at density 2 it is 28000, which keeps the
        // X-axis rotation from looking stretched in perspective.
        card.cameraDistance = 14000 * density

        // Below API M the content is refreshed without any animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val rotation = AnimatorInflater.loadAnimator(context, R.animator.rotate_x) as AnimatorSet
            rotation.interpolator = AccelerateDecelerateInterpolator()
            rotation.setTarget(card)

            // A zero-duration animator that sets rotationX to 0 at the 300 ms mark. Its listener
            // is handed this dialog.
            val flip = ObjectAnimator.ofInt(card, "rotationX", -90, 0).apply {
                startDelay = 300
                duration = 0
                addListener(CardFlipListener(this@LoyaltyCardsDialog))
            }

            // Blends the backgroundTint from white to silver over 300 ms and back again through
            // one reverse repeat, 600 ms in total. ArgbEvaluator mixes each color channel
            // separately instead of treating the packed ints as plain numbers.
            val tint = ObjectAnimator.ofInt(card, "backgroundTint", Color.WHITE, ContextCompat.getColor(context!!, R.color.silver))
            tint.duration = 300
            tint.repeatCount = 1
            tint.repeatMode = ValueAnimator.REVERSE
            tint.setEvaluator(ArgbEvaluator())
            tint.interpolator = AccelerateDecelerateInterpolator()
            tint.addUpdateListener(CardTintListener(this))

            // All three animators start together, so the inflated rotation, the 300 ms jump and
            // the tint overlap.
            AnimatorSet().apply {
                playTogether(rotation, flip, tint)
                start()
            }
        } else {
            updateCardView()
        }
    }


    /**
     * Renders the card for the current selection and returns untouched when the barcode view is
     * gone or nothing is selected. Without a customer account the card goes to PENDING and shows
     * the unlock text; with one, the account's code type decides between a barcode bitmap sized to
     * the image view and a reference text.
     */
    fun updateCardView() {
        val cardView = view?.findViewById<ImageView>(R.id.iv_card_barcode) ?: return
        val pair = selection ?: return
        val (brand, uc) = pair

        when (uc) {
            null -> {

                val unlockView = requireView().findViewById<Button>(R.id.b_unlock)

                // When the button is not yet visible, the text fades in over 200 ms. When it is
                // already visible, as when switching between two brands that both lack an account,
                // the old text fades out over 100 ms and UnlockAnimationListener swaps in the new
                // text.
                if (unlockView.visibility != View.VISIBLE) {

                    // set layout
                    setCardState(CardMode.PENDING)

                    // set text
                    val phraseId = R.string.unlock
                    val phrasePart = brand.label.toDisplayName()
                    unlockView.text = getString(phraseId, phrasePart)

                    // fade text to high contrast color
                    val endColor = ResourcesCompat.getColor(application.resources, R.color.transparent, null)
                    val startColor = Color.WHITE
                    val transAnim = ObjectAnimator.ofInt(unlockView, "textColor", endColor, startColor)
                    transAnim.setEvaluator(ArgbEvaluator())
                    transAnim.duration = 200
                    transAnim.start()

                } else {

                    // update layout
                    setCardState(CardMode.PENDING)

                    // fade text to invisible
                    val startColor = Color.WHITE
                    val endColor = ResourcesCompat.getColor(application.resources, R.color.transparent, null)
                    val transAnim = ObjectAnimator.ofInt(unlockView, "textColor", startColor, endColor)
                    transAnim.setEvaluator(ArgbEvaluator())
                    transAnim.duration = 100
                    transAnim.addListener(UnlockAnimationListener(brand, transAnim, this))
                    transAnim.start()
                }
            }
            else -> {
                // Made visible again because an unsupported code type on an earlier pick may have
                // left the image invisible.
                cardView.visibility = View.VISIBLE
                val cardType = uc.account

                when (cardType) {
                    is CardCodeType.Barcode -> {
                        setCardState(CardMode.BARCODE)

                        view?.findViewById<TextView>(R.id.tv_barcode_number)
                            ?.text = cardType.value

                        // Maps by enum ordinal: the first constant gives CODE_128 and the second
                        // gives EAN_13. Any other value hides the image and returns, leaving the
                        // number text that was already set.
                        val format = when (cardType.codeType.ordinal) {
                            0 -> BarcodeFormat.CODE_128
                            1 -> BarcodeFormat.EAN_13
                            else -> {
                                // Unsupported code type, hide the barcode
                                cardView.visibility = View.INVISIBLE
                                return
                            }
                        }

                        val value: String = cardType.value
                        // The matrix is requested at the view's current pixel size. Because the
                        // writer may return a different size, the bitmap below uses encoded.width
                        // and encoded.height instead of these values.
                        val width = cardView.width
                        val height = cardView.height
                        var barcode: Bitmap?
                        try {
                            // A MARGIN of 0 drops the writer's default quiet zone, so the bars
                            // span the whole image.
                            val defMargin = Collections.singletonMap(EncodeHintType.MARGIN, 0)

                            val encoded = MultiFormatWriter().encode(value, format, width, height, defMargin)

                            // Row-major pixel array in which pixel (x, y) sits at y * width + x;
                            // with a width of 300, pixel (5, 2) is at index 605. Set bits become
                            // black and clear bits become white.
                            val intArray = IntArray(encoded.width * encoded.height)
                            for (y in 0 until encoded.height) {
                                val offset = y * encoded.width
                                for (x in 0 until encoded.width) {
                                    val decodedBit = encoded[x, y]
                                    val subColor = if (decodedBit) Color.BLACK else Color.WHITE
                                    intArray[offset + x] = subColor
                                }
                            }

                            // A stride of encoded.width copies the array into the bitmap one row
                            // at a time.
                            barcode = Bitmap.createBitmap(encoded.width, encoded.height, Bitmap.Config.ARGB_8888).apply {
                                setPixels(intArray, 0, encoded.width, 0, 0, encoded.width, encoded.height)
                            }


                        } catch (e: WriterException) {
                            // Any encoding failure, such as content that is invalid for EAN_13,
                            // leaves barcode null, and setImageBitmap(null) then clears the image.
                            barcode = null
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            barcode = null
                            e.printStackTrace()
                        }

                        cardView.setImageBitmap(barcode)
                    }

                    is CardCodeType.Reference -> {
                        setCardState(CardMode.REFERENCE)
                        val textView = requireView().findViewById<TextView>(R.id.tv_reference_content)
                        textView.text = cardType.value
                    }
                }
            }
        }
    }


    /**
     * The three faces of the card that setCardState can show.
     */
    enum class CardMode {
        BARCODE,
        REFERENCE,
        PENDING
    }

    /**
     * BARCODE and REFERENCE each show the user group plus exactly one code zone. PENDING hides
     * both code zones and swaps the user group for g_pending. GONE takes the unused code zone out
     * of the layout, while INVISIBLE keeps the space of the user and pending groups. The method
     * needs the view to exist, because requireView throws otherwise.
     */
    fun setCardState(mode: CardMode) {
        val barcode = requireView().findViewById<Group>(R.id.g_barcode_zone)
        val reference = requireView().findViewById<Group>(R.id.g_reference)
        val user = requireView().findViewById<Group>(R.id.g_user)
        val logo = requireView().findViewById<Group>(R.id.g_pending)

        when (mode) {
            CardMode.BARCODE -> {
                barcode.visibility = View.VISIBLE
                reference.visibility = View.GONE
                user.visibility = View.VISIBLE
                logo.visibility = View.INVISIBLE
            }
            CardMode.REFERENCE -> {
                barcode.visibility = View.GONE
                reference.visibility = View.VISIBLE
                user.visibility = View.VISIBLE
                logo.visibility = View.INVISIBLE
            }
            CardMode.PENDING -> {
                barcode.visibility = View.GONE
                reference.visibility = View.GONE
                user.visibility = View.INVISIBLE
                logo.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Attached to the 100 ms fade-out of the unlock text. When that fade-out ends, the listener
     * writes the text for bu and fades it back in.
     */
    class UnlockAnimationListener(val bu: BU, val animator: ObjectAnimator, val owner: LoyaltyCardsDialog) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            // do nothing
        }

        /**
         * Android animators call onAnimationEnd after onAnimationCancel too, so this also runs
         * when the fade-out is cancelled.
         */
        override fun onAnimationEnd(animation: Animator) {
            // set text
            owner.requireView().findViewById<Button>(R.id.b_unlock).text = owner.getString(R.string.unlock, bu.label.toDisplayName())

            // remove listeners
            animator.removeAllListeners()

            // fade in
            val endColor = Color.WHITE
            // Starts from transparent, the color the fade-out ended on, so the new text fades in
            // smoothly.
            val startColor = ResourcesCompat.getColor(owner.application.resources, R.color.transparent, null)
            val transAnim = ObjectAnimator.ofInt(owner.view?.findViewById<Button>(R.id.b_unlock), "textColor", startColor, endColor)
            transAnim.setEvaluator(ArgbEvaluator())
            transAnim.duration = 100
            transAnim.start()
        }

        override fun onAnimationCancel(animation: Animator) {
            // do nothing
        }

        override fun onAnimationStart(animation: Animator) {
            // do nothing
        }
    }


    /**
     * All setup happens here. When the session has no user or no brands, it returns after the
     * sheet setup, leaving both lists empty and no click handlers attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSlideAnimationNoAlpha


        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)

        // On show, the sheet is forced to the expanded state with skipCollapsed, so dragging down
        // hides it instead of stopping at a peek height.
        dialog?.setOnShowListener {
            val dialog = dialog as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).state = state
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true)
                BottomSheetBehavior.from(bottomSheet).isHideable = true

            }
        }

        val user = session.user
        val brands = session.brands
        if (user == null || brands == null)
            return

        val accountAdapter = BrandBadgeAdapter(context!!, true)
        val otherAdapter = BrandBadgeAdapter(context!!, false)


        val bus = brands.bus
        // Only brands with hasLoyalty are kept. groupBy puts brands that both support in-store
        // checkout and are supported under true, which feeds the account list; every other loyalty
        // brand goes under false, for example a checkout brand that is unsupported.
        val standardBrands = bus.filter { it.hasLoyalty }

        val groups = standardBrands.groupBy { it.inStoreCheckout && it.isSupported }

        val assignedBrands = groups[true]?.toList() ?: arrayListOf()

        accountAdapter.setItems(assignedBrands)


        // Within the false group, supported brands come before unsupported ones, and distinct
        // keeps the first occurrence of each. A missing group gives an empty list.
        val map1 = groups[false]
        val map2 = map1?.filter { it.isSupported }
        val map3 = map1?.filter { !it.isSupported }
        val domains = (map2?.plus(map3 ?: emptyList()))?.distinct() ?: arrayListOf()

        otherAdapter.setItems(domains)

        // Makes the sheet container fill the height with a transparent background.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            it.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.setBackgroundColor(Color.TRANSPARENT)
        }


        // Puts the first and last name on separate lines.
        requireView().findViewById<TextView>(R.id.tv_user_fullname).text = String.format("%s\n%s", user.firstName?.toDisplayName(), user.lastName?.toDisplayName())
        // Uses user.signature as Coil's cache key instead of the URL.
        requireView().findViewById<CircleImageView>(R.id.civ_profile_picture).load(user.pictureUrl) {
            key(user.signature)
        }
        requireView().findViewById<View>(R.id.v_dismiss).setOnClickListener(ActionClickListener(ActionClickListener.IS_DISMISS_ACTION, this))


        // Each non-null rank value is turned into a LiveData by RankDiscountMapper, and a null
        // rank gives no source. Because switchMap drops the previous source, a late reply for an
        // earlier brand cannot overwrite loyalty. Only success results are stored.
        Transformations.switchMap(cardsViewModel.rank) {
            it ?: return@switchMap null
            RankDiscountMapper<Int, Any>(cardsViewModel).apply(it) as LiveData<Resource<Loyalty>>
        }.observe(this@LoyaltyCardsDialog, Observer { resource ->
            if (resource is Resource.ResourceSuccess) {
                loyalty = resource.data
            }
        })


        // Clicking the badge that is already selected only logs analytics. A different position
        // updates selection, posts the brand code, marks the badge and refreshes the card. loyalty
        // is cleared first so the previous brand's data is not passed on.
        accountAdapter.onItemClick = { _: View, position: Int, bu: BU ->
            loyalty = null

            val user = session.user
            if (user != null) {
                val selection = accountAdapter.selectedPosition
                if (selection == null || position != selection) {
                    this.selection = bu to user.customerIds.find { it.bu == bu.code }
                    cardsViewModel.rank.postValue(bu.code)


                    accountAdapter.selectedPosition = position
                    accountAdapter.notifyDataSetChanged()

                    // While the card is still fully transparent, the content is filled in before
                    // the swipe transition is placed at its end state. Otherwise the bounce
                    // transition is set first and the content follows.
                    if (requireView().findViewById<ConstraintLayout>(R.id.cl_card).alpha == 0f) {
                        updateCardView()
                        requireView().findViewById<MotionLayout>(R.id.ml_cards).setTransition(R.id.brand_detail_swipe_start, R.id.brand_detail_swipe_end)
                        requireView().findViewById<MotionLayout>(R.id.ml_cards).progress = 1f

                    } else {
                        requireView().findViewById<MotionLayout>(R.id.ml_cards).setTransition(R.id.bounce_start, R.id.bounce_end)
                        requireView().findViewById<MotionLayout>(R.id.ml_cards).progress = 1f
                        updateCardView()
                    }
                }
            }

            analytics.trackBu(R.string.analytics_card_account_brand, bu)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_account_brands).adapter = accountAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_other_brands).addItemDecoration(ItemOffsetDecoration(false, 0, false, 7))
        requireView().findViewById<RecyclerView>(R.id.rv_other_brands).adapter = otherAdapter
        // Posted so that ml_cards has a measured width. Each list divides that width among its
        // items, caps the result and uses it as the list height. For example, 1080 px over 4
        // account badges gives 270 px, which is capped to dpToPx(70), or 210 at density 3. The
        // other list's cap is 100 as given.
        requireView().findViewById<RecyclerView>(R.id.rv_other_brands).post {

            if (accountAdapter.itemCount > 0) {
                val maxWidth = dpToPx(70)

                val itemWidth = requireView().findViewById<MotionLayout>(R.id.ml_cards).width / accountAdapter.itemCount
                accountAdapter.itemWidth = if (itemWidth > maxWidth) maxWidth else itemWidth
                requireView().findViewById<RecyclerView>(R.id.rv_account_brands).layoutParams?.height = accountAdapter.itemWidth
                accountAdapter.notifyDataSetChanged()
            }

            if (otherAdapter.itemCount > 0) {
                val maxWidth = 100

                val itemWidth = requireView().findViewById<MotionLayout>(R.id.ml_cards).width / otherAdapter.itemCount
                otherAdapter.itemWidth = if (itemWidth > maxWidth) maxWidth else itemWidth
                requireView().findViewById<RecyclerView>(R.id.rv_other_brands).layoutParams?.height = otherAdapter.itemWidth
                otherAdapter.notifyDataSetChanged()
            }
        }

        // No other brands, hide other brands layout
        if (otherAdapter.itemCount <= 0) {
            requireView().findViewById<TextView>(R.id.tv_other_brands).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_other_brands).visibility = View.GONE
        }


        // Only toggles the label's selected state while pressed. Returning false lets the click
        // listener below still receive the touch.
        requireView().findViewById<View>(R.id.v_other_brands_selector).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> requireView().findViewById<TextView>(R.id.tv_other_brands).isSelected = true
                MotionEvent.ACTION_UP -> requireView().findViewById<TextView>(R.id.tv_other_brands).isSelected = false
            }
            false
        }

        // Opens brand detail for the selected brand through the IS_BIND_BRAND_CLICK branch.
        requireView().findViewById<Button>(R.id.b_unlock).setOnClickListener(ActionClickListener(ActionClickListener.IS_BIND_BRAND_CLICK, this))

        requireView().findViewById<View>(R.id.v_other_brands_selector).setOnClickListener {

            analytics.trackScreen(R.string.analytics_card_other_brand, null)

            // Hands the first brand of the false group to the host, in the order the false group
            // had before the supported-first reordering, and closes the sheet. It does nothing
            // when that group is empty.
            groups[false]?.firstOrNull()?.let {
                onOtherBrandSelected(it)
                dismiss()
            }
        }

        // For isoCountry "pt", the help text turns white, is limited to 20dp in height and gets no
        // click handler. Elsewhere it is shown and passes the selected brand to onBrandSelected.
        if (user.isoCountry == "pt") {
            requireView().findViewById<TextView>(R.id.tv_need_help).setTextColor(Color.WHITE)
            requireView().findViewById<TextView>(R.id.tv_need_help).maxHeight = dpToPx(20)
        } else {

            requireView().findViewById<TextView>(R.id.tv_need_help).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_need_help).setOnClickListener(ActionClickListener(ActionClickListener.IS_CUSTOMER_HELP, this))
        }


        // When the shared notification state turns true while the card is showing, the flip runs
        // one second later. flipCard rechecks the view itself, because the dialog may be gone by
        // then.
        brandsViewModel.notificationState.observe(this, Observer {
            if (it == true) {
                if (requireView().findViewById<ConstraintLayout>(R.id.cl_card).alpha != 0f)
                    Handler().postDelayed( {
                        flipCard()
                    }, 1000)
            }
        })
    }

    companion object {
        /**
         * Request code passed to startActivityForResult when brand detail is opened from the
         * unlock button.
         */
        const val REQUEST_CREATE_ACCOUNT = 1
    }


    /**
     * One listener class for three actions, chosen by the isHelp constant; any value other than 0
     * or 1 takes the brand-detail branch. Every branch casts owner to LoyaltyCardsDialog, so owner
     * must be one.
     */
    class ActionClickListener(
            val isHelp: Int,
            val owner: Any
    ) : View.OnClickListener {
        companion object {
            const val IS_CUSTOMER_HELP = 0
            const val IS_DISMISS_ACTION = 1
            const val IS_BIND_BRAND_CLICK = 2
        }

        override fun onClick(view: View?) {

            when (isHelp) {
                IS_CUSTOMER_HELP -> {
                    val dialog = (owner as LoyaltyCardsDialog)
                    // Does nothing when no brand is selected.
                    dialog.selection?.first?.let(dialog.onBrandSelected)
                }

                IS_DISMISS_ACTION -> (owner as LoyaltyCardsDialog).dismiss()

                else -> {
                    val listener = owner as LoyaltyCardsDialog

                    // Runs only when there is a selection. It logs analytics, then opens
                    // MainActivitySub at BRAND_DETAIL with the brand and the current loyalty,
                    // which may be null, and slides the new screen in from the bottom.
                    listener.selection?.apply {
                        listener.analytics.trackBu(R.string.analytics_card_create_account, first)

                        val intent: Intent?
                        val activity = listener.activity

                        if (activity == null) {
                            intent = null
                        } else {
                            intent = Intent(activity, MainActivitySub::class.java)
                            intent.putExtra("direction", MainActivitySub.Destination.BRAND_DETAIL)
                            intent.putExtra("bundle", BrandDetailFragmentArgs(first.brand, listener.loyalty).toBundle())
                        }

                        listener.startActivityForResult(intent, REQUEST_CREATE_ACCOUNT)
                        listener.activity?.overridePendingTransition(R.anim.activity_in_y_bottom, R.anim.stay)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_loyalty_cards, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissed()
        super.onDismiss(dialog)
    }

    /**
     * Also reports dismissal when the fragment stops, in addition to dismiss and onDismiss.
     */
    override fun onStop() {
        super.onStop()
        onDismissed()
    }
}
