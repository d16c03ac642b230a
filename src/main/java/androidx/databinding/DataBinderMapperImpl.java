package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this exact name. It merges the app's mapper, which in turn
 * brings in the library's through collectDependencies. The data binding compiler normally
 * generates it; this build has no such step.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private is enough, since DataBindingUtil is in this same package.
   */
  DataBinderMapperImpl() {
    addMapper(new com.jalnenor.blackviewdrive.DataBinderMapperImpl());
  }
}
