package app.search.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;
import com.talrarix.myhome.ui.scan.ScanActivity;
import com.talrarix.myhome.ui.search.SearchProductActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

import app.data.zalnebex.SearchFilters;
import app.testing.AppRun;
import backend.BackendServer;

/**
 * J31 (product search) and J32 (barcode scan), opened from the products tab's search icon with jdoe signed in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductSearchTest {
    private static BackendServer server;
    private SearchProductActivity search;

    @BeforeClass
    public static void startBackend() {
        server = AppRun.backend();
    }

    @Before
    public void openSearch() throws Exception {
        ShadowChoreographer.setPaused(true);
        AppRun.signIn("jdoe");
        search = Robolectric.buildActivity(SearchProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchProductActivity.class)).setup().get();
    }

    /** J31: a blank query is not sent; a text query fills both tabs; a result opens its product or its review form. */
    @Test
    public void searchesByTextOnBothTabsAndOpensAResult() throws Exception {
        AutoCompleteTextView query = search.findViewById(R.id.toolbar_search_edit_text);
        query.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.idle();
        assertEquals(View.GONE, page(0).findViewById(R.id.pb_search_product_progress_bar).getVisibility());

        query.setText("paint");
        query.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView all = page(0).findViewById(R.id.rv_searchproduct_result_list);
        TextView noPurchase = page(1).findViewById(R.id.tv_search_product_no_result_detail);
        AppRun.waitFor(() -> all.isShown() && all.getAdapter().getItemCount() == 1 && noPurchase.isShown()
                && all.findViewHolderForAdapterPosition(0) != null);
        assertTrue(noPurchase.getText().toString().contains("paint"));
        View result = all.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("White wall paint 10 l", ((TextView) result.findViewById(R.id.tv_product_search_product_name)).getText().toString());

        result.performClick();
        Intent product = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(MainActivitySub.Destination.PRODUCT, product.getSerializableExtra("direction"));
        assertEquals("10003456", product.getBundleExtra("bundle").getString("productId"));
        result.findViewById(R.id.ll_product_search_add_review).performClick();
        Intent review = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(MainActivitySub.Destination.FEEDBACK_CREATE, review.getSerializableExtra("direction"));
    }

    /** J31: with the server down a search shows retry; once it is back (a fresh one: sign in again), retry fills the results. */
    @Test
    public void retryRunsTheLastSearchAgain() throws Exception {
        server.stop();
        AutoCompleteTextView query = search.findViewById(R.id.toolbar_search_edit_text);
        query.setText("paint");
        query.onEditorAction(EditorInfo.IME_ACTION_DONE);
        View retry = search.findViewById(R.id.b_retry);
        AppRun.waitFor(retry::isShown);
        server = AppRun.backend();
        AppRun.signIn("jdoe");
        retry.performClick();
        RecyclerView all = page(0).findViewById(R.id.rv_searchproduct_result_list);
        AppRun.waitFor(() -> all.isShown() && all.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, retry.getVisibility());
    }

    /** J31: without the session's brands (the process restored) the pager has no page; a search shows nothing, not retry. */
    @Test
    public void searchWithoutSessionBrandsShowsNothing() throws Exception {
        AppRun.get(SearchFilters.class).brands = null;
        SearchProductActivity bare = Robolectric.buildActivity(SearchProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchProductActivity.class)).setup().get();
        AutoCompleteTextView query = bare.findViewById(R.id.toolbar_search_edit_text);
        query.setText("paint");
        query.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.settle(2000);
        assertEquals(0, ((ViewGroup) bare.findViewById(R.id.vp_search_product)).getChildCount());
        assertEquals(View.GONE, bare.findViewById(R.id.b_retry).getVisibility());
    }

    /** J32: the scanner reads an EAN-13 from the camera and hands it back; the search then runs on it. */
    @Test
    public void scannedBarcodeIsSearched() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        installPlayServices();
        System.setProperty("myhome.camera.image", barcodeImage("3276000023456").getPath());

        search.findViewById(R.id.toolbar_search_scan).performClick();
        AppRun.idle();
        ShadowActivity.IntentForResult scanRequest = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scanRequest.intent.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanRequest.intent).setup().get();
        SurfaceView preview = scan.findViewById(R.id.sv_barcode_scanner);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        AppRun.waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("3276000023456", shadowOf(scan).getResultIntent().getStringExtra("contentScan"));

        shadowOf(search).receiveResult(scanRequest.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        RecyclerView bought = page(1).findViewById(R.id.rv_searchproduct_result_list);
        AppRun.waitFor(() -> bought.isShown() && bought.getAdapter().getItemCount() == 1
                && bought.findViewHolderForAdapterPosition(0) != null);
        assertEquals("3276000023456", ((TextView) search.findViewById(R.id.toolbar_search_edit_text)).getText().toString());
        assertEquals("Garden hose 25 m", ((TextView) bought.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_product_search_product_name)).getText().toString());
    }

    private View page(int index) {
        return ((ViewPager) search.findViewById(R.id.vp_search_product)).getChildAt(index);
    }

    /** Play services and the Play Store as a device has them: signed with Google's certificate, which the library knows. */
    private static void installPlayServices() throws Exception {
        Field certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        certificates.setAccessible(true);
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        Signature google = new Signature((byte[]) bytes.invoke(((Object[]) certificates.get(null))[0]));
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            info.signatures = new Signature[] {google};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    private static File barcodeImage(String ean) throws Exception {
        BitMatrix bars = new EAN13Writer().encode(ean, BarcodeFormat.EAN_13, 400, 200);
        BufferedImage image = new BufferedImage(bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bars.getWidth(); x++) {
            for (int y = 0; y < bars.getHeight(); y++) image.setRGB(x, y, bars.get(x, y) ? 0 : 0xFFFFFF);
        }
        File file = File.createTempFile("ean", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }
}
