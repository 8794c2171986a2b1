package app.remote.api;

import com.talrarix.myhome.data.model.receipt.Receipt;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReceiptApi {

    @GET("tickets")
    Object getReceipts(@Query("ldap") String ldap, Continuation<? super Response<List<Receipt>>> continuation);


    /**
     * numTicket is URL-encoded into the path. ldap is a query parameter, omitted when null.
     */
    @GET("tickets/{numTicket}")
    Object getReceipt(@Path("numTicket") String numTicket, @Query("ldap") String ldap, Continuation<? super Response<Receipt>> continuation);

}
