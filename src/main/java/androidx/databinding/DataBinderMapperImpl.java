package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this exact name; the data-binding compiler
 * would generate it. It hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.co.jalvonex.birdun.DataBinderMapperImpl());
    }
}
