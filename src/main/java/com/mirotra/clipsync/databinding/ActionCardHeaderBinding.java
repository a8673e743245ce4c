package com.mirotra.clipsync.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.av;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirotra.base.activity.InterceptingActivity;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.clip.ClipSettings;
import com.mirotra.clipsync.clip.Theme;
import com.mirotra.clipsync.cards.HeaderCard;
import com.mirotra.clipsync.view.listeners.ClickHandler;

import strings.codec.pool.StringDecoder;

/**
 * Binds a HeaderCard to the header's action button. Bits in dirtyFlags: 0x1 is the view model
 * replaced or changed as a whole (field 0), 0x2 is its field 21 changed, and 0x4 is the full
 * rebind requested by c().
 */
public final class ActionCardHeaderBinding extends CardHeaderBinding implements ClickHandler.Callback {
    private static final ViewDataBinding.b_2 includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.summary, 3);
    }

    // views
    private final ConstraintLayout layout;
    private final ImageButton actionButton;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set. The constructor's c() call then overwrites it with 0x4 alone.
     */
    private long dirtyFlags = -1L;

    public ActionCardHeaderBinding(androidx.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ActionCardHeaderBinding(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[3])
                , ((TextView) bindings[2])
        );
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.actionButton = (ImageButton) bindings[1];
        this.actionButton.setTag(null);
        a(root);
        // listeners
        clickListener = new ClickHandler(this);
        c();
    }

    private boolean markViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(int localizedFieldId, int fieldId) {
        switch (localizedFieldId) {
            case 0:
                return markViewModelChanged(fieldId);
        }
        return false;
    }

    @Override
    public final boolean a(int variableId, Object variable) {
        boolean variableSet = false;
        // Variable id 20 is the only one accepted. Any other id returns false and leaves the flags
        // untouched; a value of another type fails the cast.
        if (20 == variableId) {
            HeaderCard viewModel = (HeaderCard) variable;
            a(0, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            a(20);
            super.e();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a mark made while the views update
        // stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HeaderCard viewModel = this.viewModel;
        CharSequence labelRes = null;
        // 0x7 covers every stored bit, so any change refreshes the icon and label. A null view
        // model or null settings gives a null icon and label, which clears the button.
        long settingsDirty = 0x7L & dirtyFlags;
        Drawable icon;
        if (settingsDirty != 0L) {
            Theme.ThemeMode localSettings;
            if (viewModel != null) {
                localSettings = viewModel.settings;
            } else {
                localSettings = null;
            }
            if (localSettings != null) {
                labelRes = b.getContext().getText(localSettings.labelRes);
                icon = androidx.core.a.a_2.a(b.getContext(), localSettings.iconRes);
            } else {
                icon = null;
            }
        } else {
            icon = null;
        }
        // The click listener is attached only on the full rebind from c().
        if ((dirtyFlags & 0x4L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if (settingsDirty != 0L) {
            this.actionButton.setImageDrawable(icon);
            av.a(this.actionButton, labelRes);
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(labelRes);
            }
        }
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        e();
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onAction() {
        // Clicks are ignored until a view model is set.
        final HeaderCard viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // Switch to the next theme mode, wrapping around after the last one
            int nextIndex = 1 + ClipSettings.INSTANCE.getThemeMode().ordinal();
            // The next mode comes from the mode held by ClipSettings, not from viewModel.settings.
            // For example, with three modes, ordinal 2 gives 3, which wraps to 0.
            int index = nextIndex >= Theme.ThemeMode.values().length ? 0 : nextIndex;
            viewModel.settings = Theme.ThemeMode.values()[index];
            me.a.a.a.c_2.a(viewModel.activity.getApplicationContext(), viewModel.settings.labelRes).show();
            // This binding maps field 21 to bit 0x2, so this call refreshes the button's icon and
            // label.
            viewModel.a(21);
            ClipSettings clipSettings = ClipSettings.INSTANCE;
            Theme.ThemeMode settings = viewModel.settings;
            clipSettings.preferences.putString(StringDecoder.decode(7), settings.toString());
            InterceptingActivity activity = viewModel.activity;
            int nightMode = ClipSettings.INSTANCE.getThemeMode().nightMode;
            androidx.appcompat.app.e.e(nightMode);
            // An activity of any other type gets only the call above.
            if (activity instanceof androidx.appcompat.app.c_2) {
                androidx.appcompat.app.c_2 compatActivity = (androidx.appcompat.app.c_2) activity;
                compatActivity.c().d(nightMode);
                compatActivity.c().j();
            }
        }
    }
}
