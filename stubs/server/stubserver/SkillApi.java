/*
 * Stand-in for the app's backend: the skill tree and a user's chosen skills (api/skillList,
 * api/addSkill, api/mySkill).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SkillApi {

    /** The most skills a user may choose (the app says the same). */
    private static final int MAX_SKILLS = 100;

    private SkillApi() {
    }

    static void register(StubServer server) {
        Catalogue catalogue = server.catalogue;
        server.route("GET", "api/skillList", false, call -> Reply.ok("获取成功", catalogue.skills));
        server.route("POST", "api/addSkill", true, call -> addSkill(catalogue, call));
        server.route("GET", "api/mySkill", true, call -> Reply.ok("获取成功", mySkill(catalogue, call.user)));
    }

    /** Replaces the user's skills by the item ids sent (id=1&id=2...). */
    private static Reply addSkill(Catalogue catalogue, Call call) {
        Set<Integer> ids = new LinkedHashSet<>(call.ints("id"));
        if (ids.isEmpty()) {
            throw new ApiError("请选择技能");
        }
        if (ids.size() > MAX_SKILLS) {
            throw new ApiError("能力和兴趣标签的选择不能超过100个哦！");
        }
        for (Integer id : ids) {
            if (!catalogue.items.containsKey(id)) {
                throw new ApiError("技能不存在: " + id);
            }
        }
        call.user.skills.clear();
        call.user.skills.addAll(ids);
        return Reply.ok("添加成功", null);
    }

    /** The user's skills grouped by sort, in catalogue order: [{sortId, sortName, skillItemList}]. */
    static List<Map<String, Object>> mySkill(Catalogue catalogue, User user) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonElement category : catalogue.skills) {
            for (JsonElement sortElement : category.getAsJsonObject().getAsJsonArray("skillSortList")) {
                JsonObject sort = sortElement.getAsJsonObject();
                List<JsonElement> chosen = new ArrayList<>();
                for (JsonElement item : sort.getAsJsonArray("skillItemList")) {
                    if (user.skills.contains(item.getAsJsonObject().get("itemId").getAsInt())) {
                        chosen.add(item);
                    }
                }
                if (!chosen.isEmpty()) {
                    result.add(Reply.obj("sortId", sort.get("sortId").getAsInt(),
                            "sortName", sort.get("sortName").getAsString(),
                            "skillItemList", chosen));
                }
            }
        }
        return result;
    }
}
