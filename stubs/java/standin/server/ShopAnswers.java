// Part of the backend stand-in (see BackendServer): the shop and account answers that join what it
// holds. An order takes the fields of the service bought; pay signs are made for the orders it
// holds; an evaluated order is done; a package (found by businessId and code) is claimed once and
// becomes the user's coupons, offered when paying for their service; a paid consult's chat answers
// the hours left of its order, and a consult its comment count; unread system messages are
// counted; the SMS balance and its records come from the invitation codes redeemed
// (codes are reference data, seeded with put) and the SMS orders paid; the shop page lists the
// goods and stores it holds.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ShopAnswers {

    /** Where the services the app buys are held: combos (with their options), consults, lessons. */
    private static final String[] SERVICES = {"VisitComboDetail", "Consult", "Lesson"};
    /** A consult's charge modes (chargeMode 0 to 3): the name, the price field each is paid by and the hours it lasts. */
    private static final String[][] CHARGE_MODES = {{"免费", null, "24"}, {"按次", "price", "24"}, {"包月", "monthPrice", "720"},
            {"包年", "yearPrice", "8760"}};

    private final BackendServer server;

    ShopAnswers(BackendServer server) {
        this.server = server;
    }

    /** The answer to a shop or account method, or null to leave it to the generic store. */
    JsonObject answer(String methodName, JsonObject msg, JsonObject user) {
        switch (methodName) {
            case "getOrderInfo":
                return orderInfo(methodName, msg, user);
            case "commitComment":
                // the comment is stored as any record; its order is evaluated (done, 4)
                for (JsonObject order : server.items(user, "Order")) {
                    if (String.valueOf(str(msg, "orderId")).equals(str(order, "orderId"))) {
                        order.addProperty("status", "4");
                    }
                }
                return null;
            case "getPackageDetail":
                // the package named by both its businessId and its code
                for (JsonObject pack : server.items(user, "PackageDetail")) {
                    if (String.valueOf(str(msg, "businessId")).equals(str(pack, "businessId"))
                            && String.valueOf(str(msg, "code")).equals(str(pack, "code"))) {
                        return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(pack));
                    }
                }
                return BackendServer.reply(methodName, BackendServer.OK, BackendServer.EMPTY, null);
            case "getServeDataByHuanxinAcount":
                return chats(methodName, msg, user);
            case "index":
                // the service index's consults carry their comment count as the consult list does
                for (JsonObject index : server.items(user, "Index")) {
                    for (JsonElement consult : index.has("consult") && index.get("consult").isJsonArray()
                            ? index.getAsJsonArray("consult") : new JsonArray()) {
                        countComments(consult.getAsJsonObject(), user);
                    }
                }
                return null;
            case "listConsultWithCondition":
            case "getConsultDetail":
                for (JsonObject consult : server.items(user, "Consult")) {
                    countComments(consult, user);
                }
                if ("getConsultDetail".equals(methodName)) {
                    // the detail is the consult held under the id asked
                    JsonObject detail = server.generic("getConsult", msg, user);
                    detail.addProperty("methodName", methodName);
                    return detail;
                }
                return null;
            case "addCoupons":
                return claim(methodName, msg, user);
            case "listUsableCoupons": {
                // the user's unused coupons that are for the service paid (or for any, naming none)
                JsonArray usable = new JsonArray();
                for (JsonObject coupon : server.items(user, "Coupon")) {
                    if ("0".equals(str(coupon, "status"))
                            && (str(coupon, "serveItemId") == null || String.valueOf(str(msg, "serveItemId")).equals(str(coupon, "serveItemId")))) {
                        usable.add(coupon);
                    }
                }
                return BackendServer.reply(methodName, BackendServer.OK, usable.size() == 0 ? BackendServer.EMPTY : null, usable);
            }
            case "getUnreadSystemMessageCount": {
                int unread = 0;
                for (JsonObject message : server.items(user, "SystemMessage")) {
                    if (!"1".equals(str(message, "read"))) {
                        unread++;
                    }
                }
                JsonObject count = new JsonObject();
                count.addProperty("unreadMessageCount", unread);
                return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(count));
            }
            case "entrySMSInvication":
                for (JsonObject code : server.items(user, "SMSInvication")) {
                    if (String.valueOf(str(msg, "invicationCode")).equals(str(code, "invicationCode")) && str(code, "redeemDate") == null) {
                        code.addProperty("redeemDate", now());
                        return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(code));
                    }
                }
                return BackendServer.reply(methodName, "400", "邀请码无效", null);
            case "getSMSRemain":
            case "getSMSRechargeRecordList":
                return sms(methodName, user);
            default:
                return null;
        }
    }

    /**
     * Copies into a placed order the fields of the service bought (serveId: a combo's option, a
     * consult or a lesson the stand-in holds): what the order list and detail screens show, the
     * total for the count (a consult's price by its charge mode), and the address chosen.
     */
    void join(JsonObject order, JsonObject user) {
        String id = String.valueOf(str(order, "serveId"));
        JsonObject service = null;
        JsonObject option = null;
        String kind = null;
        for (String entity : SERVICES) {
            for (JsonObject s : server.items(user, entity)) {
                for (JsonElement c : array(s, "combo")) {
                    if (service == null && id.equals(str(c.getAsJsonObject(), "id"))) {
                        service = s;
                        option = c.getAsJsonObject();
                    }
                }
                if (service == null && id.equals(str(s, "id"))) {
                    service = s;
                    kind = entity;
                }
            }
        }
        if (service == null) {
            return;
        }
        boolean consult = "Consult".equals(kind);
        String[] mode = CHARGE_MODES[str(order, "chargeMode") == null ? 1 : Integer.parseInt(str(order, "chargeMode"))];
        String unit = option != null ? str(option, "price") : !consult ? str(service, "price") : mode[1] == null ? "0" : str(service, mode[1]);
        String total = unit == null ? null : new BigDecimal(unit).multiply(new BigDecimal(str(order, "count") == null ? "1" : str(order, "count")))
                .stripTrailingZeros().toPlainString();
        JsonObject org = service.has("org") && service.get("org").isJsonObject() ? service.getAsJsonObject("org") : service;
        String name = consult ? str(service, "realName") : str(service, "name");
        JsonArray banner = array(service, "banner");
        order.addProperty("title", name);
        order.addProperty("projectName", name);
        order.addProperty("content", option != null ? str(option, "comboName") : consult ? str(service, "expertField") : str(service, "descript"));
        order.addProperty("price", total);
        order.addProperty("orgName", str(org, "orgName"));
        order.addProperty("image", str(service, "photo") != null || banner.size() == 0 ? str(service, "photo") : banner.get(0).getAsString());
        order.addProperty("projectCode", str(service, "projectCode"));
        order.addProperty("serveItemId", str(service, "id"));
        order.addProperty("expertField", str(service, "expertField"));
        order.addProperty("huanxinUserName", str(service, "huanxinUserName"));
        if (consult) {
            order.addProperty("consultId", str(service, "id"));
        } else if (option == null) {
            order.addProperty("serveGroupId", str(service, "id"));
        }
        JsonObject details = new JsonObject();
        details.addProperty("type", str(service, "type"));
        details.addProperty("orderNumber", str(order, "orderNumber"));
        details.addProperty("createDate", str(order, "createDate"));
        details.addProperty("mode", consult ? mode[0] : null);
        details.addProperty("realName", consult ? name : null);
        details.addProperty("huanxinUserName", str(service, "huanxinUserName"));
        details.addProperty("count", str(order, "count"));
        details.addProperty("total", total);
        if (option != null) {
            // a store or visit service: its store, the option chosen, the staff member and the address
            for (JsonElement staff : array(service, "orgUser")) {
                if (String.valueOf(str(order, "userId")).equals(str(staff.getAsJsonObject(), "userId"))) {
                    details.addProperty("realName", str(staff.getAsJsonObject(), "realName"));
                }
            }
            for (JsonObject address : server.items(user, "Address")) {
                if (String.valueOf(str(order, "addressId")).equals(str(address, "id"))) {
                    details.addProperty("receiverName", str(address, "receiverName"));
                    details.addProperty("receiverMobile", str(address, "contactNumber"));
                    details.addProperty("userAddress", String.valueOf(str(address, "address"))
                            + (str(address, "street") == null ? "" : str(address, "street")));
                }
            }
            JsonObject store = new JsonObject();
            store.addProperty("orgName", str(service, "orgName"));
            store.addProperty("tel", str(service, "tel"));
            store.addProperty("street", str(service, "address"));
            store.addProperty("longitude", str(service, "longitude"));
            store.addProperty("latitude", str(service, "latitude"));
            order.add("storeDetails", store);
            order.add("combo", option.deepCopy());
            order.addProperty("verifyCode", "V" + str(order, "orderId"));
        }
        order.add("orderDetails", details);
    }

    /** The sign the payment service is started with, for an order the user holds by its number. */
    private JsonObject orderInfo(String methodName, JsonObject msg, JsonObject user) {
        String number = String.valueOf(str(msg, "orderNumber"));
        for (String entity : new String[]{"Order", "SMSOrder"}) {
            for (JsonObject order : server.items(user, entity)) {
                if (number.equals(str(order, "orderNumber"))) {
                    JsonObject info = new JsonObject();
                    info.addProperty("orderInfo", BackendServer.paySign(number, str(msg, "payType"), str(msg, "subject")));
                    return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(info));
                }
            }
        }
        return BackendServer.reply(methodName, "400", "订单不存在", null);
    }

    /** A consult counts the comments held for it: the chat's (naming the consult) and its orders'. */
    private void countComments(JsonObject consult, JsonObject user) {
        List<String> named = new ArrayList<>();
        named.add(str(consult, "id"));
        for (JsonObject order : server.items(user, "Order")) {
            if (String.valueOf(str(consult, "id")).equals(str(order, "consultId"))) {
                named.add(str(order, "orderId"));
            }
        }
        int count = 0;
        for (JsonObject comment : server.items(user, "Comment")) {
            count += named.contains(str(comment, "orderId")) ? 1 : 0;
        }
        consult.addProperty("commentCount", String.valueOf(count));
    }

    /**
     * For each chat account asked, the consult of that account the user holds a paid order for (to
     * be used, 5) and the hours left of the order's charge mode since it was paid (0 once past).
     */
    private JsonObject chats(String methodName, JsonObject msg, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement account : array(msg, "huanxinUserNames")) {
            JsonObject chat = null;
            for (JsonObject order : server.items(user, "Order")) {
                for (JsonObject consult : server.items(user, "Consult")) {
                    if (chat == null && "5".equals(str(order, "status")) && str(order, "payTime") != null
                            && String.valueOf(str(order, "consultId")).equals(str(consult, "id"))
                            && account.getAsString().equals(str(consult, "huanxinUserName"))) {
                        chat = new JsonObject();
                        for (String key : new String[]{"huanxinUserName", "realName", "photo", "userId"}) {
                            chat.addProperty(key, str(consult, key));
                        }
                        chat.addProperty("orderId", str(order, "orderId"));
                        String[] mode = CHARGE_MODES[str(order, "chargeMode") == null ? 1 : Integer.parseInt(str(order, "chargeMode"))];
                        long end = paid(str(order, "payTime")) + Long.parseLong(mode[2]) * 3600000;
                        chat.addProperty("hourRemaining", String.valueOf(Math.max(0, (end - System.currentTimeMillis() + 3599999) / 3600000)));
                    }
                }
            }
            if (chat != null) {
                out.add(chat);
            }
        }
        return BackendServer.reply(methodName, BackendServer.OK, out.size() == 0 ? BackendServer.EMPTY : null, out);
    }

    private static long paid(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A package (PackageDetail, by businessId and code) is claimed once: its coupon templates
     * become unused coupons.
     */
    private JsonObject claim(String methodName, JsonObject msg, JsonObject user) {
        for (JsonObject pack : server.items(user, "PackageDetail")) {
            if (String.valueOf(str(msg, "businessId")).equals(str(pack, "businessId"))
                    && String.valueOf(str(msg, "code")).equals(str(pack, "code"))) {
                if ("1".equals(str(pack, "claimed"))) {
                    return BackendServer.reply(methodName, "400", "礼包已领取", null);
                }
                pack.addProperty("claimed", "1");
                JsonArray claimed = new JsonArray();
                for (JsonElement t : array(pack, "templet")) {
                    JsonObject coupon = t.getAsJsonObject().deepCopy();
                    coupon.addProperty("id", server.newId());
                    coupon.addProperty("status", "0");
                    coupon.addProperty("createDate", now().substring(0, 10));
                    if (str(coupon, "endDate") == null) {
                        coupon.addProperty("endDate", str(coupon, "termOfValidity"));
                    }
                    server.items(user, "Coupon").add(claimed.size(), coupon);
                    claimed.add(coupon);
                }
                return BackendServer.reply(methodName, BackendServer.OK, null, claimed);
            }
        }
        return BackendServer.reply(methodName, "400", "卡券码无效", null);
    }

    /**
     * The SMS balance (the messages of the invitation codes redeemed and of the SMS orders paid),
     * or its records: codes redeemed and SMS orders, newest first.
     */
    private JsonObject sms(String methodName, JsonObject user) {
        int balance = 0;
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject code : server.items(user, "SMSInvication")) {
            if (str(code, "redeemDate") != null) {
                balance += Integer.parseInt(str(code, "number"));
                records.add(record("邀请码充值", "赠送" + str(code, "number") + "条", str(code, "redeemDate"), "telecom"));
            }
        }
        for (JsonObject order : server.items(user, "SMSOrder")) {
            boolean paid = !"1".equals(str(order, "status"));
            balance += paid ? Integer.parseInt(str(order, "number")) : 0;
            records.add(record("充值" + str(order, "number") + "条", paid ? "已支付" : "待支付", str(order, "createTime"), "alipay"));
        }
        if ("getSMSRemain".equals(methodName)) {
            JsonObject remain = new JsonObject();
            remain.addProperty("remainNumber", String.valueOf(balance));
            return BackendServer.reply(methodName, BackendServer.OK, null, BackendServer.list(remain));
        }
        records.sort((a, b) -> String.valueOf(str(b, "createDate")).compareTo(String.valueOf(str(a, "createDate"))));
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            out.add(r);
        }
        return BackendServer.reply(methodName, BackendServer.OK, records.isEmpty() ? BackendServer.EMPTY : null, out);
    }

    /** The shop page (shop/page?userId=...): the goods (Goods) and stores (Store) held for the user. */
    String page(JsonObject user) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>商城</title></head><body><h3>商品</h3><ul>");
        for (JsonObject goods : user == null ? new ArrayList<JsonObject>() : server.items(user, "Goods")) {
            html.append("<li>").append(str(goods, "name")).append(" ￥").append(str(goods, "price")).append("</li>");
        }
        html.append("</ul><h3>门店</h3><ul>");
        for (JsonObject store : user == null ? new ArrayList<JsonObject>() : server.items(user, "Store")) {
            html.append("<li>").append(str(store, "orgName"))
                    .append(str(store, "address") == null ? "" : " " + str(store, "address")).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private static JsonObject record(String title, String remark, String date, String logo) {
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("remark", remark);
        r.addProperty("createDate", date);
        r.addProperty("logoType", logo);
        return r;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject o, String key) {
        return BackendServer.str(o, key);
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}
