/*
 * Binds ReviewFrament's views from its inflated layout: four ranking image buttons, the top bar
 * and the list. Each image is found by id, cast to ImageView and given a debouncing click listener
 * that forwards to onClick, which tells the buttons apart by id. Lookups fail with the quoted
 * description if a view is missing or has another type.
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

public class ReviewFrament_ViewBinding implements Unbinder {
    public ReviewFrament_ViewBinding(ReviewFrament target, View view) {
        // The description names both the field and the method because this view feeds both. It is
        // used only in the failure message.
        View view2 = Utils.findRequiredView(view, R.id.renqi, "field 'renqi' and method 'onClick'");
        target.renqi = Utils.castView(view2, R.id.renqi, "field 'renqi'", ImageView.class);
        // ButterKnife's debouncing listener drops rapid repeat taps, so quick repeated taps don't
        // each rebuild the list.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.xinzuo, "field 'xinzuo' and method 'onClick'");
        target.xinzuo = Utils.castView(view3, R.id.xinzuo, "field 'xinzuo'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tuijian, "field 'tuijian' and method 'onClick'");
        target.tuijian = Utils.castView(view4, R.id.tuijian, "field 'tuijian'", ImageView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.pingfen, "field 'pingfen' and method 'onClick'");
        target.pingfen = Utils.castView(view5, R.id.pingfen, "field 'pingfen'", ImageView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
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
