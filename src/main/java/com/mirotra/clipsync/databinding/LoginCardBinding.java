/*
 * Binds the login setup card: a message view plus five included item layouts (category, title,
 * summary and two pref rows) filled from a LoginCard, a SettingsLinkHandler and a ClipSyncCard
 * account. Each of the three variables has its own slot and flag bits: replacing the LoginCard,
 * the link handler or the account sets 0x1, 0x2 or 0x4, field 16 on the link handler sets 0x8,
 * field 19 on the account sets 0x10, and c() sets 0x20 for the first bind. b() clears the flags
 * and refreshes only the views whose masks match, then passes each included binding to a(). Clicks
 * on the message view reach LoginCard.onAction through ClickHandler.
 */
package com.mirotra.clipsync.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirotra.html.LinkSpans;
import com.mirotra.base.view.ViewUtils;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.cards.ClipSyncCard;
import com.mirotra.clipsync.cards.LoginCard;
import com.mirotra.clipsync.cards.SettingsLinkHandler;
import com.mirotra.clipsync.view.listeners.ClickHandler;

public final class LoginCardBinding extends CardLoginBinding implements ClickHandler.Callback {
    /**
     * Seven binding slots: 0 is the container, 1 the message view, and 2 to 6 the included layouts
     * in the order listed, with both pref rows using the same layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(
                new String[] {"base_item_category", "base_item_title", "base_item_summary", "base_item_pref", "base_item_pref"},
                new int[] {2, 3, 4, 5, 6},
                new int[] {R.layout.base_item_category, R.layout.base_item_title, R.layout.base_item_summary, R.layout.base_item_pref, R.layout.base_item_pref});
        viewsWithIds = null;
    }

    // views
    private final BaseItemCategoryBinding categoryItem;
    private final LinearLayout container;
    private final BaseItemTitleBinding titleItem;
    private final BaseItemSummaryBinding summaryItem;
    private final BaseItemPrefBinding prefItem;
    private final BaseItemPrefBinding prefItemAlt;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's c() call then assigns 0x20.
     */
    private long dirtyFlags = -1L;

    public LoginCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private LoginCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[1])
        );
        this.messageView.setTag(null);
        this.categoryItem = (BaseItemCategoryBinding) bindings[2];
        b(this.categoryItem);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleItem = (BaseItemTitleBinding) bindings[3];
        b(this.titleItem);
        this.summaryItem = (BaseItemSummaryBinding) bindings[4];
        b(this.summaryItem);
        this.prefItem = (BaseItemPrefBinding) bindings[5];
        b(this.prefItem);
        this.prefItemAlt = (BaseItemPrefBinding) bindings[6];
        b(this.prefItemAlt);
        a(root);
        // listeners
        clickListener = new ClickHandler(this);
        c();
    }

    private boolean markLoginViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 16 of the link handler marks 0x8, which the 0x2a mask in b() turns into a fresh pair
     * of linked summaries.
     */
    private boolean markViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 19 of the account marks 0x10, which falls only in the 0x34 mask, so it changes the
     * container's visibility and nothing else.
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
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(int localizedFieldId, int fieldId) {
        // Slots 0, 1 and 2 match the numbers passed with the LoginCard, the link handler and the
        // account when each is set; other slots return false.
        switch (localizedFieldId) {
            case 0:
                return markLoginViewModelChanged(fieldId);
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
        // changedVariableId follows the branch taken (11, 14 or 6) so the shared tail reports the
        // id that was set; an unknown id returns false before any state changes.
        int changedVariableId = 11;
        if (11 == variableId) {
            LoginCard loginViewModel = (LoginCard) variable;
            a(0, loginViewModel);
            this.loginViewModel = loginViewModel;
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
        LoginCard loginViewModel = this.loginViewModel;
        SettingsLinkHandler viewModel = this.viewModel;
        ClipSyncCard accountViewModel = this.accountViewModel;
        // 0x21 is a replaced LoginCard or the first bind. For example, a field 0 change on the
        // LoginCard sets 0x1, so the three titles are re-read from it; with no LoginCard they are
        // set to null.
        long loginDirty = 0x21L & dirtyFlags;
        CharSequence loginTitle;
        CharSequence installPlugin;
        CharSequence enjoy;
        if (loginDirty != 0L && loginViewModel != null) {
            loginTitle = loginViewModel.getText(R.string.title_login);
            installPlugin = loginViewModel.getText(R.string.title_install_plugin_guide);
            enjoy = loginViewModel.getText(R.string.title_enjoy);
        } else {
            enjoy = null;
            loginTitle = null;
            installPlugin = null;
        }
        // 0x2a is the handler replaced (0x2), its field 16 (0x8) or the first bind. A null handler
        // still yields linked text, only with null passed as the listener.
        long uriHandlerDirty = 0x2aL & dirtyFlags;
        CharSequence messagePlugin;
        CharSequence message;
        if (uriHandlerDirty != 0L) {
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
        // 0x34 is the account replaced (0x4), its field 19 (0x10) or the first bind; with no
        // account the visibility flag below is true, so the card shows.
        long syncedDirty = 0x34L & dirtyFlags;
        // The login card stays visible while the account is not synced
        boolean accountViewModelNotSynced = syncedDirty != 0L ? accountViewModel != null ? !accountViewModel.synced : true : false;
        // Static text, selection state and the click listener are set once, on the first bind.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.messageView.setOnClickListener(clickListener);
            this.categoryItem.setTitle(b.getResources().getString(R.string.category_setup));
            this.categoryItem.setSelected(true);
            this.titleItem.setSelected(true);
            this.summaryItem.setSummary(b.getResources().getString(R.string.summary_login));
            this.prefItem.setSelected(true);
            this.prefItemAlt.setSummary(LinkSpans.linkify(b.getContext(), R.string.summary_enjoy, null));
            this.prefItemAlt.setSelected(true);
        }
        if (syncedDirty != 0L) {
            ViewUtils.setVisible(this.container, accountViewModelNotSynced);
        }
        if (loginDirty != 0L) {
            this.titleItem.setTitle(loginTitle);
            this.prefItem.setTitle(installPlugin);
            this.prefItemAlt.setTitle(enjoy);
        }
        if (uriHandlerDirty != 0L) {
            this.prefItem.setSummary(message);
            this.prefItem.setSubtitle(messagePlugin);
        }
        a(this.categoryItem);
        a(this.titleItem);
        a(this.summaryItem);
        a(this.prefItem);
        a(this.prefItemAlt);
    }

    @Override
    public final void c() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by the first-bind bit
            // before each included binding's c() is called.
            dirtyFlags = 0x20L;
        }
        this.categoryItem.c();
        this.titleItem.c();
        this.summaryItem.c();
        this.prefItem.c();
        this.prefItemAlt.c();
        e();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            // Pending work in this binding or in any included binding counts; the checks stop at
            // the first one that is true.
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        if(this.categoryItem.d()) {
            return true;
        }
        if(this.titleItem.d()) {
            return true;
        }
        if(this.summaryItem.d()) {
            return true;
        }
        if(this.prefItem.d()) {
            return true;
        }
        if(this.prefItemAlt.d()) {
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onAction() {
        // Without a LoginCard the click is ignored.
        final LoginCard viewModel = this.loginViewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onAction();
        }
    }
}
