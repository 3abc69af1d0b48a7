/*
 * Checks the purchase screen, and the ad flags that purchases change, while billing has no service
 * to connect to. The first test opens the purchase list from the home menu and sees two products
 * in the buy state; a tap only shows a toast. It then sends the broadcast that the billing library
 * turns into a purchase update. It expects the banner flag to be saved, banner ads off and the
 * first row marked Purchased, and it checks that this holds again after a new start. The second
 * test passes purchase history straight to AppPurchaseClass's listener and checks that only a
 * bought product, not a pending one, saves its flag. Both paths build purchases from the same JSON
 * helper.
 */
package com.melvolio.makhraj.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.inAppPurchase.AppPurchaseClass;
import com.melvolio.makhraj.inAppPurchase.PurchaseActivity;
import com.melvolio.makhraj.makhraj_activity.LearnQuranActivity;
import com.melvolio.makhraj.makhraj_activity.Splash;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The purchase screen on billing without a Play service, and the ad flags that follow purchases. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static final String BANNER = Constants.MAKHRAJ_Banner_Add_Remove;
    private static final String INTERSTITIAL = Constants.MAKHRAJ_Interstitial_Add_Remove;
    /** purchaseState in the store's purchase data: 0 bought, 4 pending. */
    private static final int BOUGHT = 0;
    private static final int PENDING = 4;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void newProcess() {
        AdsApp.newProcess();
    }

    @Test
    public void purchaseScreenFromHomeMenuBuysAndTheNextStartKeepsTheAdOff() {
        LearnQuranActivity home = AdsApp.start();
        shadowOf(home).clickMenuItem(R.id.action_purchase);
        RecyclerView list = Host.started(PurchaseActivity.class).findViewById(R.id.rvListing);
        // Two rows, one per ad removal product; before any purchase, both show the purchase label.
        assertEquals(2, list.getAdapter().getItemCount());
        String purchase = app.getString(R.string.li_pricing_state_purchase);
        assertEquals(purchase, state(list, 0));
        assertEquals(purchase, state(list, 1));

        // A tap on the first row must only show the toast else -1 and start no activity.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_layout).performClick();
        assertEquals("else -1", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // After the update, the banner removal is saved, banner ads turn off while interstitial
        // ads stay on, and only row 0 changes its label.
        storeReportsPurchase(BANNER);
        assertTrue(Utils.getBoolean(app, BANNER));
        assertFalse(Constants.SHOULD_SHOW_BANNER_ADS);
        assertTrue(Constants.SHOULD_SHOW_INTERESTIAL_ADS);
        assertEquals("Purchased", state(list, 0));
        assertEquals(purchase, state(list, 1));

        // newProcess sets both flags back to true, as in a new process. The new start must read
        // the saved purchase and turn banner ads off again, and the fresh list must keep row 0 as
        // Purchased.
        AdsApp.newProcess();
        shadowOf(AdsApp.start()).clickMenuItem(R.id.action_purchase);
        assertFalse(Constants.SHOULD_SHOW_BANNER_ADS);
        assertTrue(Constants.SHOULD_SHOW_INTERESTIAL_ADS);
        list = Host.started(PurchaseActivity.class).findViewById(R.id.rvListing);
        assertEquals("Purchased", state(list, 0));
        assertEquals(purchase, state(list, 1));
    }

    @Test
    public void historyWithABoughtAdRemovalSavesItsFlagAndAsksDetailsOfTheRest() throws JSONException {
        // The Splash activity is used for both constructor arguments. ShadowLog is cleared after
        // construction so that only logs from the history response are searched.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AppPurchaseClass purchases = new AppPurchaseClass(splash, splash);
        ShadowLog.clear();

        // The history is handed to the listener directly, with no billing connection behind it.
        purchases.getPurchaseHelperListener().onPurchasehistoryResponse(
                Collections.singletonList(purchase(INTERSTITIAL, BOUGHT)));
        assertTrue(Utils.getBoolean(app, INTERSTITIAL));
        assertFalse(Constants.SHOULD_SHOW_INTERESTIAL_ADS);
        assertFalse(Utils.getBoolean(app, BANNER));
        assertTrue(Constants.SHOULD_SHOW_BANNER_ADS);
        // The banner removal, not yet bought, is asked for its details: billing answers
        // SERVICE_DISCONNECTED here, as it has no service.
        assertTrue(ShadowLog.getLogsForTag("PurchaseHelper").stream()
                .anyMatch(log -> log.msg.equals("getSkuDetails: " + BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)));

        // A pending purchase is not yet paid: it turns nothing off.
        purchases.getPurchaseHelperListener().onPurchasehistoryResponse(
                Collections.singletonList(purchase(BANNER, PENDING)));
        assertFalse(Utils.getBoolean(app, BANNER));
        assertTrue(Constants.SHOULD_SHOW_BANNER_ADS);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this works
     * only for rows on screen.
     */
    private static String state(RecyclerView list, int position) {
        TextView state = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvPricingStatus);
        return state.getText().toString();
    }

    /**
     * Builds the JSON that the Purchase constructor parses, using the product id for both
     * productId and the token. For example, purchaseData("x", BOUGHT) gives productId x,
     * purchaseToken token-x and purchaseState 0.
     */
    private static String purchaseData(String productId, int state) {
        return "{\"orderId\":\"GPA.0000\",\"packageName\":\"com.melvolio.makhraj\",\"productId\":\""
                + productId + "\",\"purchaseTime\":1,\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":false}";
    }

    /**
     * Purchase parses the data in its constructor and throws JSONException if the text is not
     * valid JSON.
     */
    private static Purchase purchase(String productId, int state) throws JSONException {
        return new Purchase(purchaseData(productId, state), "signature");
    }

    /**
     * What the store sends when a purchase flow ends with the product bought: the billing library
     * hands it to the app's PurchasesUpdatedListener.
     */
    private void storeReportsPurchase(String productId) {
        // The data list and the signature list each hold one entry, paired by position. The
        // response code is OK and the one entry is marked bought.
        app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", BillingClient.BillingResponseCode.OK)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST",
                        new ArrayList<>(Collections.singletonList(purchaseData(productId, BOUGHT))))
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST",
                        new ArrayList<>(Collections.singletonList("signature"))));
        // Idling the main looper delivers the broadcast, and the update that follows, before the
        // caller's checks run.
        ShadowLooper.idleMainLooper();
    }
}
