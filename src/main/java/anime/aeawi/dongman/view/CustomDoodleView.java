package anime.aeawi.dongman.view;

import android.content.Context;
import android.graphics.Bitmap;

import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodleItem;

/** The doodle board, telling its listener when the user draws or erases. */
public class CustomDoodleView extends DoodleView {

    public interface OnDoodleStateListener {
        /** Any stroke was added. */
        void onDoodleChanged(boolean isChanged);

        /** A brush stroke was drawn. */
        void onDrawn(boolean isDrawed);

        /** The eraser went over the template. */
        void onTemplateEdited(boolean isTemplateEdited);
    }

    private OnDoodleStateListener listener;

    public CustomDoodleView(Context context, Bitmap bitmap, IDoodleListener doodleListener) {
        super(context, bitmap, doodleListener);
    }

    public OnDoodleStateListener getListener() {
        return listener;
    }

    public void setListener(OnDoodleStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void addItem(IDoodleItem item) {
        super.addItem(item);
        if (listener != null) {
            listener.onDoodleChanged(true);
            if (item.getPen() == DoodlePen.ERASER) {
                listener.onTemplateEdited(true);
            } else {
                listener.onDrawn(true);
            }
        }
    }
}
