package com.mirotra.clipsync.clip;

import a.c.d.g;
import a.c.d.i;
import a.c.p;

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
	
	public void init(Context context) {
		clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		Objects.requireNonNull(clipboardManager).addPrimaryClipChangedListener(this::onPrimaryClipChanged);
	}

    private void onPrimaryClipChanged() {
        RxBus.getDefault().post(new ClipEvent(getText(ClipSyncApp.getInstance())));

    }

    public void setText(Context context, String value){
	    lastText = value;
        ClipData clip = ClipData.newPlainText(context.getString(R.string.label_clip), value);
        getManager().setPrimaryClip(clip);
    }

    public CharSequence getText(Context context){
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

    private static CharSequence textOfEvent(ClipEvent cliptem) throws Exception {
        if(TextUtils.isEmpty(cliptem.text)) {
            return "";
        } else {
            return cliptem.text;
        }
    }

    static final class ClipEvent {

        private ClipEvent(CharSequence text) {
            this.text = text;
        }

        final CharSequence text;
    }

    public p<CharSequence> changes() {
        return RxBus.getDefault().observe(ClipEvent.class)
                .b((g<ClipEvent, CharSequence>) ClipboardHelper::textOfEvent)
                .a((i<CharSequence>) this::isChanged)
                ;
    }

    private boolean isChanged(CharSequence text) throws Exception {
        return !TextUtils.equals(text, lastText);
    }

    private ClipboardManager getManager() {
		return Objects.requireNonNull(clipboardManager, "Manager has not initialized!");
	}


    public static String encrypt(String value, String token) throws NoSuchAlgorithmException, NoSuchPaddingException {

		return new AesCipher().encrypt("YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV", value, token);
	}
}
