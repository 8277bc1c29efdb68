/*
 * Root data binding mapper; MergedDataBinderMapper asks each mapper added in the constructor, and
 * their dependencies, for a layout's binding.
 */
package androidx.databinding;

/**
 * The root mapper DataBindingUtil creates. It adds the app's own mapper, which brings in the
 * mappers of the other modules through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.telvanor.news.NewsDataBinderMapper());
    }
}
