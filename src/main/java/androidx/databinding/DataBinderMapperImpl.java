// Stands in for the class the data-binding compiler generates into the app.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.raldebex.rsapptivelearn.DataBinderMapperImpl());
    }
}
