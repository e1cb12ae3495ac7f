/*
 * Parses assets/data.json with Gson into a DataModel list on the first call and caches it in a
 * static field; later calls return that same list.
 */
package anime.aeawi.dongman.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import anime.aeawi.dongman.App;
import anime.aeawi.dongman.entity.DataModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The articles, read once from assets/data.json. */
public class DataProvider {

    /**
     * Stays null until a parse succeeds; after a failed read it is still null, so the next call
     * tries again.
     */
    private static List<DataModel> models;

    public static synchronized List<DataModel> getModels() {
        if (models == null) {
            try (Reader reader = new InputStreamReader(App.getContext().getAssets().open("data.json"), StandardCharsets.UTF_8)) {
                models = new Gson().fromJson(reader, new TypeToken<List<DataModel>>() { }.getType());
            } catch (IOException e) {
                // A failed read becomes an unchecked exception, so callers need no IOException
                // handling.
                throw new IllegalStateException("assets/data.json can't be read", e);
            }
        }
        return models;
    }
}
