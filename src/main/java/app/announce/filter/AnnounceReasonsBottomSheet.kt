package app.announce.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrarix.myhome.data.model.zalnebex.Announce
import com.talrarix.myhome.prod.R

/**
 * Written for the announce detail (absent from the sources): lists the reasons the owner can give
 * when archiving the announce, in their order, kept to the ones the backend said suit it once
 * they are loaded. A tap hands the reason id to onReasonSelected; any close calls onDismissed.
 */
class AnnounceReasonsBottomSheet() : BottomSheetDialogFragment() {

    /** The announce is kept in the arguments, so a sheet that the fragment manager recreates lists its reasons again. */
    constructor(announce: Announce) : this() {
        arguments = bundleOf("announce" to announce)
    }

    private val announce: Announce get() = requireArguments().getParcelable("announce")!!

    var onReasonSelected: (Announce, String) -> Unit = { _, _ -> }
    var onDismissed: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        root.addView(TextView(context).apply { setText(R.string.zalnebex_reasons_title) })
        val suitable = announce.suitableArchivingReasons
        announce.reasonsForm.reasons
            .filter { suitable == null || it.id in suitable }
            .sortedBy { it.order }
            .forEach { reason ->
                root.addView(TextView(context).apply {
                    text = reason.description
                    setPadding(0, 32, 0, 32)
                    setOnClickListener {
                        onReasonSelected(announce, reason.id)
                        dismiss()
                    }
                })
            }
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
