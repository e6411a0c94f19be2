/*
 * Tests checkout and order handling against the test server: each test makes a new user of subject
 * 12, reaches OrderPayActivity from the VIP tab, a course package or the cart, and checks the
 * totals shown and the order rows the server wrote. agreedEarlier runs before every test. Screens
 * that a click starts are built from the intent nextStarted returns; when a click leads back to a
 * screen already built, its controller's newIntent hands the intent to that same instance instead.
 * Payments end unpaid, because Alipay leads to the app's cancel path and WeChat is not installed,
 * unless a test sends WeChat's result with startWeChatPayResult.
 */
package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.base.MainApplication;
import com.belnetia.question_jszg.ui.activity.AddressActivity;
import com.belnetia.question_jszg.ui.activity.ComboDetailActivity;
import com.belnetia.question_jszg.ui.activity.CourseDetailsActivity;
import com.belnetia.question_jszg.ui.activity.CourseListActivity;
import com.belnetia.question_jszg.ui.activity.EditAddressActivity;
import com.belnetia.question_jszg.ui.activity.EditOrderActivity;
import com.belnetia.question_jszg.ui.activity.MyOrderActivity;
import com.belnetia.question_jszg.ui.activity.OrderDetailsActivity;
import com.belnetia.question_jszg.ui.activity.OrderPayActivity;
import com.belnetia.question_jszg.ui.activity.PayComplete;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionOrderActivity;
import com.belnetia.question_jszg.ui.activity.UnpaidOrderActivity;
import com.belnetia.question_jszg.ui.fragment.CurriculumFragment;
import com.belnetia.question_jszg.ui.fragment.MyOrderListFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionOrderListFragment;
import com.belnetia.question_jszg.ui.fragment.VIPQuestionBankFragment;
import com.belnetia.question_jszg.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Confirm an order and pay (both payment services end unpaid here; a test hands in
 * WeChat's result), points, coupons, addresses, payment complete, the order lists with pay, cancel
 * and delete, the cart. Each test is a new user of subject 12 on a later run.
 */
public class OrderTest extends AppTest {
    /** The user agreed to the privacy terms on an earlier run, so the SDKs are set up; pay needs these permissions. */
    @Before
    public void agreedEarlier() {
        laterRun();
        ((MainApplication) RuntimeEnvironment.getApplication()).initSDK();
        // The permissions are granted on the application's shadow, so the app's permission checks
        // pass without a prompt when it pays.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aPackageBoughtFromTheVipTabWithAlipayEndsUnpaidInTheOrderList() {
        // A fresh user has no orders, coupons or addresses, so the counts and states asserted
        // below start from nothing.
        int user = newUser();
        OrderPayActivity pay = packageCheckout(user).get();
        // Alipay is picked before 去支付; WeChat is the default.
        click(pay.findViewById(R.id.ll_aliPay));
        click(pay.findViewById(R.id.txt_topay));
        // Alipay can't be reached: the app's own cancel path leads to the order list.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, nextStarted(MyOrderActivity.class)).setup().get();
        // The toast must already be shown by the time the order list is built, with no polling.
        assertEquals("订单支付取消", latestToast());
        // Classroom 101 is the package bought through packageCheckout.
        JsonObject order = lastOrderOf(user, "101");
        assertEquals("waitpay", order.get("status").getAsString());
        assertEquals("ALI_PAY", order.get("pay_type").getAsString());
        // The stored total_fee of "49" matches the ¥49 the screen waited for.
        assertEquals("49", order.get("total_fee").getAsString());
        RecyclerView waitpay = orderList(orders, "waitpay");
        // The waitpay tab fills from a reply, so its row is polled for.
        waitFor(() -> rowWith(waitpay, number(order)) != null);
        assertTrue(rowText(rowWith(waitpay, number(order))).contains("待付款"));
    }

    @Test
    public void pointsSwitchedOnLowerTheTotalAndAreTakenWithTheOrder() {
        int user = newUser();
        // The points are set on the stored user row before checkout, so the order screen reads
        // them when it loads.
        server.store.find("users", "id", String.valueOf(user)).addProperty("virtual_coin", "100");
        OrderPayActivity pay = packageCheckout(user).get();
        assertTrue(shows(pay, R.id.tv_points, "有积分100可抵扣"));
        // 100 points are shown as worth ¥10.
        assertTrue(shows(pay, R.id.tv_points_mon, "¥10"));

        click(pay.findViewById(R.id.switch_address_manage_default));
        // Switching points on takes the ¥10 off the ¥49 package: 49 - 10 = 39.
        waitFor(() -> shows(pay, R.id.txt_total_price, "¥39"));
        assertTrue(shows(pay, R.id.tv_order_pay_total_discount, "10.00"));
        click(pay.findViewById(R.id.txt_topay));
        waitFor(() -> lastOrderOf(user, "101") != null);
        assertEquals("39", lastOrderOf(user, "101").get("total_fee").getAsString());
        // The order takes all 100 points, which leaves a balance of 0.
        assertEquals("0", server.store.find("users", "id", String.valueOf(user)).get("virtual_coin").getAsString());
    }

    @Test
    public void aClaimedCouponIsOfferedAtCheckoutAndThePickedOneIsStoredWithTheOrder() {
        int user = newUser();
        // The course packages are on the curriculum tab.
        launch(user, R.id.rb_Curriculum);
        RecyclerView combos = CurriculumFragment.getInstance().getView().findViewById(R.id.rv_Curriculum);
        waitFor(() -> rowWith(combos, "小学教师资格笔试全程班") != null);
        rowWith(combos, "小学教师资格笔试全程班").performClick();
        ComboDetailActivity combo = layOut(ComboDetailActivity.class, nextStarted(ComboDetailActivity.class));
        // The coupon row only appears once the package's coupons have arrived.
        waitFor(() -> combo.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        // 领券: 30 off (coupon 1) and 50 off from 200 (coupon 2), both for 小学综合素质精讲 (¥299).
        click(combo.findViewById(R.id.tv_coupon_btn));
        RecyclerView offered = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_coupon);
        // Both offered coupons are claimed in turn, and each one's received mark must show before
        // the next is tapped.
        for (int i = 0; i < 2; i++) {
            View coupon = row(offered, i).itemView;
            click(coupon.findViewById(R.id.tv_btn));
            waitFor(() -> coupon.findViewById(R.id.iv_received).getVisibility() == View.VISIBLE);
        }
        // The bottom popup's 去下单-style button, tv_pay_order, is what starts the order screen.
        click(combo.findViewById(R.id.tv_show_bottom));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pay_order));

        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, nextStarted(OrderPayActivity.class)).setup().get();
        // The coupon that takes most off is applied first.
        waitFor(() -> shows(pay, R.id.txt_total_price, "¥249") && shows(pay, R.id.tv_coupon_arrow, "-50"));
        // The coupon row is visible only because the user now holds coupons that apply.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_coupon_visi).getVisibility());
        click(pay.findViewById(R.id.tv_coupon_arrow));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView coupons = popup.findViewById(R.id.rv_coupon);
        // In the picker popup, row 1 is the 30-off coupon, as the assertion on its price confirms.
        View thirty = row(coupons, 1).itemView;
        assertEquals("30", text(thirty, R.id.tv_price));
        click(thirty.findViewById(R.id.ll_cb));
        click(popup.findViewById(R.id.tv_sure));
        // Picking the 30-off coupon gives 299 - 30 = 269 in place of 299 - 50 = 249.
        waitFor(() -> shows(pay, R.id.txt_total_price, "¥269") && shows(pay, R.id.tv_coupon_arrow, "-30"));

        click(pay.findViewById(R.id.txt_topay));
        waitFor(() -> lastOrderOf(user, "201") != null);
        JsonObject order = lastOrderOf(user, "201");
        assertEquals("269", order.get("total_fee").getAsString());
        // The order keeps the id of the user's claimed coupon row, not the coupon id; that row
        // points at coupon 1 and has status "2".
        JsonObject claimed = server.store.find("user_coupons", "id", order.get("user_coupon_id").getAsString());
        assertEquals("1", claimed.get("coupons_id").getAsString());
        assertEquals("2", claimed.get("status").getAsString());
    }

    @Test
    public void anAddressAddedAtCheckoutNeedsAReceiverAndIsWhereTheOrderShips() {
        int user = newUser();
        ActivityController<OrderPayActivity> payController = packageCheckout(user);
        OrderPayActivity pay = payController.get();
        // A new user has no address, so the order screen offers to add one.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_add_new_address).getVisibility());
        click(pay.findViewById(R.id.tv_add_new_address));
        // The address list's controller is kept so that the return from editing can be handed to
        // this same screen.
        ActivityController<AddressActivity> addressController = Robolectric.buildActivity(AddressActivity.class, nextStarted(AddressActivity.class)).setup();
        AddressActivity addresses = addressController.get();
        click(addresses.findViewById(R.id.tv_Add));
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, nextStarted(EditAddressActivity.class)).setup().get();
        pickFirstRegion(edit);
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.edt_address)).setText("长安街1号");
        // The region, phone and street are set but the receiver is not, so the save is refused,
        // nothing is stored for the user and the editor stays open.
        click(edit.findViewById(R.id.tv_Save));
        waitFor(() -> "请输入收件人姓名".equals(latestToast()));
        assertTrue(server.store.rows("addresses", a -> a.get("user_id").getAsInt() == user).isEmpty());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.edt_name)).setText("张三");
        click(edit.findViewById(R.id.tv_Save));
        // Saving starts the address list again, and newIntent delivers that intent to the list
        // already built.
        addressController.newIntent(nextStarted(AddressActivity.class));
        RecyclerView list = addresses.findViewById(R.id.recycle_view);
        waitFor(() -> rowWith(list, "张三") != null);
        assertTrue(rowText(rowWith(list, "张三")).contains("北京市北京市东城区长安街1号"));
        // Tapping the new row returns to the order screen, and the order controller's newIntent
        // brings the chosen address to the existing screen.
        rowWith(list, "张三").performClick();
        payController.newIntent(nextStarted(OrderPayActivity.class));
        assertTrue(shows(pay, R.id.txt_name, "张三"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_Address).getVisibility());

        click(pay.findViewById(R.id.txt_topay));
        waitFor(() -> lastOrderOf(user, "101") != null);
        assertEquals("张三", lastOrderOf(user, "101").get("receiver").getAsString());
        // The stored site is the region text followed by the street: 北京市北京市东城区 + 长安街1号.
        assertEquals("北京市北京市东城区长安街1号", lastOrderOf(user, "101").get("site").getAsString());
    }

    @Test
    public void anAddressAddedAtCheckoutShowsOnTheOrderAfterGoingBack() {
        int user = newUser();
        ActivityController<OrderPayActivity> payController = packageCheckout(user);
        OrderPayActivity pay = payController.get();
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
        // The return from the editor is delivered to the existing address list, as in the previous
        // test.
        addressController.newIntent(nextStarted(AddressActivity.class));
        // Back without picking a row: the order asks again and gets the new default address.
        click(addresses.findViewById(R.id.img_Back));
        payController.newIntent(nextStarted(OrderPayActivity.class));
        waitFor(() -> shows(pay, R.id.txt_name, "张三"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_Address).getVisibility());
        // Once an address is shown, the add-address link is hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.tv_add_new_address).getVisibility());
    }

    @Test
    public void onlyWeChatsResultForTheOrderPaysItAndThePaymentCompleteScreenLeadsToTheMineTab() {
        int user = newUser();
        // main is kept so that checkout starts from it and so that, at the end, the test can see
        // which tab it shows.
        MainActivity main = launch(user, R.id.rb_Information);
        OrderPayActivity pay = packageCheckout(user, main).get();
        JsonObject order = unpaidByWeChat(pay, user, "101");

        // A result for a payment not asked for this order is refused.
        startWeChatPayResult("wx-not-issued-for-this-order");
        // The entry screen handles the result and starts the order list; nextStarted takes that
        // intent without building the screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup();
        nextStarted(MyOrderActivity.class);
        waitFor(() -> "支付结果无效".equals(latestToast()));
        // The refused result leaves the order waiting for payment.
        assertEquals("waitpay", order.get("status").getAsString());

        // This time the result carries the prepay id the server stored for this very order.
        startWeChatPayResult(order.get("prepay_id").getAsString());
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup();
        PayComplete complete = Robolectric.buildActivity(PayComplete.class, nextStarted(PayComplete.class)).setup().get();
        assertEquals("paid", order.get("status").getAsString());
        // Paying marks the order paid and records classroom 101 as bought by the user.
        assertTrue(server.store.bought(server.store.find("users", "id", String.valueOf(user)), "101"));
        assertTrue(shows(complete, R.id.tv_OrderNumber, "订单编号：" + number(order)));
        assertTrue(shows(complete, R.id.tv_Money, "¥49"));

        // Tapping 个人中心 finishes the payment screen and starts MainActivity, and the existing main
        // then shows the Mine tab as checked and visible.
        click(complete.findViewById(R.id.tv_PersonalCenter));
        nextStarted(MainActivity.class);
        assertTrue(complete.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_My)).isChecked());
        assertTrue(QuestionMineFragment.getInstance().isVisible());
    }

    @Test
    public void anUnpaidOrderFromTheMineTabsOrdersIsPaidAgainThenCancelledAndDeleted() {
        int user = newUser();
        MainActivity main = launch(user, R.id.rb_Information);
        // The order is made unpaid with WeChat, so it is in the waitpay state before the Mine tab
        // is used.
        JsonObject order = unpaidByWeChat(packageCheckout(user, main).get(), user, "101");
        // The Mine tab is selected on the same main that checkout started from.
        click(main, R.id.rb_My);
        click(QuestionMineFragment.getInstance().getView().findViewById(R.id.tv_My_Order));
        QuestionOrderActivity mine = Robolectric.buildActivity(QuestionOrderActivity.class, nextStarted(QuestionOrderActivity.class)).setup().get();
        // The "all" tab's list is searched among the order screen's fragments; list is a final
        // copy so the lambdas below can use it.
        RecyclerView all = null;
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionOrderListFragment && "all".equals(fragment.getArguments().getString("status"))) {
                all = fragment.getView().findViewById(R.id.rv_question_order_list);
            }
        }
        RecyclerView list = all;
        waitFor(() -> rowWith(list, number(order)) != null);
        assertTrue(rowText(rowWith(list, number(order))).contains("待付款"));

        // 立即支付 opens the order itself; Alipay ends unpaid and leads to the order screen.
        rowWith(list, number(order)).performClick();
        OrderPayActivity again = Robolectric.buildActivity(OrderPayActivity.class, nextStarted(OrderPayActivity.class)).setup().get();
        waitFor(() -> shows(again, R.id.txt_total_price, "¥49"));
        // The points switch has no goods list to price on an order already made.
        click(again.findViewById(R.id.switch_address_manage_default));
        click(again.findViewById(R.id.ll_aliPay));
        click(again.findViewById(R.id.txt_topay));
        // The controller is kept because cancel and delete later lead back to this order list
        // through newIntent.
        ActivityController<MyOrderActivity> ordersController = Robolectric.buildActivity(MyOrderActivity.class, nextStarted(MyOrderActivity.class)).setup();
        MyOrderActivity orders = ordersController.get();
        // Paying again reuses the existing order, so the user still has exactly one order row.
        assertEquals(1, server.store.rows("orders", o -> o.get("user_id").getAsInt() == user).size());

        RecyclerView waitpay = orderList(orders, "waitpay");
        waitFor(() -> rowWith(waitpay, number(order)) != null);
        rowWith(waitpay, number(order)).performClick();
        UnpaidOrderActivity unpaid = Robolectric.buildActivity(UnpaidOrderActivity.class, nextStarted(UnpaidOrderActivity.class)).setup().get();
        waitFor(() -> shows(unpaid, R.id.tv_Order_Number, "订单编号：" + number(order)));
        click(unpaid.findViewById(R.id.tv_Cancel_Order));
        // Cancelling returns to the order list, and the intent is delivered to the existing
        // screen.
        ordersController.newIntent(nextStarted(MyOrderActivity.class));
        assertEquals("cancelled", order.get("status").getAsString());
        RecyclerView cancelled = orderList(orders, "cancelled");
        // The cancelled order moves from the waitpay tab to the cancelled tab.
        waitFor(() -> rowWith(cancelled, number(order)) != null && rowWith(waitpay, number(order)) == null);
        assertTrue(rowText(rowWith(cancelled, number(order))).contains("交易关闭"));

        rowWith(cancelled, number(order)).performClick();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, nextStarted(OrderDetailsActivity.class)).setup().get();
        waitFor(() -> shows(details, R.id.tv_Pay_Type, "交易关闭"));
        click(details.findViewById(R.id.tv_Delete_Order));
        // Deleting returns to the list as well; the row stays in the store with deleted set to
        // true but disappears from both the cancelled and the all tabs.
        ordersController.newIntent(nextStarted(MyOrderActivity.class));
        assertTrue(order.get("deleted").getAsBoolean());
        waitFor(() -> rowWith(cancelled, number(order)) == null);
        assertNull(rowWith(orderList(orders, "all"), number(order)));
    }

    @Test
    public void theCartTakesCoursesFromTheCourseListDropsOneAndChecksOutTheOther() {
        int user = newUser();
        launch(user, R.id.rb_My);
        click(QuestionMineFragment.getInstance().getView().findViewById(R.id.tv_Shopping_Cart));
        // A new user's cart is empty; its 添加 button leads to the course list.
        EditOrderActivity empty = Robolectric.buildActivity(EditOrderActivity.class, nextStarted(EditOrderActivity.class)).setup().get();
        click(empty.findViewById(R.id.txt_add));
        CourseListActivity courses = Robolectric.buildActivity(CourseListActivity.class, nextStarted(CourseListActivity.class)).setup().get();
        RecyclerView list = courses.findViewById(R.id.recycle_view);
        waitFor(() -> rowWith(list, "小学综合素质精讲班") != null && rowWith(list, "小学教育教学知识与能力通关班") != null);
        // The year filter offers the years the subject has classrooms in, once their reply is in.
        settle();
        click(courses.findViewById(R.id.tv_Year));
        RecyclerView years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycle_droplist);
        // The year popup has two rows: 全部 and the single year 2025.
        assertEquals(2, years.getAdapter().getItemCount());
        assertEquals("全部", text(row(years, 0).itemView, R.id.tv_Name));
        assertEquals("2025", text(row(years, 1).itemView, R.id.tv_Name));

        EditOrderActivity cart = null;
        // Each course is added from its details screen, and every add opens the cart again; cart
        // keeps the last one built, which holds both courses.
        for (String name : new String[]{"小学综合素质精讲班", "小学教育教学知识与能力通关班"}) {
            rowWith(list, name).performClick();
            CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, nextStarted(CourseDetailsActivity.class)).setup().get();
            // The test waits until the add-to-cart button is visible and the title names this
            // course, so the click adds the right course.
            waitFor(() -> details.findViewById(R.id.tv_Add_Cart).getVisibility() == View.VISIBLE && shows(details, R.id.tv_Title, name));
            click(details.findViewById(R.id.tv_Add_Cart));
            cart = Robolectric.buildActivity(EditOrderActivity.class, nextStarted(EditOrderActivity.class)).setup().get();
        }
        RecyclerView rows = cart.findViewById(R.id.recycle_view);
        waitFor(() -> rowWith(rows, "小学综合素质精讲班") != null && rowWith(rows, "小学教育教学知识与能力通关班") != null);
        assertTrue(rowText(rowWith(rows, "小学综合素质精讲班")).contains("¥199"));

        // Deleting a row removes it both from the list and from the stored cart, which leaves one
        // cart row for the user.
        rowWith(rows, "小学综合素质精讲班").findViewById(R.id.tv_Delete).performClick();
        waitFor(() -> rowWith(rows, "小学综合素质精讲班") == null);
        assertEquals(1, server.store.rows("cart", c -> c.get("user_id").getAsInt() == user).size());

        click(cart.findViewById(R.id.txt_button));
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, nextStarted(OrderPayActivity.class)).setup().get();
        RecyclerView goods = pay.findViewById(R.id.rv_Goods);
        // Only the remaining course is checked out, so the total is its ¥259 and the goods list
        // has one row.
        waitFor(() -> shows(pay, R.id.txt_total_price, "¥259") && rowWith(goods, "订单名称：小学教育教学知识与能力通关班") != null);
        assertEquals(1, goods.getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** The VIP tab of a later run: 小学综合素质考前密押题库's 购买, to the order screen once it is priced. */
    private static ActivityController<OrderPayActivity> packageCheckout(int user) {
        // launch selects the VIP tab, whose page the other overload reads.
        return packageCheckout(user, launch(user, R.id.rb_Information));
    }

    /**
     * main is not read here; the VIP page comes from the fragment's shared instance.
     */
    private static ActivityController<OrderPayActivity> packageCheckout(int user, MainActivity main) {
        View vip = VIPQuestionBankFragment.getInstance().getView();
        waitFor(() -> withText(vip, "小学综合素质考前密押题库") != null);
        row(withText(vip, "小学综合素质考前密押题库")).performClick();
        QuestionBankDetailsActivity bank = Robolectric.buildActivity(QuestionBankDetailsActivity.class,
                nextStarted(QuestionBankDetailsActivity.class)).setup().get();
        // Pending replies are let in before 购买 is tapped, so the details screen has loaded the
        // package.
        settle();
        click(bank.findViewById(R.id.tv_Pay));
        ActivityController<OrderPayActivity> pay = Robolectric.buildActivity(OrderPayActivity.class, nextStarted(OrderPayActivity.class)).setup();
        // The order screen is handed back only after its ¥49 price shows and later replies have
        // settled, so callers start from a fully loaded checkout.
        waitFor(() -> shows(pay.get(), R.id.txt_total_price, "¥49"));
        settle();
        return pay;
    }

    /** 去支付 with WeChat, the default; WeChat isn't installed, so the order stays unpaid. */
    private static JsonObject unpaidByWeChat(OrderPayActivity pay, int user, String classroomId) {
        click(pay.findViewById(R.id.txt_topay));
        // The order row may exist before WeChat's prepay id is added to it, so both are polled.
        waitFor(() -> lastOrderOf(user, classroomId) != null && lastOrderOf(user, classroomId).has("prepay_id"));
        // The server stores the prepay id before its reply reaches the screen; that reply is let in first.
        settle();
        JsonObject order = lastOrderOf(user, classroomId);
        assertEquals("waitpay", order.get("status").getAsString());
        return order;
    }

    /** What WeChat hands back to the app after a payment it accepted, as it starts WXPayEntryActivity. */
    private static void startWeChatPayResult(String prepayId) {
        // errCode 0 is the WeChat SDK's success code.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle that WXPayEntryActivity receives.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // send starts the activity named by targetPkgName and targetClassName with this bundle;
        // the intent it starts is what the callers take with nextStarted.
        MMessageActV2.send(app, args);
    }

    /** Opens the region picker once the region tree has arrived and confirms its first entries. */
    private static void pickFirstRegion(EditAddressActivity edit) {
        // The picker only opens once the region tree has arrived, so each poll taps the city row
        // again until a dialog is showing.
        waitFor(() -> {
            click(edit.findViewById(R.id.ll_City));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // 确定 is pressed without scrolling, so the picker's first entry at each level is chosen,
        // which shows as 北京市北京市东城区.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertTrue(shows(edit, R.id.tv_city, "北京市北京市东城区"));
    }

    private static JsonObject lastOrderOf(int user, String classroomId) {
        // The store is locked while reading because the server writes to it as replies are made.
        synchronized (server.store) {
            JsonObject last = null;
            // Every match overwrites last, so the result is the user's last order in store order
            // that includes the classroom, and an order with several classrooms matches if any of
            // them is this one; no match gives null.
            for (JsonObject order : server.store.rows("orders", o -> o.get("user_id").getAsInt() == user)) {
                for (JsonElement id : order.getAsJsonArray("classroom_ids")) {
                    if (id.getAsString().equals(classroomId)) {
                        last = order;
                    }
                }
            }
            return last;
        }
    }

    private static String number(JsonObject order) {
        // out_trade_no is the order number the screens show and the rows are matched by.
        return order.get("out_trade_no").getAsString();
    }

    /** The list of the order screen's tab with this status. */
    private static RecyclerView orderList(MyOrderActivity orders, String status) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyOrderListFragment && status.equals(fragment.getArguments().getString("status"))) {
                return fragment.getView().findViewById(R.id.rv_Order);
            }
        }
        // A missing tab fails the test here, where a null would only fail later.
        throw new AssertionError("no tab " + status);
    }

    private static boolean shows(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        // A view that is not laid out counts as not showing the text; the text must match exactly.
        return view != null && text.equals(view.getText().toString());
    }
}
