/*
 * Presenter that inflates its own data-binding layout into a parent view at construction and then
 * hands itself, and every non-binding presenter in the same manager, to that binding. Binding
 * presenters are always skipped as children because each one inflates and binds its own layout.
 * The binding class comes from the subclass, and the layout is added to the container at once.
 */
package com.mirotra.base.lifecycle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.mirotra.base.activity.InterceptingActivity;
import com.mirotra.base.util.reflect.Reflect;

/**
 * 可绑定UI的Presenter, 子组件默认也会绑定到同一个UI上
 */
public abstract class BindingPresenter<T extends ViewDataBinding> extends LifecyclePresenter {

    public final InterceptingActivity activity;
    private final ViewGroup container;
    final protected T binding;

    public BindingPresenter(InterceptingActivity activity, ViewGroup viewparent) {
        this.activity = activity;
        this.container = viewparent;

        // getBindingClass runs inside this constructor, before subclass fields are initialized, so
        // implementations must not depend on their own instance state.
        final Class<T> bindingClass = getBindingClass();
        // looks up the generated static inflate(LayoutInflater, ViewGroup, boolean) of the binding class
        Reflect.ClassRef classRef = Reflect.on(bindingClass);
        Reflect.MethodRef inflateMethod = new Reflect.MethodLookup<>(classRef.type, "inflate")
                .returning(bindingClass)
                .withParams(LayoutInflater.class, ViewGroup.class, boolean.class);
        // Passing TRUE as the third argument attaches the inflated layout to the container
        // immediately.
        Object[] args = {LayoutInflater.from(container.getContext()), container, Boolean.TRUE};
        //noinspection unchecked
        binding = (T) new Reflect.Invocation<>(inflateMethod.method, args).invoke();
    }

    protected abstract Class<T> getBindingClass();

    @Override
    public final void onChildAttached(LifecyclePresenter child) {
        super.onChildAttached(child);

        // A binding presenter has its own binding, so it is not bound into this one.
        if (child instanceof BindingPresenter) {
            return;
        }

        binding.a(child.getLayoutId(), child);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding.a(getLayoutId(), this);

        // The stream includes this presenter too, but isNotBinding filters it out, so it is not
        // bound a second time here.
        streamOf(LifecyclePresenter.class)
                .filter(BindingPresenter::isNotBinding)
                .forEach(this::bindChild);
    }

    private void bindChild(LifecyclePresenter that) {
        binding.a(that.getLayoutId(), that);
    }

    private static boolean isNotBinding(LifecyclePresenter that) {
        return !(that instanceof BindingPresenter);
    }
}
