package android.databinding;

/**
 * The app-level mapper DataBindingUtil creates ({@code new DataBinderMapperImpl()} in its static
 * initializer). It merges the app's mapper, whose collectDependencies() brings in the adapters
 * library's and the core module's mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melrarex.business.DataBinderMapperImpl());
    }
}
