/*
 * Binds a footer card to a FooterCard and a SettingsLinkHandler. The card is one category row and
 * two preference rows, all included layouts. Setting either object through a(int, Object) records
 * a dirty bit, change callbacks routed through a(int, int) add field-level bits, and b() reads and
 * clears the bits and updates only the rows whose inputs those bits cover. The fixed labels and
 * the link-free first title are written only on the initial pass, which c() schedules by resetting
 * the flags to the initial-bind bit; c() also resets the three included bindings. d() reports
 * pending work here or in any included row.
 */
package com.mirotra.clipsync.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;

public final class CardFooterBindingImpl extends CardFotterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0 is the root LinearLayout, and slots 1 to 3 are the included
        // category row and the two preference rows, which the constructor casts by these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            new String[] {"base_item_category", "base_item_pref", "base_item_pref"},
            new int[] {1, 2, 3},
            new int[] {R.layout.base_item_category,
                R.layout.base_item_pref,
                R.layout.base_item_pref});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout footerLayout;
    private final BaseItemCategoryBinding categoryItem;
    private final BaseItemPrefBinding prefItemFirst;
    private final BaseItemPrefBinding prefItemSecond;
    // runtime
    // dirty bits: 0x1 footer card, 0x2 link handler, 0x4 footer card field, 0x8 link handler field, 0x10 initial bind
    private long mDirtyFlags = -1L;

    public CardFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array is sized by the count 4 passed here, and the private constructor indexes it
        // directly, so this count must cover every slot in the include table.
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.categoryItem = (BaseItemCategoryBinding) bindings[1];
        b(this.categoryItem);
        this.footerLayout = (LinearLayout) bindings[0];
        this.footerLayout.setTag(null);
        this.prefItemFirst = (BaseItemPrefBinding) bindings[2];
        b(this.prefItemFirst);
        this.prefItemSecond = (BaseItemPrefBinding) bindings[3];
        b(this.prefItemSecond);
        a(root);
        // rebind dirty flags
        c();
    }
    /**
     * Reports pending work: true if this binding has any dirty bit; otherwise it asks the category
     * row, then the first and second preference rows, and stops at the first that reports true.
     */
    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (categoryItem.d()) {
            return true;
        }
        if (prefItemFirst.d()) {
            return true;
        }
        if (prefItemSecond.d()) {
            return true;
        }
        return false;
    }
    /**
     * Accepts variable id 9 as the FooterCard and 14 as the SettingsLinkHandler; each stores the
     * object, sets its bit (0x1 or 0x2) under the lock and returns true. Any other id is ignored
     * and returns false, and an object of the wrong type for either id fails at the cast.
     */
    @Override
    public final boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
            if (9 == variableId) {
                com.mirotra.clipsync.cards.FooterCard footerViewModel = (com.mirotra.clipsync.cards.FooterCard) variable;
                // Index 0 here matches case 0 in a(int, int), which handles FooterCard changes;
                // index 1 below matches the handler case.
                a(0, footerViewModel);
                this.footerViewModel = footerViewModel;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                a(9);
                super.e();
            }
            else if (14 == variableId) {
                com.mirotra.clipsync.cards.SettingsLinkHandler viewModel = (com.mirotra.clipsync.cards.SettingsLinkHandler) variable;
                a(1, viewModel);
                this.viewModel = viewModel;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                a(14);
                super.e();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Applies pending changes. The flags are copied and zeroed inside the lock, so a setter that
     * runs during the pass sets its bit for the next pass instead of losing it. Each input is
     * recomputed only when its mask holds a set bit, and the views are then written under the same
     * masks.
     */
    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mirotra.clipsync.cards.FooterCard footerViewModel = this.footerViewModel;
        com.mirotra.clipsync.cards.SettingsLinkHandler viewModel = this.viewModel;
        java.lang.CharSequence prefItemFirstSubtitle = null;
        java.lang.CharSequence prefItemSecondSubtitle = null;
        boolean footerViewModelHasAlipay = false;
        boolean footerViewModelHasAlipayNot = false;
        java.lang.CharSequence prefItemFirstTitle = null;
        java.lang.CharSequence prefItemSecondSummary = null;
        java.lang.String categoryItemTitleAndroidStringCategoryMore = null;
        java.lang.CharSequence prefItemSecondTitle = null;
        com.mirotra.html.LinkSpans.OnUriClickListener viewModelUriHandler = null;

        // Mask 0x15 is the footer card, its field and the initial bind. A null FooterCard reads as
        // hasAlipay false, so the first preference row is told selected true; with hasAlipay true
        // it gets false.
        if ((dirtyFlags & 0x15L) != 0) {
            if(footerViewModel != null) {
                footerViewModelHasAlipay = footerViewModel.hasAlipay;
            }

            footerViewModelHasAlipayNot = !footerViewModelHasAlipay;
        }
        // Mask 0x1a is the handler, its field and the initial bind. All three linkified texts are
        // rebuilt with the handler's uriHandler, or with null when no handler is set.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelUriHandler = viewModel.uriHandler;
                }
                prefItemFirstSubtitle = com.mirotra.html.LinkSpans.linkify(b.getContext(), R.string.summary_clip_stack, viewModelUriHandler);
                prefItemSecondSubtitle = com.mirotra.html.LinkSpans.linkify(b.getContext(), R.string.summary_about1, viewModelUriHandler);
                prefItemSecondSummary = com.mirotra.html.LinkSpans.linkify(b.getContext(), R.string.summary_about2, viewModelUriHandler);
        }
        // Fixed texts are resolved only on the initial bind, and the first row's title is
        // linkified with no click handler.
        if ((dirtyFlags & 0x10L) != 0) {
            categoryItemTitleAndroidStringCategoryMore = b.getResources().getString(R.string.category_more);
            prefItemFirstTitle = com.mirotra.html.LinkSpans.linkify(b.getContext(), R.string.title_clip_stack, null);
            prefItemSecondTitle = b.getResources().getString(R.string.title_about);
        }

        // The category row and the second preference row are set selected true once, on the
        // initial bind; later passes never change them here.
        if ((dirtyFlags & 0x10L) != 0) {
            this.categoryItem.setTitle((java.lang.CharSequence) (categoryItemTitleAndroidStringCategoryMore));
                this.categoryItem.setSelected((boolean) true);
            this.prefItemFirst.setTitle((java.lang.CharSequence) (prefItemFirstTitle));
                this.prefItemSecond.setSelected((boolean) true);
            this.prefItemSecond.setTitle((java.lang.CharSequence) (prefItemSecondTitle));
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.prefItemFirst.setSelected(footerViewModelHasAlipayNot);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                this.prefItemFirst.setSubtitle(prefItemFirstSubtitle);
            this.prefItemSecond.setSubtitle(prefItemSecondSubtitle);
            this.prefItemSecond.setSummary(prefItemSecondSummary);
        }
        a(categoryItem);
        a(prefItemFirst);
        a(prefItemSecond);
    }
    /**
     * Forces a full rebind. The flags are replaced, not ORed, by the initial-bind bit 0x10, which
     * every mask in b() contains, and each included binding gets the same reset before e() is
     * called.
     */
    @Override
    public final void c() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        categoryItem.c();
        prefItemFirst.c();
        prefItemSecond.c();
        e();
    }

    /**
     * Routes a change callback by index: 0 goes to the FooterCard handler and 1 to the
     * SettingsLinkHandler handler. Any other index returns false without marking anything.
     */
    @Override
    public final boolean a(int index, int localFieldId) {
        switch (index) {
            case 0 :
                return onChangeFooterViewModel(localFieldId);
            case 1 :
                return onChangeViewModel(localFieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole FooterCard dirty (0x1) and id 15 marks its field bit (0x4). Both
     * bits are inside mask 0x15, so either one reruns only the hasAlipay step. Other ids return
     * false. Example: a callback (0, 15) sets 0x4, and the next b() updates only the first row's
     * selected state.
     */
    private boolean onChangeFooterViewModel(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets 0x2 and id 16 sets 0x8. Both fall in mask 0x1a, so b() rebuilds the three
     * linkified texts; other ids return false.
     */
    private boolean onChangeViewModel(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
}
