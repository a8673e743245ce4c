package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for the data-binding runtime's DataBinderMapper and its merging of module mappers.
 */
public abstract class DataBinderMapper {

    /** The binding for a bound layout's root view, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout whose roots were added side by side (a merge layout). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * The mapper followed by every mapper it lists, and those they list, each class once.
     */
    static List<DataBinderMapper> merge(DataBinderMapper mapper) {
        List<DataBinderMapper> mappers = new ArrayList<>();
        add(mapper, mappers, new HashSet<Class<?>>());
        return mappers;
    }

    private static void add(DataBinderMapper mapper, List<DataBinderMapper> mappers, Set<Class<?>> seen) {
        if (seen.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                add(dependency, mappers, seen);
            }
        }
    }
}
