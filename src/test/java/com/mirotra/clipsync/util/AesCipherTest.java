/*
 * Round-trips a multi-line, non-ASCII text through ClipboardHelper with one password. It checks
 * that the ciphertext holds no line break and that a password differing only in its last digit
 * decrypts to null instead of throwing.
 */
package com.mirotra.clipsync.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.mirotra.clipsync.clip.ClipboardHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    @Test
    public void roundTripNeedsTheSamePassword() throws Exception {
        String text = "Grüße, 剪贴板\nsecond line of a clip long enough for several lines of Base64";
        String cipherText = ClipboardHelper.encrypt("1600000000000", text);
        // The text is long enough to fill several Base64 lines if wrapped, so a wrapping encoder
        // would fail here.
        assertFalse(cipherText.contains("\n"));
        assertEquals(text, ClipboardHelper.decrypt("1600000000000", cipherText));
        assertNull(ClipboardHelper.decrypt("1600000000001", cipherText));
    }
}
