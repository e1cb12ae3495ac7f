/*
 * Plays a single video in a NiceVideoPlayer using its native player type, with a titled top bar
 * and a banner shown through AdActivity. initData reads the "title" and "rawId" extras, uses rawId
 * as the video URL, and starts playback at once. onDestroy releases the player through
 * NiceVideoPlayerManager, and a back press leaves full screen first before it closes the screen.
 */
package anime.aeawi.dongman.activty;

import android.view.View;
import android.view.ViewGroup;

import anime.aeawi.dongman.R;
import anime.aeawi.dongman.ad.AdActivity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(v -> onBackClick(v));
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(url, null);
        // The controller gets the same title as the top bar, so it is shown in the player as well.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        // showBanner from AdActivity fills the bound banner container after playback has started.
        showBanner(bannerView);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the superclass teardown so playback stops when the screen
        // goes away.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // If videoPlayer.isFullScreen() is true, videoPlayer.exitFullScreen() handles the back action; otherwise the
        // default back behavior runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
