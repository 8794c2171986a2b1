package app.data.repository

import com.talrarix.myhome.data.model.receipt.Receipt

import app.data.network.Result

/**
 * The receipt repository contract.
 */
interface ReceiptRepository {

    /**
     * Get the receipts.
     */
    suspend fun getReceipts(): Result<List<Receipt>>

    /**
     * Get details about one receipt
     *
     * @param receiptId The id of the receipt
     */
    suspend fun getReceipt(receiptId: String): Result<Receipt>
}
