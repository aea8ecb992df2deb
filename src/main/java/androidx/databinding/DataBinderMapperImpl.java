package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads by name: the library's adapters and the app's own
 * layouts, merged.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new eu.lorvetro.nisgodrive.DataBinderMapperImpl());
  }
}
