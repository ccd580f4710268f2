// Stand-in for AndroidX data binding's mapper base (databinding-runtime is not served); no layout uses binding.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
