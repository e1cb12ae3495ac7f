/*
 * Shows the drawing templates in a two-column grid and opens the doodle screen for what the user
 * picked. A grid tap stores its position in selectedPosition, and a tap on the start image stores
 * that view in selectedView; both then call showAd(). Nothing opens at tap time. onFirstVisible
 * posts a runnable that starts DoodleActivity with the stored position, or with 0 when only the
 * start image was tapped, and then clears both fields.
 */
package anime.aeawi.dongman.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.activty.DoodleActivity;
import anime.aeawi.dongman.ad.AdFragment;
import anime.aeawi.dongman.adapter.DrawAdapter;
import anime.aeawi.dongman.data.DrawDataProvider;
import anime.aeawi.dongman.decoration.GridSpacingDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Grid of drawing templates. A tap only records what was chosen and shows an ad; the doodle screen
 * opens later, from onFirstVisible.
 */
public class DrawFragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    private DrawAdapter adapter;

    // Index of the tapped template; null when nothing was picked from the list
    private Integer selectedPosition;
    /**
     * Set only by the start image's click. Only whether it is null is read, to decide whether to
     * open the doodle screen at template 0.
     */
    private View selectedView;

    private void initRecyclerView() {
        adapter = new DrawAdapter(DrawDataProvider.getDrawItems());
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Both gaps are converted from 13dp to pixels for the current screen, so at a density of
        // 2.0 each is about 26px.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 13), QMUIDisplayHelper.dp2px(getContext(), 13)));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onDrawItemClick(adapter, view, position);
        });

    }

    private void onDrawItemClick(BaseQuickAdapter adapter, View view, int position) {

        selectedPosition = position;
        showAd();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huihua;
    }

    @Override
    protected void initView() {
        topbar.setTitle("绘画");
        initRecyclerView();

    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // A grid pick wins over the start image: if both were tapped since the last visit,
                // the tapped template's position is used.
                if (selectedPosition != null) {
                    DoodleActivity.Companion.start(getContext(), selectedPosition);
                } else if (selectedView != null) {
                    DoodleActivity.Companion.start(getContext(), 0);
                }
                // Both are cleared whichever branch ran, so returning without a fresh tap opens
                // nothing.
                selectedPosition = null;
                selectedView = null;

            }
        });


    }

    @OnClick
    public void onClick(View view) {
        selectedView = view;
        showAd();
    }
}
