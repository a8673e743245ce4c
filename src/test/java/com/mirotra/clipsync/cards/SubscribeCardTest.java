/*
 * Builds the subscribe card for a signed-in user with two catalogue entries, a one-year item of
 * type subs at $5 and a lifetime item of type inapp at $20. It checks the options shown, their
 * order, and what a click leads to. start waits for both the Alipay option and the Play options,
 * since the card fills them asynchronously, and keeps the activity for reading strings. option and
 * priceOf find views by their place in the row layout, so a change to that layout breaks them.
 * tearDown resets c_2 and stops the server.
 */
package com.mirotra.clipsync.cards;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f;
import com.android.billingclient.api.i;
import com.mirotra.clipsync.Constants;
import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.server.ClipSyncServer;
import com.mirotra.dialog.DismissibleDialogBuilder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.mirotra.clipsync.cards.CardsTestSupport.findText;
import static com.mirotra.clipsync.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The purchase options on the subscribe card and a click on a Play option. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeCardTest {
    /**
     * Each product uses the first sku of its kind from Constants.
     */
    private static final String SUBS = Constants.subscriptionSkus[0];
    private static final String LIFETIME = Constants.inAppSkus[0];

    private ClipSyncServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = CardsTestSupport.startSignedIn();
        // the dearer one first: the card orders Play products by price
        c_2.addToCatalogue(product(LIFETIME, "inapp", "Lifetime", "$20", 20_000_000));
        // Micros are millionths of the currency: 5,000,000 is $5 and 20,000,000 is $20.
        c_2.addToCatalogue(product(SUBS, "subs", "One year", "$5", 5_000_000));
    }

    @After
    public void tearDown() {
        c_2.reset();
        server.stop();
    }

    @Test
    public void showsPlayProductsAndAlipayOrder() throws Exception {
        View root = start();
        View year = option(root, "One year");
        View lifetime = option(root, "Lifetime");
        View alipay = option(root, root.getContext().getString(R.string.description_alipay_sub));
        assertNotNull(findText(year, "$5"));
        assertNotNull(findText(lifetime, "$20"));
        // the price of the order the server made
        assertTrue(priceOf(alipay).endsWith(String.valueOf(ClipSyncServer.PRICE)));
        ViewGroup container = (ViewGroup) year.getParent();
        // Added second yet placed first: One year at 5,000,000 micros comes before Lifetime at
        // 20,000,000.
        assertTrue(container.indexOfChild(year) < container.indexOfChild(lifetime));
    }

    @Test
    public void playPurchaseThanksOnlyWhenPaid() throws Exception {
        View root = start();
        option(root, "One year").performClick();
        // With nothing bought, several rounds of main-looper work must pass without any toast.
        for (int k = 0; k < 5; k++) ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());

        // A purchase is added before each paid click, so the thanks toast follows only a click
        // whose product has a purchase.
        c_2.addPurchase("subs", purchase(SUBS));
        option(root, "One year").performClick();
        waitFor(() -> text(R.string.toast_thanks_subscription).equals(ShadowToast.getTextOfLatestToast()));

        c_2.addPurchase("inapp", purchase(LIFETIME));
        option(root, "Lifetime").performClick();
        waitFor(() -> text(R.string.toast_thanks_purchase).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ownedLifetimeBlocksOtherOptions() throws Exception {
        // The purchase is added before start, so the card sees the owned lifetime as it loads.
        c_2.addPurchase("inapp", purchase(LIFETIME));
        View root = start();
        // The row's first child is its check control; waiting until it is checked shows the
        // ownership was read.
        CompoundButton owned = (CompoundButton) ((ViewGroup) option(root, "Lifetime")).getChildAt(0);
        waitFor(owned::isChecked);
        option(root, "One year").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(text(R.string.toast_already_lifetime), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifetimeDialogBuilderKeepsDismissListener() throws Exception {
        start();
        boolean[] dismissed = new boolean[1];
        // A one-element array lets the lambda set a flag that the test reads.
        new DismissibleDialogBuilder(activity).setMessage(R.string.message_switch_lifetime)
                .setOnDismissListener(d -> dismissed[0] = true).show().dismiss();
        // Dialog dismiss listeners run from a posted message, so the looper is idled before the
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(dismissed[0]);
    }

    private View start() throws Exception {
        activity = Robolectric.buildActivity(E.M.class).setup().get();
        View root = activity.getWindow().getDecorView();
        String alipay = root.getContext().getString(R.string.description_alipay_sub);
        // Both the Alipay description and the "One year" title must be shown before option and
        // priceOf can find their rows.
        waitFor(() -> findText(root, alipay) != null && findText(root, "One year") != null);
        return root;
    }

    private String text(int res) {
        return activity.getString(res);
    }

    /** The option row whose title is title. */
    static View option(View root, String title) {
        // The title's grandparent is the row.
        return (View) findText(root, title).getParent().getParent();
    }

    static String priceOf(View option) {
        // The row's second child, then that child's second child, is the price.
        TextView price = (TextView) ((ViewGroup) ((ViewGroup) option).getChildAt(1)).getChildAt(1);
        return price.getText().toString();
    }

    private static i product(String sku, String type, String description, String price, long micros) throws Exception {
        // Builds an i from JSON holding productId, type, description, price and
        // price_amount_micros; f below takes productId and a purchaseTime of now.
        return new i(new JSONObject().put("productId", sku).put("type", type).put("description", description)
                .put("price", price).put("price_amount_micros", micros).toString());
    }

    private static f purchase(String sku) throws Exception {
        return new f(new JSONObject().put("productId", sku).put("purchaseTime", System.currentTimeMillis()).toString());
    }
}
