/*
 * Main screen built from card components. onCreate inflates the layout through data binding and
 * hands the binding to a ComponentManager tied to the activity lifecycle. It then registers the
 * cards, and those that build views receive the binding's linearLayout as their container. Every
 * time the activity stops, it asks for the clipboard monitor service to start.
 */
package com.mirotra.clipsync.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mirotra.base.lifecycle.ComponentManager;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.databinding.ActivityMainBinding;
import com.mirotra.clipsync.cards.AlipayPurchaseCard;
import com.mirotra.clipsync.cards.ClipSyncCard;
import com.mirotra.clipsync.cards.FooterCard;
import com.mirotra.clipsync.cards.HeaderCard;
import com.mirotra.clipsync.cards.LoginCard;
import com.mirotra.clipsync.cards.RecentsVisibility;
import com.mirotra.clipsync.cards.SettingsLinkHandler;
import com.mirotra.clipsync.cards.SubscribeCard;
import com.mirotra.clipsync.service.ClipMonitorService;
import com.mirotra.clipsync.ui.base.BaseActivity;

@SuppressLint("Registered")
public class MainActivity extends BaseActivity {
    public final ComponentManager<ActivityMainBinding> components = new ComponentManager<>(this, lifecycle());
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set here, before boundBinding is read on the next line.
        components.setBinding(DataBindingUtil.setContentView(this, R.layout.activity_main));

        LinearLayout cardContainer = components.boundBinding.get().linearLayout;
        components.addComponents(
                new ClipSyncCard(this),
                new HeaderCard(this,cardContainer),
                new LoginCard(this,cardContainer),
                new SubscribeCard(this,cardContainer),
                new FooterCard(this,cardContainer),

                new AlipayPurchaseCard(this),
                new SettingsLinkHandler(this),
                new RecentsVisibility(this)
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        // This runs on each stop, so a service start is requested every time the screen is left.
        ClipMonitorService.start(this);
    }
}
