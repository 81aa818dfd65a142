// Stand-in for the app's server (https://api.service.example/v1/): its data set and the answers computed from it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The server's data set, read from the data folder, and the lists, details and like counts computed
 * from it. Keys starting with "_" are the server's own (tags, publication date, tip, card item
 * references) and never leave the server. Like counts change in memory only.
 */
final class PamData {

    /** Content type key (as used in the data files) to the slug the app compares with. */
    static final Map<String, String> SLUGS = new LinkedHashMap<>();

    static {
        SLUGS.put("blog", "blog-post");
        SLUGS.put("recipe", "recipe");
        SLUGS.put("workout", "workout");
        SLUGS.put("plan", "plan");
    }

    private static final String REST_DAY = "00000000-0000-0000-0000-000000000000";

    /** Thrown for a request the data set can't answer as asked (answered with 400). */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    private final JsonObject configuration;
    private final JsonObject homeFeed;
    private final Map<String, List<JsonObject>> items = new HashMap<>();

    private PamData(JsonObject configuration, JsonObject homeFeed) {
        this.configuration = configuration;
        this.homeFeed = homeFeed;
    }

    static PamData load(Path folder) throws IOException {
        PamData data = new PamData(read(folder.resolve("configuration.json")).getAsJsonObject(),
                read(folder.resolve("homeFeed.json")).getAsJsonObject());
        data.items.put("blog", objects(read(folder.resolve("blogs.json"))));
        data.items.put("recipe", objects(read(folder.resolve("recipes.json"))));
        data.items.put("workout", objects(read(folder.resolve("workouts.json"))));
        data.items.put("plan", objects(read(folder.resolve("plans.json"))));
        data.check();
        return data;
    }

