/*
 * Binds a HeaderCard to a card header whose image button cycles the app's theme mode. Changes
 * reach the binding as bits in dirtyFlags: setting the view model (variable 20) or a whole-object
 * change sets 0x1, a change to field 21 sets 0x2, and c() sets 0x4 for the first bind. b() takes
 * and clears those bits, then loads the icon and label of the current theme mode into the button.
 * Clicks go through ClickHandler to onAction, which advances the mode, stores it, notifies field
 * 21 and applies the matching night mode, so the next b() pass redraws the button.
 */
package com.mirotra.clipsync.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirotra.base.activity.InterceptingActivity;
import com.mirotra.clipsync.EncodedStrings;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.clip.Theme;
import com.mirotra.clipsync.cards.HeaderCard;
import com.mirotra.clipsync.view.listeners.ClickHandler;

public final class ActionCardHeaderBinding extends CardHeaderBinding implements ClickHandler.Callback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the title and summary view ids to binding slots 2 and 3; the private constructor passes
     * slot 3 and then slot 2 to the superclass, with slot 0 the layout and slot 1 the button.
     */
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
     * Starts with every bit set, but the constructor's c() call assigns 0x4, so the first b() pass
     * sees the initial-bind bit plus any later changes.
     */
    private long dirtyFlags = -1L;

    public ActionCardHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ActionCardHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

    /**
     * Field 0 means the whole HeaderCard changed, and field 21 is the one onAction notifies after
     * changing themeMode, so both lead b() to redraw the button. Other fields return false and
     * leave the flags alone.
     */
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
        // Only slot 0 is handled, the same slot number passed with the view model when it is set;
        // any other slot returns false.
        switch (localizedFieldId) {
            case 0:
                return markViewModelChanged(fieldId);
        }
        return false;
    }

    @Override
    public final boolean a(int variableId, Object variable) {
        boolean variableSet = false;
        // Only variable id 20 is accepted; other ids return false and change nothing. A value of
        // the wrong type fails the cast with ClassCastException before any state changes.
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
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while this
            // pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HeaderCard viewModel = this.viewModel;
        CharSequence label = null;
        // 0x7 covers every stored bit, so any change refreshes the icon and label. A null view
        // model or null theme mode gives a null icon and label, which clears the button.
        long themeModeDirty = 0x7L & dirtyFlags;
        Drawable icon;
        if (themeModeDirty != 0L) {
            Theme.ThemeMode localThemeMode;
            if (viewModel != null) {
                localThemeMode = viewModel.themeMode;
            } else {
                localThemeMode = null;
            }
            if (localThemeMode != null) {
                label = b.getContext().getText(localThemeMode.labelRes);
                icon = androidx.core.content.ContextCompat.getDrawable(b.getContext(), localThemeMode.iconRes);
            } else {
                icon = null;
            }
        } else {
            icon = null;
        }
        // The listener is attached only on the first bind (bit 0x4), since clickListener never
        // changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if (themeModeDirty != 0L) {
            this.actionButton.setImageDrawable(icon);
            TooltipCompat.setTooltipText(this.actionButton, label);
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(label);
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
            // Reads under the same lock that b() uses to clear the flags, so any bit not yet
            // consumed by b() counts as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onAction() {
        // A click with no view model does nothing.
        final HeaderCard viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // Switch to the next theme mode, wrapping around after the last one
            int nextIndex = 1 + Settings.INSTANCE.getTheme().ordinal();
            // The next mode comes from the mode held by Settings, not from viewModel.themeMode.
            // For example, with three modes, ordinal 2 gives 3, which wraps to 0.
            int index = nextIndex >= Theme.ThemeMode.values().length ? 0 : nextIndex;
            viewModel.themeMode = Theme.ThemeMode.values()[index];
            me.drakeet.support.toast.ToastCompat.makeText(viewModel.activity.getApplicationContext(), viewModel.themeMode.labelRes, android.widget.Toast.LENGTH_SHORT).show();
            // Field 21 sets bit 0x2 in markViewModelChanged, so the button's icon and label follow
            // the new mode on the next pass.
            viewModel.notifyPropertyChanged(21);
            Settings.INSTANCE.preferences.putString(EncodedStrings.get(7), viewModel.themeMode.toString());
            InterceptingActivity activity = viewModel.activity;
            // The night mode is read from Settings after the preference write, not taken from
            // viewModel.themeMode.
            int nightMode = Settings.INSTANCE.getTheme().value;
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(nightMode);
            // Only an AppCompatActivity host gets the local night mode and an immediate
            // applyDayNight; any other host gets only the default set just above.
            if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
                androidx.appcompat.app.AppCompatActivity compatActivity = (androidx.appcompat.app.AppCompatActivity) activity;
                compatActivity.getDelegate().setLocalNightMode(nightMode);
                compatActivity.getDelegate().applyDayNight();
            }
        }
    }
}
