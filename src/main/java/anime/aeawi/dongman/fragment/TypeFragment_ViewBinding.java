/*
 * Binds the three view fields of the target by ID from the inflated root. findRequiredViewAsType
 * throws, with the field name in its message, if a view is missing or has another type.
 */
package anime.aeawi.dongman.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TypeFragment_ViewBinding implements Unbinder {
  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    target.iv_h1 = Utils.findRequiredViewAsType(source, R.id.iv_h1, "field 'iv_h1'", ImageView.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
  }

  /**
   * unbind is empty, so the target keeps its view references after it runs.
   */
  @Override
  public void unbind() {
  }
}
