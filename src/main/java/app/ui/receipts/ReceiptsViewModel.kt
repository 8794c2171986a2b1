package app.ui.receipts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.Result
import app.data.network.Resource
import app.data.repository.ProductRepository
import app.data.repository.ReceiptRepository
import com.talrarix.myhome.data.model.product.Product
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary
import com.talrarix.myhome.data.model.product.ProductList
import com.talrarix.myhome.data.model.receipt.Receipt
import com.talrarix.myhome.data.model.receipt.ReceiptLine
import kotlinx.coroutines.launch

class ReceiptsViewModel(
    private val receiptRepository: ReceiptRepository,
    private val productRepository: ProductRepository
) : ViewModel() {

    private val mutableState = MutableLiveData<Resource<Pair<MutableList<Receipt>, MutableList<Pair<ProductAndRatingSummary, Boolean>>>>>()
    val state: LiveData<Resource<Pair<MutableList<Receipt>, MutableList<Pair<ProductAndRatingSummary, Boolean>>>>> = mutableState
    private val ticketLines = mutableListOf<ReceiptLine>()
    private val receipts = mutableListOf<Receipt>()

    fun reload() {
        mutableState.value = Resource.LoadingState()
        viewModelScope.launch {
            when (val result = receiptRepository.getReceipts()) {
                is Result.Success -> {
                    // Save up to 10 distinct lines from the receipts
                    ticketLines.run {
                        clear()
                        // toSet drops repeated lines but keeps first-seen order, so lines from
                        // earlier receipts take precedence. Equality is whatever ReceiptLine
                        // defines.
                        val lines = result.data
                            .flatMap { ticket -> ticket.lines }
                            .toSet()
                            .toList()
                        // Caps the product lookup at 10 lines. For example, 14 distinct lines keep
                        // only the first 10. addAll copies the elements, so the subList view is
                        // not kept.
                        val finalLines = if (lines.size > 10) lines.subList(0, 10) else lines
                        addAll(finalLines)
                    }
                    receipts.run {
                        clear()
                        addAll(result.data)
                    }
                    // ticketLines and receipts must both be filled before this call because
                    // reloadProducts reads them. With no receipts, the product request is skipped
                    // and success carries an empty product list.
                    if (receipts.isNotEmpty()) reloadProducts()
                    else mutableState.value = Resource.ResourceSuccess(Pair<MutableList<Receipt>, MutableList<Pair<ProductAndRatingSummary, Boolean>>>(receipts, mutableListOf()))
                }
                is Result.Error -> mutableState.value = Resource.ResourceError(result.message, result.throwable)
            }
        }
    }

    /**
     * Retrieves product details for each [ReceiptLine] in [ticketLines].
     * Each line yields a [ProductAndRatingSummary] and a boolean that is true when the product
     * was not returned by the API and was built from the ticket data instead.
     * Also retrieves rating for each product.
     */
    fun reloadProducts() {
        mutableState.value = Resource.LoadingState()
        viewModelScope.launch {
            val allProducts = mutableListOf<Pair<ProductAndRatingSummary, Boolean>>()
            // All ticket lines go out in one request, and results are matched back per line below.
            val result = productRepository.getProductsWithRatings(ProductList.fromTicketLines(ticketLines))
            when (result) {
                is Result.Success -> {
                    val apiResponse: List<ProductAndRatingSummary> = result.data
                    // Merge product data from API and ticket
                    if (ticketLines.isNotEmpty()) {
                        for (line in ticketLines) {
                            // A match needs both the product code and bu to agree. If several API
                            // entries match, the first one wins.
                            val apiFound = apiResponse.find { line.idProduct == it.product.code && it.product.bu == line.bu }
                            apiFound?.let {
                                // Product data was found in API call. No product created from ticket data
                                allProducts.add(Pair(apiFound, false))
                            } ?: run {
                                // Product data was not found in API call. Create from ticket data
                                val product = Product(line.idProduct, line.bu, line.lblProduct)
                                // Only the product is given, built from code, bu and label. The
                                // true flag marks it as ticket-derived.
                                allProducts.add(Pair(ProductAndRatingSummary(product, null), true))
                            }
                        }
                    }
                    // The result keeps ticketLines order, with one entry per line whether or
                    // not the API returned it; receipts without lines give an empty product list.
                    mutableState.value = Resource.ResourceSuccess(Pair<MutableList<Receipt>, MutableList<Pair<ProductAndRatingSummary, Boolean>>>(receipts, allProducts))
                }
                is Result.Error -> {
                    mutableState.value = Resource.ResourceError(result.message, result.throwable)
                }
            }
        }
    }
}
