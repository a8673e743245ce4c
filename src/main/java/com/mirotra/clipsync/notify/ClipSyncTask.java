package com.mirotra.clipsync.notify;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.mirotra.lifecycle.BaseLifecycleService;
import com.mirotra.lifecycle.ServiceComponent;
import com.mirotra.util.ErrorReporter;
import com.mirotra.rx.RxBus;
import com.mirotra.clipsync.ClipSyncApp;
import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.clip.ClipboardHelper;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.account.AccountApi;
import com.mirotra.clipsync.account.AccountManager;
import com.mirotra.clipsync.model.ClipItem;
import com.mirotra.clipsync.model.Device;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.model.UserInfo;
import com.mirotra.clipsync.util.SyncHelper;

import java8.util.Objects;
import java8.util.Optional;

/**
 * running in service
 * use for sync clip
 */
public final class ClipSyncTask extends ServiceComponent {

    /**
     * for handle clip change
     */
    public ClipSyncTask(BaseLifecycleService service) {
        super(service);
    }

    /**
     * is task enabled
     */
    private static boolean enabled = true;

    /**
     * Last text kept for writing back to the clipboard when sync is re-enabled. It is static, so
     * all instances share it, and it is cleared once setEnabled has written it.
     */
    private static String pendingText;

    /**
     * handle upload fail
     */
    private static CompletableSource fallbackOnError(final ClipItem clipItem, final Throwable throwable) throws Exception {
        // Every pending ApiClient call is cancelled before a new upload of the same clip item is
        // returned.
        ApiClient.cancelAll();
        return SyncHelper.syncClip(clipItem);
    }

    /**
     * build the clip item for upload
     */
    private static ClipItem buildClipItem(String text, final UserInfo userInfo, final Device myDevice) throws Exception {
        // prepare clip item to upload
        final ClipItem clipItem = new ClipItem();
        clipItem.uid = userInfo.userId;
        clipItem.device = myDevice;
        // Upload time in epoch milliseconds, taken when the item is built rather than when the
        // clip changed.
        clipItem.time = System.currentTimeMillis();
        clipItem.type = "text";
        // trial user use time for password
        final String password = getPassword();
        // Without trial info the password is null and this throws, so no clip item is built and
        // the error goes to ErrorReporter in uploadText.
        Objects.requireNonNull(password);

        // set cipher text
        String enText = ClipboardHelper.encrypt(password, text);
        // 3K size limit
        if (enText.length() > 3000) {
            // limit the content size;
            String short_text = text.substring(0, (text.length() * 3000) / enText.length());
            // set cipher text again with the shortened content
            enText = ClipboardHelper.encrypt(password, short_text);
        }

        // Example: 1000 chars encrypting to 4000 chars is cut to 1000*3000/4000 = 750 chars and
        // encrypted again. The second ciphertext is used as is.
        clipItem.enText = enText;
        return clipItem;
    }

    /**
     * The trial's initTimestamp (its start, the same on every device of the account), turned into
     * a string, is the encryption password for every uploaded clip.
     */
    private static Long getTrialTime(TrialInfo trialInfo) {
        return trialInfo.initTimestamp;
    }

    /**
     * The password of buildClipItem, also used to decrypt received clips.
     */
    public static String getPassword() {
        return Settings.INSTANCE.getTrialInfo()
                .map(ClipSyncTask::getTrialTime)
                .map(String::valueOf)
                .orElse(null);
    }

    /**
     * do upload to cloud
     */
    private void syncClip(ClipItem clipItem) {
        // sync clip item to cloud server
        final Completable upload = SyncHelper.syncClip(clipItem);
        // Any error from the first upload goes to fallbackOnError with the same clip item.
        final Function<Throwable, CompletableSource> errorMapper = throwable -> fallbackOnError(clipItem, throwable);
        upload.onErrorResumeNext(errorMapper).as(bindUntilEvent(BaseLifecycleService.Event.DESTROY))
                .subscribe(
                        ClipSyncTask::onComplete,
                        this::onUploadError);
    }

