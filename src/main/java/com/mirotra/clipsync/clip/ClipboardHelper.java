/*
 * Wraps the system clipboard as a single enum instance. init registers a listener that posts every
 * primary-clip change as a ClipEvent on the default RxBus. changes() turns those events back into
 * text and drops any text equal to the last value written through setText, so the app's own writes
 * are not echoed back. getText returns the first non-empty item of the current clip. The static
 * encrypt and decrypt helpers pass a password and text to AesCipher together with fixed arguments.
 */
package com.mirotra.clipsync.clip;

import io.reactivex.Observable;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.mirotra.rx.RxBus;
import com.mirotra.clipsync.ClipSyncApp;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.util.AesCipher;

import java.security.NoSuchAlgorithmException;

import java8.util.Objects;
import java8.util.stream.IntStreams;
import java8.util.stream.RefStreams;
import java8.util.stream.Stream;

import javax.crypto.NoSuchPaddingException;

public enum ClipboardHelper {

	INSTANCE;
	
	private ClipboardManager clipboardManager;

	private String lastText;
	
	/**
	 * init must run before setText or getText, because getManager throws NullPointerException
	 * until clipboardManager is set.
	 */
	public void init(Context context) {
		clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		Objects.requireNonNull(clipboardManager).addPrimaryClipChangedListener(this::onPrimaryClipChanged);
	}

    private void onPrimaryClipChanged() {
        // The listener has no context of its own, so the clip is read through the application
        // instance.
        RxBus.getDefault().post(new ClipEvent(getText(ClipSyncApp.getInstance())));

    }

    public void setText(Context context, String value){
	    // lastText is recorded before the clip is set, so when the change event that follows
	    // arrives, isChanged already sees a match and filters it out.
	    lastText = value;
        ClipData clip = ClipData.newPlainText(context.getString(R.string.label_clip), value);
        getManager().setPrimaryClip(clip);
    }

    public CharSequence getText(Context context){
        // A null clip gives an empty stream and so returns null; for items [empty, "abc"], the
        // empty item is filtered out and "abc" is returned.
        return RefStreams.ofNullable(getManager().getPrimaryClip())
                .flatMap(ClipboardHelper::itemsOf)
                .map(item -> coerceToText(context, item))
                .filter(ClipboardHelper::hasText) // drop null or empty items
                .findFirst()
                .orElse(null);
    }

    private static CharSequence coerceToText(Context context, ClipData.Item item) {
        return item.coerceToText(context);
    }

    private static boolean hasText(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    private static Stream<ClipData.Item> itemsOf(ClipData data) {
        return IntStreams
                .range(0, data.getItemCount())
                .mapToObj(data::getItemAt);
    }

    private static CharSequence textOfEvent(ClipEvent event) throws Exception {
        // Null event text becomes "" because an RxJava map may not emit null.
        if(TextUtils.isEmpty(event.text)) {
            return "";
        } else {
            return event.text;
        }
    }

    static final class ClipEvent {

        private ClipEvent(CharSequence text) {
            this.text = text;
        }

        final CharSequence text;
    }

    public Observable<CharSequence> changes() {
        return RxBus.getDefault().observe(ClipEvent.class)
                .map(ClipboardHelper::textOfEvent)
                .filter(this::isChanged)
                ;
    }

    private boolean isChanged(CharSequence text) throws Exception {
        // TextUtils.equals compares the content of the two CharSequences and treats two nulls as
        // equal.
        return !TextUtils.equals(text, lastText);
    }

    private ClipboardManager getManager() {
		return Objects.requireNonNull(clipboardManager, "Manager has not initialized!");
	}


    public static String encrypt(String password, String text) throws NoSuchAlgorithmException, NoSuchPaddingException {

		return new AesCipher().encrypt("5ce220cdefc72106", "9a0587c9e3aa0af4cc345ed4e6bc8357", password, text);
	}

    public static String decrypt(String password, String text) throws NoSuchAlgorithmException, NoSuchPaddingException {
		return new AesCipher().decrypt("5ce220cdefc72106", "9a0587c9e3aa0af4cc345ed4e6bc8357", password, text);
	}
}
