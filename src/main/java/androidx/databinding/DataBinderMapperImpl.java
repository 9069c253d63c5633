package androidx.databinding;

import android.view.View;

import com.telvenor.android.binding.BookmarkItemBindingImpl;
import com.telvenor.gopaymepublic.R;

/**
 * The app's layout-to-binding map, which the data-binding compiler generates for every app that
 * uses data binding (DataBindingUtil creates it by this name). cell_bookmark_item is the app's one
 * data-binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.cell_bookmark_item) {
      return new BookmarkItemBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/cell_bookmark_item_0".equals(tag) ? R.layout.cell_bookmark_item : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return id == 0 ? "_all" : null;
  }
}
