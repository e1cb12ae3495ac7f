package anime.aeawi.dongman.entity;

import java.io.Serializable;

/** One article of the data file; travels to ArticleDetailActivity as an Intent extra. */
public class DataModel implements Serializable {

    private String title;
    private String img;
    private String content;
    private String miaoshu;
    private String type;
    private int count;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
