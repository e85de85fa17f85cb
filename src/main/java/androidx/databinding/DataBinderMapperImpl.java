package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app's own mapper (which adds the
 * libraries' mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galtavio.DataBinderMapperImpl());
  }
}
