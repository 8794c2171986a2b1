/*
 * Shows a list of stores in a bottom sheet dialog and passes the store a user taps to
 * storeSelectedListener. The secondary constructor keeps the list in the arguments, and
 * onCreateDialog sets the sheet's peek height once the dialog is shown. onViewCreated then builds
 * a StoreListAdapter from the injected Application and the brand list held in SearchFilters, fills
 * it and attaches it to the RecyclerView.
 */
package app.discover.brands

import android.app.Application
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.zalnebex.SearchFilters
import com.talrarix.myhome.data.model.store.Store
import com.talrarix.myhome.prod.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.KoinComponent

/**
 * The list shown is fixed when the sheet is constructed and kept in its arguments, so a sheet
 * that the fragment manager recreates shows it again.
 */
class StoreListBottomSheet() : BottomSheetDialogFragment(), KoinComponent {

    constructor(stores: List<Store>) : this() {
        arguments = Bundle().apply { putParcelableArrayList("stores", ArrayList(stores)) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the sheet was built with
     * the no-argument constructor and never given arguments.
     */
    private val stores: List<Store> get() = requireArguments().getParcelableArrayList<Store>("stores")!!

    private val app: Application by inject()
    private val searchFilters: SearchFilters by inject()

    private val viewModel: StoreListViewModel by sharedViewModel()

    /**
     * The listener is not kept in the arguments, so a recreated sheet falls back to the no-op
     * listener until the host assigns one again.
     */
    var storeSelectedListener: (Store) -> Unit = NoOpStoreListener

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent  = view?.parent as? View
        parent?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            val bottomSheet: View =
                dialog.window?.findViewById(R.id.design_bottom_sheet) ?: return@setOnShowListener
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
            // The sheet opens at half the device screen height, for example 960 px on a 1920 px
            // screen; if the sheet view is not found, the default peek height stays.
            behavior.peekHeight = screenHeight / 2
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater
        .inflate(R.layout.view_store_list, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent  = view.parent as? View
        // Makes the sheet container's background transparent, as onActivityCreated also does.
        parent?.setBackgroundColor(Color.TRANSPARENT)
        requireView().findViewById<RecyclerView>(R.id.rv_store_list).setOnTouchListener(NoOpTouchListener)
        val adapter = StoreListAdapter(app, searchFilters.brands?.all)
        adapter.setItems(stores)
        adapter.notifyDataSetChanged()
        // Each item is cast back to Store, so the adapter may only hold the stores set above.
        adapter.onItemClick = { _, _, store -> storeSelectedListener.invoke(store as Store) }

        requireView().findViewById<RecyclerView>(R.id.rv_store_list)
            .also { it.adapter = adapter }
    }

    private object NoOpTouchListener: View.OnTouchListener {
        override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
            // explicitly return "false" since we don't want to consume the event
            return false
        }
    }

    private object NoOpStoreListener: (Store) -> Unit {
        override fun invoke(p1: Store) {}
    }
}
