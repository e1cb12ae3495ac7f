package anime.aeawi.dongman.util;

import anime.aeawi.dongman.R;

import java.util.Arrays;
import java.util.List;

/** The doodle templates: thumbnails for the pickers and full images for the board, same order. */
public class ModelData {

    public static List<Integer> modelThumbs() {
        return Arrays.asList(R.mipmap.model_thumb1, R.mipmap.model_thumb2, R.mipmap.model_thumb3,
                R.mipmap.model_thumb4, R.mipmap.model_thumb5, R.mipmap.model_thumb6);
    }

    public static List<Integer> modelImages() {
        return Arrays.asList(R.drawable.model1, R.drawable.model2, R.drawable.model3,
                R.drawable.model4, R.drawable.model5, R.drawable.model6);
    }
}
