/*
 * Finds the featured image, its two text views and the list by id in the inflated intro view and
 * assigns them to IntroFragment's fields. Each lookup fails with the field's description if the
 * view is missing or of the wrong type.
 */
package anime.aeawi.dongman.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntroFragment_ViewBinding implements Unbinder {
    public IntroFragment_ViewBinding(IntroFragment target, View view) {
        target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(view, R.id.title2, "field 'title2'", TextView.class);
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
