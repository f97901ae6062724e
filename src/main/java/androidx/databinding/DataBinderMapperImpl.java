package androidx.databinding;

/**
 * Written by hand in place of the class Android's data binding compiler generates into the app:
 * DataBindingUtil creates this mapper by name and asks it for the binding of each inflated layout.
 * It hands every request to the app module's mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.veldedor.merchant.DataBinderMapperImpl());
    }
}
