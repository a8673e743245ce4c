/*
 * Opens the main screen for a signed-in user and clicks the footer's three links in turn, checking
 * each started intent. Share wraps an ACTION_SEND text in a chooser. Contact us builds a mailto
 * intent whose subject carries the user id and whose body holds a dashed block of app and device
 * details. FAQ views the FAQ url. Each clickLink takes the next started intent, so the clicks are
 * checked one at a time, in order.
 */
package com.mirotra.clipsync.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.mirotra.clipsync.Constants;
import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.Screens;
import com.mirotra.clipsync.account.AccountManager;
import com.mirotra.clipsync.server.ClipSyncServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.mirotra.clipsync.cards.CardsTestSupport.clickLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The footer's links share the app, write to the developer and open the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLinkHandlerTest {
    private ClipSyncServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void footerLinksShareMailAndOpenFaq() throws Exception {
        // The helper's server is kept in the field so tearDown can stop it.
        server = CardsTestSupport.startSignedIn();
        Activity activity = Robolectric.buildActivity(E.M.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Intent chooser = clickLink(activity, root, "Share this app · More apps", "Share this app");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.title_share_app_link), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The shared intent sits inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the share_app_link format filled with the app link and the app
        // description.
        assertEquals(activity.getString(R.string.share_app_link, Constants.appLink,
                activity.getString(R.string.summary_app_description)), share.getStringExtra(Intent.EXTRA_TEXT));

        // loaded before the click, as the account card does: the link reads the user on the main thread
        String uid = Screens.await(AccountManager.getInstance(activity).getUser()).userId;
        Intent mail = clickLink(activity, root, "Contact us · FAQ", "Contact us");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + Constants.feedbackEmail, mail.getDataString());
        assertEquals(activity.getString(R.string.mail_subject_feedback, uid), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        String dashes = "---------------------";
        // The body is checked in three pieces: the opening block up to the GMS status, the Android
        // release in the middle, and the feedback message after the closing dashes followed by two
        // newlines. The GMS status and source values are left unchecked.
        assertTrue(body, body.startsWith("\n" + dashes + "\nVersion: 0.2.7 (73)\nGMS Status: "));
        assertTrue(body, body.contains("\nAndroid: " + Build.VERSION.RELEASE + "\nSource: "));
        assertTrue(body, body.endsWith("\n" + dashes + "\n" + activity.getString(R.string.mail_message_feedback) + "\n\n"));

        Intent faq = clickLink(activity, root, "Contact us · FAQ", "FAQ");
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals(Constants.faqUrl, faq.getDataString());
    }
}
