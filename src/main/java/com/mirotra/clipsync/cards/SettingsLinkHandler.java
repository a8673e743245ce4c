/*
 * Acts on taps on in-app links, choosing the action by the link URI's authority. The actions open
 * web or store pages, share the app, or compose a feedback email. Callers use the public
 * uriHandler field as a LinkSpans click listener. A null URI does nothing. Any other URI first
 * makes a RecentsVisibility component, if one is found, keep the tasks in recents, so they are
 * still listed when the user comes back from the other app.
 */
package com.mirotra.clipsync.cards;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.mirotra.base.lifecycle.LifecyclePresenter;
import com.mirotra.base.util.EmailUtils;
import com.mirotra.util.MarketUtils;
import com.mirotra.html.LinkSpans;
import com.mirotra.clipsync.Constants;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.account.AccountManager;
import com.mirotra.clipsync.model.UserInfo;
import com.mirotra.clipsync.util.DeviceInfo;

import java8.util.Objects;
import java8.util.stream.Collectors;
import java8.util.stream.RefStreams;
import me.drakeet.support.toast.ToastCompat;

public final class SettingsLinkHandler extends LifecyclePresenter {
    private final Activity activity;

    public SettingsLinkHandler(Activity host) {
        this.activity = host;
    }

    @Override
    public final int getLayoutId() {
        return 14;
    }

    /**
     * Method reference bound once per instance; passing it on hands over this presenter's activity
     * along with it.
     */
    public final LinkSpans.OnUriClickListener uriHandler = this::handleUri;

    private void handleUri(Uri uri) {
        if (uri == null) return;
        // This runs before the authority is checked, so an authority that matches no case still
        // marks the outside flow as started.
        findComponent(RecentsVisibility.class).ifPresent(RecentsVisibility::keepInRecents);
        // A null authority becomes the empty string, which matches no case, so the switch ends
        // with no action.
        switch (Objects.requireNonNullElse(uri.getAuthority(), "")) {
            case "share_chrome_link":
                MarketUtils.openLink(activity, Constants.chromeLinkUrl);
                break;
            case "share_app_link":
                MarketUtils.shareText(activity,
                        activity.getString(R.string.share_app_link, Constants.appLink, activity.getString(R.string.summary_app_description)),
                        activity.getString(R.string.title_share_app_link));
                break;
            case "more_apps":
                // Only a false result from openLinkWithPackage leads to the failure toast.
                if (!MarketUtils.openLinkWithPackage(activity, "https://play.google.com/store/apps/dev?id=DEVELOPER_ID", Constants.playPackage)) {
                    ToastCompat.makeText(activity, R.string.toast_failure_to_open_play, Toast.LENGTH_SHORT).show();
                }
                break;
            case "clip_stack":
                MarketUtils.openInMarket(activity, Constants.clipStackUrl);
                break;
            case "contact":
                String user;
                // blockingGet waits on the calling thread for the account lookup. Any exception it
                // throws leaves user as the empty string, so the subject is formatted with an
                // empty id.
                try {
                    user = AccountManager.getInstance(activity).getUser()
                            .map(SettingsLinkHandler::getUserId)
                            .blockingGet();
                } catch (Exception e) {
                    user = "";
                }
                // The five diagnostic lines are joined with newlines and wrapped between two
                // dashed separator lines. For example, entries a to e give a newline and
                // separator, then a through e one per line, then a newline, separator and newline.
                String appInfo = RefStreams
                        .of("Version: 0.2.7 (73)",
                                "GMS Status: " + DeviceInfo.getPlayServicesStatus(activity),
                                "Device: " + Build.DEVICE,
                                "Android: " + Build.VERSION.RELEASE,
                                "Source: " + DeviceInfo.getInstallerPackage(activity))
                        .collect(Collectors.joining("\n"
                                , "\n" + "---------------------" + "\n"
                                , "\n" + "---------------------" + "\n"));
                // The diagnostics block comes before the localized message body, and two trailing
                // newlines leave room for the user's own text.
                EmailUtils.sendEmail(activity, Constants.feedbackEmail,
                        activity.getString(R.string.mail_subject_feedback, user),
                        appInfo + activity.getString(R.string.mail_message_feedback) + "\n\n");
                break;
            case "faq":
                MarketUtils.openLink(activity, Constants.faqUrl);
                break;
        }
    }

    private static String getUserId(UserInfo u) throws Exception {
        return u.userId;
    }
}
