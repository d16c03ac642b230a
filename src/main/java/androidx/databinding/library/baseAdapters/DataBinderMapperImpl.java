package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the data binding base adapters library, which the app's mapper lists as its dependency.
 * That library has no layouts, so every lookup misses. The data binding compiler normally generates
 * it; this build has no such step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This library has no layouts, so a null binding lets the merged mapper try the others.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means the tag names none of this library's layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null, because this library has no BR ids to name.
    return null;
  }
}
