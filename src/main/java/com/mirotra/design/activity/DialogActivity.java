/*
 * Shows a dialog screen whose title, message and button labels arrive as intent extras, and
 * reports the pressed button back to the caller through a ResultReceiver. The nested Builder
 * collects texts and Runnables, packs the texts and a wrapped receiver into an intent, and starts
 * the activity. Its receiver maps result codes back to the stored Runnables. In the activity,
 * onCreate binds the extras to the layout and picks up the receiver, and onClick or the back key
 * sends one code and then closes the screen.
 */
package com.mirotra.design.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.mirotra.base.activity.InterceptingActivity;
import com.mirotra.base.util.ResultReceivers;
import com.mirotra.design.BindingIds;
import com.mirotra.design.R;

public class DialogActivity extends InterceptingActivity implements View.OnClickListener {
    private ResultReceiver resultReceiver;
    /**
     * Result codes shared by the activity, which sends them, and the Builder's receiver, which
     * switches on them. Both sides must agree on these values.
     */
    private static final int RESULT_POSITIVE_CALLBACK = 2;
    private static final int RESULT_NEGATIVE_CALLBACK = 3;
    private static final int RESULT_NEUTRAL_CALLBACK = 4;
    private void sendCallback(final int code) {
        // The receiver is read from the intent in onCreate. If that extra was absent, callbacks
        // are silently dropped.
        if (null == resultReceiver) {
            return;
        }
        resultReceiver.send(code, null);
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through onClick with a null view, so the neutral code is sent before
        // the screen closes.
        onClick(null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // With no receiver, a button click does nothing at all, not even closing the screen.
        if (resultReceiver == null) {
            return;
        }
        // a null view stands for the back key
        if (view == null) {
            sendCallback(RESULT_NEUTRAL_CALLBACK);
        } else if (view.getId() == R.id.positive) {
            sendCallback(RESULT_POSITIVE_CALLBACK);
        } else if (view.getId() == R.id.negative) {
            sendCallback(RESULT_NEGATIVE_CALLBACK);
        }
        // Closes the screen after sending. A view with any other id closes it without sending a
        // code.
        super.onBackPressed();
    }

    private ViewDataBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView inflates the layout and returns its binding. The two buttons are then
        // looked up by id on the binding's root.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dialog);
        binding.getRoot().findViewById(R.id.negative).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.positive).setOnClickListener(this);

        Intent intent = getIntent();
        // Each extra is pushed into the binding by variable id. A missing extra arrives as null,
        // which the binding counts as empty, passing false to ViewUtils.setVisible for the
        // matching view.
        binding.a(BindingIds.titleId, intent.getCharSequenceExtra(Builder.EXTRA_TITLE));
        binding.a(BindingIds.messageId, intent.getCharSequenceExtra(Builder.EXTRA_MESSAGE));
        binding.a(BindingIds.positiveTextId, intent.getCharSequenceExtra(Builder.EXTRA_POSITIVE_TEXT));
        binding.a(BindingIds.negativeTextId, intent.getCharSequenceExtra(Builder.EXTRA_NEGATIVE_TEXT));

        // This is the receiver that Builder.buildIntent wrapped, or null when the extra is absent.
        resultReceiver = intent.getParcelableExtra(Builder.EXTRA_RESULT_RECEIVER);
    }

    /**
     * Collects texts and Runnables for one dialog. Only the texts and a receiver travel in the
     * intent; the Runnables stay in this object and run when result codes reach that receiver.
     */
    public static final class Builder {
        /**
         * Extra keys are this prefix plus a numeric id; for example, EXTRA_ID_TITLE of 1 gives the
         * key "EXTRA_1".
         */
        private static final String EXTRA_PREFIX = "EXTRA_";
        final static int EXTRA_ID_TITLE = 1;
        private final static String EXTRA_TITLE = EXTRA_PREFIX + EXTRA_ID_TITLE;

        final static int EXTRA_ID_MESSAGE = 2;
        private final static String EXTRA_MESSAGE = EXTRA_PREFIX + EXTRA_ID_MESSAGE;

        final static int EXTRA_ID_POSITIVE_TEXT = 3;
        private final static String EXTRA_POSITIVE_TEXT = EXTRA_PREFIX + EXTRA_ID_POSITIVE_TEXT;

        final static int EXTRA_ID_NEGATIVE_TEXT = 5;
        private final static String EXTRA_NEGATIVE_TEXT = EXTRA_PREFIX + EXTRA_ID_NEGATIVE_TEXT;


        final static int EXTRA_ID_RESULT_RECEIVER = 6;
        private final static String EXTRA_RESULT_RECEIVER = EXTRA_PREFIX + EXTRA_ID_RESULT_RECEIVER;

        @NonNull
        private final Context context;
        public Builder(@NonNull final Context context) {
            this.context = context;
        }

        private CharSequence title;
        private CharSequence message;

        private CharSequence positiveText;
        @Nullable Runnable positiveAction;
        @NonNull
        public final Builder setPositiveAction(@Nullable final Runnable positive_action) {
            // Uses the platform's OK string as the positive button label.
            return setPositiveWithAction(context.getString(android.R.string.ok), positive_action);
        }
        private Builder setPositiveWithAction(
                final CharSequence text,
                @Nullable final Runnable positive_action) {
            positiveText = text;
            positiveAction = positive_action;
            return this;
        }

        private CharSequence negativeText;
        @Nullable Runnable negativeAction;

        @Nullable Runnable neutralAction;

        @NonNull
        public final Builder setTitle(@StringRes int title_resource_id) {
            this.title = context.getString(title_resource_id);
            return this;
        }
        @NonNull
        public final Builder setMessage(@StringRes int message_resource_id) {
            this.message = context.getString(message_resource_id);
            return this;
        }

        @NonNull
        public final Intent buildIntent() {
            Intent intent = new Intent(context, DialogActivity.class)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_MESSAGE, message)
                    .putExtra(EXTRA_POSITIVE_TEXT, positiveText)
                    .putExtra(EXTRA_NEGATIVE_TEXT, negativeText)
                    .putExtra(EXTRA_RESULT_RECEIVER, ResultReceivers.wrap(new ResultReceiver(null) {
                        // The action fields are read when a code arrives, not when the intent is
                        // built. An action set after buildIntent therefore still runs. Codes other
                        // than the three are ignored, as are null actions.
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            switch (resultCode) {
                                case RESULT_POSITIVE_CALLBACK:
                                    if (positiveAction != null) {
                                        positiveAction.run();
                                    }
                                    break;
                                case RESULT_NEGATIVE_CALLBACK:
                                    if (negativeAction != null) {
                                        negativeAction.run();
                                    }
                                    break;
                                case RESULT_NEUTRAL_CALLBACK:
                                    if (neutralAction != null) {
                                        neutralAction.run();
                                    }
                                    break;
                            }
                        }
                    }));
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // the platform throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        public void show() {
            // Each call builds a fresh intent with a new receiver bound to this Builder's current
            // fields.
            context.startActivity(buildIntent());
        }
    }
}
