/*
 * Looks up DrawFragment's top bar, start image and grid by id in the inflated view and assigns
 * them to its fields. Each lookup fails with the quoted description if the view is missing or of
 * the wrong type.
 */
package anime.aeawi.dongman.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DrawFragment_ViewBinding implements Unbinder {
    public DrawFragment_ViewBinding(DrawFragment target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.start, "field 'start' and method 'onClick'");
        target.start = Utils.castView(view2, R.id.start, "field 'start'", ImageView.class);
        // The start image's taps go through ButterKnife's debouncing listener, which drops rapid
        // repeat taps before they reach onClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
