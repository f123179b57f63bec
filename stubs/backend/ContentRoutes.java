// Part of the backend stand-in: the content half. Channel feeds, search, suggestions,
// structured search, hot list, object details with every tab, resources (files and texts by id),
// version variables and statistics, all computed from the request and stubs/backend/data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ContentRoutes {
    /** Rows per page of the search results; the app sends back the page_info it was given. */
    private static final int SEARCH_PAGE = 6;

    private final Backend backend;
    private final JsonObject data;
    private final List<JsonObject> objects = new ArrayList<>();
    private final Map<String, JsonObject> byKey = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();

    private ContentRoutes(Backend backend) {
        this.backend = backend;
        this.data = backend.data;
        if (data.has("objects")) {
            for (JsonElement element : data.getAsJsonArray("objects")) {
                objects.add(element.getAsJsonObject());
                byKey.put(str(element.getAsJsonObject(), "key"), element.getAsJsonObject());
            }
        }
    }

    static void register(Backend backend) {
        ContentRoutes c = new ContentRoutes(backend);
        backend.route("POST", "api/v1/new_recommendation20190731", c::recommendations);
        backend.route("POST", "api/v1/default_search", req -> Backend.ok(c.defaultSearch()));
        backend.route("POST", "api/v2/search", c::search);
        backend.route("POST", "api/v2/new_search", c::search);
        backend.route("POST", "api/v2/hot", req -> Backend.ok(c.hots()));
        backend.route("POST", "api/v2/object_info5", c::objectInfo);
        backend.route("POST", "api/v1/object_related", c::objectRelated);
        backend.route("POST", "api/v2/object_number", c::objectNumber);
        backend.route("POST", "api/v2/structure_search20190624", c::structureSearch);
        backend.route("POST", "api/v2/new_automatic_completion_of_text20190613", c::autoComplete);
        backend.route("POST", "api/global/get_variable", c::variables);
        backend.route("POST", "api/v2/statistical", c::statistics);
        backend.route("POST", "api/statistical/v1/user_click_record",
                req -> Backend.ok(obj("count", count(c.clicks, req.param("obj_key")))));
        backend.route("POST", "api/statistical/v1/user_search_record",
                req -> Backend.ok(obj("count", count(c.searches, req.param("raw_text")))));
        backend.route("GET", "resource/get_text", c::resourceText);
        backend.route("GET", "resource_proxy/get_resource", req -> c.resource(req.param("resource_id")));
        backend.route("GET", "resource_proxy/get_closest_image", req -> c.resource(req.param("resource_id")));
        backend.route("GET", "resource_proxy/get_text", c::proxyText);
    }

    // ---------------------------------------------------------------- channel feed

    /**
     * data.channels[type] gives the mode and the rows: for mode 1 groups of row specs, for modes 2
     * and 3 one spec per grid. A spec picks objects by "keys", "concept" or its fronttype, and
     * max_number caps each row.
     */
    private Object recommendations(Req req) {
        JsonObject channel = child(data, "channels");
        String type = req.param("type");
        if (type == null || !channel.has(type)) {
            return Backend.fail(0, "no such channel: " + type);
        }
        JsonObject spec = channel.getAsJsonObject(type);
        int max = req.intParam("max_number", 9);
        int mode = spec.get("mode").getAsInt();
        JsonArray rows = new JsonArray();
        for (JsonElement element : spec.getAsJsonArray("rows")) {
            if (mode == 1) {
                JsonArray group = new JsonArray();
                for (JsonElement rowSpec : element.getAsJsonArray()) {
                    group.add(feedRow(rowSpec.getAsJsonObject(), max));
                }
                rows.add(group);
            } else {
                JsonArray content = new JsonArray();
                for (JsonObject o : limit(pick(element.getAsJsonObject()), max)) {
                    content.add(feedItem(o));
                }
                rows.add(obj("content", content));
            }
        }
        return Backend.ok(obj("mode", mode, "data", rows));
    }

    private JsonObject feedRow(JsonObject spec, int max) {
        String fronttype = str(spec, "fronttype");
        List<JsonObject> picked = limit(pick(spec), max);
        JsonArray content = new JsonArray();
        for (JsonObject o : picked) {
            if (fronttype.equals("video")) {
                content.add(str(o, "video"));
            } else if (fronttype.equals("audio")) {
                content.add(str(o, "audio"));
            } else if (fronttype.equals("image")) {
                content.add(str(o, "image"));
            } else {
                content.add(feedItem(o));
            }
        }
        // Object rows suggest a search for each concept they show; the others have none. (The
        // key must be present: the server's Gson drops null members.)
        JsonArray feaction = new JsonArray();
        if (fronttype.equals("object")) {
            for (String concept : concepts(picked)) {
                feaction.add(obj("search_text", concept, "suggestion", "更多" + concept));
            }
        }
        return obj("fronttype", fronttype, "message", str(spec, "message"), "content", content, "feaction", feaction);
    }

    private List<JsonObject> pick(JsonObject spec) {
        List<JsonObject> picked = new ArrayList<>();
        if (spec.has("keys")) {
            for (JsonElement key : spec.getAsJsonArray("keys")) {
                if (byKey.containsKey(key.getAsString())) {
                    picked.add(byKey.get(key.getAsString()));
                }
            }
            return picked;
        }
        String concept = str(spec, "concept");
        String fronttype = str(spec, "fronttype");
        // shorttext rows show plain objects; video and audio rows take the media objects.
        String wanted = fronttype.equals("shorttext") || fronttype.isEmpty() ? "object"
                : fronttype.equals("video") ? "video_object" : fronttype.equals("audio") ? "audio_object" : fronttype;
        for (JsonObject o : objects) {
            if (!concept.isEmpty() ? str(o, "concept").equals(concept) : fronttype(o).equals(wanted)) {
                picked.add(o);
            }
        }
        return picked;
    }

    private JsonObject feedItem(JsonObject o) {
        return obj("obj_name", str(o, "name"), "c_name", str(o, "concept"), "name", str(o, "key"),
                "_info", str(o, "info"), "summary", str(o, "summary"), "_source", str(o, "source"),
                "pub_time", str(o, "pub_time"), "_img", images(o), "_video", media(o, "video"), "_audio", media(o, "audio"));
    }

    // ---------------------------------------------------------------- search

    /**
     * Default search: one list of objects per concept.
     */
    private JsonArray defaultSearch() {
        JsonArray lists = new JsonArray();
        for (String concept : concepts(objects)) {
            List<JsonObject> members = inConcept(concept);
            lists.add(obj("item_type", "object_list", "fronttype", fronttype(members.get(0)), "title", concept,
                    "query_text", concept, "structure_query", concept, "message", "共" + members.size() + "个" + concept,
                    "objects", searchObjects(members)));
        }
        return lists;
    }

    /**
     * text is the JSON list of NewSmartEntity that SearchCollectActivity sends (or plain text).
     * Every term yields rows: a list per matching concept, then for each matching object its
     * single-object, text, image and timeline rows and its articles. page_info is "page=N" or "end".
     */
    private Object search(Req req) {
        List<String> terms = searchTerms(req.param("text"));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (String term : terms) {
            for (String concept : concepts(objects)) {
                if (concept.contains(term)) {
                    List<JsonObject> members = inConcept(concept);
                    rows.put("list:" + concept, searchRow("object_list", fronttype(members.get(0)), concept,
                            "共" + members.size() + "个" + concept, concept, members));
                }
            }
            List<JsonObject> articles = new ArrayList<>();
            for (JsonObject o : objects) {
                if (!matches(o, term) || rows.containsKey("list:" + str(o, "concept"))) {
                    continue;
                }
                String name = str(o, "name");
                if (fronttype(o).equals("article")) {
                    articles.add(o);
                    continue;
                }
                JsonObject single = searchRow("single_object", fronttype(o), name, str(o, "summary"), str(o, "concept"),
                        Collections.singletonList(o));
                rows.put("single:" + str(o, "key"), single);
                JsonArray texts = arr(o, "texts");
                if (texts.size() > 0) {
                    JsonObject first = texts.get(0).getAsJsonObject();
                    JsonObject text = searchRow("text_message", fronttype(o), name + "·" + str(first, "title"),
                            resolve(str(first, "text")), "", Collections.<JsonObject>emptyList());
                    text.add("related_search", single.get("related_search"));
                    rows.put("text:" + str(o, "key"), text);
                }
                if (fronttype(o).equals("object") && images(o).size() > 1) {
                    rows.put("image:" + str(o, "key"), obj("item_type", "object_image", "fronttype", "image",
                            "title", name + "的图片", "query_text", name, "image", images(o)));
                }
                if (arr(o, "timeline").size() > 0) {
                    rows.put("timeline:" + str(o, "key"), obj("item_type", "timeline", "fronttype", fronttype(o),
                            "title", name + "大事记", "query_text", name, "timeline_data", timeline(arr(o, "timeline"), true)));
                }
                List<JsonObject> about = about(o, "article");
                if (!about.isEmpty()) {
                    rows.put("articles:" + str(o, "key"), searchRow("object_list", "article", name + "的相关资讯",
                            "共" + about.size() + "篇", "资讯 " + name, about));
                }
            }
            if (!articles.isEmpty()) {
                rows.put("articles:" + term, searchRow("object_list", "article", term + "相关资讯",
                        "共" + articles.size() + "篇", "资讯 " + term, articles));
            }
        }
        List<JsonObject> all = new ArrayList<>(rows.values());
        int page = 1;
        String pageInfo = req.param("page_info");
        if (pageInfo != null && pageInfo.startsWith("page=")) {
            page = Integer.parseInt(pageInfo.substring(5));
        }
        JsonArray result = new JsonArray();
        for (JsonObject row : slice(all, page, SEARCH_PAGE)) {
            result.add(row);
        }
        String next = page * SEARCH_PAGE < all.size() ? "page=" + (page + 1) : "end";
        return Backend.ok(obj("page_info", next, "query_result", result, "total", all.size()));
    }

    private List<String> searchTerms(String text) {
        List<String> terms = new ArrayList<>();
        text = text == null ? "" : text.trim();
        if (text.startsWith("[")) {
            for (JsonElement element : new JsonParser().parse(text).getAsJsonArray()) {
                JsonObject entity = element.getAsJsonObject();
                String term = !str(entity, "obj_key").isEmpty() ? str(entity, "obj_key") : str(entity, "text");
                if (!term.trim().isEmpty()) {
                    terms.add(term.trim());
                }
            }
        } else if (!text.isEmpty()) {
            terms.add(text);
        }
        return terms;
    }

    private JsonObject searchRow(String itemType, String fronttype, String title, String message, String structureQuery,
                                 List<JsonObject> members) {
        JsonArray tags = new JsonArray();
        JsonArray related = new JsonArray();
        if (members.size() == 1) {
            JsonObject o = members.get(0);
            for (Map.Entry<String, JsonElement> attr : child(o, "attrs").entrySet()) {
                tags.add(attr.getValue().getAsString());
            }
            // stype tells the app what a tap does: "structrure_search" (sic, as the app reads it)
            // opens the structured search of structure_query.
            for (JsonObject target : related(o)) {
                related.add(obj("text", str(target, "name"), "structure_query", str(target, "concept"), "stype", "structrure_search"));
            }
        }
        return obj("item_type", itemType, "fronttype", fronttype, "title", title, "query_text", title, "message", message,
                "structure_query", structureQuery, "tags", tags, "related_search", related, "objects", searchObjects(members));
    }

    private JsonArray searchObjects(List<JsonObject> members) {
        JsonArray list = new JsonArray();
        for (JsonObject o : members) {
            list.add(obj("cname", str(o, "concept"), "fronttype", fronttype(o), "name", str(o, "key"), "aka", str(o, "aka"),
                    "info", str(o, "info"), "source_key", str(o, "key"), "_img", images(o), "obj_name", str(o, "name"),
                    "_summary", str(o, "summary"), "_audio", media(o, "audio"), "_video", media(o, "video")));
        }
        return list;
    }

    /**
     * Type-ahead: related_object holds the objects the text names; associated_items (sliced by
     * startPos and endPos, counted in number) a concept card per matching concept, a multi-object
     * card per concept with several matches, and a card per matching object.
     */
    private Object autoComplete(Req req) {
        String text = req.param("text") == null ? "" : req.param("text").trim();
        if (text.startsWith("[")) {
            // The app sends its chips, then the typed text, as a JSON list (buildSmartJson); the
            // last entry is what is being typed.
            JsonArray entries = new JsonParser().parse(text).getAsJsonArray();
            text = entries.size() == 0 ? "" : str(entries.get(entries.size() - 1).getAsJsonObject(), "text").trim();
        }
        JsonArray relatedObjects = new JsonArray();
        List<JsonObject> items = new ArrayList<>();
        if (!text.isEmpty()) {
            for (JsonObject o : objects) {
                if (fronttype(o).equals("object") && (str(o, "name").contains(text) || text.contains(str(o, "name")))) {
                    JsonArray relatedSearch = new JsonArray();
                    for (JsonObject target : related(o)) {
                        relatedSearch.add(str(target, "name"));
                    }
                    relatedObjects.add(obj("cname", str(o, "concept"), "name", str(o, "name"), "message", str(o, "summary"),
                            "key", str(o, "key"), "image", images(o), "related_search", relatedSearch));
                }
            }
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject o : objects) {
                if (matches(o, text) || text.contains(str(o, "name"))) {
                    matched.add(o);
                }
            }
            for (String concept : concepts(objects)) {
                if (concept.contains(text) || text.contains(concept)) {
                    JsonArray members = new JsonArray();
                    for (JsonObject o : inConcept(concept)) {
                        members.add(obj("cname", concept, "name", str(o, "name"), "key", str(o, "key"), "image", images(o)));
                    }
                    items.add(obj("item_type", "single_concept", "text", concept, "message", "共" + members.size() + "个" + concept,
                            "objects", members));
                }
            }
            for (String concept : concepts(matched)) {
                JsonArray members = new JsonArray();
                for (JsonObject o : matched) {
                    if (str(o, "concept").equals(concept)) {
                        members.add(obj("cname", concept, "text", str(o, "name"), "key", str(o, "key"), "image", images(o)));
                    }
                }
                if (members.size() > 1) {
                    items.add(obj("item_type", "multiple_object", "cname", concept, "text", text + " · " + concept,
                            "total", members.size(), "objects", members));
                }
            }
            for (JsonObject o : matched) {
                // A message with an info id is fetched by the app through resource/get_text.
                String message = str(o, "info").startsWith("<text/text>") ? str(o, "info") : str(o, "summary");
                items.add(obj("item_type", "single_object", "text", str(o, "name"), "objects", array(obj("cname", str(o, "concept"),
                        "message", message, "key", str(o, "key"), "image", images(o)))));
            }
        }
        int start = Math.max(0, req.intParam("startPos", 0));
        int end = Math.min(items.size(), req.intParam("endPos", 30));
        JsonArray window = new JsonArray();
        for (int i = start; i < end; i++) {
            window.add(items.get(i));
        }
        return Backend.ok(obj("number", items.size(), "related_object", start == 0 ? relatedObjects : new JsonArray(),
                "associated_items", window));
    }

    /**
     * Structured search: every word of search_text must occur in an object (name, alias, concept,
     * summary, attribute values or the names of the objects it is about). Objects carry _filter
     * with their attributes and numbers; sort lists each such dimension with its value set.
     */
    private Object structureSearch(Req req) {
        String text = req.param("search_text") == null ? "" : req.param("search_text").trim();
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject o : objects) {
            boolean all = !text.isEmpty();
            for (String word : text.split("[\\s,，]+")) {
                all &= word.isEmpty() || structureText(o).contains(word);
            }
            if (all) {
                matched.add(o);
            }
        }
        Set<String> conceptSet = concepts(matched);
        String cname = conceptSet.size() == 1 ? conceptSet.iterator().next() : text;
        Map<String, Set<String>> dims = new LinkedHashMap<>();
        Map<String, Integer> having = new HashMap<>();
        Set<String> numeric = new LinkedHashSet<>();
        JsonArray found = new JsonArray();
        for (JsonObject o : matched) {
            JsonArray filters = new JsonArray();
            JsonArray tags = new JsonArray();
            for (String group : new String[]{"attrs", "numbers"}) {
                for (Map.Entry<String, JsonElement> entry : child(o, group).entrySet()) {
                    String value = entry.getValue().getAsString();
                    if (!dims.containsKey(entry.getKey())) {
                        dims.put(entry.getKey(), new LinkedHashSet<String>());
                    }
                    dims.get(entry.getKey()).add(value);
                    having.merge(entry.getKey(), 1, Integer::sum);
                    if (group.equals("numbers")) {
                        numeric.add(entry.getKey());
                    } else {
                        tags.add(value);
                    }
                    filters.add(obj("number", group.equals("numbers") ? entry.getValue().getAsInt() : 1,
                            "name", value, "concept_name", entry.getKey()));
                }
            }
            found.add(obj("total", images(o).size(), "c_name", str(o, "concept"), "obj_name", str(o, "name"),
                    "name", str(o, "key"), "aka", str(o, "aka"), "_info", str(o, "info"), "fronttype", fronttype(o),
                    "_summary", str(o, "summary"), "cname", str(o, "concept"), "tags", tags, "_img", images(o),
                    "_audio", media(o, "audio"), "_video", media(o, "video"), "_filter", filters));
        }
        JsonArray sort = new JsonArray();
        int position = 0;
        for (Map.Entry<String, Set<String>> dim : dims.entrySet()) {
            JsonArray values = new JsonArray();
            for (String value : dim.getValue()) {
                values.add(value);
            }
            // Shares are made distinct by position, since the app's comparator never returns 0.
            float share = (float) having.get(dim.getKey()) / matched.size() - position * 0.001f;
            sort.add(obj("dim_name", dim.getKey(), "percentage", share, "distinct_number", dim.getValue().size(),
                    "is_number", numeric.contains(dim.getKey()), "value_set", values, "position", position++));
        }
        int start = Math.max(0, req.intParam("startPos", 0));
        int end = Math.min(found.size(), Math.max(start, req.intParam("endPos", 30)));
        JsonArray window = new JsonArray();
        for (int i = start; i < end; i++) {
            window.add(found.get(i));
        }
        String fronttype = matched.isEmpty() ? "object" : fronttype(matched.get(0));
        return Backend.ok(obj("cname", cname, "fronttype", fronttype, "total", matched.size(), "objects", window,
                "sort", sort, "startPos", start, "endPos", end));
    }

    private String structureText(JsonObject o) {
        StringBuilder text = new StringBuilder(str(o, "name") + " " + str(o, "aka") + " " + str(o, "concept") + " " + str(o, "summary"));
        for (Map.Entry<String, JsonElement> attr : child(o, "attrs").entrySet()) {
            text.append(' ').append(attr.getValue().getAsString());
        }
        for (JsonObject target : about(o)) {
            text.append(' ').append(str(target, "name"));
        }
        return text.toString();
    }

    // ---------------------------------------------------------------- hot list

    /**
     * data.hot lists keys with times; each becomes basic data plus its relations, timeline,
     * videos and texts.
     */
    private JsonObject hots() {
        JsonArray body = new JsonArray();
        int i = 0;
        for (JsonElement element : arr(data, "hot")) {
            JsonObject o = byKey.get(str(element.getAsJsonObject(), "key"));
            if (o == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("basic_data", obj("_summary", str(o, "summary"), "is_expand", i++ > 0,
                    "pub_time", str(element.getAsJsonObject(), "time"), "name", str(o, "key"), "fronttype", fronttype(o),
                    "obj_name", str(o, "name"), "_img", images(o)));
            JsonArray rel = new JsonArray();
            for (JsonElement r : arr(o, "relations")) {
                JsonObject target = byKey.get(str(r.getAsJsonObject(), "key"));
                if (target != null) {
                    rel.add(obj("tags", new JsonArray(), "name", str(target, "key"), "aka", str(target, "aka"),
                            "_summary", str(target, "summary"), "c_name", str(target, "concept"), "obj_name", str(target, "name"),
                            "image", str(target, "image"), "relation_name", str(r.getAsJsonObject(), "rel")));
                }
            }
            item.add("imp_rel_objects", obj("message", "", "feaction", "", "title", str(o, "name") + "的重要关联", "total", rel.size(),
                    "objects", rel));
            JsonArray timeline = timeline(arr(o, "timeline"), false);
            item.add("time_line", obj("objects", timeline, "total", timeline.size(), "messaeg", "", "feaction", "",
                    "title", str(o, "name") + "大事记"));
            JsonArray videos = new JsonArray();
            for (JsonObject v : about(o, "video_object")) {
                videos.add(obj("link", str(v, "video"), "title", str(v, "name")));
            }
            item.add("video", obj("number", videos.size(), "title", "相关视频", "message", "", "objects", videos));
            JsonArray texts = new JsonArray();
            for (JsonElement t : arr(o, "texts")) {
                texts.add(obj("title", str(t.getAsJsonObject(), "title"), "_summary", resolve(str(t.getAsJsonObject(), "text"))));
            }
            item.add("text", obj("number", texts.size(), "title", str(o, "name"), "message", "", "objects", texts));
            body.add(item);
        }
        return obj("body", body);
    }

    // ---------------------------------------------------------------- object detail

    private Object objectInfo(Req req) {
        JsonObject o = find(req.param("obj_key"));
        if (o == null) {
            return Backend.fail(0, "no such object: " + req.param("obj_key"));
        }
        int pn = Math.max(1, req.intParam("pn", 1));
        int rn = req.intParam("rn", 10) > 0 ? req.intParam("rn", 10) : 10;
        String type = String.valueOf(req.param("type"));
        switch (type) {
            case "summary":
                return Backend.ok(obj("head", head(o, "summary"), "page_structure", pageStructure(o), "body", summaryBody(o)));
            case "images": {
                List<JsonElement> all = list(images(o));
                JsonArray page = new JsonArray();
                for (JsonElement link : slice(all, pn, rn)) {
                    page.add(obj("link", link.getAsString(), "title", str(o, "name")));
                }
                int start = Math.min(all.size(), (pn - 1) * rn);
                return Backend.ok(obj("body", obj("page_dict", pageDict(all.size(), pn, rn), "images", obj("feaction", "",
                        "total", all.size(), "startPos", start, "endPos", start + page.size(), "message", "",
                        "title", str(o, "name") + "的图片", "objects", page))));
            }
            case "image_set":
            case "videos":
            case "articles": {
                String fronttype = type.equals("image_set") ? "image_object" : type.equals("videos") ? "video_object" : "article";
                List<JsonObject> all = about(o, fronttype);
                JsonArray page = new JsonArray();
                for (JsonObject m : slice(all, pn, rn)) {
                    JsonObject row = obj("_video", media(m, "video"), "name", str(m, "key"), "aka", str(m, "aka"),
                            "_img", images(m), "obj_name", str(m, "name"), "c_name", str(m, "concept"),
                            "tags", new JsonArray(), "_summary", str(m, "summary"), "_audio", media(m, "audio"));
                    row.addProperty("total", images(m).size());
                    page.add(row);
                }
                int start = Math.min(all.size(), (pn - 1) * rn);
                return Backend.ok(obj("body", obj("page_dict", pageDict(all.size(), pn, rn), "data", obj("cname",
                        all.isEmpty() ? "" : str(all.get(0), "concept"), "total", all.size(), "startPos", start,
                        "endPos", start + page.size(), "fronttype", fronttype, "objects", page))));
            }
            case "audios": {
                JsonArray groups = new JsonArray();
                for (String concept : concepts(about(o, "audio_object"))) {
                    JsonArray members = new JsonArray();
                    for (JsonObject m : about(o, "audio_object")) {
                        if (str(m, "concept").equals(concept)) {
                            members.add(obj("_video", media(m, "video"), "name", str(m, "key"), "aka", str(m, "aka"),
                                    "obj_name", str(m, "name"), "c_name", concept, "tags", new JsonArray(), "isPlay", false,
                                    "_img", images(m), "_audio", media(m, "audio"), "_info", str(m, "summary")));
                        }
                    }
                    groups.add(obj("total", members.size(), "cname", concept, "startPos", 0, "endPos", members.size(),
                            "fronttype", "audio_object", "structure_query", concept + " " + str(o, "name"), "objects", members));
                }
                return Backend.ok(obj("body", obj("data", groups)));
            }
            case "numbers":
                return Backend.ok(obj("body", numbers(o)));
            case "text_info":
                return Backend.ok(obj("body", obj("title", str(o, "name"), "text", resolve(str(o, "info")))));
            case "shorttext":
                return Backend.ok(obj("body", shortText(o)));
            case "relation":
                return Backend.ok(obj("body", relation(o, pn, rn)));
            case "similar_object": {
                List<JsonObject> all = similar(o);
                JsonArray page = new JsonArray();
                for (JsonObject m : slice(all, pn, rn)) {
                    JsonObject row = similarRow(m);
                    row.addProperty("image", str(m, "image"));
                    page.add(row);
                }
                return Backend.ok(obj("head", head(o, "similar_object"), "body", obj("feaction", "", "message", "",
                        "title", str(o, "name") + "的相似对象", "total", all.size(), "objects", page)));
            }
            case "timeline": {
                List<JsonElement> all = list(arr(o, "timeline"));
                JsonArray page = new JsonArray();
                for (JsonElement e : slice(all, pn, rn)) {
                    page.add(e);
                }
                return Backend.ok(obj("head", head(o, "timeline"), "body", obj("page_dict", pageDict(all.size(), pn, rn),
                        "data", obj("total", all.size(), "messaeg", "", "feaction", "", "title", str(o, "name") + "大事记",
                                "objects", timeline(page, true)))));
            }
            default:
                return Backend.fail(0, "no such type: " + type);
        }
    }

    private JsonObject head(JsonObject o, String page) {
        JsonArray tags = new JsonArray();
        for (JsonObject target : related(o)) {
            tags.add(obj("concept", str(target, "concept"), "key", str(target, "key"), "name", str(target, "name")));
        }
        for (Map.Entry<String, JsonElement> attr : child(o, "attrs").entrySet()) {
            tags.add(obj("concept", attr.getKey(), "key", "", "name", attr.getValue().getAsString()));
        }
        return obj("current_page", page, "fronttype", fronttype(o), "object_data", obj("c_name", str(o, "concept"),
                "img", str(o, "image"), "name", str(o, "key"), "aka", str(o, "aka"), "obj_name", str(o, "name"),
                "_summary", str(o, "summary")), "tags", tags);
    }

    /**
     * The tabs that have something to show for the object, titled from data.tabs.
     */
    private JsonArray pageStructure(JsonObject o) {
        boolean plain = fronttype(o).equals("object");
        Map<String, Boolean> has = new LinkedHashMap<>();
        has.put("summary", true);
        has.put("images", images(o).size() > 1);
        has.put("image_set", !about(o, "image_object").isEmpty());
        has.put("audios", !about(o, "audio_object").isEmpty());
        has.put("videos", !about(o, "video_object").isEmpty());
        has.put("numbers", child(o, "numbers").size() > 0);
        has.put("text_info", !str(o, "info").isEmpty());
        has.put("articles", plain && !about(o, "article").isEmpty());
        has.put("shorttext", arr(o, "texts").size() > 0);
        has.put("relation", plain && arr(o, "relations").size() > 0);
        has.put("similar_object", !similar(o).isEmpty());
        JsonArray tabs = new JsonArray();
        JsonObject titles = child(data, "tabs");
        for (Map.Entry<String, Boolean> tab : has.entrySet()) {
            if (tab.getValue()) {
                tabs.add(obj("name", tab.getKey(), "title", str(titles, tab.getKey())));
            }
        }
        return tabs;
    }

    /**
     * One element per section, each under its own key, as DetailDataCallback indexes them.
     */
    private JsonArray summaryBody(JsonObject o) {
        JsonArray body = new JsonArray();
        String name = str(o, "name");
        String fronttype = fronttype(o);
        if (fronttype.equals("article")) {
            body.add(obj("article", obj("_info", str(o, "info"))));
        }
        List<JsonObject> videos = fronttype.equals("video_object") ? Collections.singletonList(o) : about(o, "video_object");
        if (!videos.isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonObject v : videos) {
                list.add(obj("key", str(v, "key"), "title", str(v, "name"), "concept", str(v, "concept"), "feaction", "",
                        "link", str(v, "video"), "img", str(v, "image")));
            }
            body.add(obj("video", obj("feaction", "", "message", "", "title", name + "的视频", "total", list.size(), "objects", list)));
        }
        if (arr(o, "texts").size() > 0) {
            JsonArray list = new JsonArray();
            for (JsonElement t : arr(o, "texts")) {
                list.add(obj("feaction", "", "signature", str(o, "concept"), "text", str(t.getAsJsonObject(), "text"),
                        "title", str(t.getAsJsonObject(), "title")));
            }
            body.add(obj("short_text", obj("feaction", "", "title", name + "的短文本", "total", list.size(), "messaeg", "", "objects", list)));
        }
        if (images(o).size() > 0 && !fronttype.equals("video_object") && !fronttype.equals("article")) {
            JsonArray list = new JsonArray();
            for (JsonElement link : images(o)) {
                list.add(obj("concept", str(o, "concept"), "feaction", "", "key", str(o, "key"), "link", link.getAsString(), "title", name));
            }
            body.add(obj("image", obj("feaction", "", "message", "", "title", name + "的图片", "total", list.size(), "objects", list)));
        }
        if (arr(o, "timeline").size() > 0) {
            JsonArray list = timeline(arr(o, "timeline"), true);
            body.add(obj("time_line", obj("feaction", "", "messaeg", "", "title", name + "大事记", "total", list.size(), "objects", list)));
        }
        JsonObject attrs = child(o, "attrs");
        if (attrs.size() > 0) {
            JsonArray cards = new JsonArray();
            JsonArray searches = new JsonArray();
            searches.add(obj("structure_query", str(o, "concept"), "title", "全部" + str(o, "concept"), "redirect_to_page", ""));
            for (Map.Entry<String, JsonElement> attr : attrs.entrySet()) {
                String value = attr.getValue().getAsString();
                cards.add(obj("title", value, "_summary", attr.getKey()));
                searches.add(obj("structure_query", str(o, "concept") + " " + value, "title", value + "·" + str(o, "concept"),
                        "redirect_to_page", ""));
            }
            searches.add(obj("structure_query", "", "title", "短文本", "redirect_to_page", "shorttext"));
            if (!about(o, "article").isEmpty()) {
                searches.add(obj("structure_query", "", "title", "相关资讯", "redirect_to_page", "articles"));
            }
            body.add(obj("card_area", obj("feaction", "", "message", "", "total", cards.size(), "large_card", cards,
                    "associated_search", searches)));
        }
        List<JsonObject> audios = fronttype.equals("audio_object") ? Collections.singletonList(o) : about(o, "audio_object");
        if (!audios.isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonObject a : audios) {
                list.add(obj("concept", str(a, "concept"), "feaction", "", "key", str(a, "key"), "link", str(a, "audio"),
                        "title", str(a, "name"), "img", str(a, "image")));
            }
            body.add(obj("audio", obj("feaction", "", "message", "", "title", name + "的音频", "total", list.size(), "objects", list)));
        }
        JsonObject numbers = child(o, "numbers");
        if (numbers.size() > 0) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> n : numbers.entrySet()) {
                int[] range = range(o, n.getKey());
                list.add(obj("percent", percent(o, n.getKey()), "max_value", range[1], "min_value", range[0],
                        "text", n.getKey() + n.getValue().getAsString(), "concept", n.getKey(), "value", n.getValue().getAsInt()));
            }
            body.add(obj("numbers", list));
        }
        List<JsonObject> related = related(o);
        if (!related.isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonObject target : related.subList(0, Math.min(3, related.size()))) {
                list.add(obj("aka", str(target, "aka"), "obj_name", str(target, "name"), "_summary", str(target, "summary"),
                        "c_name", str(target, "concept"), "name", str(target, "key"), "relation_name", relationName(o, target),
                        "image", images(target), "tags", tagsOf(target)));
            }
            body.add(obj("imp_rel_objects", obj("feaction", "", "message", "", "title", name + "的重要关联对象",
                    "total", related.size(), "objects", list)));
        }
        if (arr(o, "relations").size() > 0) {
            body.add(obj("relation_stat", relationStat(o)));
            JsonArray groups = new JsonArray();
            for (String concept : concepts(related)) {
                JsonArray members = new JsonArray();
                for (JsonObject target : related) {
                    if (str(target, "concept").equals(concept)) {
                        members.add(obj("c_name", concept, "name", str(target, "key"), "aka", str(target, "aka"),
                                "obj_name", str(target, "name"), "_summary", str(target, "summary"), "image", images(target),
                                "tags", tagsOf(target)));
                    }
                }
                groups.add(obj("feaction", "", "message", "", "title", "相关" + concept, "total", members.size(), "objects", members));
            }
            body.add(obj("related_objects", groups));
        }
        List<JsonObject> similar = similar(o);
        if (!similar.isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonObject m : similar) {
                JsonObject row = similarRow(m);
                row.add("image", images(m));
                list.add(row);
            }
            body.add(obj("imp_similar_objects", obj("feaction", "", "message", "", "title", name + "的相似对象",
                    "total", list.size(), "objects", list)));
        }
        return body;
    }

    private JsonObject similarRow(JsonObject m) {
        return obj("obj_name", str(m, "name"), "_summary", str(m, "summary"), "c_name", str(m, "concept"), "name", str(m, "key"),
                "front_type", fronttype(m), "audio", str(m, "audio"), "video", str(m, "video"), "image_number", images(m).size(),
                "comments", UserRoutes.comments(str(m, "key")), "good", UserRoutes.likes(str(m, "key")), "tags", tagsOf(m));
    }

    /**
     * Numbers tab: a chart and a table row per number, and the comparison for the first one.
     */
    private JsonObject numbers(JsonObject o) {
        JsonArray chart = new JsonArray();
        JsonArray table = new JsonArray();
        String first = null;
        for (Map.Entry<String, JsonElement> n : child(o, "numbers").entrySet()) {
            int[] range = range(o, n.getKey());
            chart.add(obj("min_value", range[0], "max_value", range[1], "percent", percent(o, n.getKey()),
                    "c_name", n.getKey(), "number", n.getValue().getAsInt()));
            table.add(obj("c_name", n.getKey(), "name", str(o, "key"), "text", n.getValue().getAsString()));
            first = first == null ? n.getKey() : first;
        }
        return obj("chart", chart, "table", obj("title", str(o, "name") + "的数值", "objects", table),
                "related", first == null ? obj("title", "", "description", "", "objects", new JsonArray()) : numberRelated(o, first));
    }

    private Object objectNumber(Req req) {
        JsonObject o = find(req.param("obj_key"));
        if (o == null) {
            return Backend.fail(0, "no such object: " + req.param("obj_key"));
        }
        String concept = req.param("concept_name");
        if (concept == null || !child(o, "numbers").has(concept)) {
            return Backend.fail(0, "no such number: " + concept);
        }
        return Backend.ok(numberRelated(o, concept));
    }

    /**
     * The other objects of the concept that have the number, split into higher and lower values.
     */
    private JsonObject numberRelated(JsonObject o, String number) {
        int value = child(o, "numbers").get(number).getAsInt();
        List<JsonObject> peers = peersWith(o, number);
        JsonArray groups = new JsonArray();
        for (boolean higher : new boolean[]{true, false}) {
            JsonArray members = new JsonArray();
            for (JsonObject p : peers) {
                int v = child(p, "numbers").get(number).getAsInt();
                if (p != o && (v > value) == higher) {
                    members.add(obj("name", str(p, "key"), "c_name", str(p, "concept"), "obj_name", str(p, "name"),
                            "img", str(p, "image"), "number", v));
                }
            }
            groups.add(obj("inner_title", number + (higher ? "高于" : "不高于") + str(o, "name") + "的" + str(o, "concept"),
                    "proportion", peers.size() > 1 ? members.size() * 100 / (peers.size() - 1) + "%" : "0%",
                    "total", members.size(), "structure_query", str(o, "concept"), "objects", members));
        }
        return obj("title", number + "对比", "description", str(o, "name") + "的" + number + "为" + value + "，在"
                + peers.size() + "个" + str(o, "concept") + "中排第" + rank(o, number) + "位", "objects", groups);
    }

    private JsonArray shortText(JsonObject o) {
        JsonArray texts = new JsonArray();
        for (JsonElement t : arr(o, "texts")) {
            texts.add(obj("is_short", false, "title", str(t.getAsJsonObject(), "title"), "text", resolve(str(t.getAsJsonObject(), "text")),
                    "_summary", "", "signature", str(o, "concept"), "feaction", ""));
        }
        for (Map.Entry<String, JsonElement> attr : child(o, "attrs").entrySet()) {
            texts.add(obj("is_short", true, "title", attr.getKey(), "text", attr.getValue().getAsString(), "feaction", ""));
        }
        JsonArray links = new JsonArray();
        for (JsonObject a : about(o, "article")) {
            String id = str(a, "info").replaceAll("^<[^>]*>", "");
            links.add(obj("is_short", false, "title", str(a, "name"), "_summary", str(a, "summary"), "image", images(a),
                    "search_url", backend.url() + "resource_proxy/get_text/?text_id=" + id, "feaction", ""));
        }
        JsonArray body = new JsonArray();
        body.add(obj("feaction", "", "title", str(o, "name") + "的短文本", "total", texts.size(), "message", "", "objects", texts));
        body.add(obj("feaction", "", "title", "相关资讯", "total", links.size(), "message", "", "objects", links));
        return body;
    }

    /**
     * Relation tab: a group per relation name, the groups paged by pn and rn.
     */
    private JsonObject relation(JsonObject o, int pn, int rn) {
        Map<String, List<JsonObject>> byRelation = new LinkedHashMap<>();
        for (JsonElement r : arr(o, "relations")) {
            JsonObject target = byKey.get(str(r.getAsJsonObject(), "key"));
            if (target != null) {
                String rel = str(r.getAsJsonObject(), "rel");
                if (!byRelation.containsKey(rel)) {
                    byRelation.put(rel, new ArrayList<JsonObject>());
                }
                byRelation.get(rel).add(target);
            }
        }
        List<String> names = new ArrayList<>(byRelation.keySet());
        JsonArray groups = new JsonArray();
        for (String rel : slice(names, pn, rn)) {
            List<JsonObject> targets = byRelation.get(rel);
            JsonArray members = new JsonArray();
            for (JsonObject target : targets) {
                members.add(obj("c_name", str(target, "concept"), "name", str(target, "key"), "aka", str(target, "aka"),
                        "obj_name", str(target, "name"), "_summary", str(target, "summary"), "_img", str(target, "image"),
                        "_video", str(target, "video"), "_audio", str(target, "audio"), "tags", new JsonArray()));
            }
            groups.add(obj("cname", str(targets.get(0), "concept"), "fronttype", fronttype(targets.get(0)), "startPos", 0,
                    "total", targets.size(), "endPos", targets.size(), "structure_query", str(targets.get(0), "concept"),
                    "title", rel, "objects", members));
        }
        JsonObject pageDict = pageDict(names.size(), pn, rn);
        pageDict.addProperty("is_pagination", pageDict.get("total_page").getAsInt() > 1);
        return obj("page_dict", pageDict, "relation_stat", relationStat(o), "data", groups);
    }

    private JsonObject relationStat(JsonObject o) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement r : arr(o, "relations")) {
            counts.merge(str(r.getAsJsonObject(), "rel"), 1, Integer::sum);
        }
        JsonArray labels = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            labels.add(obj("feaction", "", "text", count.getKey() + "(" + count.getValue() + ")"));
        }
        return obj("feaction", "", "message", str(o, "name") + "共有" + arr(o, "relations").size() + "个关联对象",
                "title", str(o, "name") + "的关联汇总", "total", labels.size(), "relation_stat", labels);
    }

    /**
     * Objects opened from the "more" list of a concept: those linked with obj_key in that concept.
     */
    private Object objectRelated(Req req) {
        JsonObject o = find(req.param("obj_key"));
        String concept = req.param("concept_name") == null ? "" : req.param("concept_name");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject target : o == null ? objects : related(o)) {
            if (concept.isEmpty() || str(target, "concept").equals(concept)) {
                all.add(target);
            }
        }
        int pn = Math.max(1, req.intParam("pn", 1));
        List<JsonObject> page = slice(all, pn, Math.max(1, req.intParam("rn", 20)));
        if (page.isEmpty() && pn > 1) {
            return Backend.fail(2, "没有更多数据");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject target : page) {
            rows.add(obj("name", str(target, "name"), "concept", str(target, "concept"), "key", str(target, "key"), "_img", images(target)));
        }
        return Backend.ok(rows);
    }

    // ---------------------------------------------------------------- variables and statistics

    private Object variables(Req req) {
        JsonObject variables = child(data, "variables");
        JsonObject answer = new JsonObject();
        Matcher names = Pattern.compile("['\"]([^'\"]+)['\"]").matcher(String.valueOf(req.param("var_li")));
        while (names.find()) {
            if (variables.has(names.group(1))) {
                answer.addProperty(names.group(1), str(variables, names.group(1)).replace("{host}", backend.url()));
            }
        }
        return Backend.ok(answer);
    }

    /**
     * Counts a view for each key of the JSON array and answers each key's counts.
     */
    private Object statistics(Req req) {
        JsonObject counts = new JsonObject();
        for (JsonElement key : new JsonParser().parse(String.valueOf(req.param("keys"))).getAsJsonArray()) {
            counts.add(key.getAsString(), obj("comemnt", UserRoutes.comments(key.getAsString()),
                    "good", UserRoutes.likes(key.getAsString()), "view", count(views, key.getAsString())));
        }
        return Backend.ok(counts);
    }

    private static int count(Map<String, Integer> counter, String key) {
        synchronized (counter) {
            return counter.merge(String.valueOf(key), 1, Integer::sum);
        }
    }

    // ---------------------------------------------------------------- resources

    /**
     * resource/get_text/: the text by id, with code 32 as the app's text readers expect.
     */
    private Object resourceText(Req req) {
        String text = text(req.param("resource_id"));
        return text == null ? Backend.fail(0, "no such text: " + req.param("resource_id"))
                : obj("code", 32, "msg", "success", "resultObj", obj("text", text));
    }

    /**
     * resource_proxy/get_text/: the raw text (HTML texts as a page); "<id>_thumbnail" gives the
     * picture of the id (or of the object whose text it is).
     */
    private Object proxyText(Req req) throws IOException {
        String id = String.valueOf(req.param("text_id"));
        if (id.endsWith("_thumbnail")) {
            return resource(id.substring(0, id.length() - "_thumbnail".length()));
        }
        String text = text(id);
        if (text == null) {
            return Backend.fail(404, "no such text: " + id);
        }
        return text.startsWith("<") ? text : "<html><head><meta charset=\"utf-8\"></head><body><p>"
                + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
    }

    private String text(String id) {
        JsonObject texts = child(data, "texts");
        return id != null && texts.has(id) ? texts.get(id).getAsString() : null;
    }

    /**
     * A file of stubs/backend/files by id, or an avatar the user side stores. "<id>_1_cover",
     * "<id>_cover" and ids without a picture of their own give the picture of the object that
     * holds the id.
     */
    private Object resource(String id) throws IOException {
        Matcher coverOf = Pattern.compile("(.+?)(_1)?_cover").matcher(String.valueOf(id));
        boolean cover = coverOf.matches();
        id = cover ? coverOf.group(1) : String.valueOf(id);
        File file = file(id);
        if (file != null && (!cover || file.getName().endsWith(".png"))) {
            return new Req.FileReply(file, type(file.getName()));
        }
        byte[] uploaded = UserRoutes.uploaded(id);
        if (uploaded != null) {
            File out = new File(System.getProperty("java.io.tmpdir"), "backend-uploads/" + id.replaceAll("[^A-Za-z0-9_]", "_"));
            out.getParentFile().mkdirs();
            Files.write(out.toPath(), uploaded);
            return new Req.FileReply(out, "image/png");
        }
        for (JsonObject o : objects) {
            File picture = file(str(o, "image").replaceAll("^<[^>]*>", ""));
            if (holds(o, id) && picture != null) {
                return new Req.FileReply(picture, type(picture.getName()));
            }
        }
        return Backend.fail(404, "no such resource: " + id);
    }

    /**
     * Whether one of the object's resource labels ("<img>id", "<video>id", "<text/text>id"...)
     * names the id.
     */
    private static boolean holds(JsonObject o, String id) {
        List<JsonElement> labels = list(images(o));
        for (String key : new String[]{"video", "audio", "info"}) {
            labels.add(new JsonPrimitive(str(o, key)));
        }
        for (JsonElement label : labels) {
            if (label.getAsString().replaceAll("^<[^>]*>", "").equals(id)) {
                return true;
            }
        }
        return false;
    }

    private File file(String id) {
        if (!id.matches("[A-Za-z0-9_]+")) {
            return null;
        }
        File[] files = new File(backend.dataDir, "files").listFiles((dir, name) -> name.startsWith(id + "."));
        return files == null || files.length == 0 ? null : files[0];
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "png":
                return "image/png";
            case "wav":
                return "audio/wav";
            case "mp4":
                return "video/mp4";
            case "apk":
                return "application/vnd.android.package-archive";
            default:
                return "application/octet-stream";
        }
    }

    // ---------------------------------------------------------------- data helpers

    private JsonObject find(String keyOrName) {
        if (keyOrName == null) {
            return null;
        }
        if (byKey.containsKey(keyOrName)) {
            return byKey.get(keyOrName);
        }
        for (JsonObject o : objects) {
            if (str(o, "name").equals(keyOrName) || str(o, "aka").equals(keyOrName)) {
                return o;
            }
        }
        return null;
    }

    private static String fronttype(JsonObject o) {
        return o.has("fronttype") ? str(o, "fronttype") : "object";
    }

    private boolean matches(JsonObject o, String term) {
        if (term.isEmpty()) {
            return false;
        }
        if (str(o, "key").equals(term) || str(o, "name").contains(term) || str(o, "aka").contains(term)
                || str(o, "concept").contains(term) || str(o, "summary").contains(term)) {
            return true;
        }
        for (Map.Entry<String, JsonElement> attr : child(o, "attrs").entrySet()) {
            if (attr.getValue().getAsString().equals(term)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> inConcept(String concept) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject o : objects) {
            if (str(o, "concept").equals(concept)) {
                members.add(o);
            }
        }
        return members;
    }

    private static Set<String> concepts(List<JsonObject> list) {
        Set<String> concepts = new LinkedHashSet<>();
        for (JsonObject o : list) {
            concepts.add(str(o, "concept"));
        }
        return concepts;
    }

    /**
     * The media objects (of a fronttype) that are about the object.
     */
    private List<JsonObject> about(JsonObject o, String fronttype) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : objects) {
            if (fronttype(m).equals(fronttype) && arr(m, "about").contains(new JsonPrimitive(str(o, "key")))) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * The objects a media object is about.
     */
    private List<JsonObject> about(JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement key : arr(m, "about")) {
            if (byKey.containsKey(key.getAsString())) {
                list.add(byKey.get(key.getAsString()));
            }
        }
        return list;
    }

    /**
     * Relation targets of an object, or for a media object the objects it is about.
     */
    private List<JsonObject> related(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement r : arr(o, "relations")) {
            JsonObject target = byKey.get(str(r.getAsJsonObject(), "key"));
            if (target != null && !list.contains(target)) {
                list.add(target);
            }
        }
        for (JsonObject target : about(o)) {
            if (!list.contains(target)) {
                list.add(target);
            }
        }
        return list;
    }

    private String relationName(JsonObject o, JsonObject target) {
        for (JsonElement r : arr(o, "relations")) {
            if (str(r.getAsJsonObject(), "key").equals(str(target, "key"))) {
                return str(r.getAsJsonObject(), "rel");
            }
        }
        return "相关";
    }

    /**
     * Objects of the same concept and fronttype, those sharing more attribute values first.
     */
    private List<JsonObject> similar(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : objects) {
            if (m != o && str(m, "concept").equals(str(o, "concept")) && fronttype(m).equals(fronttype(o))) {
                list.add(m);
            }
        }
        list.sort((a, b) -> shared(o, b) - shared(o, a));
        return list;
    }

    private int shared(JsonObject a, JsonObject b) {
        int n = 0;
        JsonObject other = child(b, "attrs");
        for (Map.Entry<String, JsonElement> attr : child(a, "attrs").entrySet()) {
            n += attr.getValue().equals(other.get(attr.getKey())) ? 1 : 0;
        }
        return n;
    }

    private JsonArray tagsOf(JsonObject o) {
        JsonArray tags = new JsonArray();
        for (Map.Entry<String, JsonElement> attr : child(o, "attrs").entrySet()) {
            tags.add(obj("concept", attr.getKey(), "key", "", "name", attr.getValue().getAsString()));
        }
        return tags;
    }

    private List<JsonObject> peersWith(JsonObject o, String number) {
        List<JsonObject> peers = new ArrayList<>();
        for (JsonObject p : inConcept(str(o, "concept"))) {
            if (child(p, "numbers").has(number)) {
                peers.add(p);
            }
        }
        return peers;
    }

    private int[] range(JsonObject o, String number) {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (JsonObject p : peersWith(o, number)) {
            int v = child(p, "numbers").get(number).getAsInt();
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return new int[]{min, max};
    }

    /**
     * The share of the other objects of the concept whose number is lower.
     */
    private double percent(JsonObject o, String number) {
        List<JsonObject> peers = peersWith(o, number);
        int value = child(o, "numbers").get(number).getAsInt();
        int lower = 0;
        for (JsonObject p : peers) {
            lower += child(p, "numbers").get(number).getAsInt() < value ? 1 : 0;
        }
        return peers.size() > 1 ? (double) lower / (peers.size() - 1) : 1.0;
    }

    private int rank(JsonObject o, String number) {
        int value = child(o, "numbers").get(number).getAsInt();
        int rank = 1;
        for (JsonObject p : peersWith(o, number)) {
            rank += child(p, "numbers").get(number).getAsInt() > value ? 1 : 0;
        }
        return rank;
    }

    /**
     * Timeline entries as the app reads them: sentences as a list (or one string for the hot
     * list), the named objects split into places (cities) and other related objects.
     */
    private JsonArray timeline(JsonArray entries, boolean sentenceList) {
        JsonArray list = new JsonArray();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            JsonArray relatedNames = new JsonArray();
            JsonArray places = new JsonArray();
            for (JsonElement key : arr(entry, "objs")) {
                JsonObject target = byKey.get(key.getAsString());
                if (target != null) {
                    (str(target, "concept").equals("城市") ? places : relatedNames).add(str(target, "name"));
                }
            }
            list.add(obj("ts", str(entry, "ts"), "sentences", sentenceList ? array(new JsonPrimitive(str(entry, "text")))
                    : new JsonPrimitive(str(entry, "text")), "related_objects", relatedNames, "location_objects", places));
        }
        return list;
    }

    /**
     * A text itself, or the text a "<text/...>id" reference names.
     */
    private String resolve(String value) {
        if (value.startsWith("<text/")) {
            String text = text(value.replaceAll("^<[^>]*>", ""));
            return text == null ? "" : text.replaceAll("<[^>]*>", "");
        }
        return value;
    }

    private static JsonArray images(JsonObject o) {
        return o.has("images") ? o.getAsJsonArray("images") : str(o, "image").isEmpty() ? new JsonArray() : array(o.get("image"));
    }

    private static JsonArray media(JsonObject o, String key) {
        return o.has(key) ? array(o.get(key)) : new JsonArray();
    }

    private static JsonObject pageDict(int total, int pn, int rn) {
        return obj("rn", rn, "total", total, "total_page", Math.max(1, (total + rn - 1) / rn), "current_page", pn);
    }

    private static <T> List<T> slice(List<T> list, int pn, int rn) {
        int from = Math.min(list.size(), (pn - 1) * rn);
        return list.subList(from, Math.min(list.size(), from + rn));
    }

    private static <T> List<T> limit(List<T> list, int max) {
        return list.subList(0, Math.min(list.size(), Math.max(0, max)));
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element);
        }
        return list;
    }

    private static JsonArray array(JsonElement... elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) {
            array.add(element);
        }
        return array;
    }

    private static JsonObject child(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * A JSON object from name/value pairs; values are strings, numbers, booleans or JSON.
     */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            String name = (String) pairs[i];
            if (value instanceof JsonElement) {
                o.add(name, (JsonElement) value);
            } else if (value instanceof Number) {
                o.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                o.addProperty(name, (Boolean) value);
            } else {
                o.addProperty(name, value == null ? null : String.valueOf(value));
            }
        }
        return o;
    }
}
