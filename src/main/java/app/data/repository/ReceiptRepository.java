package app.data.repository;

import com.talrarix.myhome.data.model.receipt.Receipt;

import java.util.List;

import app.data.network.Result;

import kotlin.coroutines.Continuation;

/**
 * The receipt repository contract.
 */
public interface ReceiptRepository {

    /**
     * Get the receipts.
     */
    Object getReceipts(Continuation<? super Result<List<Receipt>>> continuation);

    /**
     * Get details about one receipt
     *
     * @param receiptId The id of the receipt
     */
    Object getReceipt(
        String receiptId,
        Continuation<? super Result<Receipt>> continuation
    );
}
