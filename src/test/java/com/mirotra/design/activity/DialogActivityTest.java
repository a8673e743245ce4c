package com.mirotra.design.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;
import android.widget.TextView;

import com.mirotra.design.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dialog reports positive, negative and back through the builder's result receiver, then closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DialogActivityTest.PlatformResultReceiver.class)
public class DialogActivityTest {
    /**
     * Without Robolectric's ResultReceiver shadow, which hands a result to the receiver it is sent
     * on (the parcelled copy), the platform's send runs and forwards to the original, as on a device.
     */
    @Implements(ResultReceiver.class)
    public static class PlatformResultReceiver {
    }

    @Test
    public void buttonsAndBackRunTheirActions() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> results = new ArrayList<>();
        DialogActivity.Builder builder = new DialogActivity.Builder(context)
                .setPositiveAction(() -> results.add("positive"));
        builder.negativeAction = () -> results.add("negative");
        builder.neutralAction = () -> results.add("back");
        Intent intent = builder.buildIntent();

        Activity positive = start(intent);
        TextView button = positive.findViewById(R.id.positive);
        assertEquals(context.getString(android.R.string.ok), button.getText().toString());
        button.performClick();
        Activity negative = start(intent);
        negative.findViewById(R.id.negative).performClick();
        Activity back = start(intent);
        back.onBackPressed();

        assertEquals(Arrays.asList("positive", "negative", "back"), results);
        assertTrue(positive.isFinishing() && negative.isFinishing() && back.isFinishing());
    }

    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
    }
}
