/* Part of the stand-in server: orders, payment results, addresses, coupons of the user, cart and points. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * What can be bought is read from the other areas' tables: the question-bank packages 101..
 * ("bank_classrooms", package_type 1), the course classrooms 201.. ("course_classrooms", 0) and the
 * lives 401.. ("live_classrooms", 3); "shop_goods" holds the goods none of those has.
 * Tables: "orders", "addresses", "regions" (the province, city and region tree), "cart",
 * "coin_records", and the coupons the user claimed ("user_coupons" {user_id, coupons_id, status},
 * "2" once used, of the course area's "coupons").
 * An order row is {id, user_id, status "waitpay"/"paid"/"cancelled", classroom_ids, out_trade_no,
 * goods, the fees, the address it ships to, deleted, created_at, paid_at, ...}. Payment can't be
 * had here: an order becomes paid only through /mv1/order/app-return or /wx-return with a result
 * that matches what was asked of the payment service for that order; nothing else marks it paid.
 * The points (users.virtual_coin, 10 points to the yuan) and the coupon an order uses are taken
 * when it is submitted and given back when it is cancelled.
 */
final class OrderApi {
    /** An unpaid order is cancelled this long after it was placed. */
    private static final long PAY_WINDOW_MS = 24 * 3600 * 1000L;
    private static final BigDecimal COINS_PER_YUAN = BigDecimal.TEN;

    private OrderApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("order.json");

        server.route("POST /mv1/order/submit-preview", call -> {
            JsonObject user = call.user();
            Pricing pricing = price(store, user, goodsParam(call), call.param("coupons_id"), "1".equals(call.param("is_coin")));
            JsonObject data = new JsonObject();
            data.add("address", defaultAddress(store, user));
            JsonArray goods = new JsonArray();
            for (JsonObject item : pricing.goods) {
                goods.add(item);
            }
            data.add("goods_list", goods);
            data.addProperty("total_price", money(pricing.totalPrice));
            data.addProperty("total_now_price", money(pricing.nowPrice));
            data.addProperty("discount_fee", "0");
            data.addProperty("coupons_fee", money(pricing.couponsFee));
            data.addProperty("coin_fee", money(pricing.coinFee));
            data.addProperty("total_fee", money(pricing.totalFee));
            JsonObject coin = new JsonObject();
            coin.addProperty("usable_coin", pricing.usableCoin);
            coin.addProperty("deduct_fee", money(pricing.deductFee));
            data.add("coinBean", coin);
            return data;
        });

