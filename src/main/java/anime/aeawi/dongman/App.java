package anime.aeawi.dongman;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

import anime.aeawi.dongman.ad.AdSettings;

import rxhttp.wrapper.param.RxHttp;

import java.io.File;

/** The application: the backend address and the analytics pre-init, set at start. */
public class App extends Application {

    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        RxHttp.setBaseUrl(getString(R.string.server_url));
        UMConfigure.preInit(this, AdSettings.umengAppKey, getString(R.string.channel));
    }

    /** The folder the doodle editor saves drawings to. */
    public String getImgPath() {
        return new File(getExternalFilesDir(null), "doodle").getAbsolutePath();
    }
}
