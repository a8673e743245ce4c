package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the data-binding runtime's ViewDataBinding, under the member names the binding
 * classes use: a(int, Object) setVariable, b() executeBindings, c() invalidateAll, d()
 * hasPendingBindings, e() requestRebind, a(int, int) onFieldChange, a(int) notifyPropertyChanged,
 * a(int, Observable) updateRegistration, b(binding) setContainedBinding, a(binding)
 * executeBindingsOn, a(View) setRootTag, static a(component, root, n, includes, viewsWithIds)
 * mapBindings and the field b, the root view.
 * <p>
 * A layout's views are found by their tags: the root carries "layout/&lt;name&gt;_0", a bound view
 * "binding_N", the root of an included layout "layout/&lt;included&gt;_0"; views listed in
 * viewsWithIds are found by id.
 */
public abstract class ViewDataBinding {
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /** The root view of the bound layout. */
    public final View b;

    private final FieldListener[] localFieldObservers;
    private ViewDataBinding containingBinding;
    private boolean pendingRebind;
    private boolean executingPendingBindings;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.b = root;
        this.localFieldObservers = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return b;
    }

    /** setVariable: false when the binding has no variable with this id. */
    public abstract boolean a(int variableId, Object value);

    /** executeBindings: writes the dirty values to the views. */
    protected abstract void b();

    /** invalidateAll: marks everything dirty and asks for a rebind. */
    public abstract void c();

    /** hasPendingBindings. */
    public abstract boolean d();

    /** onFieldChange: marks what field fieldId of the observed variable localFieldId feeds. */
    protected abstract boolean a(int localFieldId, int fieldId);

    /** requestRebind: runs executePendingBindings on the main thread soon, once for many calls. */
    protected void e() {
        if (containingBinding != null) {
            containingBinding.e();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        UI_HANDLER.post(rebindRunnable);
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
            return;
        }
        executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (executingPendingBindings) {
            e();
            return;
        }
        if (!d()) {
            return;
        }
        executingPendingBindings = true;
        b();
        executingPendingBindings = false;
    }

    /** notifyPropertyChanged: nothing in this app observes a binding, so there is no one to tell. */
    protected void a(int fieldId) {
    }

    /**
     * updateRegistration: observes the variable at localFieldId, so that its property changes reach
     * a(localFieldId, fieldId) and rebind when that marks something. True when the observed object
     * changed.
     */
    protected boolean a(int localFieldId, Observable observable) {
        FieldListener old = localFieldObservers[localFieldId];
        if (old != null && old.target == observable) {
            return false;
        }
        if (old != null) {
            old.target.removeOnPropertyChangedCallback(old);
        }
        localFieldObservers[localFieldId] = observable == null ? null : new FieldListener(localFieldId, observable);
        return old != null || observable != null;
    }

    /** setContainedBinding: an included binding rebinds through the binding that includes it. */
    protected void b(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** executeBindingsOn. */
    protected static void a(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** setRootTag: marks the root view as belonging to this binding. */
    protected void a(View view) {
        view.setTag(this);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /**
     * mapBindings: the layout's views by binding index; an included layout's slot holds its binding.
     */
    protected static Object[] a(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        boolean[] includesUsed = includes == null ? null : new boolean[includes.layouts.length];
        mapBindings(bindingComponent, root, bindings, includes, includesUsed, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, boolean[] includesUsed, SparseIntArray viewsWithIds, boolean isRoot) {
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        if (tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            int underscore = tag.lastIndexOf('_');
            if (isRoot) {
                bindings[Integer.parseInt(tag.substring(underscore + 1))] = view;
            } else if (includes != null) {
                // An included layout takes the first unused slot listed for its layout name
                String layout = tag.substring(LAYOUT_TAG_PREFIX.length(), underscore);
                for (int i = 0; i < includes.layouts.length; i++) {
                    if (!includesUsed[i] && includes.layouts[i].equals(layout)) {
                        includesUsed[i] = true;
                        bindings[includes.indexes[i]] = DataBindingUtil.bind(bindingComponent, view, includes.layoutIds[i]);
                        return;
                    }
                }
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            bindings[Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()))] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, includes, includesUsed, viewsWithIds, false);
            }
        }
    }

    /** The layouts a bound layout includes and the binding slot each one takes. */
    protected static class IncludedLayouts {
        String[] layouts;
        int[] indexes;
        int[] layoutIds;

        /** bindingCount is the binding's slot count; setIncludes lists the included ones. */
        public IncludedLayouts(int bindingCount) {
        }

        /** Included layout names in document order, their slots and layout ids. */
        public void setIncludes(String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts = layouts;
            this.indexes = indexes;
            this.layoutIds = layoutIds;
        }
    }

    /** Passes the observed variable's property changes to a(localFieldId, fieldId). */
    private final class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
            target.addOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            if (ViewDataBinding.this.a(localFieldId, fieldId)) {
                ViewDataBinding.this.e();
            }
        }
    }
}
