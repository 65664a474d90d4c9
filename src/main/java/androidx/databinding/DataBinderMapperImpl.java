/*
 * Builds its merged mapper once, in the constructor; every layout lookup then falls to the single
 * app mapper added there.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the build normally generates it). It hands on to
 * the app's mapper, which brings in the library's own through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sk.app.DataBinderMapperImpl());
    }
}
