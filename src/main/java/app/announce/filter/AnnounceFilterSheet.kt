package app.announce.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrarix.myhome.prod.R

/**
 * Written for the announces list (absent from the sources): a sheet over the list's filters. The
 * three switches keep true or null, as the list sends only the set ones, and the distance is one
 * of three radii (0 means any). Apply hands a new map to onFiltersApplied and closes the sheet.
 */
class AnnounceFilterSheet() : BottomSheetDialogFragment() {

    /** The filters are kept in the arguments, so a sheet that the fragment manager recreates shows them again. */
    constructor(filters: Map<String, Any?>) : this() {
        arguments = bundleOf("filters" to HashMap(filters))
    }

    @JvmField
    var onFiltersApplied: (MutableMap<String, Any?>) -> Unit = {}

    @Suppress("UNCHECKED_CAST")
    private val chosen: MutableMap<String, Any?> by lazy { HashMap(requireArguments().getSerializable("filters") as Map<String, Any?>) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        listOf("mine" to R.string.zalnebex_filter_mine, "opened" to R.string.zalnebex_filter_opened,
            "reserved" to R.string.zalnebex_filter_reserved).forEach { (key, label) ->
            root.addView(CheckBox(context).apply {
                setText(label)
                isChecked = chosen[key] == true
                setOnCheckedChangeListener { _, checked -> chosen[key] = if (checked) true else null }
            })
        }
        val distances = RadioGroup(context)
        listOf(0 to R.string.zalnebex_filter_distance_all, 20 to R.string.zalnebex_filter_distance_20,
            50 to R.string.zalnebex_filter_distance_50).forEach { (radius, label) ->
            distances.addView(RadioButton(context).apply {
                id = View.generateViewId()
                setText(label)
                isChecked = chosen["distance"]?.toString() == radius.toString()
                setOnCheckedChangeListener { _, checked -> if (checked) chosen["distance"] = radius }
            })
        }
        root.addView(distances)
        root.addView(Button(context).apply {
            setText(R.string.zalnebex_filter_btn_apply)
            setOnClickListener {
                onFiltersApplied(HashMap(chosen))
                dismiss()
            }
        })
        return root
    }
}
