/*
 * Registers the app's mapper in the constructor, so the merged mapper holds it before
 * DataBindingUtil makes any lookup.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates. It hands every lookup to the app's mapper and to
 * the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quasanix.jiyuncustomer.DataBinderMapperImpl());
  }
}
