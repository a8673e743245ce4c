/*
 * Robolectric tests of the Alipay purchase option. Each test starts the local server with a
 * signed-in user, opens the launcher activity, waits for the Alipay option and clicks it. The
 * first test follows the purchase button through the fallback link and toast, then to a resume
 * whose check opens the failure dialog. The second, under the zh-rCN qualifier, checks that the
 * region note hides while the description stays shown. A shadow gives text toasts a view.
 */
package com.mirotra.clipsync.cards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.server.ClipSyncServer;
import com.mirotra.design.activity.DialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mirotra.clipsync.cards.CardsTestSupport.findText;
import static com.mirotra.clipsync.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Alipay option's dialog, the launch fallback without the Alipay app, the unpaid recheck. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlipayPurchaseCardTest.LegacyTextToast.class)
public class AlipayPurchaseCardTest {
    /**
     * A text toast carries its view, as Android gives it to apps targeting SDK 28 (the manifest's
     * target); Robolectric's toast has none, and ToastUtils reads it.
     */
    @Implements(Toast.class)
    public static class LegacyTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Robolectric builds the toast as usual; only a view is added to it.
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(new TextView(context));
            return toast;
        }
    }

    /**
     * Started before each test and stopped in tearDown, so every test gets a fresh server.
     */
    private ClipSyncServer server;

    @Before
    public void setUp() throws Exception {
        server = CardsTestSupport.startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unpaidAlipayOrderEndsInFailureDialog() throws Exception {
        ActivityController<E.M> controller = Robolectric.buildActivity(E.M.class).setup();
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        String name = activity.getString(R.string.description_alipay_sub);
        // The option's text can appear only after posted work runs, so the test polls for it.
        waitFor(() -> findText(root, name) != null);
        View option = SubscribeCardTest.option(root, name);
        String price = SubscribeCardTest.priceOf(option);
        // The shown price need only end with the server's PRICE, which leaves room for a currency
        // prefix.
        assertTrue(price.endsWith(String.valueOf(ClipSyncServer.PRICE)));

        option.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the same price string as the option once its content loads.
        waitFor(() -> findText(dialog.getWindow().getDecorView(), price) != null);

        // no Alipay app: a toast, then the order's QR link opens
        dialog.findViewById(R.id.btn_purchase).performClick();
        // A one-slot array lets the lambda store the intent it finds.
        Intent[] link = new Intent[1];
        waitFor(() -> (link[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, link[0].getAction());
        // The opened link must lie under the test server's pay/qr/ path.
        assertTrue(link[0].getDataString().startsWith(server.url() + "pay/qr/"));
        waitFor(() -> activity.getString(R.string.toast_failure_launch_alipay).equals(ShadowToast.getTextOfLatestToast()));

        // back from paying: the server answers unpaid, so the check ends in the failure dialog
        controller.pause().resume();
        // The failure dialog is a started activity, not a Dialog, so it is taken from the
        // started-activity queue.
        Intent[] failure = new Intent[1];
        waitFor(() -> (failure[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Robolectric doesn't launch started activities, so the test builds DialogActivity from
        // the captured intent to read its text.
        Activity shown = Robolectric.buildActivity(DialogActivity.class, failure[0]).setup().get();
        assertNotNull(findText(shown.getWindow().getDecorView(), activity.getString(R.string.toast_alipay_purchase_failure)));
    }

    /**
     * Under the zh-rCN qualifier, resources resolve for mainland China.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void regionNoteHiddenInChina() throws Exception {
        Activity activity = Robolectric.buildActivity(E.M.class).setup().get();
        View root = activity.getWindow().getDecorView();
        String name = activity.getString(R.string.description_alipay_sub);
        waitFor(() -> findText(root, name) != null);
        SubscribeCardTest.option(root, name).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The note view is captured first and then polled until it becomes GONE, because hiding it
        // can happen after the dialog shows.
        TextView note = findText(dialog, activity.getString(R.string.message_alipay_region));
        waitFor(() -> note.getVisibility() == View.GONE);
        // Hiding the note must not hide the description next to it.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.description).getVisibility());
    }
}
