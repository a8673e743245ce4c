/*
 * Sign-in card. onAction shows progress, signs in through SyncHelper, then fetches the user,
 * registers it, stores the returned trial info in Settings and announces the registration, all in
 * one reactive chain. On success the ClipSyncCard component reloads its user, which in turn lets
 * AlipayPurchaseCard check for a payment. Any failure in the chain hides progress, shows a toast
 * and reports the error. getText styles the label prefix of resource strings for the layout.
 */
package com.mirotra.clipsync.cards;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mirotra.base.activity.InterceptingActivity;
import com.mirotra.base.lifecycle.BindingPresenter;
import com.mirotra.base.lifecycle.LifecycleStage;
import com.mirotra.util.ErrorReporter;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.account.AccountApi;
import com.mirotra.clipsync.account.AccountManager;
import com.mirotra.clipsync.databinding.CardLoginBinding;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.model.UserInfo;
import com.mirotra.clipsync.util.SyncHelper;
import com.mirotra.design.progress.ProgressHelper;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.drakeet.support.toast.ToastCompat;

public final class LoginCard extends BindingPresenter<CardLoginBinding> {
    public LoginCard(InterceptingActivity activity, ViewGroup root) {
        super(activity, root);
    }

    /**
     * The flag is ignored because requireSignedIn has already rejected false.
     */
    private static SingleSource<UserInfo> fetchUser(AccountApi accountApi, Boolean signed) throws Exception {
        return accountApi.getUser();
    }

    /**
     * The trial info is ignored; it runs in doOnSuccess after saveTrialInfo, so the announcement
     * follows the saved state.
     */
    private static void announceRegistered(AccountApi accountApi, TrialInfo trialInfo) throws Exception {
        accountApi.announceRegistered();
    }

    /**
     * Hides progress, then asks ClipSyncCard, if present, to reload the now registered user.
     */
    private void onRegisterSuccess(ProgressHelper progressHelper, TrialInfo trialInfo) throws Exception {
        progressHelper.hideProgress();
        findComponent(ClipSyncCard.class).ifPresent(ClipSyncCard::loadUser);
    }

    private void onRegisterFailure(ProgressHelper progressHelper, Throwable throwable) throws Exception {
        progressHelper.hideProgress();
        ToastCompat.makeText(activity, R.string.toast_register_failure, Toast.LENGTH_SHORT).show();
        ErrorReporter.report(throwable);
    }

    /**
     * A false result becomes an error, so the fetch and register steps are skipped and
     * onRegisterFailure runs.
     */
    private static void requireSignedIn(Boolean signed) throws Exception {
        if (!signed)
            throw new IllegalStateException("register failure");
    }

    @Override
    public final Class<CardLoginBinding> getBindingClass() {
        return CardLoginBinding.class;
    }

    /**
     * Colours the text up to and including the first ": " with the secondary text colour and
     * scales it to 0.9. For "Plan: Pro", index is 4, so the span covers 0 to 6, which is "Plan: ".
     * With no ": ", index is -1 and only the first character is styled.
     */
    public final CharSequence getText(int resId) {
        CharSequence rawText = activity.getText(resId);
        int index = String.valueOf(rawText).indexOf(": ");
        SpannableStringBuilder builder = new SpannableStringBuilder(rawText);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.typo_secondary_text)), 0, index + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(.9f), 0, index + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    @Override
    public final int getLayoutId() {
        return 11;
    }

    /**
     * Step order matters: registration needs the fetched user, and the trial info is saved before
     * it is announced. Results are handled on the main thread and are dropped after DestroyView.
     */
    public final void onAction() {
        ProgressHelper progressHelper = new ProgressHelper(activity);
        progressHelper.showProgress();
        AccountApi accountApi = AccountManager.getInstance(activity);
        SyncHelper.signIn(activity)
                .doOnSuccess(LoginCard::requireSignedIn)
                .flatMap(status -> fetchUser(accountApi, status))
                .flatMap(accountApi::register)
                .doOnSuccess(Settings.INSTANCE::saveTrialInfo)
                .doOnSuccess(trialInfo -> announceRegistered(accountApi, trialInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .as(dispatchEvent(LifecycleStage.DestroyView))
                .subscribe(trialInfo -> onRegisterSuccess(progressHelper, trialInfo),
                        throwable -> onRegisterFailure(progressHelper, throwable));
    }

}