        server.route("POST /mv1/order/submit", call -> {
            JsonObject user = call.user();
            boolean useCoin = "1".equals(call.param("is_coin"));
            Pricing pricing = price(store, user, goodsParam(call), call.param("coupons_id"), useCoin);
            JsonObject order = new JsonObject();
            order.add("user_id", user.get("id"));
            order.addProperty("status", "waitpay");
            JsonArray classroomIds = new JsonArray();
            JsonArray goods = new JsonArray();
            for (JsonObject item : pricing.goods) {
                classroomIds.add(str(item, "classroom_id"));
                goods.add(item);
            }
            order.add("classroom_ids", classroomIds);
            order.add("goods", goods);
            order.addProperty("combo_id", call.param("combo_id"));
            order.addProperty("pay_type", call.param("pay_type"));
            order.addProperty("total_price", money(pricing.totalPrice));
            order.addProperty("total_now_price", money(pricing.nowPrice));
            order.addProperty("coupons_fee", money(pricing.couponsFee));
            order.addProperty("coin_fee", money(pricing.coinFee));
            order.addProperty("total_agio", money(pricing.totalPrice.subtract(pricing.totalFee)));
            order.addProperty("total_fee", money(pricing.totalFee));
            order.addProperty("coin_num", useCoin ? pricing.usableCoin : 0);
            if (pricing.coupon != null) {
                order.add("user_coupon_id", pricing.coupon.get("id"));
                order.add("user_coupon_status", pricing.coupon.get("status"));
                pricing.coupon.addProperty("status", "2");
            }
            int addressId = call.intParam("address_id", 0);
            if (addressId > 0) {
                JsonObject address = address(store, user, String.valueOf(addressId));
                order.addProperty("address_id", addressId);
                order.add("receiver", address.get("receiver"));
                order.add("mobile", address.get("mobile"));
                order.addProperty("site", site(address));
            }
            order.addProperty("deleted", false);
            order.addProperty("created_ms", System.currentTimeMillis());
            order.addProperty("created_at", now());
            order.addProperty("paid_at", "");
            store.insert("orders", order);
            order.addProperty("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + String.format("%06d", order.get("id").getAsInt()));
            if (useCoin && pricing.usableCoin > 0) {
                MineApi.addCoins(store, user, -pricing.usableCoin, "order", "订单" + str(order, "out_trade_no") + "抵扣");
            }
            // What was ordered leaves the cart.
            for (JsonObject row : store.rows("cart", c -> str(c, "user_id").equals(str(user, "id"))
                    && contains(classroomIds, str(c, "classroom_id")))) {
                store.table("cart").remove(row);
            }
            JsonObject data = new JsonObject();
            data.add("order_id", order.get("id"));
            return data;
        });

        server.route("GET /mv1/order/pay-data", call -> {
            JsonObject order = order(store, call.user(), call.require("order_id"));
            if (!"waitpay".equals(str(order, "status"))) {
                throw new StandInServer.ApiError(20401, "订单不是待支付状态");
            }
            String payType = call.param("pay_type");
            if ("ALI_PAY".equals(payType)) {
                order.addProperty("pay_type", payType);
                // The order string the Alipay SDK is handed; its signature can't be made here.
                JsonObject content = new JsonObject();
                content.add("out_trade_no", order.get("out_trade_no"));
                content.add("total_amount", order.get("total_fee"));
                content.addProperty("subject", goodsName(store, order));
                content.addProperty("product_code", "QUICK_MSECURITY_PAY");
                return "app_id=ALIPAY_APP_ID_PLACEHOLDER&biz_content=" + urlEncode(content.toString())
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + urlEncode(now()) + "&version=1.0&sign=SIGN_PLACEHOLDER";
            }
            if ("WECHAT_PAY".equals(payType)) {
                order.addProperty("pay_type", payType);
                // The prepay id stands for the payment asked of WeChat; its result must name it.
                String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
                order.addProperty("prepay_id", prepayId);
                JsonObject data = new JsonObject();
                data.addProperty("appid", "WECHAT_APP_ID_PLACEHOLDER");
                data.addProperty("partnerid", "WECHAT_PARTNER_ID_PLACEHOLDER");
                data.addProperty("prepayid", prepayId);
                data.addProperty("package", "Sign=WXPay");
                data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign here is the upper-case MD5 of the bare values run together in key
                // order, with no names, no separators and no merchant key. WeChat Pay's APP
                // payment instead signs the MD5 of the sorted key=value pairs joined by &, with
                // &key= and the merchant's API key appended.
                data.addProperty("sign", md5(str(data, "appid") + str(data, "noncestr") + str(data, "package")
                        + str(data, "partnerid") + prepayId + str(data, "timestamp")).toUpperCase());
                return data;
            }
            throw new StandInServer.ApiError(20402, "暂不支持该支付方式");
        });

        // The Alipay result as the SDK hands it to the app: {"alipay_trade_app_pay_response":
        // {code, out_trade_no, total_amount, trade_no, ...}, sign, sign_type}.
        server.route("POST /mv1/order/app-return", call -> {
            JsonObject user = call.user();
            String response = call.param("alipay_trade_app_pay_response");
            if (response == null) {
                throw new StandInServer.ApiError(20403, "支付结果无效");
            }
            JsonObject result = JsonParser.parseString(response).getAsJsonObject();
            JsonObject order = null;
            for (JsonObject row : store.rows("orders", o -> str(o, "user_id").equals(str(user, "id"))
                    && str(o, "out_trade_no").equals(str(result, "out_trade_no")))) {
                order = row;
            }
            if (order == null || !"10000".equals(str(result, "code")) || !"ALI_PAY".equals(str(order, "pay_type"))
                    || !str(result, "total_amount").matches("\\d+(\\.\\d+)?")
                    || new BigDecimal(str(result, "total_amount")).compareTo(new BigDecimal(str(order, "total_fee"))) != 0) {
                throw new StandInServer.ApiError(20403, "支付结果无效");
            }
            return paid(store, order, str(result, "trade_no"));
        });

        // The WeChat result: the prepay id WeChat answered for, and the order.
        server.route("POST /mv1/order/wx-return", call -> {
            JsonObject order = order(store, call.user(), call.require("order_id"));
            if (!"WECHAT_PAY".equals(str(order, "pay_type")) || !call.require("out_trade_no").equals(str(order, "prepay_id"))) {
                throw new StandInServer.ApiError(20403, "支付结果无效");
            }
            return paid(store, order, call.param("out_trade_no"));
        });

        server.route("GET /mv1/order", call -> {
            JsonObject order = order(store, call.user(), call.require("order_id"));
            JsonObject data = new JsonObject();
            for (String field : new String[]{"id", "user_id", "created_at", "paid_at", "out_trade_no", "total_fee",
                    "total_price", "total_now_price", "total_agio"}) {
                data.addProperty(field, str(order, field));
            }
            data.addProperty("name", str(order, "receiver"));
            data.addProperty("mobile", str(order, "mobile"));
            data.addProperty("address", str(order, "site"));
            data.addProperty("status", "cancelled".equals(str(order, "status")) ? "1" : "0");
            data.addProperty("paid_status", str(order, "status"));
            data.add("goods_list", goodsOf(store, order));
            return data;
        });
        server.route("POST /mv1/order/revoke", call -> {
            JsonObject order = order(store, call.user(), call.require("order_id"));
            if (!"waitpay".equals(str(order, "status"))) {
                throw new StandInServer.ApiError(20404, "该订单不能取消");
            }
            cancel(store, order, "订单" + str(order, "out_trade_no") + "取消退回");
            return new JsonObject();
        });
        server.route("POST /mv1/order/del", call -> {
            JsonObject order = order(store, call.user(), call.require("order_id"));
            if ("waitpay".equals(str(order, "status"))) {
                throw new StandInServer.ApiError(20405, "请先取消订单");
            }
            order.addProperty("deleted", true);
            return new JsonObject();
        });
        server.route("GET /mv1/user/order", call -> {
            JsonObject user = call.user();
            String status = call.param("status");
            String packageTypes = call.param("package_type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : userOrders(store, user)) {
                if (!empty(status) && !"all".equals(status) && !status.equals(str(order, "status"))) {
                    continue;
                }
                if (!empty(packageTypes) && !hasPackageType(store, order, packageTypes)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "out_trade_no", "total_fee", "created_at"}) {
                    row.addProperty(field, str(order, field));
                }
                row.addProperty("status", "cancelled".equals(str(order, "status")) ? "1" : "0");
                row.addProperty("paid_status", str(order, "status"));
                boolean waiting = "waitpay".equals(str(order, "status")) && order.has("created_ms");
                row.addProperty("remaining_time", waiting
                        ? (order.get("created_ms").getAsLong() + PAY_WINDOW_MS - System.currentTimeMillis()) / 1000 : 0);
                row.addProperty("is_renew", 0);
                row.add("goodList", goodsOf(store, order));
                rows.add(row);
            }
            Collections.reverse(rows);
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });

