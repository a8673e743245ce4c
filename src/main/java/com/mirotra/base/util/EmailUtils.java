package com.mirotra.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class EmailUtils {
    /**
     * Opens a mail app with the address, subject and body filled in.
     */
    public static void sendEmail(Context context, String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }
}
