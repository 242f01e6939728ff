package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name (its static initialiser calls the package-private
 * constructor). It merges the mappers of the app's two packages; each of them names its own
 * dependencies, which MergedDataBinderMapper adds once each.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fensavel.pinecone.DataBinderMapperImpl());
    addMapper(new com.dradadex.projectx.DataBinderMapperImpl());
  }
}
