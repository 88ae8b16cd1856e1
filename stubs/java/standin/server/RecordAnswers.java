// Part of the backend stand-in (see BackendServer): the health-record methods whose answers join
// what the app stored under several entities (a diary day of diets and sports, a medical record
// with its courses) and the reference lists the record screens pick from (departments, foods,
// sports). Photos sent with records get ids; a photo sent with only its id is one to drop.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

final class RecordAnswers {

    private static final String[][] DEPARTMENTS = {{"1", "0", "内科"}, {"11", "1", "心血管内科"}, {"12", "1", "消化内科"},
            {"2", "0", "外科"}, {"21", "2", "骨科"}, {"22", "2", "普外科"}};
    /** Food types: type name, then id, name and kcal per 50 g of each food. */
    private static final String[][] FOODS = {{"主食", "f1", "米饭", "58", "f2", "馒头", "110"},
            {"肉蛋", "f3", "鸡蛋", "72", "f4", "牛肉", "63"}, {"蔬果", "f5", "苹果", "27", "f6", "西兰花", "18"}};
    /** Sport kinds: kind id and name, then id, name and kcal per minute of each sport. */
    private static final String[][] SPORTS = {{"k1", "有氧运动", "s1", "跑步", "10", "s2", "快走", "5"},
            {"k2", "球类运动", "s3", "篮球", "8", "s4", "羽毛球", "6"}};

    private final BackendServer server;

    RecordAnswers(BackendServer server) {
        this.server = server;
    }

