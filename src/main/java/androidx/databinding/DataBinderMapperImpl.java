/*
 * Registers the app's generated mapper as its only direct child, so every layout lookup made
 * through the merged mapper reaches that one.
 */
package androidx.databinding;

/**
 * The root mapper the data-binding compiler normally generates; DataBindingUtil creates it with
 * {@code new DataBinderMapperImpl()}. It hands every lookup to the app's own mapper (and, through
 * that mapper's dependencies, to the base adapters mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.app.tgtg.DataBinderMapperImpl());
    }
}