    public static void setPendingText(String text) {
        pendingText = text;
    }

    /**
     * do error handle
     */
    private void onUploadError(Throwable throwable) throws Exception {
        // report error
        ErrorReporter.report(throwable);
        // After reporting, the user is registered again. The result is ignored because
        // onReregistered does nothing.
        final AccountApi accountApi = AccountManager.getInstance(service.getApplicationContext());
        // register the user again
        accountApi.getUser()
                .flatMap(accountApi::register)
                .as(bindUntilEvent(BaseLifecycleService.Event.DESTROY))
                .subscribe(
                        ClipSyncTask::onReregistered,
                        ErrorReporter::report);
    }

    /**
     * set the task enabled
     */
    public static void setEnabled(boolean enabled) {
        // The clipboard is rewritten only on a change from disabled to enabled with non-empty
        // pendingText, which is then cleared, so it is written once.
        if (!ClipSyncTask.enabled && enabled && !TextUtils.isEmpty(pendingText)) {
            ClipboardHelper.INSTANCE.setText(ClipSyncApp.getInstance(), pendingText);
            pendingText = null;
        }

        // The flag changes only after the clipboard write above. That write happens while sync is
        // still disabled.
        ClipSyncTask.enabled = enabled;

        // Posted on every call, even when the state did not change, so the notification is always
        // redrawn.
        RxBus.getDefault().post(new ClipSyncEvent());
    }

    /**
     * is task enabled
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Drops null and empty clips before they are turned into strings.
     */
    private static boolean isNotEmpty(CharSequence sequence) throws Exception {
        return !TextUtils.isEmpty(sequence);
    }

    /**
     * receive the signal once the user is registered again
     */
    private static void onReregistered(final TrialInfo trialInfo) throws Exception {
        // pass
    }

    /**
     * logic to sync clip
     */
    private void uploadText(String text) throws Exception {
        // get device info
        final AccountApi accountApi = AccountManager.getInstance(service.getApplicationContext());
        // post to cloud
        Single.zip(accountApi.getUser(), accountApi.getProfile(), (userInfo, myDevice) -> buildClipItem(text, userInfo, myDevice))
                .as(bindUntilEvent(BaseLifecycleService.Event.DESTROY))
                .subscribe(this::syncClip, ErrorReporter::report);
    }

    /**
     * Only the enabled flag decides and the text is unused. A pause affects the next clipboard
     * change, not an upload already running.
     */
    private static boolean shouldUpload(String text) throws Exception {
        return enabled;
    }

    private static void onComplete() throws Exception {
        // pass
    }

    /**
     * run logic
     */
    @Override
    public final void onAttach() {
        super.onAttach();
        final ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
        // watch clip change event
        final Observable<CharSequence> clipboardChanges = clipboardHelper.changes();

        // take current value
        final Maybe<Optional<CharSequence>> currentText = Maybe.just(Optional.ofNullable(ClipboardHelper.INSTANCE.getText(service.getApplicationContext())));
        // Keeps the clipboard text read at attach time only when it is non-null.
        final Maybe<CharSequence> currentValue = currentText.filter(Optional::isPresent)
                .map(Optional::get);

        // upload text when clip change
        clipboardChanges.mergeWith(currentValue)
                .observeOn(Schedulers.io()) // handle in non-main thread
                .filter(ClipSyncTask::isNotEmpty)
                .map(CharSequence::toString)
                .filter(ClipSyncTask::shouldUpload)
                .as(bindUntilEvent(BaseLifecycleService.Event.DESTROY))
                .subscribe(this::uploadText, ErrorReporter::report);

        // notify clip service to update notification
        RxBus.getDefault().post(new ClipSyncEvent());
    }

    /**
     * notify clip service to update notification
     */
    @Override
    public final void onDetach() {
        super.onDetach();

        // notify clip service to update notification
        RxBus.getDefault().post(new ClipSyncEvent());
    }


    /**
     * Carries no data. It is posted on attach, detach and every setEnabled call so listeners can
     * refresh the notification.
     */
    public static class ClipSyncEvent { }
}