    private static JsonElement read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array.getAsJsonArray()) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** Fails at start when the feed, the plans or the configuration point at items the data set lacks. */
    private void check() {
        for (JsonElement group : array(homeFeed, "groups")) {
            for (JsonElement card : array(group.getAsJsonObject(), "cards")) {
                String ref = string(card.getAsJsonObject(), "_item");
                if (ref != null) {
                    itemRef(ref);
                }
            }
        }
        for (JsonObject plan : items.get("plan")) {
            String type = string(plan, "contentType");
            for (JsonElement slot : array(plan, "slots")) {
                for (JsonElement entry : array(slot.getAsJsonObject(), "entries")) {
                    List<String> ids = new ArrayList<>();
                    ids.add(string(entry.getAsJsonObject(), "uuid"));
                    for (JsonElement variant : array(entry.getAsJsonObject(), "variants")) {
                        ids.add(variant.getAsString());
                    }
                    for (String id : ids) {
                        if (!REST_DAY.equals(id) && find(type, id) == null) {
                            throw new IllegalStateException("plan " + string(plan, "identifier") + " names unknown " + type + " " + id);
                        }
                    }
                }
            }
        }
        String[][] pamPlans = {{"mealPlan", "recipe"}, {"workoutPlan", "workout"}};
        for (String[] pamPlan : pamPlans) {
            JsonElement plan = configuration.get(pamPlan[0]);
            if (plan == null || !plan.isJsonObject()) {
                continue;
            }
            for (JsonElement slot : array(plan.getAsJsonObject(), "slots")) {
                for (JsonElement id : array(slot.getAsJsonObject(), "identifiers")) {
                    if (find(pamPlan[1], id.getAsString()) == null) {
                        throw new IllegalStateException(pamPlan[0] + " names unknown " + pamPlan[1] + " " + id);
                    }
                }
            }
        }
    }

    // --- answers ---

    JsonObject configuration() {
        return configuration.deepCopy();
    }

    synchronized JsonObject homeFeed() {
        JsonObject feed = homeFeed.deepCopy();
        expandGroups(array(feed, "groups"));
        return feed;
    }

    /**
     * The items of one type that contain every word of the search text and, for each filter group of
     * the configuration, at least one of the selected tags of that group, ordered by the sort option
     * (or by the configuration's preselected one).
     */
    synchronized JsonArray list(String type, String searchText, String sortOption, String tagFilters) {
        List<JsonObject> selected = new ArrayList<>();
        List<Set<String>> tagGroups = tagGroups(type, tagFilters);
        String[] words = searchText == null ? new String[0] : searchText.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (JsonObject item : items.get(type)) {
            if (matchesWords(item, words) && matchesTags(item, tagGroups)) {
                selected.add(item);
            }
        }
        String sort = sortOption == null || sortOption.trim().isEmpty() ? defaultSort(type) : sortOption.trim();
        if (sort != null) {
            selected.sort(comparator(type, sort));
        }
        JsonArray answer = new JsonArray();
        for (JsonObject item : selected) {
            answer.add(item.deepCopy());
        }
        return answer;
    }

    /** The item with this id, with its related groups, or null when the data set has none. */
    synchronized JsonObject detail(String type, String id) {
        JsonObject item = find(type, id);
        return item == null ? null : detailOf(type, item);
    }

    /** Adds delta to the like count of the recipe or workout with this id; null when there is none. */
    synchronized Integer like(String id, int delta) {
        for (String type : new String[] {"recipe", "workout"}) {
            JsonObject item = find(type, id);
            if (item != null) {
                int count = Math.max(0, likes(type, item) + delta);
                JsonObject holder = type.equals("recipe") ? item : item.getAsJsonObject("reference");
                holder.addProperty("likes", count);
                return count;
            }
        }
        return null;
    }

    // --- building ---

    private JsonObject detailOf(String type, JsonObject item) {
        JsonObject copy = item.deepCopy();
        if (type.equals("recipe") || type.equals("blog")) {
            if (copy.has("more")) {
                expandGroups(array(copy, "more"));
            } else {
                copy.add("more", related(type, item));
            }
        }
        return copy;
    }

    /** A tip group from the item's "_tip" and a carousel of up to three items sharing its tags. */
    private JsonArray related(String type, JsonObject item) {
        String slug = SLUGS.get(type);
        JsonArray more = new JsonArray();
        JsonElement tip = item.get("_tip");
        if (tip != null) {
            JsonObject card = new JsonObject();
            card.addProperty("appearance", "tip-teaser");
            card.addProperty("contentType", slug);
            card.add("content", tip.deepCopy());
            more.add(group(slug, null, card));
        }
        Set<String> tags = tags(item);
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : items.get(type)) {
            if (other != item && shared(tags, other) > 0) {
                others.add(other);
            }
        }
        others.sort(Comparator.comparingInt((JsonObject other) -> -shared(tags, other)));
        if (!others.isEmpty()) {
            JsonArray cards = new JsonArray();
            for (JsonObject other : others.subList(0, Math.min(3, others.size()))) {
                cards.add(card(type, other, "carousel-teaser"));
            }
            JsonObject content = new JsonObject();
            content.addProperty("headline", "More like this");
            JsonObject group = new JsonObject();
            group.add("cards", cards);
            group.add("content", content);
            group.addProperty("contentType", slug);
            more.add(group);
        }
        return more;
    }

    private static JsonObject group(String slug, JsonObject content, JsonObject card) {
        JsonObject group = new JsonObject();
        JsonArray cards = new JsonArray();
        cards.add(card);
        group.add("cards", cards);
        if (content != null) {
            group.add("content", content);
        }
        group.addProperty("contentType", slug);
        return group;
    }

    /** Replaces each card's "_item" ("type/id") by a card built from that item, the card's own keys on top. */
    private void expandGroups(JsonArray groups) {
        for (JsonElement group : groups) {
            JsonArray cards = array(group.getAsJsonObject(), "cards");
            for (int i = 0; i < cards.size(); i++) {
                JsonObject card = cards.get(i).getAsJsonObject();
                String ref = string(card, "_item");
                if (ref == null) {
                    continue;
                }
                String type = ref.substring(0, ref.indexOf('/'));
                JsonObject built = card(type, itemRef(ref), string(card, "appearance"));
                merge(built, card);
                cards.set(i, built);
            }
        }
    }

    /** A card showing an item: its content, meta, type slug and a reference the app can open. */
    private JsonObject card(String type, JsonObject item, String appearance) {
        String slug = SLUGS.get(type);
        JsonObject card = new JsonObject();
        card.addProperty("appearance", appearance);
        if (item.has("content")) {
            card.add("content", item.get("content").deepCopy());
        }
        card.addProperty("contentType", slug);
        if (item.has("meta")) {
            card.add("meta", item.get("meta").deepCopy());
        }
        JsonObject reference = item.has("reference") ? item.getAsJsonObject("reference").deepCopy() : new JsonObject();
        reference.addProperty("identifier", string(item, "identifier"));
        if (type.equals("recipe") || type.equals("workout")) {
            reference.addProperty("likes", likes(type, item));
        }
        reference.addProperty("target", slug);
        String good = premiumGood(item);
        if (good != null) {
            reference.addProperty("virtualGoodIdentifier", good);
        }
        card.add("reference", reference);
        return card;
    }

    private static void merge(JsonObject target, JsonObject overlay) {
        for (Map.Entry<String, JsonElement> entry : overlay.entrySet()) {
            JsonElement old = target.get(entry.getKey());
            if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else if (!entry.getKey().equals("_item")) {
                target.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    // --- selection and order ---

    private List<Set<String>> tagGroups(String type, String tagFilters) {
        List<Set<String>> groups = new ArrayList<>();
        if (tagFilters == null || tagFilters.trim().isEmpty()) {
            return groups;
        }
        Map<String, Integer> groupOf = new HashMap<>();
        JsonArray filterGroups = array(configuration, type + "Filters");
        for (int i = 0; i < filterGroups.size(); i++) {
            for (JsonElement filter : array(filterGroups.get(i).getAsJsonObject(), "filters")) {
                groupOf.put(string(filter.getAsJsonObject(), "identifier"), i);
            }
        }
        Map<Integer, Set<String>> byGroup = new LinkedHashMap<>();
        int unknown = -1;
        for (String tag : tagFilters.split(",")) {
            tag = tag.trim();
            if (!tag.isEmpty()) {
                // A tag outside every filter group is a group of its own, so it must match by itself.
                Integer group = groupOf.containsKey(tag) ? groupOf.get(tag) : Integer.valueOf(unknown--);
                byGroup.computeIfAbsent(group, g -> new LinkedHashSet<>()).add(tag);
            }
        }
        groups.addAll(byGroup.values());
        return groups;
    }

    private static boolean matchesTags(JsonObject item, List<Set<String>> tagGroups) {
        Set<String> tags = tags(item);
        for (Set<String> group : tagGroups) {
            boolean any = false;
            for (String tag : group) {
                any |= tags.contains(tag);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesWords(JsonObject item, String[] words) {
        StringBuilder text = new StringBuilder();
        JsonObject content = item.has("content") ? item.getAsJsonObject("content") : new JsonObject();
        for (String key : new String[] {"headline", "subhead", "body", "label"}) {
            text.append(' ').append(string(content, key));
        }
        if (item.has("author")) {
            text.append(' ').append(string(item.getAsJsonObject("author"), "name"));
        }
        for (String tag : tags(item)) {
            text.append(' ').append(tag);
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!word.isEmpty() && !haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private String defaultSort(String type) {
        for (JsonElement option : array(configuration, type + "SortOptions")) {
            JsonElement selected = option.getAsJsonObject().get("isSelected");
            if (selected != null && selected.getAsBoolean()) {
                return string(option.getAsJsonObject(), "identifier");
            }
        }
        return null;
    }

    private Comparator<JsonObject> comparator(String type, String sort) {
        boolean offered = false;
        for (JsonElement option : array(configuration, type + "SortOptions")) {
            offered |= sort.equals(string(option.getAsJsonObject(), "identifier"));
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject item) -> string(item, "_published")).reversed();
        if (offered) {
            switch (sort) {
                case "newest":
                    return newest;
                case "popular":
                    return Comparator.comparingInt((JsonObject item) -> -likes(type, item)).thenComparing(newest);
                case "alphabetical":
                    return Comparator.comparing((JsonObject item) -> headline(item), String.CASE_INSENSITIVE_ORDER);
                default:
                    break;
            }
        }
        throw new BadRequest("Unknown sort option '" + sort + "' for " + SLUGS.get(type));
    }

    // --- small helpers ---

    private JsonObject find(String type, String id) {
        List<JsonObject> list = items.get(type);
        if (list == null || id == null) {
            return null;
        }
        for (JsonObject item : list) {
            if (id.equals(string(item, "identifier"))) {
                return item;
            }
        }
        return null;
    }

    private JsonObject itemRef(String ref) {
        int slash = ref.indexOf('/');
        JsonObject item = slash < 0 ? null : find(ref.substring(0, slash), ref.substring(slash + 1));
        if (item == null) {
            throw new IllegalStateException("home feed names unknown item " + ref);
        }
        return item;
    }

    private static int likes(String type, JsonObject item) {
        JsonObject holder = type.equals("recipe") ? item : item.getAsJsonObject("reference");
        JsonElement likes = holder == null ? null : holder.get("likes");
        return likes == null || likes.isJsonNull() ? 0 : likes.getAsInt();
    }

    /** The first virtual good of the item's meta other than "free", or null for free content. */
    private static String premiumGood(JsonObject item) {
        JsonObject meta = item.has("meta") ? item.getAsJsonObject("meta") : new JsonObject();
        for (JsonElement good : array(meta, "virtualGoodsIdentifiers")) {
            if (!"free".equals(good.getAsString())) {
                return good.getAsString();
            }
        }
        return null;
    }

    private static String headline(JsonObject item) {
        return item.has("content") ? String.valueOf(string(item.getAsJsonObject("content"), "headline")) : "";
    }

    private static Set<String> tags(JsonObject item) {
        Set<String> tags = new LinkedHashSet<>();
        for (String key : new String[] {"tags", "_tags"}) {
            for (JsonElement tag : array(item, key)) {
                tags.add(tag.getAsString());
            }
        }
        return tags;
    }

    private static int shared(Set<String> tags, JsonObject other) {
        int count = 0;
        for (String tag : tags(other)) {
            if (tags.contains(tag)) {
                count++;
            }
        }
        return count;
    }

    static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /**
     * The element as it leaves the server: the server's own "_" keys dropped, and paths of the
     * images and pages it serves itself ("/images/...", "/pages/...") made absolute with the origin.
     */
    static JsonElement publish(JsonElement element, String origin) {
        if (element.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    out.add(entry.getKey(), publish(entry.getValue(), origin));
                }
            }
            return out;
        }
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement value : element.getAsJsonArray()) {
                out.add(publish(value, origin));
            }
            return out;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String value = element.getAsString();
            if (value.startsWith("/images/") || value.startsWith("/pages/")) {
                return new JsonPrimitive(origin + value);
            }
        }
        return element;
    }
}
