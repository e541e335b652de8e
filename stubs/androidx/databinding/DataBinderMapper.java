// Stand-in replacement for the androidx data-binding runtime (androidx.databinding:databinding-runtime /
// -adapters, not served by Maven Central), written from the app's calls: only the members the app uses.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A table from layout ids to binding classes, one per module (the app's generated DataBinderMapperImpl
 * classes). A mapper answers null for a layout that is not its own; collectDependencies names the
 * mappers of the modules it builds on. The find* methods ask this mapper and, depth first, every
 * mapper reachable through the dependencies (each class once), as the merged mapper of the real
 * runtime does; DataBindingUtil asks the app's top-level mapper through them.
 */
public abstract class DataBinderMapper {
    private List<DataBinderMapper> chain;

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0 if the tag is not one of this mapper's. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    final ViewDataBinding findDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : chain()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    final ViewDataBinding findDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : chain()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    final int findLayoutId(String tag) {
        for (DataBinderMapper mapper : chain()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    private synchronized List<DataBinderMapper> chain() {
        if (chain == null) {
            Map<Class<?>, DataBinderMapper> found = new LinkedHashMap<>();
            collect(this, found);
            chain = new ArrayList<>(found.values());
        }
        return chain;
    }

    private static void collect(DataBinderMapper mapper, Map<Class<?>, DataBinderMapper> found) {
        if (mapper == null || found.containsKey(mapper.getClass())) {
            return;
        }
        found.put(mapper.getClass(), mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            collect(dependency, found);
        }
    }
}
