package com.talrarix.myhome.ui.receipts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.data.network.Resource
import app.data.zalnebex.SearchFilters
import app.session.AnalyticsTracker
import app.ui.base.BaseNavFragment
import app.ui.receipts.ProductReviewClick
import app.ui.receipts.ReceiptFragmentArgs
import app.ui.receipts.ReceiptLineClick
import app.ui.receipts.ReceiptLinesAdapter
import app.ui.receipts.ReceiptViewModel
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.brand.LoadingView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receipt detail (destination RECEIPT of the sub-screen host): a header with the store, date and
 * register, then one row per line with its price and rating state. A line opens its product
 * ([ReceiptLineClick]) or the review form ([ProductReviewClick]).
 */
class ReceiptFragment : BaseNavFragment(R.layout.fragment_receipt) {

    private val receiptViewModel: ReceiptViewModel by viewModel()
    private val navArgs: ReceiptFragmentArgs by navArgs()

    /** The tracker the line click handlers log to. */
    val analyticsContext: AnalyticsTracker
        get() = analytics

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A review or product screen that reports success changes the rating state of the lines,
        // and the receipts tab reloads its products when this screen reports success in turn.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            receiptViewModel.getReceipt(navArgs.receiptId, navArgs.receipt)
            activity?.setResult(Activity.RESULT_OK)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.rv_receipt_lines)
        val loadingView = view.findViewById<LoadingView>(R.id.lv_receipt)
        receiptViewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.ResourceSuccess -> {
                    val receipt = it.data.first
                    // The lines take the colours of the receipt's business unit from the session.
                    val bu = get<SearchFilters>().brands?.bus?.firstOrNull { b -> b.code == receipt.bu } ?: run {
                        list.visibility = View.GONE
                        loadingView.showThrowableError(IllegalStateException(), getString(R.string.error_no_receipts))
                        return@observe
                    }
                    val adapter = ReceiptLinesAdapter(requireContext(), bu)
                    adapter.setItems(listOf(Pair(receipt, null)) + it.data.second.map { line -> Pair(receipt, line) })
                    adapter.onItemClick = ReceiptLineClick(this)
                    adapter.onProductClick = ProductReviewClick(this)
                    list.adapter = adapter
                    loadingView.visibility = View.GONE
                    list.visibility = View.VISIBLE
                }
                is Resource.LoadingState -> {
                    list.visibility = View.GONE
                    loadingView.showLoading()
                }
                is Resource.ResourceError -> {
                    list.visibility = View.GONE
                    loadingView.showThrowableError(it.throwable, getString(R.string.error_no_receipts))
                }
                else -> {
                }
            }
        }
        loadingView.setOnRetryClickListener { receiptViewModel.getReceipt(navArgs.receiptId, navArgs.receipt) }
        receiptViewModel.getReceipt(navArgs.receiptId, navArgs.receipt)
    }

    override fun getDestinationId(): String {
        return ""
    }

    override fun shouldNavigateOnResume(): Boolean {
        return false
    }
}
