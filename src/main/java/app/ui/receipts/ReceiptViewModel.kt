/*
 * Loads a receipt, either by id or as given, and pairs each of its lines with its matching product
 * and rating summary. It publishes loading, success or error through result. getReceipt sets
 * loading and chooses the source. getProductsForReceipt makes one product request for all lines
 * and does the matching.
 */
package app.ui.receipts

import app.data.repository.AppUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.Resource
import app.data.network.Result
import app.data.repository.ProductRepository
import app.data.repository.ReceiptRepository
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary
import com.talrarix.myhome.data.model.product.ProductList
import com.talrarix.myhome.data.model.receipt.Receipt
import com.talrarix.myhome.data.model.receipt.ReceiptLine
import kotlinx.coroutines.launch

class ReceiptViewModel(
        private val receiptRepository: ReceiptRepository,
        private val productRepository: ProductRepository
) : ViewModel() {

    /**
     * Holds the receipt together with one pair per receipt line, in line order.
     */
    private val mutableResult = MutableLiveData<Resource<Pair<Receipt, List<Pair<ProductAndRatingSummary?, ReceiptLine>>>>>()

    val result: LiveData<Resource<Pair<Receipt, List<Pair<ProductAndRatingSummary?, ReceiptLine>>>>> = mutableResult

    /**
     * receiptId wins when both are given; with neither, loading is set and nothing replaces it.
     */
    fun getReceipt(receiptId: String? = null, receipt: Receipt? = null) {
        AppUtils.setLoading(mutableResult)
        viewModelScope.launch {
            if (receiptId != null) {
                when (val receiptResult = receiptRepository.getReceipt(receiptId)) {
                    is Result.Success -> viewModelScope.launch { getProductsForReceipt(receiptResult.value) }
                    is Result.Error -> mutableResult.value = Resource.ResourceError(receiptResult.message, receiptResult.throwable)
                }
            } else if (receipt != null) {
                viewModelScope.launch { getProductsForReceipt(receipt) }
            }
        }
    }

    private suspend fun getProductsForReceipt(receipt: Receipt) {
        // A failed product request replaces the whole result with an error, even though the
        // receipt itself loaded.
        when (val productsResult = productRepository.getProductsWithRatings(ProductList.fromTicketLines(receipt.lines))) {
            is Result.Success -> {
                // When several products share a code and bu, the first in the response is used,
                // and unmatched lines still appear with a null product.
                val receiptLinesWithProducts = productsResult.value
                // Each line gets the product with the same code and business unit, or null
                mutableResult.value = Resource.ResourceSuccess(Pair(receipt, receipt.lines.map { receiptLine -> Pair(receiptLinesWithProducts.firstOrNull { it.product.code == receiptLine.idProduct && it.product.bu == receiptLine.bu }, receiptLine) }))
            }
            is Result.Error -> mutableResult.value = Resource.ResourceError(productsResult.message, productsResult.throwable)
        }
    }
}
