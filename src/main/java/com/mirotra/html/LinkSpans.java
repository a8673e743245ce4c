/*
 * Loads a string resource and swaps its link spans for clickable spans. Each clickable span hands
 * its link to a caller-supplied listener as a Uri.
 */
package com.mirotra.html;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public final class LinkSpans {
    public static CharSequence linkify(Context ctx, int resId, OnUriClickListener listener) {
        CharSequence text = ctx.getText(resId);
        // A plain String resource is parsed as HTML, so anchor tags become URLSpans. Text that
        // already carries styling is wrapped as it is.
        Spanned spannable =
                (text instanceof String) ? Html.fromHtml((String) text) : SpannableString.valueOf(text);
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        SpannableStringBuilder builder = new SpannableStringBuilder(spannable);
        // All spans are removed, not only links, so bold and other styling is dropped. Only the
        // UriSpans added below remain.
        builder.clearSpans();

        for (URLSpan span : spans) {
            UriSpan urlSpan = new UriSpan(span, listener);
            // Start and end are read from the original spannable, whose offsets match the copy
            // held by the builder.
            builder.setSpan(urlSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public interface OnUriClickListener {
        void onUriClicked(Uri uri);
    }

    static final class UriSpan extends ClickableSpan {
        private final String url;
        private final OnUriClickListener listener;

        UriSpan(URLSpan span, OnUriClickListener listener) {
            this.url = span.getURL();
            this.listener = listener;
        }

        @Override
        public final void onClick(View widget) {
            // A click does nothing when the url is empty or null, or when there is no listener.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            if (listener != null) {
                listener.onUriClicked(Uri.parse(url));
            }
        }
    }
}
