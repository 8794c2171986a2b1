/*
 * Retrofit endpoints listing a user's receipts and fetching one by ticket number.
 */
package app.remote.api

import com.talrarix.myhome.data.model.receipt.Receipt

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReceiptApi {

    @GET("tickets")
    suspend fun getReceipts(@Query("ldap") ldap: String): Response<List<Receipt>>


    /**
     * ldap is nullable; Retrofit leaves a null query parameter out of the URL.
     */
    @GET("tickets/{numTicket}")
    suspend fun getReceipt(@Path("numTicket") numTicket: String, @Query("ldap") ldap: String?): Response<Receipt>

}
