/*
 * Turns inflated views into their generated data-binding classes. A static table maps each layout
 * resource to a local number from 1 to 12. getDataBinder looks the layout up, checks that the root
 * view carries the tag expected for that layout, and builds the matching binding. Layouts that are
 * not in the table yield null. collectDependencies lists the further mappers the data-binding
 * framework consults.
 */
package com.mirotra.clipsync;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mirotra.clipsync.databinding.ActionCardHeaderBinding;
import com.mirotra.clipsync.databinding.CardFooterBindingImpl;
import com.mirotra.clipsync.databinding.CategoryItemBinding;
import com.mirotra.clipsync.databinding.ClipItemBinding;
import com.mirotra.clipsync.databinding.DialogAlipayPurchaseBindingImpl;
import com.mirotra.clipsync.databinding.ItemSummaryTextBinding;
import com.mirotra.clipsync.databinding.ItemTitleBinding;
import com.mirotra.clipsync.databinding.LoginCardBinding;
import com.mirotra.clipsync.databinding.ScrollContentBinding;
import com.mirotra.clipsync.databinding.SpecialNoticeTextBinding;
import com.mirotra.clipsync.databinding.SubscribeCardBinding;
import com.mirotra.clipsync.databinding.SubscribeOptionBinding;
import com.mirotra.design.DialogBinderMapper;

import java.util.ArrayList;
import java.util.List;

public final class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Capacity 12 matches the entries put in the static block. Keys are R.layout ids and values
     * are local numbers starting at 1, because a missing key reads back as 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        // Each local number selects one case in getDataBinder, which pairs it with a binding
        // class, such as activity_main with ScrollContentBinding. Renumbering an entry here needs
        // the same change in the switch.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.base_item_category, 2);
        layoutIds.put(R.layout.base_item_pref, 3);
        layoutIds.put(R.layout.base_item_summary, 4);
        layoutIds.put(R.layout.base_item_title, 5);
        layoutIds.put(R.layout.base_special_notice, 6);
        layoutIds.put(R.layout.card_fotter, 7);
        layoutIds.put(R.layout.card_header, 8);
        layoutIds.put(R.layout.card_login, 9);
        layoutIds.put(R.layout.card_subscribe, 10);
        layoutIds.put(R.layout.card_subscrible_sub_option, 11);
        layoutIds.put(R.layout.dialog_alipay_purchase, 12);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layout) {
        // SparseIntArray.get returns 0 for a layout that is not in the table. 0 therefore means
        // the layout is not handled here, and the method ends with null.
        int localizedLayoutId = layoutIds.get(layout);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched, so it fails at once
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            // Each case accepts only the tag made of "layout/", the layout name and the suffix _0.
            // Any other tag throws IllegalArgumentException naming the layout and the tag
            // received. For example, base_item_pref maps to 3 and needs the tag
            // layout/base_item_pref_0 to produce a ClipItemBinding.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ScrollContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/base_item_category_0".equals(tag)) {
                        return new CategoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_item_category is invalid. Received: " + tag);
                case 3:
                    if ("layout/base_item_pref_0".equals(tag)) {
                        return new ClipItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_item_pref is invalid. Received: " + tag);
                case 4:
                    if ("layout/base_item_summary_0".equals(tag)) {
                        return new ItemSummaryTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_item_summary is invalid. Received: " + tag);
                case 5:
                    if ("layout/base_item_title_0".equals(tag)) {
                        return new ItemTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_item_title is invalid. Received: " + tag);
                case 6:
                    if ("layout/base_special_notice_0".equals(tag)) {
                        return new SpecialNoticeTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_special_notice is invalid. Received: " + tag);
                case 7:
                    if ("layout/card_fotter_0".equals(tag)) {
                        return new CardFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_fotter is invalid. Received: " + tag);
                case 8:
                    if ("layout/card_header_0".equals(tag)) {
                        return new ActionCardHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_header is invalid. Received: " + tag);
                case 9:
                    if ("layout/card_login_0".equals(tag)) {
                        return new LoginCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_login is invalid. Received: " + tag);
                case 10:
                    if ("layout/card_subscribe_0".equals(tag)) {
                        return new SubscribeCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_subscribe is invalid. Received: " + tag);
                case 11:
                    if ("layout/card_subscrible_sub_option_0".equals(tag)) {
                        return new SubscribeOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_subscrible_sub_option is invalid. Received: " + tag);
                case 12:
                    if ("layout/dialog_alipay_purchase_0".equals(tag)) {
                        return new DialogAlipayPurchaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alipay_purchase is invalid. Received: " + tag);
            }
        }
        // Reached only for layouts missing from the table, since every case of the switch either
        // returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layout) {
        // A null or empty view array yields null before the table is consulted.
        if (views == null || views.length == 0) {
            return null;
        }

        int localizedLayoutId = layoutIds.get(layout);
        // For a known layout only the first view's tag is checked. A missing tag throws; otherwise
        // the method falls through to null, so no binding is built here from several root views.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

        }
        return null;
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five add calls below. The list is returned in the order the
        // mappers are added.
        List<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.mirotra.clipsync.DataBinderMapperImpl());
        result.add(new com.mirotra.clipsync.DataBinderMapperImpl());
        result.add(new DialogBinderMapper());
        result.add(new com.mirotra.clipsync.DataBinderMapperImpl());
        return result;
    }
}
