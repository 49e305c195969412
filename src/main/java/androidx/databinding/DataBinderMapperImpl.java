/*
 * Registers the app module's mapper so layout ids resolve to this app's binding classes.
 */
package androidx.databinding;

/**
 * Written by hand in place of the data binding compiler's output; DataBindingUtil loads it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyvotro.fitplus_logistic.DataBinderMapperImpl());
  }
}
