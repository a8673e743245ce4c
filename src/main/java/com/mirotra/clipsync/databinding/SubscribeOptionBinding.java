/*
 * Binds one subscription option row: a radio button, a title and a summary, driven by a
 * SubscriptionProduct and the shared SubscribeCard. The radio is checked when the card's
 * currentSku equals the product's sku, and the title and summary come from the product's
 * description and price. The flags are 0x1 for a replaced SubscribeCard, 0x2 for a replaced
 * product, 0x4 for field 10 of the SubscribeCard and 0x8 for the first bind set by c(); b() clears
 * them and refreshes the matching views.
 */
package com.mirotra.clipsync.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.model.SubscriptionProduct;
import com.mirotra.clipsync.cards.SubscribeCard;

public final class SubscribeOptionBinding extends CardSubscribleSubOptionBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No includes or id map: the four slots are the container, the radio button, the title and the
     * summary, in that order.
     */
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final LinearLayout container;
    private final RadioButton radioButton;
    private final TextView titleView;
    private final TextView summaryView;

    private long dirtyFlags = -1L;

    public SubscribeOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SubscribeOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.radioButton = (RadioButton) bindings[1];
        this.radioButton.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.summaryView = (TextView) bindings[3];
        this.summaryView.setTag(null);
        a(root);
        c();
    }

    /**
     * Field 10 marks 0x4, which lies in 0xf but not in 0xa, so it re-checks the radio without
     * touching the texts.
     */
    private boolean markSubscribeViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * a(int, int) handles slot 0 only, so bit 0x2 is set only here, when the product itself is
     * replaced.
     */
    @Override
    public final void setProduct(SubscriptionProduct product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(26);
        super.e();
    }

    @Override
    public final void setSubscribeViewModel(SubscribeCard subscribeViewModel) {
        a(0, subscribeViewModel);
        this.subscribeViewModel = subscribeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(8);
        super.e();
    }

    @Override
    public final boolean a(int localizedFieldId, int fieldId) {
        switch (localizedFieldId) {
            case 0:
                return markSubscribeViewModelChanged(fieldId);
        }
        return false;
    }

    @Override
    public final boolean a(int variableId, Object variable) {
        // Ids 8 and 26 go to the typed setters; any other id returns false.
        boolean variableSet = true;
        if (8 == variableId) {
            setSubscribeViewModel((SubscribeCard) variable);
        }
        else if (26 == variableId) {
            setProduct((SubscriptionProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscribeCard subscribeViewModel = this.subscribeViewModel;
        boolean checked = false;
        SubscriptionProduct product = this.product;
        String summary = null;
        long checkedDirty = 0xfL & dirtyFlags;
        String title;
        // TextUtils.equals treats two nulls as equal, so with neither a card nor a product the
        // radio ends up checked.
        if (checkedDirty != 0L) {
            // The option is checked when its sku is the currently selected one
            checked = TextUtils.equals(subscribeViewModel != null ? subscribeViewModel.currentSku : null,
                    product != null ? product.sku : null);
            // With no product but 0xa dirty, title and summary stay null and both texts are
            // cleared.
            if ((dirtyFlags & 0xaL) != 0L && product != null) {
                summary = product.price;
                title = product.description;
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        if (checkedDirty != 0L) {
            CompoundButton button = this.radioButton;
            // Calls setChecked only when the state differs, leaving an already matching button
            // alone.
            if (button.isChecked() != checked) {
                button.setChecked(checked);
            }
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, summary);
        }
    }

    @Override
    public final void c() {
        synchronized(this) {
            // Assigns the first-bind bit, replacing the -1 start value, so both 0xf and 0xa match
            // on the first pass.
            dirtyFlags = 0x8L;
        }
        e();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
