package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.base.MainApplication;
import com.belnetia.question_jszg.bean.GoodListBean;
import com.belnetia.question_jszg.ui.activity.AddressActivity;
import com.belnetia.question_jszg.ui.activity.EditAddressActivity;
import com.belnetia.question_jszg.ui.activity.EditOrderActivity;
import com.belnetia.question_jszg.ui.activity.MyOrderActivity;
import com.belnetia.question_jszg.ui.activity.OrderDetailsActivity;
import com.belnetia.question_jszg.ui.activity.OrderPayActivity;
import com.belnetia.question_jszg.ui.activity.PayComplete;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionOrderActivity;
import com.belnetia.question_jszg.ui.activity.UnpaidOrderActivity;
import com.belnetia.question_jszg.ui.fragment.MyOrderListFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionOrderListFragment;
import com.belnetia.question_jszg.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Jobs 50-56: confirm an order and pay (both payment services end unpaid here), points, addresses,
 * payment complete from a result the test hands in as WeChat, the order list with cancel and
 * delete, the cart.
 */
public class OrderTest extends AppTest {

    @Test
    public void buyingAPackageWithANewAddressEndsUnpaidAndIsListedAsWaitpay() {
        signIn(1);
        grantPayPermissions();
        Intent details = new Intent(RuntimeEnvironment.getApplication(), QuestionBankDetailsActivity.class)
                .putExtra("classroom_id", "101").putExtra("subject_id", "121");
        QuestionBankDetailsActivity bank = Robolectric.buildActivity(QuestionBankDetailsActivity.class, details).setup().get();
        click(bank.findViewById(R.id.tv_Pay));
        ActivityController<OrderPayActivity> payController = Robolectric.buildActivity(OrderPayActivity.class, nextStarted(OrderPayActivity.class)).setup();
        OrderPayActivity pay = payController.get();
        waitFor(() -> shows(pay, R.id.txt_total_price, "¥49"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_add_new_address).getVisibility());

        click(pay.findViewById(R.id.tv_add_new_address));
        ActivityController<AddressActivity> addressController = Robolectric.buildActivity(AddressActivity.class, nextStarted(AddressActivity.class)).setup();
        AddressActivity addresses = addressController.get();
        click(addresses.findViewById(R.id.tv_Add));
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, nextStarted(EditAddressActivity.class)).setup().get();
        pickFirstRegion(edit);
        ((EditText) edit.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.edt_address)).setText("长安街1号");
        click(edit.findViewById(R.id.tv_Save));

        addressController.newIntent(nextStarted(AddressActivity.class));
        RecyclerView list = addresses.findViewById(R.id.recycle_view);
        waitFor(() -> rowWith(list, "张三") != null);
        assertTrue(rowText(rowWith(list, "张三")).contains("北京市北京市东城区长安街1号"));
        rowWith(list, "张三").performClick();
        payController.newIntent(nextStarted(OrderPayActivity.class));
        assertTrue(shows(pay, R.id.txt_name, "张三"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_Address).getVisibility());

        click(pay.findViewById(R.id.ll_aliPay));
        click(pay.findViewById(R.id.txt_topay));
        // Alipay can't be reached: the app's own cancel path leads to the order list.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, nextStarted(MyOrderActivity.class)).setup().get();
        JsonObject order = lastOrderOf("101");
        assertEquals("waitpay", order.get("status").getAsString());
        assertEquals("张三", order.get("receiver").getAsString());
        assertEquals("北京市北京市东城区长安街1号", order.get("site").getAsString());
        RecyclerView waitpay = orderList(orders, "waitpay");
        waitFor(() -> rowWith(waitpay, order.get("out_trade_no").getAsString()) != null);
        assertTrue(rowText(rowWith(waitpay, order.get("out_trade_no").getAsString())).contains("待付款"));
    }

    @Test
    public void pointsLowerThePreviewTotalByTheirDeduction() {
        signIn(1);
        JsonObject user = server.store.find("users", "id", "1");
        user.addProperty("virtual_coin", "100");
        try {
            OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent("103")).setup().get();
            waitFor(() -> shows(pay, R.id.txt_total_price, "¥49"));
            assertTrue(shows(pay, R.id.tv_points, "有积分100可抵扣"));
            assertTrue(shows(pay, R.id.tv_points_mon, "¥10"));

            click(pay.findViewById(R.id.switch_address_manage_default));
            waitFor(() -> shows(pay, R.id.txt_total_price, "¥39"));
            assertTrue(shows(pay, R.id.tv_order_pay_total_discount, "10.00"));
        } finally {
            user.addProperty("virtual_coin", "0");
        }
    }

    @Test
    public void anAddressWithoutAReceiverIsRefused() {
        signIn(1);
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class).putExtra("state", 1)).setup().get();
        pickFirstRegion(edit);
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.edt_address)).setText("长安街1号");
        int before = server.store.table("addresses").size();
        click(edit.findViewById(R.id.tv_Save));
        waitFor(() -> "请输入收件人姓名".equals(latestToast()));
        assertEquals(before, server.store.table("addresses").size());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void anUnpaidOrderIsCancelledFromItsPageAndThenDeleted() {
        signIn(1);
        JsonObject order = placeUnpaidOrder("202");
        String number = order.get("out_trade_no").getAsString();
        ActivityController<MyOrderActivity> ordersController = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup();
        MyOrderActivity orders = ordersController.get();
        RecyclerView waitpay = orderList(orders, "waitpay");
        waitFor(() -> rowWith(waitpay, number) != null);
        rowWith(waitpay, number).performClick();

        UnpaidOrderActivity unpaid = Robolectric.buildActivity(UnpaidOrderActivity.class, nextStarted(UnpaidOrderActivity.class)).setup().get();
        waitFor(() -> shows(unpaid, R.id.tv_Order_Number, "订单编号：" + number));
        click(unpaid.findViewById(R.id.tv_Cancel_Order));
        ordersController.newIntent(nextStarted(MyOrderActivity.class));
        assertEquals("cancelled", order.get("status").getAsString());
        RecyclerView cancelled = orderList(orders, "cancelled");
        waitFor(() -> rowWith(cancelled, number) != null && rowWith(waitpay, number) == null);
        assertTrue(rowText(rowWith(cancelled, number)).contains("交易关闭"));

        rowWith(cancelled, number).performClick();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, nextStarted(OrderDetailsActivity.class)).setup().get();
        waitFor(() -> shows(details, R.id.tv_Pay_Type, "交易关闭"));
        click(details.findViewById(R.id.tv_Delete_Order));
        ordersController.newIntent(nextStarted(MyOrderActivity.class));
        assertTrue(order.get("deleted").getAsBoolean());
        waitFor(() -> rowWith(cancelled, number) == null);
        assertNull(rowWith(orderList(orders, "all"), number));
    }

    @Test
    public void aWeChatResultHandedInMarksTheOrderPaidAndGrantsThePackage() {
        signIn(1);
        JsonObject order = placeUnpaidOrder("102");
        startWeChatPayResult(order.get("prepay_id").getAsString());
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup();

        PayComplete complete = Robolectric.buildActivity(PayComplete.class, nextStarted(PayComplete.class)).setup().get();
        assertEquals("paid", order.get("status").getAsString());
        assertTrue(shows(complete, R.id.tv_OrderNumber, "订单编号：" + order.get("out_trade_no").getAsString()));
        assertTrue(shows(complete, R.id.tv_Money, "¥59"));

        Intent details = new Intent(RuntimeEnvironment.getApplication(), QuestionBankDetailsActivity.class)
                .putExtra("classroom_id", "102").putExtra("subject_id", "122");
        QuestionBankDetailsActivity bank = Robolectric.buildActivity(QuestionBankDetailsActivity.class, details).setup().get();
        waitFor(() -> bank.findViewById(R.id.tv_Pay).getVisibility() == View.GONE);
    }

    @Test
    public void aWeChatResultForAnotherPaymentIsRefusedAndTheOrderStaysUnpaid() {
        signIn(1);
        JsonObject order = placeUnpaidOrder("401");
        startWeChatPayResult("wx-not-issued-for-this-order");
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup();
        nextStarted(MyOrderActivity.class);
        assertEquals("waitpay", order.get("status").getAsString());
        assertEquals("支付结果无效", latestToast());
    }

    @Test
    public void theCartListsAnAddedCourseAndRemovesIt() throws Exception {
        String token = signIn(1);
        post("/mv1/cart/add-cart", token, "classroom_id", "201");
        EditOrderActivity cart = Robolectric.buildActivity(EditOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditOrderActivity.class)).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycle_view);
        waitFor(() -> rowWith(list, "小学综合素质精讲") != null);
        assertTrue(rowText(rowWith(list, "小学综合素质精讲")).contains("¥299"));

        rowWith(list, "小学综合素质精讲").findViewById(R.id.tv_Delete).performClick();
        waitFor(() -> rowWith(list, "小学综合素质精讲") == null);
        assertTrue(server.store.rows("cart", c -> c.get("user_id").getAsString().equals("1")).isEmpty());
    }

    @Test
    public void theMineTabsOrderListShowsBankAndCourseOrdersNotLivesAndPaysAnUnpaidOne() {
        signIn(1);
        JsonObject course = placeUnpaidOrder("201");
        String number = course.get("out_trade_no").getAsString();
        JsonObject live = new JsonObject();
        live.addProperty("user_id", 1);
        live.addProperty("status", "waitpay");
        live.add("classroom_ids", JsonParser.parseString("[403]"));
        server.store.insert("orders", live);

        QuestionOrderActivity orders = Robolectric.buildActivity(QuestionOrderActivity.class).setup().get();
        RecyclerView all = null;
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionOrderListFragment && "all".equals(fragment.getArguments().getString("status"))) {
                all = fragment.getView().findViewById(R.id.rv_question_order_list);
            }
        }
        RecyclerView list = all;
        waitFor(() -> rowWith(list, number) != null);
        assertTrue(rowText(rowWith(list, number)).contains("待付款"));
        assertNull(rowWith(list, "中学综合素质直播班"));

        rowWith(list, number).performClick();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, nextStarted(OrderPayActivity.class)).setup().get();
        waitFor(() -> shows(pay, R.id.txt_total_price, "¥299"));
    }

    // ---- helpers ----

    /** The order screen as a package's 购买 opens it. */
    private static Intent payIntent(String classroomId) {
        GoodListBean goods = new GoodListBean();
        GoodListBean.GoodsListBean item = new GoodListBean.GoodsListBean();
        item.setClassroom_id(Integer.parseInt(classroomId));
        goods.setGoods_list(Collections.singletonList(item));
        return new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("goods_list", new Gson().toJson(goods));
    }

    /** Orders the goods and pays by WeChat, which isn't installed, so the order stays unpaid. */
    private static JsonObject placeUnpaidOrder(String classroomId) {
        grantPayPermissions();
        // The user agreed to the privacy terms earlier, so the SDKs are set up.
        ((MainApplication) RuntimeEnvironment.getApplication()).initSDK();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent(classroomId)).setup().get();
        waitFor(() -> ((RecyclerView) pay.findViewById(R.id.rv_Goods)).getChildCount() > 0);
        click(pay.findViewById(R.id.txt_topay));
        waitFor(() -> lastOrderOf(classroomId) != null && lastOrderOf(classroomId).has("prepay_id"));
        JsonObject order = lastOrderOf(classroomId);
        assertEquals("waitpay", order.get("status").getAsString());
        return order;
    }

    /** What WeChat hands back to the app after a payment it accepted, as it starts WXPayEntryActivity. */
    private static void startWeChatPayResult(String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
    }

    private static void grantPayPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the region picker once the region tree has arrived and confirms its first entries. */
    private static void pickFirstRegion(EditAddressActivity edit) {
        waitFor(() -> {
            click(edit.findViewById(R.id.ll_City));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertTrue(shows(edit, R.id.tv_city, "北京市北京市东城区"));
    }

    private static JsonObject lastOrderOf(String classroomId) {
        synchronized (server.store) {
            JsonObject last = null;
            for (JsonObject order : server.store.rows("orders", o -> o.get("user_id").getAsString().equals("1"))) {
                for (JsonElement id : order.getAsJsonArray("classroom_ids")) {
                    if (id.getAsString().equals(classroomId)) {
                        last = order;
                    }
                }
            }
            return last;
        }
    }

    /** The list of the order screen's tab with this status. */
    private static RecyclerView orderList(MyOrderActivity orders, String status) {
        List<Fragment> fragments = orders.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof MyOrderListFragment && status.equals(fragment.getArguments().getString("status"))) {
                return fragment.getView().findViewById(R.id.rv_Order);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private static void post(String path, String token, String name, String value) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path).header("Authorization", token)
                .post(new FormBody.Builder().add(name, value).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":20200"));
        }
    }

    private static boolean shows(android.app.Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        return view != null && text.equals(view.getText().toString());
    }

}