        server.route("GET /mv1/user-address", call -> {
            JsonObject user = call.user();
            return Store.page(store.rows("addresses", a -> str(a, "user_id").equals(str(user, "id"))),
                    call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("POST /mv1/user-address", call -> {
            JsonObject user = call.user();
            if (empty(call.param("receiver"))) {
                throw new StandInServer.ApiError(20406, "请输入收件人姓名");
            }
            if (call.param("mobile") == null || !call.param("mobile").matches("1[3-9]\\d{9}")) {
                throw new StandInServer.ApiError(20406, "请输入正确的手机号码");
            }
            if (empty(call.param("province_name")) || empty(call.param("name"))) {
                throw new StandInServer.ApiError(20406, "请填写完整的地址");
            }
            JsonObject address;
            if (empty(call.param("id"))) {
                address = new JsonObject();
                address.add("user_id", user.get("id"));
                store.insert("addresses", address);
            } else {
                address = address(store, user, call.param("id"));
            }
            for (String field : new String[]{"receiver", "mobile", "province_name", "city_name", "region_name", "name"}) {
                address.addProperty(field, call.param(field));
            }
            for (String field : new String[]{"province_id", "city_id", "region_id"}) {
                address.addProperty(field, call.intParam(field, 0));
            }
            // The first address is the default one; a new default unsets the others.
            boolean first = store.rows("addresses", a -> str(a, "user_id").equals(str(user, "id"))).size() == 1;
            if (first || call.intParam("is_default", 0) == 1) {
                makeDefault(store, user, address);
            } else {
                address.addProperty("is_default", 0);
            }
            return new StandInServer.Done("保存成功", address);
        });
        server.route("POST /mv1/user-address/put", call -> {
            JsonObject user = call.user();
            makeDefault(store, user, address(store, user, call.require("id")));
            return new JsonObject();
        });
        server.route("POST /mv1/user-address/del", call -> {
            JsonObject user = call.user();
            JsonObject address = address(store, user, call.require("id"));
            store.table("addresses").remove(address);
            if (address.get("is_default").getAsInt() == 1) {
                List<JsonObject> rest = store.rows("addresses", a -> str(a, "user_id").equals(str(user, "id")));
                if (!rest.isEmpty()) {
                    makeDefault(store, user, rest.get(0));
                }
            }
            return new JsonObject();
        });
        server.route("GET /mv1/user-address/region", call -> store.table("regions"));

        // The coupons of the user that the goods posted (the preview's body) can or can't use.
        server.route("POST /mv1/coupons/get-user-coupons", call -> {
            JsonObject user = call.user();
            List<JsonObject> goods = goods(store, goodsParam(call));
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject item : goods) {
                total = total.add(new BigDecimal(str(item, "price")));
            }
            JsonArray available = new JsonArray();
            JsonArray disabled = new JsonArray();
            for (JsonObject claimed : store.rows("user_coupons", c -> str(c, "user_id").equals(str(user, "id"))
                    && !"2".equals(str(c, "status")))) {
                JsonObject coupon = store.find("coupons", "id", str(claimed, "coupons_id"));
                if (coupon == null) {
                    continue;
                }
                JsonObject row = coupon.deepCopy();
                row.add("id", claimed.get("id"));
                row.addProperty("coupons_id", str(coupon, "id"));
                row.addProperty("is_receive", "1");
                (usable(coupon, goods, total) ? available : disabled).add(row);
            }
            JsonObject data = new JsonObject();
            data.add("available", available);
            data.add("disabled", disabled);
            return data;
        });

        server.route("GET /mv1/cart", call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cart : store.rows("cart", c -> str(c, "user_id").equals(str(user, "id")))) {
                JsonObject goods = catalogue(store, str(cart, "classroom_id"));
                JsonObject classRoom = new JsonObject();
                for (String field : new String[]{"name", "img", "valid_day", "class_hour", "price", "now_price"}) {
                    classRoom.add(field, goods.get(field));
                }
                classRoom.addProperty("disabled", "true".equals(str(goods, "disabled")));
                JsonObject row = new JsonObject();
                row.addProperty("cart_id", str(cart, "id"));
                row.add("classRoom", classRoom);
                rows.add(row);
            }
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("POST /mv1/cart/add-cart", call -> {
            JsonObject user = call.user();
            String classroomId = call.require("classroom_id");
            if (catalogue(store, classroomId) == null) {
                throw new StandInServer.ApiError(20407, "商品不存在");
            }
            if (store.bought(user, classroomId)) {
                throw new StandInServer.ApiError(20408, "已购买该课程");
            }
            if (store.rows("cart", c -> str(c, "user_id").equals(str(user, "id")) && str(c, "classroom_id").equals(classroomId)).isEmpty()) {
                JsonObject cart = new JsonObject();
                cart.add("user_id", user.get("id"));
                cart.addProperty("classroom_id", classroomId);
                cart.addProperty("created_at", now());
                store.insert("cart", cart);
            }
            return new JsonObject();
        });
        server.route("POST /mv1/cart/del", call -> {
            JsonObject user = call.user();
            List<String> ids = Arrays.asList(call.require("cart_id_list").split(","));
            for (JsonObject cart : store.rows("cart", c -> str(c, "user_id").equals(str(user, "id")) && ids.contains(str(c, "id")))) {
                store.table("cart").remove(cart);
            }
            return new JsonObject();
        });

        server.route("GET /mv1/user/virtual-coin", call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = store.rows("coin_records", r -> str(r, "user_id").equals(str(user, "id")));
            Collections.reverse(rows);
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });
    }

