package androidx.databinding;

/**
 * Instantiated by DataBindingUtil's static initialiser: the mappers of the app's binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorvirex.xxy.DataBinderMapperImpl());
    }
}
