package androidx.databinding.b.a;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Stands in for the data-binding library's base-adapters mapper
 * (androidx.databinding.library.baseAdapters.DataBinderMapperImpl). That module has no layouts, so
 * it builds no binding.
 */
public class a_2 extends DataBinderMapper {
    @Override
    public ViewDataBinding a(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding a(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
