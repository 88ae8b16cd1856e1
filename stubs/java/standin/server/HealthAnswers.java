// Part of the backend stand-in (see BackendServer): the health answers it computes from what the
// app uploaded. It keeps the normal ranges as reference data (one table for every user; the weight
// range follows the user's height), judges each measurement against them as it is stored, answers
// a day's health data and a month's measured days from the stored measurements, and computes the
// health score by the rule the README states.
package standin.server;

import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

final class HealthAnswers {

    /** Normal ranges: param, less, min, max, more (blood sugar: before a meal less-more, after it min-max). */
    private static final String[][] RANGES = {{"systolic", "", "90", "139", ""}, {"diastolic", "", "60", "89", ""},
            {"heartRate", "", "60", "100", ""}, {"heartRateSportMode", "", "60", "150", ""}, {"saturation", "", "95", "100", ""},
            {"bloodSugar", "3.9", "4.4", "7.8", "6.1"}, {"temperature", "", "36", "37.2", ""}, {"vitalCapacity", "", "2500", "", ""},
            {"TC", "", "2.8", "5.2", ""}, {"TG", "", "0.5", "1.7", ""}, {"HDL", "", "1", "2", ""}, {"LDL", "", "1", "3.4", ""},
            {"BloodLipidRation", "", "0", "5", ""}, {"SG", "", "1.005", "1.03", ""}, {"pH", "", "5", "8", ""},
            {"UA", "", "0.15", "0.42", ""}, {"weight", "", "50", "80", ""}, {"BMI", "", "18.5", "24", ""},
            {"axungeRatio", "", "10", "20", ""}, {"WHR", "", "0.7", "0.9", ""}, {"bodyage", "", "20", "60", ""},
            {"moisture", "", "50", "65", ""}, {"muscle", "", "30", "50", ""}, {"boneWeight", "", "2", "4", ""},
            {"baseMetabolism", "", "1200", "2000", ""}, {"visceralFat", "", "1", "9", ""}};
    /** Vital capacity (mL) areas and their score out of 5. */
    private static final String[][] VITAL_CAPACITY = {{"0-2000", "1"}, {"2000-2500", "2"}, {"2500-3000", "3"},
            {"3000-3500", "4"}, {"3500-9999", "5"}};
    /** Urine strip items, normal when negative ("-" and no "+"). */
    private static final List<String> URINE = Arrays.asList("PRO", "UBG", "BLD", "BIL", "NIT", "LEU", "GLU", "VC", "KET");
    /** Measured entities: entity, device name on 健康记录 ("" for none), score part, then the fields kept. */
    private static final String[][] MEASURED = {
            {"BloodPressure", "BloodPressure", "vitalSign", "systolic", "diastolic", "heartRate"},
            {"Oxygen", "Oxygen", "vitalSign", "saturation", "heartRate"},
            {"Temperature", "Temperature", "vitalSign", "temperature"},
            {"HeartRate", "", "vitalSign", "heartRate"},
            {"Band", "Band", "vitalSign", "steps", "kcal", "mileage", "deepDuration", "shallowDuration", "wakeupDuration"},
            {"Glucometer", "Glucometer", "measure", "bloodSugar"},
            {"BloodLipid", "BloodLipid", "measure", "TC", "TG", "HDL", "LDL", "lapidRatio"},
            {"Ua", "UA", "measure", "UA"},
            {"Uran", "URAN", "measure", "SG", "pH", "PRO", "UBG", "BLD", "BIL", "NIT", "LEU", "GLU", "VC", "KET"},
            {"Lunginstrument", "Lunginstrument", "measure", "vitalCapacity", "af", "pef"},
            {"Bodyfatscale", "BodyFatScale", "physique", "weight", "BMI", "axungeRatio", "visceralFat", "bodyage", "WHR",
                    "moisture", "baseMetabolism", "boneWeight", "muscle"}};
    /** Parts of the health score, in the order of the detail the app shows. */
    private static final List<String> PARTS = Arrays.asList("basic", "vitalSign", "measure", "physique", "healthStatus");
    /** Profile fields the basic part counts. */
    private static final String[] PROFILE = {"sex", "birthday", "height", "weight", "waist", "hip"};

    private final BackendServer server;

    HealthAnswers(BackendServer server) {
        this.server = server;
    }

