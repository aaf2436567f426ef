/*
 * Stand-in for the app's backend: the catalogue data that no job creates, read from one plain
 * data file beside the server (stubs/server/catalogue.json): "skills" is the skill tree
 * (category > sort > item, shaped as the app's LabelBean); "cities" is the city table for reverse
 * geocoding ([{province, city, lat, lng}], the cities of the app's assets/city.json); "help" the
 * help articles by category; "crewTasks" the newcomer crew tasks; "inviteReward" the tickets for
 * redeeming an invite code.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Catalogue {

    /** System property naming the file; else "/catalogue.json" on the class path; else the source tree. */
    static final String FILE_PROPERTY = "stubserver.catalogue";
    private static final String SOURCE_PATH = "stubs/server/catalogue.json";

    /** [{categoryId, categoryName, skillSortList: [{sortId, sortName, skillItemList: [{itemId, itemName}]}]}] */
    final JsonArray skills;
    /** [{province, city, lat, lng}] */
    final JsonArray cities;
    /** [{sortId, sortName, items: [{id, itemName, content}]}] */
    final JsonArray help;
    /** [{type, field (CrewTaskStatusBean name), name, reward (tickets), read (done by reading)}], by type */
    final JsonArray crewTasks;
    /** Boat tickets for the user who redeems a friend's invite code. */
    final int inviteReward;
    /** Skill item id -> the sort that holds it. */
    final Map<Integer, JsonObject> sortOfItem = new HashMap<>();
    /** Skill item id -> the item. */
    final Map<Integer, JsonObject> items = new HashMap<>();

    private Catalogue(JsonObject root) {
        skills = root.getAsJsonArray("skills");
        cities = root.getAsJsonArray("cities");
        help = root.getAsJsonArray("help");
        crewTasks = root.getAsJsonArray("crewTasks");
        inviteReward = root.get("inviteReward").getAsInt();
        for (JsonElement category : skills) {
            for (JsonElement sort : category.getAsJsonObject().getAsJsonArray("skillSortList")) {
                for (JsonElement item : sort.getAsJsonObject().getAsJsonArray("skillItemList")) {
                    int id = item.getAsJsonObject().get("itemId").getAsInt();
                    items.put(id, item.getAsJsonObject());
                    sortOfItem.put(id, sort.getAsJsonObject());
                }
            }
        }
    }

    static Catalogue load() {
        try (InputStream in = open(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Catalogue(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream open() throws IOException {
        String property = System.getProperty(FILE_PROPERTY);
        if (property != null) {
            return new FileInputStream(property);
        }
        InputStream resource = Catalogue.class.getResourceAsStream("/catalogue.json");
        if (resource != null) {
            return resource;
        }
        return new FileInputStream(new File(System.getProperty("user.dir"), SOURCE_PATH));
    }
}
