/*
 * Binds the fragment's three view fields by ID from the inflated root view. findRequiredViewAsType
 * throws, naming the field in its message, if a view is missing or of the wrong type.
 */
package anime.aeawi.dongman.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TypeFragment4_ViewBinding implements Unbinder {
  public TypeFragment4_ViewBinding(TypeFragment4 target, View source) {
    target.iv_h1 = Utils.findRequiredViewAsType(source, R.id.iv_h1, "field 'iv_h1'", ImageView.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
  }

  /**
   * unbind does nothing, so the target still holds its view references afterwards.
   */
  @Override
  public void unbind() {
  }
}
