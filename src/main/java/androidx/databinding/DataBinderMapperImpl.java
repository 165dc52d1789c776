/*
 * DataBindingUtil resolves layout ids through this merged mapper, which forwards every lookup to
 * the single app-module mapper added in its constructor.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name; it hands every layout of the app to
 * com.ixmevel.momovpn.DataBinderMapperImpl, which brings in its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixmevel.momovpn.DataBinderMapperImpl());
    }
}
