/*
 * Shows every CountryCode in a bottom sheet list. A tap writes the tapped country into the view
 * model it shares with the activity, then closes the sheet.
 */
package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.address.CountryAdapter
import app.ui.address.CountryCode
import app.ui.address.CountryViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrarix.myhome.prod.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Lists the countries by name; the chosen one goes to the activity's CountryViewModel, whose
 * observer fills the country field.
 */
class CountryChooserDialog : BottomSheetDialogFragment() {
    /**
     * The view model is scoped to the host activity, so the activity and this dialog read one
     * CountryViewModel. A dialog-scoped one would keep the choice away from the activity's
     * observer.
     */
    private val viewModel: CountryViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_country_chooser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CountryAdapter(requireContext())
        // values() gives the enum constants in declaration order, so the list follows
        // CountryCode's order.
        adapter.setItems(CountryCode.values().toList())
        // The country is stored before dismiss(), so the value is already set when the sheet
        // closes.
        adapter.onItemClick = { _, _, country ->
            viewModel.countries.value = country
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.rv_country_list).adapter = adapter
    }
}