    /** The answer to a record method, or null to leave it (and msg, as amended) to the generic store. */
    JsonObject answer(String methodName, JsonObject msg, JsonObject user) {
        switch (methodName) {
            case "getMedicalDepartments": {
                JsonArray out = new JsonArray();
                for (String[] d : DEPARTMENTS) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", d[0]);
                    o.addProperty("parentId", d[1]);
                    o.addProperty("name", d[2]);
                    out.add(o);
                }
                return BackendServer.reply(methodName, BackendServer.OK, null, out);
            }
            case "getFoodTypeWithFoods":
                return BackendServer.reply(methodName, BackendServer.OK, null, foodTypes());
            case "getAllSport":
                return BackendServer.reply(methodName, BackendServer.OK, null, sportKinds());
            case "getHealthDiary":
                return diaryDay(methodName, String.valueOf(BackendServer.str(msg, "recordDate")), user);
            case "getDiaryEnergy":
                return diaryEnergy(methodName, msg, user);
            case "getMedicalRecords":
                return medicalRecord(methodName, msg, user);
            case "addPhysicals":
            case "modifyPhysicals":
                msg.addProperty("descript", BackendServer.str(msg, "remark"));
                msg.addProperty("title", BackendServer.str(msg, "physicalsDate") + " 体检报告");
                photos(msg, server.items(user, "Physical"));
                return null;
            case "addMedicalCourse":
            case "modifyMedicalCourse":
                photos(msg, server.items(user, "MedicalCourse"));
                return null;
            default:
                return null;
        }
    }

    private JsonObject medicalRecord(String methodName, JsonObject msg, JsonObject user) {
        String id = BackendServer.str(msg, "id");
        for (JsonObject record : server.items(user, "MedicalRecord")) {
            if (String.valueOf(id).equals(BackendServer.str(record, "id"))) {
                JsonObject out = record.deepCopy();
                for (String[] d : DEPARTMENTS) {
                    if (d[0].equals(BackendServer.str(record, "departmentId"))) {
                        out.addProperty("departments", d[2]);
                    }
                }
                JsonArray courses = new JsonArray();
                for (JsonObject course : server.items(user, "MedicalCourse")) {
                    if (id.equals(BackendServer.str(course, "medicalId"))) {
                        courses.add(course);
                    }
                }
                out.add("course", courses);
                return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(out));
            }
        }
        return BackendServer.reply(methodName, BackendServer.OK, BackendServer.EMPTY, null);
    }

    /** The diets and sports recorded on one day (yyyy-MM-dd), with food and sport names filled in. */
    private JsonObject diaryDay(String methodName, String day, JsonObject user) {
        JsonArray diets = new JsonArray();
        for (JsonObject diet : server.items(user, "Diet")) {
            if (String.valueOf(BackendServer.str(diet, "createTime")).startsWith(day)) {
                JsonObject d = new JsonObject();
                d.addProperty("dietType", BackendServer.str(diet, "dietType"));
                d.addProperty("dietTime", BackendServer.str(diet, "dietTime"));
                d.addProperty("energy", BackendServer.str(diet, "energy"));
                JsonArray food = new JsonArray();
                for (JsonElement f : array(diet, "foods")) {
                    String[] known = food(BackendServer.str(f.getAsJsonObject(), "foodId"));
                    JsonObject o = new JsonObject();
                    o.addProperty("foodName", known == null ? "" : known[1]);
                    o.addProperty("foodWeight", BackendServer.str(f.getAsJsonObject(), "foodWeight"));
                    o.addProperty("image", server.address() + "img/" + BackendServer.str(f.getAsJsonObject(), "foodId") + ".jpg");
                    food.add(o);
                }
                d.add("food", food);
                diets.add(d);
            }
        }
        JsonArray sports = new JsonArray();
        for (JsonObject sport : server.items(user, "Sport")) {
            if (String.valueOf(BackendServer.str(sport, "createTime")).startsWith(day)) {
                JsonObject s = new JsonObject();
                s.addProperty("startTime", BackendServer.str(sport, "startTime"));
                s.addProperty("energy", String.valueOf(sportEnergy(sport)));
                JsonArray details = new JsonArray();
                for (JsonElement e : array(sport, "details")) {
                    String[] known = sport(BackendServer.str(e.getAsJsonObject(), "sportId"));
                    JsonObject o = new JsonObject();
                    o.addProperty("sportName", known == null ? "" : known[1]);
                    o.addProperty("durationTime", BackendServer.str(e.getAsJsonObject(), "durationTime"));
                    details.add(o);
                }
                s.add("details", details);
                sports.add(s);
            }
        }
        if (diets.size() == 0 && sports.size() == 0) {
            return BackendServer.reply(methodName, BackendServer.OK, BackendServer.EMPTY, null);
        }
        JsonObject out = new JsonObject();
        out.add("diets", diets);
        out.add("sports", sports);
        return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(out));
    }

    /** Energy taken in and burnt per recorded day up to endDate, oldest first. */
    private JsonObject diaryEnergy(String methodName, JsonObject msg, JsonObject user) {
        String start = String.valueOf(BackendServer.str(msg, "startDate"));
        String end = String.valueOf(BackendServer.str(msg, "endDate"));
        TreeMap<String, int[]> days = new TreeMap<>();
        for (String entity : new String[]{"Diet", "Sport"}) {
            for (JsonObject item : server.items(user, entity)) {
                String day = String.valueOf(BackendServer.str(item, "createTime")).substring(0, 10);
                if (day.compareTo(start) >= 0 && (end.isEmpty() || day.compareTo(end) <= 0)) {
                    int[] sums = days.containsKey(day) ? days.get(day) : new int[2];
                    if (entity.equals("Diet")) {
                        sums[0] += number(BackendServer.str(item, "energy"));
                    } else {
                        sums[1] += sportEnergy(item);
                    }
                    days.put(day, sums);
                }
            }
        }
        if (days.isEmpty()) {
            return BackendServer.reply(methodName, BackendServer.OK, BackendServer.EMPTY, null);
        }
        JsonArray out = new JsonArray();
        for (String day : days.keySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("energyDate", day);
            o.addProperty("dietEnergy", String.valueOf(days.get(day)[0]));
            o.addProperty("sportEnergy", String.valueOf(days.get(day)[1]));
            out.add(o);
        }
        return BackendServer.reply(methodName, BackendServer.OK, null, out);
    }

    /** Photos of a record: new ones (with a netPath) get ids, one sent with only an id is dropped. */
    private void photos(JsonObject msg, List<JsonObject> stored) {
        List<String> dropped = new ArrayList<>();
        JsonArray img = new JsonArray();
        for (JsonElement e : array(msg, "img")) {
            JsonObject photo = e.getAsJsonObject();
            if (BackendServer.str(photo, "netPath") == null) {
                dropped.add(BackendServer.str(photo, "id"));
            } else {
                photo.addProperty("id", server.newId());
                img.add(photo);
            }
        }
        String id = BackendServer.str(msg, "id");
        for (JsonObject record : stored) {
            if (id != null && id.equals(BackendServer.str(record, "id"))) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : array(record, "img")) {
                    if (!dropped.contains(BackendServer.str(e.getAsJsonObject(), "id"))) {
                        kept.add(e);
                    }
                }
                kept.addAll(img);
                img = kept;
            }
        }
        msg.add("img", img);
    }

    private JsonArray foodTypes() {
        JsonArray out = new JsonArray();
        for (String[] type : FOODS) {
            JsonObject t = new JsonObject();
            t.addProperty("typeName", type[0]);
            JsonArray foods = new JsonArray();
            for (int i = 1; i < type.length; i += 3) {
                JsonObject f = new JsonObject();
                f.addProperty("id", type[i]);
                f.addProperty("foodName", type[i + 1]);
                f.addProperty("kcal", type[i + 2]);
                f.addProperty("image", server.address() + "img/" + type[i] + ".jpg");
                foods.add(f);
            }
            t.add("foods", foods);
            out.add(t);
        }
        return out;
    }

    private JsonArray sportKinds() {
        JsonArray out = new JsonArray();
        for (String[] kind : SPORTS) {
            JsonObject k = new JsonObject();
            k.addProperty("kindId", kind[0]);
            k.addProperty("kindName", kind[1]);
            JsonArray sports = new JsonArray();
            for (int i = 2; i < kind.length; i += 3) {
                JsonObject s = new JsonObject();
                s.addProperty("sportId", kind[i]);
                s.addProperty("sportName", kind[i + 1]);
                s.addProperty("kcal", kind[i + 2]);
                sports.add(s);
            }
            k.add("sports", sports);
            out.add(k);
        }
        return out;
    }

    /** kcal per minute times the minutes of each sport in the record. */
    private static int sportEnergy(JsonObject sport) {
        int energy = 0;
        for (JsonElement e : array(sport, "details")) {
            String[] known = sport(BackendServer.str(e.getAsJsonObject(), "sportId"));
            if (known != null) {
                energy += number(known[2]) * number(BackendServer.str(e.getAsJsonObject(), "durationTime"));
            }
        }
        return energy;
    }

    /** id, name and kcal of a known food, or null. */
    private static String[] food(String id) {
        for (String[] type : FOODS) {
            for (int i = 1; i < type.length; i += 3) {
                if (type[i].equals(id)) {
                    return new String[]{type[i], type[i + 1], type[i + 2]};
                }
            }
        }
        return null;
    }

    /** id, name and kcal per minute of a known sport, or null. */
    private static String[] sport(String id) {
        for (String[] kind : SPORTS) {
            for (int i = 2; i < kind.length; i += 3) {
                if (kind[i].equals(id)) {
                    return new String[]{kind[i], kind[i + 1], kind[i + 2]};
                }
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : (int) Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
