package anime.aeawi.dongman.data;

import anime.aeawi.dongman.util.ModelData;

import java.util.List;

/** The draw grid's items: the doodle templates, so item i opens template i. */
public class DrawDataProvider {

    public static List<Integer> getDrawItems() {
        return ModelData.modelThumbs();
    }
}
