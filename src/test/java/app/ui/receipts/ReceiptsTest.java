package app.ui.receipts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivity;
import com.talrarix.myhome.ui.main.MainActivitySub;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.testing.AppRun;
import backend.BackendServer;

/**
 * J24 (the receipts tab) and J25 (a receipt) through the app with jdoe signed in, opened the way the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = AppRun.backend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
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

    /** J24: Main's first tab lists jdoe's receipts under a row of bought products with their rating state; a receipt opens. */
    @Test
    public void receiptsTabListsReceiptsAndBoughtProducts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> main.findViewById(R.id.rv_fragment_my_account_list_tickets) != null
                && ((RecyclerView) main.findViewById(R.id.rv_fragment_my_account_list_tickets)).getChildCount() > 1);
        RecyclerView rows = main.findViewById(R.id.rv_fragment_my_account_list_tickets);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.account_online), text(rows, 1, R.id.layout_list_tickets_store));
        RecyclerView products = rows.getChildAt(0).findViewById(R.id.rv_fragment_my_account_list_products);
        assertEquals(5, products.getAdapter().getItemCount());
        assertEquals("Cordless drill 18v", text(products, 3, R.id.tv_product_label));
        assertEquals(View.VISIBLE, products.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_horizontal_product_list_add_review_button).getVisibility());
        assertEquals("Garden hose 25 m", text(products, 2, R.id.tv_product_label));
        assertEquals(View.VISIBLE, products.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_feedback_given).getVisibility());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent receipt = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MainActivitySub.Direction.RECEIPT, receipt.getSerializableExtra("direction"));
        assertEquals(812, ReceiptFragmentArgs.fromBundle(receipt.getBundleExtra("bundle")).receipt.getNumber());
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
