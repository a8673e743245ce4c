/*
 * Binds the subscription card: an account pref row, a notice and a plugin pref row, filled from a
 * SubscribeCard, a SettingsLinkHandler and a ClipSyncCard account. Each variable and each watched
 * field has its own bit in dirtyFlags, 0x200 marks the first bind, and b() tests masks built from
 * these bits to decide which views to refresh. The account section (container2) is visible only
 * when the account is synced, while the purchase section (container) follows
 * SubscribeCard.canPurchase. b() also adds 0x1000 or 0x2000 to its local copy of the flags to
 * choose between the named and anonymous account titles.
 */
package com.mirotra.clipsync.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mirotra.html.LinkSpans;
import com.mirotra.base.view.ViewUtils;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.cards.ClipSyncCard;
import com.mirotra.clipsync.cards.SettingsLinkHandler;
import com.mirotra.clipsync.cards.SubscribeCard;
import com.mirotra.clipsync.util.DeviceInfo;

public final class SubscribeCardBinding extends CardSubscribeBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Five slots: 0 is container2, 1 the LinearLayout handed to the superclass, and 2 to 4 the
     * included account pref, notice and plugin pref.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(
                new String[] {"base_item_pref", "base_special_notice", "base_item_pref"},
                new int[] {2, 3, 4},
                new int[] {R.layout.base_item_pref, R.layout.base_special_notice, R.layout.base_item_pref});
        viewsWithIds = null;
    }

    // views
    private final BaseItemPrefBinding accountPref;
    private final LinearLayout container2;
    private final BaseSpecialNoticeBinding noticeItem;
    private final BaseItemPrefBinding pluginPref;

    /**
     * Bits 0x1, 0x2 and 0x4 mark a replaced SubscribeCard, link handler or account; 0x8 to 0x100
     * mark single fields; 0x200 is the first bind set by c().
     */
    private long dirtyFlags = -1L;

    public SubscribeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SubscribeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((LinearLayout) bindings[1])
        );
        this.accountPref = (BaseItemPrefBinding) bindings[2];
        b(this.accountPref);
        this.container2 = (LinearLayout) bindings[0];
        this.container2.setTag(null);
        this.noticeItem = (BaseSpecialNoticeBinding) bindings[3];
        b(this.noticeItem);
        this.pluginPref = (BaseItemPrefBinding) bindings[4];
        b(this.pluginPref);
        this.container.setTag(null);
        a(root);
        c();
    }

    /**
     * Fields 4, 24 and 22 of the SubscribeCard mark 0x8, 0x10 and 0x20, which b() maps to
     * statusText, message and canPurchase through the 0x209, 0x211 and 0x221 masks.
     */
    private boolean markSubscribeViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        else if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean markViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 19 marks 0x80 for synced and field 12 marks 0x100 for the display name, so a name
     * change retitles the account row without touching visibility.
     */
    private boolean markAccountViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(int localizedFieldId, int fieldId) {
        // Slots 0, 1 and 2 match the subscribe card, the link handler and the account; any other
        // slot returns false.
        switch (localizedFieldId) {
            case 0:
                return markSubscribeViewModelChanged(fieldId);
            case 1:
                return markViewModelChanged(fieldId);
            case 2:
                return markAccountViewModelChanged(fieldId);
        }
        return false;
    }

    @Override
    public final boolean a(int variableId, Object variable) {
        boolean variableSet = false;
        // changedVariableId tracks the accepted id (8, 14 or 6); unknown ids return false with no
        // state touched.
        int changedVariableId = 8;
        if (8 == variableId) {
            SubscribeCard subscribeViewModel = (SubscribeCard) variable;
            a(0, subscribeViewModel);
            this.subscribeViewModel = subscribeViewModel;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else {
            changedVariableId = 14;
            if (14 == variableId) {
                SettingsLinkHandler viewModel = (SettingsLinkHandler) variable;
                a(1, viewModel);
                this.viewModel = viewModel;
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
            } else {
                changedVariableId = 6;
                if (6 != variableId) {
                    return variableSet;
                }
                ClipSyncCard accountViewModel = (ClipSyncCard) variable;
                a(2, accountViewModel);
                this.accountViewModel = accountViewModel;
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        a(changedVariableId);
        super.e();
        return true;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscribeCard subscribeViewModel = this.subscribeViewModel;
        SettingsLinkHandler viewModel = this.viewModel;
        ClipSyncCard accountViewModel = this.accountViewModel;
        String viewModelStatusText;
        CharSequence viewModelMessage;
        boolean subscribeViewModelCanPurchase;
        // 0x239 is the union of the three SubscribeCard masks. For example, field 24 sets 0x10, so
        // only 0x211 matches: message is read, statusText and canPurchase keep their defaults, and
        // their views are skipped on this pass because their masks do not match either.
        if ((0x239L & dirtyFlags) != 0L) {
            viewModelStatusText = (dirtyFlags & 0x209L) != 0L && subscribeViewModel != null ? subscribeViewModel.statusText : null;
            viewModelMessage = (dirtyFlags & 0x211L) != 0L && subscribeViewModel != null ? subscribeViewModel.message : null;
            subscribeViewModelCanPurchase = (dirtyFlags & 0x221L) != 0L && subscribeViewModel != null ? subscribeViewModel.canPurchase : false;
        } else {
            subscribeViewModelCanPurchase = false;
            viewModelStatusText = null;
            viewModelMessage = null;
        }
        CharSequence messagePlugin;
        CharSequence message;
        // 0x242 is the handler replaced, its field 16, or the first bind; both plugin summaries
        // are rebuilt together, with a null listener when no handler is set.
        if ((dirtyFlags & 0x242L) != 0L) {
            LinkSpans.OnUriClickListener uriHandler;
            if (viewModel != null) {
                uriHandler = viewModel.uriHandler;
            } else {
                uriHandler = null;
            }
            messagePlugin = LinkSpans.linkify(b.getContext(), R.string.summary2_install_plugin, uriHandler);
            message = LinkSpans.linkify(b.getContext(), R.string.summary_install_plugin, uriHandler);
        } else {
            message = null;
            messagePlugin = null;
        }
        boolean accountViewModelSynced;
        String accountViewModelDisplayName;
        boolean displayNameEmpty;
        // 0x284 covers synced (field 19) and 0x304 covers the display name (field 12), each also with
        // 0x200 and 0x4. With no account, synced is false and the display name is null.
        if ((0x384L & dirtyFlags) != 0L) {
            accountViewModelSynced = (dirtyFlags & 0x284L) != 0L && accountViewModel != null ? accountViewModel.synced : false;
            long displayNameDirty = dirtyFlags & 0x304L;
            if (displayNameDirty != 0L) {
                if (accountViewModel != null) {
                    accountViewModelDisplayName = accountViewModel.displayName;
                } else {
                    accountViewModelDisplayName = null;
                }
                // TextUtils.isEmpty is true for both null and empty names, so a missing account
                // also takes the anonymous path.
                displayNameEmpty = TextUtils.isEmpty(accountViewModelDisplayName);
                if (displayNameDirty != 0L) {
                    if (displayNameEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                accountViewModelDisplayName = null;
                displayNameEmpty = false;
            }
        } else {
            accountViewModelDisplayName = null;
            accountViewModelSynced = false;
            displayNameEmpty = false;
        }
        long initialDirty = dirtyFlags & 0x200L;
        if (initialDirty != 0L && initialDirty != 0L) {
            dirtyFlags |= DeviceInfo.isMiui() ? 2048L : 1024L;
        }
        // Account title: the named form when a name is set, else the anonymous one
        String accountLogged = (dirtyFlags & 0x1000L) != 0L ? b.getResources().getString(R.string.title_account, accountViewModelDisplayName) : null;
        // This is the same mask as the display name. Outside it the title is left untouched.
        long accountDirty = dirtyFlags & 0x304L;
        if (accountDirty != 0L) {
            // Trace: a non-empty name sets 0x1000 above, so accountLogged holds the title_account
            // text with the name; an empty or null name sets 0x2000 instead, leaving accountLogged
            // null until this branch swaps in title_account_anonymous.
            if (displayNameEmpty) {
                accountLogged = b.getResources().getString(R.string.title_account_anonymous);
            }
        } else {
            accountLogged = null;
        }
        if (accountDirty != 0L) {
            this.accountPref.setTitle(accountLogged);
        }
        // Selection state, the notice and the plugin title are set only on the first bind; the
        // notice is linked text when DeviceInfo.isMiui() is true and null otherwise.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.accountPref.setSelected(true);
            this.noticeItem.setNotice(DeviceInfo.isMiui()
                    ? LinkSpans.linkify(b.getContext(), R.string.message_miui_play, null) : null);
            this.pluginPref.setTitle(LinkSpans.linkify(b.getContext(), R.string.title_install_plugin, null));
            this.pluginPref.setSelected(true);
        }
        if ((0x209L & dirtyFlags) != 0L) {
            this.accountPref.setSummary(viewModelStatusText);
        }
        if ((0x211L & dirtyFlags) != 0L) {
            this.accountPref.setSubtitle(viewModelMessage);
        }
        // With no account, synced defaults to false, so container2 is hidden.
        if ((dirtyFlags & 0x284L) != 0L) {
            ViewUtils.setVisible(this.container2, accountViewModelSynced);
        }
        if ((dirtyFlags & 0x242L) != 0L) {
            this.pluginPref.setSummary(message);
            this.pluginPref.setSubtitle(messagePlugin);
        }
        // A missing SubscribeCard gives canPurchase false, which hides the purchase container.
        if ((dirtyFlags & 0x221L) != 0L) {
            ViewUtils.setVisible(this.container, subscribeViewModelCanPurchase);
        }
        a(this.accountPref);
        a(this.noticeItem);
        a(this.pluginPref);
    }

    @Override
    public final void c() {
        synchronized(this) {
            // Assigns the first-bind bit, dropping any pending bits, then calls c() on each
            // included binding.
            dirtyFlags = 0x200L;
        }
        this.accountPref.c();
        this.noticeItem.c();
        this.pluginPref.c();
        e();
    }

    @Override
    public final boolean d() {
        // True if this binding or any included one has pending work; the checks stop at the first
        // one that is true.
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        if(this.accountPref.d()) {
            return true;
        }
        if(this.noticeItem.d()) {
            return true;
        }
        if(this.pluginPref.d()) {
            return true;
        }
        return false;
    }
}
