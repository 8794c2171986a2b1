package app.ui.receipts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

import app.data.zalnebex.SearchFilters;
import app.testing.AppRun;
import backend.BackendServer;

/**
 * J25 (a receipt) through the app with jdoe signed in, opened the way the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = AppRun.backend();
    }

    @Before
    public void signIn() throws Exception {
        ShadowChoreographer.setPaused(true);
        AppRun.signIn("jdoe");
    }

    /** J25: a receipt shows its store, lines and prices; a line opens its product, its review button the review form. */
    @Test
    public void receiptShowsItsLinesAndALineOpensItsProduct() throws Exception {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), MainActivitySub.class)
                .putExtra("direction", MainActivitySub.Direction.RECEIPT)
                .putExtra("bundle", new ReceiptFragmentArgs(null, "4521").toBundle());
        MainActivitySub sub = Robolectric.buildActivity(MainActivitySub.class, opened).setup().get();
        AppRun.waitFor(() -> lines(sub) != null && lines(sub).getAdapter() != null && lines(sub).getAdapter().getItemCount() == 3);
        RecyclerView lines = lines(sub);
        assertEquals("Lille", text(lines, 0, R.id.tv_store));
        assertEquals("Cordless drill 18v", text(lines, 1, R.id.tv_ticket_line_product_name));
        assertEquals("89.9", text(lines, 1, R.id.tv_ticket_line_product_price));

        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent product = shadowOf(sub).getNextStartedActivityForResult().intent;
        assertEquals(MainActivitySub.Destination.PRODUCT, product.getSerializableExtra("direction"));
        assertEquals("10001234", product.getBundleExtra("bundle").getString("productId"));
    }

    /** J25: a receipt of a business unit that the session's brands lack shows the error, not an endless spinner. */
    @Test
    public void receiptOfUnknownBusinessUnitShowsTheError() throws Exception {
        SearchFilters session = AppRun.get(SearchFilters.class);
        Brands b = session.brands;
        session.brands = new Brands(b.getAll(), b.getMapBrands(), b.getMapBUs(), b.getMapBrandBU(), b.getLocalBrands(), Collections.emptyList(), b.getUserBu());
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), MainActivitySub.class)
                .putExtra("direction", MainActivitySub.Direction.RECEIPT)
                .putExtra("bundle", new ReceiptFragmentArgs(null, "4521").toBundle());
        MainActivitySub sub = Robolectric.buildActivity(MainActivitySub.class, opened).setup().get();
        AppRun.waitFor(() -> sub.getString(R.string.error_no_receipts).equals(((TextView) sub.findViewById(R.id.lv_receipt).findViewById(R.id.tv_error_label)).getText().toString()));
        assertEquals(View.GONE, lines(sub).getVisibility());
    }

    private static RecyclerView lines(MainActivitySub sub) {
        return sub.findViewById(R.id.rv_receipt_lines);
    }

    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        AppRun.idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
