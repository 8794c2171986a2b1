/*
 * onViewCreated binds the card, sets its height, expands the sheet when it is shown, then takes
 * one of three branches on the discount's code and codeType. The barcode branch renders a bitmap
 * in a coroutine held in barcodeJob, which onDestroyView cancels. The reference branch wires
 * CopyCodeClickListener, which reads discount and analytics back from this sheet. onDismiss passes
 * control to the onDismissed callback.
 */
package app.brand.detail

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import coil.api.load
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.loyalty.CodeTypeEnum
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.loyalty.DiscountItemView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import app.data.zalnebex.SearchFilters
import app.session.AnalyticsTracker
import app.utils.BarCodeGenerator
import app.utils.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Bottom sheet showing a discount and, when it has a code, either a generated barcode or a
 * tap-to-copy reference. What it shows is kept in its arguments, so a sheet that the fragment
 * manager recreates shows it again.
 */
class DiscountBarcodeSheet() : BottomSheetDialogFragment() {

    /**
     * height becomes the card's layout height. discount and bu are read back with getParcelable,
     * so both must be Parcelable.
     */
    constructor(height: Int, y: Int, discount: Loyalty.Progress.Discount, bu: BU) : this() {
        arguments = bundleOf("height" to height, "discount" to discount, "bu" to bu)
    }

    /**
     * Each getter reads the arguments on every access. requireArguments throws if none were set, a
     * missing height reads as 0, and a missing discount or bu throws on the !!.
     */
    private val height: Int get() = requireArguments().getInt("height")
    val discount: Loyalty.Progress.Discount get() = requireArguments().getParcelable("discount")!!
    private val bu: BU get() = requireArguments().getParcelable("bu")!!

    /**
     * This is public so CopyCodeClickListener can record the copy; Koin resolves it lazily on
     * first use.
     */
    val analytics by inject<AnalyticsTracker>()
    private val repository by inject<SearchFilters>()

    /**
     * Kept so onDestroyView can cancel the barcode coroutine, which runs in GlobalScope and would
     * otherwise outlive the view.
     */
    private var barcodeJob: Job? = null

    /**
     * Run after each dismissal. It is a plain field, not an argument, so a recreated sheet falls
     * back to EmptyAction.
     */
    var onDismissed: () -> Unit = EmptyAction

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the container around the inflated layout transparent; the safe cast skips this
        // when the view or its parent is missing.
        view?.parent.run { (this as? android.view.View)?.setBackgroundColor(Color.TRANSPARENT) }
    }

    override fun onCancel(dialog: DialogInterface) {
        Timber.d("ON TOUCH : CANCELLING")
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_discount_barcode, container)
    }

    override fun onDestroyView() {
        barcodeJob?.cancel()
        barcodeJob = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<DiscountItemView>(R.id.div_discount_item).bindDiscount(discount, bu)

        requireView().findViewById<DiscountItemView>(R.id.div_discount_item).layoutParams.height = height
        requireView().findViewById<DiscountItemView>(R.id.div_discount_item).setOnClickListener {
            Timber.d("Height param $height, view height ${requireView().findViewById<DiscountItemView>(R.id.div_discount_item).height}")
        }

        // On show, the sheet opens fully and skips the collapsed state, so a drag down hides it
        // instead of leaving a peek. If the design_bottom_sheet frame is not found, nothing
        // changes.
        dialog?.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val parentLayout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
            behaviour.isHideable = true
            behaviour.peekHeight = view.height
        }

        // Bake description
        requireView().findViewById<TextView>(R.id.tv_discount_description).text = String.format(discount.description, discount.value)

        // There are three cases: no code hides every code group, a code with a codeType shows a
        // barcode, and a code without one shows the text reference that copies on tap.
        if (discount.code != null) {
            requireView().findViewById<TextView>(R.id.tv_barcode_label).text = discount.codeHint
            requireView().findViewById<Group>(R.id.g_barcode_zone).visibility = View.VISIBLE

            if (discount.codeType != null) {
                requireView().findViewById<Group>(R.id.g_barcode).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.g_reference).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_barcode_number).text = discount.code

                // Generate bitmap
                barcodeJob = GlobalScope.launch(Dispatchers.Main) {
                    // The 280 by 70 dp bitmap is built on the Default dispatcher. The when is used
                    // as an expression, so it must cover every CodeTypeEnum value.
                    val bitmap: Bitmap = withContext(Dispatchers.Default) {
                        BarCodeGenerator(
                            view.context,
                            discount.code,
                            280.dp,
                            70.dp,
                            when (discount.codeType!!) {
                                CodeTypeEnum.EAN_13 -> BarcodeFormat.EAN_13
                                CodeTypeEnum.CODE_128 -> BarcodeFormat.CODE_128
                            },
                            null
                        ).invokeSuspend(Unit) as Bitmap
                    }

                    // This runs back on the main thread. If onDestroyView cancelled the job,
                    // withContext does not return and this line is not reached.
                    requireView().findViewById<ImageView>(R.id.iv_barcode).load(bitmap)
                }
            } else {
                // INVISIBLE rather than GONE keeps the barcode area's space in the layout.
                requireView().findViewById<Group>(R.id.g_barcode).visibility = View.INVISIBLE
                requireView().findViewById<Group>(R.id.g_reference).visibility = View.VISIBLE

                // Each view the group references gets its own copy listener, with the sheet's root
                // view as the snackbar anchor.
                requireView().findViewById<Group>(R.id.g_reference).referencedIds.forEach {
                    requireView().findViewById<Group>(R.id.g_reference).rootView.findViewById<View>(it).setOnClickListener(
                        CopyCodeClickListener(requireView().findViewById(R.id.g_reference), this, view)
                    )
                }

                requireView().findViewById<TextView>(R.id.tv_code).text = discount.code
            }
        } else {
            requireView().findViewById<Group>(R.id.g_barcode_zone).visibility = View.GONE
            requireView().findViewById<Group>(R.id.g_barcode).visibility = View.GONE
            requireView().findViewById<Group>(R.id.g_reference).visibility = View.GONE
        }

        requireView().findViewById<ImageButton>(R.id.ib_close).setOnClickListener { dismiss() }
    }
}
