// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates into the
// app (no data-binding compiler here): the merged mapper DataBindingUtil asks, holding the app's own
// com.fennelia.pam.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.fennelia.pam.DataBinderMapperImpl");
    }
}