    /** The priced goods of a preview or an order, with what the coupon and the points take off. */
    private static class Pricing {
        List<JsonObject> goods;
        BigDecimal totalPrice = BigDecimal.ZERO;
        BigDecimal nowPrice = BigDecimal.ZERO;
        BigDecimal couponsFee = BigDecimal.ZERO;
        BigDecimal deductFee = BigDecimal.ZERO;
        BigDecimal coinFee = BigDecimal.ZERO;
        BigDecimal totalFee;
        int usableCoin;
        JsonObject coupon;
    }

    private static Pricing price(Store store, JsonObject user, JsonArray requested, String couponsId, boolean useCoin) {
        Pricing pricing = new Pricing();
        pricing.goods = goods(store, requested);
        for (JsonObject item : pricing.goods) {
            if (store.bought(user, str(item, "classroom_id"))) {
                throw new StandInServer.ApiError(20408, "已购买：" + str(item, "name"));
            }
            pricing.totalPrice = pricing.totalPrice.add(new BigDecimal(str(item, "original_price")));
            pricing.nowPrice = pricing.nowPrice.add(new BigDecimal(str(item, "price")));
        }
        BigDecimal due = pricing.nowPrice;
        if (!empty(couponsId)) {
            for (JsonObject claimed : store.rows("user_coupons", c -> str(c, "user_id").equals(str(user, "id"))
                    && couponsId.equals(str(c, "coupons_id")) && !"2".equals(str(c, "status")))) {
                pricing.coupon = claimed;
            }
            JsonObject coupon = store.find("coupons", "id", couponsId);
            if (pricing.coupon == null || coupon == null || !usable(coupon, pricing.goods, due)) {
                throw new StandInServer.ApiError(20409, "优惠券不可用");
            }
            pricing.couponsFee = couponFee(coupon, due);
            due = due.subtract(pricing.couponsFee);
        }
        // Whole tenths of a yuan, no more than is still due.
        int coins = Integer.parseInt(str(user, "virtual_coin").isEmpty() ? "0" : str(user, "virtual_coin"));
        pricing.usableCoin = Math.min(coins, due.multiply(COINS_PER_YUAN).setScale(0, RoundingMode.DOWN).intValue());
        pricing.deductFee = new BigDecimal(pricing.usableCoin).divide(COINS_PER_YUAN, 2, RoundingMode.DOWN);
        if (useCoin) {
            pricing.coinFee = pricing.deductFee;
            due = due.subtract(pricing.coinFee);
        }
        pricing.totalFee = due;
        return pricing;
    }