    /** The answer to a health method, or null to leave it (and msg, as amended) to the generic store. */
    JsonObject answer(String methodName, JsonObject msg, JsonObject user) {
        switch (methodName) {
            case "getHealthArea2":
                return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(areas(user)));
            case "getHealthPoint": {
                JsonObject out = new JsonObject();
                out.add("healthPoint", point(user));
                return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(out));
            }
            case "getAllData2":
                return day(methodName, BackendServer.str(msg, "withDate"), server.member(user, BackendServer.str(msg, "userId")));
            case "queryDatesWithData":
                return days(methodName, String.valueOf(BackendServer.str(msg, "queryDate")),
                        server.member(user, BackendServer.str(msg, "userId")));
            case "getGlucometer":
                return glucose(methodName, msg, user);
            case "addInformationCollect":
                article(msg, user);
                return null;
            default:
                break;
        }
        for (String[] kind : MEASURED) {
            if (methodName.equals("add" + kind[0])) {
                return measured(methodName, kind, msg, user);
            }
        }
        return null;
    }

    /** The normal ranges as getHealthArea2 answers them (and a changed profile comes back with). */
    JsonObject areas(JsonObject user) {
        JsonArray common = new JsonArray();
        for (String[] r : RANGES) {
            String[] mine = range(user, r[0]);
            JsonObject o = new JsonObject();
            o.addProperty("param", r[0]);
            String[] keys = {"less", "min", "max", "more"};
            for (int i = 0; i < keys.length; i++) {
                if (!mine[i + 1].isEmpty()) {
                    o.addProperty(keys[i], mine[i + 1]);
                }
            }
            common.add(o);
        }
        JsonArray vital = new JsonArray();
        for (String[] v : VITAL_CAPACITY) {
            JsonObject o = new JsonObject();
            o.addProperty("area", v[0]);
            o.addProperty("score", v[1]);
            vital.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("commonHealthArea", common);
        out.add("vitalCapacityArea", vital);
        return out;
    }

    /** A param's range for the user: the table's, with weight at a BMI of 18.5 to 24 for the user's height. */
    private static String[] range(JsonObject user, String param) {
        for (String[] r : RANGES) {
            if (r[0].equals(param) || param.equals("lapidRatio") && r[0].equals("BloodLipidRation")) {
                float height = number(BackendServer.str(user, "height")) / 100;
                if (param.equals("weight") && height > 0) {
                    return new String[]{param, "", String.format("%.1f", 18.5 * height * height),
                            String.format("%.1f", 24 * height * height), ""};
                }
                return r;
            }
        }
        return null;
    }

    /**
     * Judges a stored measurement: each field gets its status (0 normal, 1 low, 2 high) and range,
     * the record an overall status; the answer adds the reasons and advice for what is out of range
     * and the user's health score.
     */
    private JsonObject measured(String methodName, String[] kind, JsonObject msg, JsonObject user) {
        if (!msg.has("heartRate") && msg.has("data")) {
            msg.add("heartRate", msg.get("data")); // a cached heart rate is sent as data
        }
        float hdl = number(BackendServer.str(msg, "HDL"));
        if (kind[0].equals("BloodLipid") && number(BackendServer.str(msg, "lapidRatio")) == 0 && hdl > 0) {
            // the lipid ratio is TC / HDL where the device gave none
            msg.addProperty("lapidRatio", String.format("%.1f", number(BackendServer.str(msg, "TC")) / hdl));
        }
        JsonArray reasons = new JsonArray();
        JsonArray advice = new JsonArray();
        for (int i = 3; i < kind.length; i++) {
            String value = BackendServer.str(msg, kind[i]);
            String[] area = range(user, kind[i]);
            if (value == null || value.isEmpty() || (area == null && !URINE.contains(kind[i]))) {
                continue;
            }
            String low = area == null ? "" : area[2];
            String high = area == null ? "" : area[3];
            if (kind[i].equals("bloodSugar") && !Arrays.asList("2", "4", "6").contains(BackendServer.str(msg, "measureType"))) {
                low = area[1]; // before a meal
                high = area[4];
            }
            int status;
            if (area == null) {
                status = value.contains("-") && !value.contains("+") ? 0 : 2;
            } else {
                float v = number(value);
                status = v < number(low) ? 1 : !high.isEmpty() && v > number(high) ? 2 : 0;
                if (!high.isEmpty()) {
                    msg.addProperty(kind[i] + "Area", low + "-" + high);
                }
            }
            msg.addProperty(kind[i] + "Status", String.valueOf(status));
            if (status > 0) {
                String name = name(kind[i]);
                String off = area == null ? "异常" : status == 1 ? "偏低" : "偏高";
                reasons.add(name + " " + value + off + (area == null ? "，正常为阴性(-)"
                        : high.isEmpty() ? "，正常不低于" + low : "，正常范围 " + low + "-" + high));
                advice.add(name + off + "：请注意饮食和休息，稍后复测；持续异常请咨询医生。");
            }
        }
        msg.addProperty("status", reasons.size() == 0 ? "0" : "1");
        JsonObject out = server.generic(methodName, msg, user).getAsJsonArray("data").get(0).getAsJsonObject().deepCopy();
        out.add("causeReason", reasons);
        out.add("advice", advice);
        out.add("healthPoint", point(user));
        return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(out));
    }

    /**
     * The health score: each part scores the share (in %) of its items in range — basic: the
     * profile fields filled; vital signs, daily measures and physique: the judged fields of the
     * latest measurement of each of their devices; health status: 100 less the sub-health symptom
     * score, 10 less for a constitution other than 平和质. The point is the mean of the parts scored.
     */
    JsonObject point(JsonObject user) {
        int[] normal = new int[PARTS.size()];
        int[] judged = new int[PARTS.size()];
        List<String> off = new ArrayList<>();
        for (String field : PROFILE) {
            String value = BackendServer.str(user, field);
            judged[0]++;
            normal[0] += value != null && !value.isEmpty() ? 1 : 0;
        }
        for (String[] kind : MEASURED) {
            List<JsonObject> items = server.items(user, kind[0]);
            for (int i = 3; i < kind.length && !items.isEmpty(); i++) {
                String status = BackendServer.str(items.get(0), kind[i] + "Status");
                if (status != null) {
                    judged[PARTS.indexOf(kind[2])]++;
                    if (status.equals("0")) {
                        normal[PARTS.indexOf(kind[2])]++;
                    } else {
                        off.add(name(kind[i]) + (status.equals("1") ? "偏低" : "偏高"));
                    }
                }
            }
        }
        String symptoms = BackendServer.str(user, "subHealthSymptomScore");
        String constitution = BackendServer.str(user, "corporeityResult");
        JsonObject detail = new JsonObject();
        int sum = 0;
        int parts = 0;
        for (int p = 0; p < PARTS.size(); p++) {
            int score = judged[p] == 0 ? -1 : Math.round(100f * normal[p] / judged[p]);
            if (PARTS.get(p).equals("healthStatus") && (symptoms != null || constitution != null)) {
                score = Math.max(0, Math.round(100 - number(symptoms)) - (constitution == null || constitution.contains("平和") ? 0 : 10));
            }
            detail.addProperty(PARTS.get(p), score < 0 ? "" : String.valueOf(score));
            sum += Math.max(score, 0);
            parts += score < 0 ? 0 : 1;
        }
        int point = Math.round((float) sum / parts);
        JsonObject out = detail.deepCopy(); // the flat HealthPoint record and HealthPointBean's detail
        out.add("detail", detail);
        out.addProperty("point", String.valueOf(point));
        out.addProperty("status", String.valueOf(point < 60 ? 1 : point < 70 ? 2 : point < 80 ? 3 : point < 90 ? 4 : 5));
        out.addProperty("evaluationDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        out.addProperty("suggest", (normal[0] < judged[0] ? "请完善个人档案。" : "") + (off.isEmpty() ? "各项测量正常，请继续保持。"
                : "请关注：" + String.join("、", off) + "。建议复测，持续异常请咨询医生。"));
        return out;
    }

    /** The day (yyyy-MM-dd) of a measurement. */
    private static String dayOf(JsonObject item) {
        String time = String.valueOf(BackendServer.str(item, item.has("measureDate") ? "measureDate" : "date"));
        return time.length() < 10 ? time : time.substring(0, 10);
    }

    /** The measurements of one day (the latest day measured when none is asked), as 健康记录 lists them. */
    private JsonObject day(String methodName, String day, JsonObject user) {
        if (day == null || day.isEmpty()) {
            day = "";
            for (String[] kind : MEASURED) {
                for (JsonObject item : server.items(user, kind[0])) {
                    day = !kind[1].isEmpty() && dayOf(item).compareTo(day) > 0 ? dayOf(item) : day;
                }
            }
        }
        JsonArray measureData = new JsonArray();
        for (String[] kind : MEASURED) {
            for (JsonObject item : kind[1].isEmpty() ? new ArrayList<JsonObject>() : server.items(user, kind[0])) {
                if (dayOf(item).equals(day)) {
                    JsonArray params = new JsonArray();
                    for (int i = 3; i < kind.length; i++) {
                        if (BackendServer.str(item, kind[i]) != null) {
                            JsonObject p = new JsonObject();
                            p.addProperty("paramName", kind[i]);
                            p.addProperty("paramValue", BackendServer.str(item, kind[i]));
                            String status = BackendServer.str(item, kind[i] + "Status");
                            p.addProperty("status", status == null ? "0" : status);
                            params.add(p);
                        }
                    }
                    JsonObject m = new JsonObject();
                    m.addProperty("deviceName", kind[1]);
                    m.addProperty("measureTime", BackendServer.str(item, item.has("measureDate") ? "measureDate" : "date"));
                    m.add("param", params);
                    measureData.add(m);
                }
            }
        }
        if (measureData.size() == 0) {
            return BackendServer.reply(methodName, BackendServer.OK, BackendServer.EMPTY, null);
        }
        JsonObject out = new JsonObject();
        out.add("analysis", new JsonArray());
        out.add("measureData", measureData);
        return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(out));
    }

    /** The days of the month of queryDate with measurements: status 0 when all of that day were normal. */
    private JsonObject days(String methodName, String queryDate, JsonObject user) {
        String month = queryDate.length() < 7 ? queryDate : queryDate.substring(0, 7);
        TreeMap<String, String> days = new TreeMap<>();
        for (String[] kind : MEASURED) {
            for (JsonObject item : server.items(user, kind[0])) {
                if (dayOf(item).startsWith(month)) {
                    boolean off = "1".equals(days.get(dayOf(item))) || "1".equals(BackendServer.str(item, "status"));
                    days.put(dayOf(item), off ? "1" : "0");
                }
            }
        }
        JsonArray out = new JsonArray();
        for (String d : days.keySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("day", d);
            o.addProperty("status", days.get(d));
            out.add(o);
        }
        return BackendServer.reply(methodName, BackendServer.OK, out.size() == 0 ? BackendServer.EMPTY : null, out);
    }

    /** Blood sugar history: the stored readings (of the meal asked, if any) grouped by day. */
    private JsonObject glucose(String methodName, JsonObject msg, JsonObject user) {
        JsonObject r = server.generic(methodName, msg, user);
        String type = BackendServer.str(msg, "measureType");
        JsonArray days = new JsonArray();
        JsonObject last = null;
        for (JsonElement e : r.getAsJsonArray("data")) {
            JsonObject reading = e.getAsJsonObject();
            if (type != null && !type.isEmpty() && !type.equals(BackendServer.str(reading, "measureType"))) {
                continue;
            }
            if (last == null || !dayOf(reading).equals(BackendServer.str(last, "measureDate"))) {
                last = new JsonObject();
                last.addProperty("measureDate", dayOf(reading));
                last.add("paramData", new JsonArray());
                days.add(last);
            }
            JsonObject param = new JsonObject();
            param.add("childData", reading);
            last.getAsJsonArray("paramData").add(param);
        }
        r.add("data", days);
        if (days.size() == 0) {
            r.addProperty("msg", BackendServer.EMPTY);
        }
        return r;
    }

    /** A collected article is kept with the fields of the article the stand-in holds (title, source, image, date). */
    private void article(JsonObject msg, JsonObject user) {
        List<JsonObject> articles = new ArrayList<>(server.items(user, "Information"));
        for (JsonObject index : server.items(user, "Index")) {
            for (String list : new String[]{"information", "recommend"}) {
                for (JsonElement e : index.has(list) && index.get(list).isJsonArray() ? index.getAsJsonArray(list) : new JsonArray()) {
                    articles.add(e.getAsJsonObject());
                }
            }
        }
        for (JsonObject info : articles) {
            if (String.valueOf(BackendServer.str(msg, "informationId")).equals(BackendServer.str(info, "id"))) {
                for (String key : info.keySet()) {
                    if (!key.equals("id") && !msg.has(key)) {
                        msg.add(key, info.get(key).deepCopy());
                    }
                }
            }
        }
    }

    /** A family member's account with the age its birthday gives. */
    static JsonObject aged(JsonObject account) {
        String birthday = BackendServer.str(account, "birthday");
        if (birthday != null && birthday.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
            String today = new SimpleDateFormat("MM-dd").format(now.getTime());
            account.addProperty("age", String.valueOf(today.compareTo(birthday.substring(5, 10)) < 0 ? age - 1 : age));
        }
        return account;
    }

    private static String name(String field) {
        return HearthParamEnum.valueOf(field.equals("lapidRatio") ? "BloodLipidRation" : field).getName();
    }

    private static float number(String s) {
        try {
            return s == null ? 0 : Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
