/*
 * Fetches the receipt list and single receipts for the ldap stored in preferences. Each API call
 * runs on the IO dispatcher, and its Result is handed back unchanged.
 */
package app.data.repository.impl

import app.data.repository.AppUtils
import app.AppExecutors
import app.data.network.Result
import app.data.repository.ReceiptRepository
import app.remote.api.ReceiptApi
import app.session.storage.PreferencesStore
import com.talrarix.myhome.data.model.receipt.Receipt
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class ReceiptRepositoryImpl(
    private val appExecutors: AppExecutors,
    private val receiptService: ReceiptApi,
    private val sharedPreferencesManager: PreferencesStore) :
    ReceiptRepository {

    override suspend fun getReceipts(): Result<List<Receipt>> {
        return AppUtils.runOnDispatcher(dispatcher = Dispatchers.IO) {
            receiptService.getReceipts(sharedPreferencesManager.getLdap() ?: "")
        }
    }

    override suspend fun getReceipt(receiptId: String): Result<Receipt> {
        val result =  AppUtils.runOnDispatcher(dispatcher = Dispatchers.IO) {
            receiptService.getReceipt(receiptId, sharedPreferencesManager.getLdap() ?: "")
        }

        // Logs the receipt's text form at debug level on success and the word ERROR on any other
        // result; the result itself is returned as is.
        Timber.d("//RESULT IS ${(if(result is Result.Success) result.data.toString() else "ERROR")}")

        return result
    }
}