    /** The goods with this id, as {name, img, price, now_price, class_hour, valid_day, package_type}, or null. */
    private static JsonObject catalogue(Store store, String id) {
        String[][] sources = {{"bank_classrooms", "1"}, {"course_classrooms", "0"}, {"live_classrooms", "3"}};
        for (String[] source : sources) {
            JsonObject row = store.find(source[0], "id", id);
            if (row != null) {
                JsonObject goods = new JsonObject();
                for (String field : new String[]{"name", "img", "price", "now_price", "class_hour", "valid_day"}) {
                    goods.addProperty(field, str(row, field));
                }
                goods.addProperty("package_type", source[1]);
                return goods;
            }
        }
        return store.find("shop_goods", "id", id);
    }

    /** The goods asked for, each {classroom_id} or {cart_id}, as order lines priced from the catalogue. */
    private static List<JsonObject> goods(Store store, JsonArray requested) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : requested) {
            JsonObject wanted = element.getAsJsonObject();
            String classroomId = str(wanted, "classroom_id");
            if (!empty(str(wanted, "cart_id"))) {
                JsonObject cart = store.find("cart", "id", str(wanted, "cart_id"));
                classroomId = cart == null ? "" : str(cart, "classroom_id");
            }
            JsonObject item = catalogue(store, classroomId);
            if (item == null || "true".equals(str(item, "disabled"))) {
                throw new StandInServer.ApiError(20407, "商品不存在或已下架");
            }
            JsonObject line = new JsonObject();
            line.addProperty("classroom_id", classroomId);
            line.add("name", item.get("name"));
            line.add("img", item.get("img"));
            line.add("price", item.get("now_price"));
            line.add("original_price", item.get("price"));
            line.addProperty("num", "1");
            line.add("class_hour", item.get("class_hour"));
            line.add("valid_day", item.get("valid_day"));
            line.add("package_type", item.get("package_type"));
            goods.add(line);
        }
        if (goods.isEmpty()) {
            throw new StandInServer.ApiError(20407, "请选择商品");
        }
        return goods;
    }

    private static JsonArray goodsParam(StandInServer.Call call) {
        String goods = call.param("goods_list");
        return goods == null ? new JsonArray() : JsonParser.parseString(goods).getAsJsonArray();
    }

    /**
     * Whether the coupon holds now for these goods: within its dates, for a classroom among them
     * (if it names one), and for type 2 from its threshold up. Coupon types: 1 takes type_value
     * off, 2 takes type_reduce off from type_value up, 3 pays type_value tenths.
     */
    private static boolean usable(JsonObject coupon, List<JsonObject> goods, BigDecimal total) {
        String now = now();
        if (now.compareTo(str(coupon, "start_time")) < 0 || now.compareTo(str(coupon, "end_time")) > 0) {
            return false;
        }
        boolean forGoods = empty(str(coupon, "classroom_id"));
        for (JsonObject item : goods) {
            forGoods |= str(item, "classroom_id").equals(str(coupon, "classroom_id"));
        }
        return forGoods && (!"2".equals(str(coupon, "type")) || total.compareTo(new BigDecimal(str(coupon, "type_value"))) >= 0);
    }

    private static BigDecimal couponFee(JsonObject coupon, BigDecimal total) {
        BigDecimal value = new BigDecimal(str(coupon, "type_value"));
        switch (str(coupon, "type")) {
            case "1":
                return value.min(total);
            case "2":
                return new BigDecimal(str(coupon, "type_reduce")).min(total);
            default:
                return total.subtract(total.multiply(value).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP));
        }
    }

    /** Marks the order paid, which grants its classrooms, and answers as the app's PayResultBean. */
    private static JsonObject paid(Store store, JsonObject order, String tradeNo) {
        if (!"waitpay".equals(str(order, "status"))) {
            throw new StandInServer.ApiError(20401, "订单不是待支付状态");
        }
        order.addProperty("status", "paid");
        order.addProperty("paid_at", now());
        order.addProperty("trade_no", tradeNo);
        JsonObject data = new JsonObject();
        data.add("out_trade_no", order.get("out_trade_no"));
        data.add("total_amount", order.get("total_fee"));
        return data;
    }

    /** Cancels an unpaid order and gives back its points and coupon. */
    private static void cancel(Store store, JsonObject order, String remark) {
        order.addProperty("status", "cancelled");
        JsonObject user = store.find("users", "id", str(order, "user_id"));
        int coins = order.has("coin_num") ? order.get("coin_num").getAsInt() : 0;
        if (coins > 0) {
            MineApi.addCoins(store, user, coins, "order", remark);
        }
        if (order.has("user_coupon_id")) {
            store.find("user_coupons", "id", str(order, "user_coupon_id")).add("status", order.get("user_coupon_status"));
        }
    }

    /** The user's orders not deleted, oldest first; unpaid ones past their time are cancelled first. */
    private static List<JsonObject> userOrders(Store store, JsonObject user) {
        List<JsonObject> orders = store.rows("orders", o -> str(o, "user_id").equals(str(user, "id")) && !"true".equals(str(o, "deleted")));
        for (JsonObject order : orders) {
            if ("waitpay".equals(str(order, "status")) && order.has("created_ms")
                    && System.currentTimeMillis() > order.get("created_ms").getAsLong() + PAY_WINDOW_MS) {
                cancel(store, order, "订单" + str(order, "out_trade_no") + "超时退回");
            }
        }
        return orders;
    }

    private static JsonObject order(Store store, JsonObject user, String orderId) {
        for (JsonObject order : userOrders(store, user)) {
            if (str(order, "id").equals(orderId)) {
                return order;
            }
        }
        throw new StandInServer.ApiError(20404, "订单不存在");
    }

    private static boolean hasPackageType(Store store, JsonObject order, String packageTypes) {
        List<String> types = Arrays.asList(packageTypes.split(","));
        for (JsonElement item : goodsOf(store, order)) {
            if (types.contains(str(item.getAsJsonObject(), "package_type"))) {
                return true;
            }
        }
        return false;
    }

    private static String goodsName(Store store, JsonObject order) {
        return str(goodsOf(store, order).get(0).getAsJsonObject(), "name");
    }

    /** The order's lines; for a row without them (one the payment service put in), its classrooms' goods. */
    private static JsonArray goodsOf(Store store, JsonObject order) {
        if (order.has("goods")) {
            return order.getAsJsonArray("goods");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement id : order.getAsJsonArray("classroom_ids")) {
            JsonObject item = catalogue(store, id.getAsString());
            JsonObject line = new JsonObject();
            line.addProperty("classroom_id", id.getAsString());
            for (String field : new String[]{"name", "img", "class_hour", "valid_day", "package_type"}) {
                line.addProperty(field, item == null ? "" : str(item, field));
            }
            line.addProperty("price", item == null ? "" : str(item, "now_price"));
            lines.add(line);
        }
        return lines;
    }

    private static JsonObject address(Store store, JsonObject user, String id) {
        JsonObject address = store.find("addresses", "id", id);
        if (address == null || !str(address, "user_id").equals(str(user, "id"))) {
            throw new StandInServer.ApiError(20406, "地址不存在");
        }
        return address;
    }

    private static JsonObject defaultAddress(Store store, JsonObject user) {
        for (JsonObject address : store.rows("addresses", a -> str(a, "user_id").equals(str(user, "id")))) {
            if (address.get("is_default").getAsInt() == 1) {
                return address;
            }
        }
        return null;
    }

    private static void makeDefault(Store store, JsonObject user, JsonObject chosen) {
        for (JsonObject address : store.rows("addresses", a -> str(a, "user_id").equals(str(user, "id")))) {
            address.addProperty("is_default", address == chosen ? 1 : 0);
        }
    }

    private static String site(JsonObject address) {
        return str(address, "province_name") + str(address, "city_name") + str(address, "region_name") + str(address, "name");
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String money(BigDecimal value) {
        BigDecimal plain = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return plain.scale() < 0 ? plain.setScale(0).toPlainString() : plain.toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String urlEncode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
