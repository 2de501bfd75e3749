package cn.jallevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jallevel.app.service.NotifycationService;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.activity.NewPsdActivity;
import cn.jallevel.app.ui.activity.user.AcountDetailsActivity;
import cn.jallevel.app.ui.activity.user.BasicsActivity;
import cn.jallevel.app.ui.activity.user.BindingBankActivity;
import cn.jallevel.app.ui.activity.user.CheckOutActivity;
import cn.jallevel.app.ui.activity.user.DrawingActivity;
import cn.jallevel.app.ui.activity.user.FootballGuessActivity;
import cn.jallevel.app.ui.activity.user.IdentityActivity;
import cn.jallevel.app.ui.activity.user.IntroduceActivity;
import cn.jallevel.app.ui.activity.user.NoticationActivity;
import cn.jallevel.app.ui.activity.user.OtherHomePageActivity;
import cn.jallevel.app.ui.activity.user.PrePaidActivity;
import cn.jallevel.app.ui.activity.user.ScroreDetailsActivity;
import cn.jallevel.app.ui.activity.user.UserCnterActivity;
import cn.jallevel.app.ui.activity.user.UserFollowActivity;
import cn.jallevel.app.ui.comp.NavigationBar;
import cn.jallevel.app.ui.dialog.ChangeHeaderDialog;
import cn.jallevel.app.ui.dialog.ComfirmDialog;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.fragment.BaseFragment;
import cn.jallevel.app.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

/** The user centre, used as a logged-in user uses it. */
public class UserCenterTest extends AppTest {
    /**
     * This is used to read string resources and the services the app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int icon(View v, int id) {
        // This compares the resource the drawable was made from, not its pixels.
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the given one started last, started itself. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each start can be taken only once. The
        // new activity gets that intent with its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A text of each row (not the date headers) of a log list. */
    private static List<String> rows(ListView list, int id) {
        // The adapter must be the sectioned one itself, not wrapped. Its positions include the
        // date headers, which are skipped here.
        SectionedBaseAdapter adapter = (SectionedBaseAdapter) list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (!adapter.isSectionHeader(i)) {
                texts.add(text(adapter.getView(i, null, list), id));
            }
        }
        return texts;
    }

    /** Picks an option of the picker dialog shown last. */
    private static void pick(int position) {
        // Idling runs the choice's posted work, such as opening the next picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuShowsTheUserOpensEachRowAndLogsOut() throws Exception {
        logIn("1");
        UserCnterActivity a = Robolectric.setupActivity(UserCnterActivity.class);
        assertEquals("球迷小王", text(a.getWindow().getDecorView(), R.id.tv_user_center_nick_name));
        assertEquals("金币：20", text(a.getWindow().getDecorView(), R.id.tv_user_center_coin));
        ListView menu = a.findViewById(R.id.lv_user_center);
        // There are 11 rows: the 10 pages below in order, then logging out at position 10.
        assertEquals(11, menu.getAdapter().getCount());
        Class[] pages = {PrePaidActivity.class, DrawingActivity.class, AcountDetailsActivity.class,
                ScroreDetailsActivity.class, FootballGuessActivity.class, CheckOutActivity.class, UserFollowActivity.class,
                BasicsActivity.class, IdentityActivity.class, NewPsdActivity.class};
        for (int i = 0; i < pages.length; i++) {
            // A null view is enough here. Each started intent is consumed, so every pass checks
            // only its own start.
            menu.performItemClick(null, i, i);
            assertEquals(pages[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        menu.performItemClick(null, 10, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_exit_dialog_exit).performClick();
        assertFalse(AppConfig.isLoggedIn());
        assertTrue(a.isFinishing());
    }

    @Test
    public void theDatabasesExitDialogLogsOutAndClosesItsScreen() throws Exception {
        logIn("1");
        UserCnterActivity a = Robolectric.setupActivity(UserCnterActivity.class);
        // This is the exit dialog of the zlk package. It uses the same exit button id.
        new cn.jallevel.app.ui.dialog.zlk.UserExitDialog(a).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_exit_dialog_exit).performClick();
        assertFalse(AppConfig.isLoggedIn());
        assertTrue(a.isFinishing());
    }

    @Test
    public void avatarChosenFromThePicturesBecomesTheFace() throws Exception {
        JSONObject u = server.user("id", "1");
        logIn("1");
        UserCnterActivity a = Robolectric.setupActivity(UserCnterActivity.class);
        click(a.findViewById(R.id.iv_user_center_face));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ChangeHeaderDialog);
        // Choosing from the pictures closes the sheet and starts ACTION_PICK for a result.
        sheet.findViewById(R.id.dialog_choose_header_select_pic).performClick();
        assertFalse(sheet.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 4x4 JPEG is written so the app has a decodable file to upload.
        File picture = File.createTempFile("face", ".jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(picture.toPath(), jpeg.toByteArray());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast(app.getString(R.string.change_header_sucess));
        // The server names the upload after the user id and byte count, so user 1 gets
        // "/Uploads/face/1_<size>.jpg".
        assertTrue(u.getString("face").endsWith("/Uploads/face/1_" + jpeg.size() + ".jpg"));
        assertEquals(u.getString("face"), AppConfig.currentUser.getFace());
        ImageView face = a.findViewById(R.id.iv_user_center_face);
        waitFor(() -> face.getDrawable() instanceof BitmapDrawable); // the server serves the new face
    }

    @Test
    public void rechargeIsNeverPaidByAlipayNorWechat() throws Exception {
        JSONObject u = server.user("id", "1");
        logIn("1");
        PrePaidActivity a = Robolectric.setupActivity(PrePaidActivity.class);
        assertEquals("13800000001", text(a.getWindow().getDecorView(), R.id.tv_number));
        GridView amounts = a.findViewById(R.id.gridview_pre_paid);
        // The third amount cell (index 2) yields an order with fee 50.
        amounts.getChildAt(2).performClick();
        click(a.findViewById(R.id.btn_payConfirm));
        // With no channel chosen the order goes out as alipay and ends in the cancelled confirm
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ComfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        JSONObject order = server.data.getJSONArray("orders").getJSONObject(0);
        assertEquals(50, order.getInt("fee"));
        assertEquals("alipay", order.getString("channel"));
        assertEquals("充值已取消", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_comfirm_content));
        ShadowDialog.getLatestDialog().dismiss();

        // This switches the channel to WeChat, so the second order carries "wxpay".
        click(a.findViewById(R.id.ll_group1));
        click(a.findViewById(R.id.btn_payConfirm));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        WXPayEntryActivity answer = next(a, WXPayEntryActivity.class);
        // The WeChat answer screen finishes at once and leaves the same cancelled dialog.
        assertTrue(answer.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ComfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("充值已取消", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_comfirm_content));
        assertEquals("wxpay", server.data.getJSONArray("orders").getJSONObject(1).getString("channel"));
        assertFalse(server.data.getJSONArray("orders").getJSONObject(1).getBoolean("paid"));
        // After two cancelled orders the coins stay at 20, both on the server and in the local
        // user.
        assertEquals(20, u.getInt("coin"));
        assertEquals(20, AppConfig.currentUser.getCoin());
    }

    @Test
    public void followsListGuessesOpensHomePageAndUnfollows() throws Exception {
        // The follow is seeded before logging in so the first load of the tab shows it.
        server.data.getJSONArray("user_follows").put(new JSONObject().put("user_id", "1").put("follow_id", "8"));
        logIn("1");
        Robolectric.buildActivity(MainActivity.class).create(); // the user centre opens over the main window
        UserFollowActivity a = Robolectric.setupActivity(UserFollowActivity.class);
        NavigationBar tabs = a.findViewById(R.id.follow_navbar);
        ListView users = ((BaseFragment) tabs.getFragments().get(0)).getView().findViewById(R.id.lv_usercenter_list);
        // getAdapter() counts header views, so they are subtracted here and rows start at
        // getHeaderViewsCount().
        waitFor(() -> users.getAdapter().getCount() - users.getHeaderViewsCount() == 1);
        View row = users.getAdapter().getView(users.getHeaderViewsCount(), null, users);
        assertEquals("竞猜达人", text(row, R.id.tv_user_follow_username));
        row.findViewById(R.id.ll_user_follow_home).performClick();
        assertEquals("8", next(a, OtherHomePageActivity.class).getIntent().getStringExtra(AppConfig.FOLLOW_OTHER_USER_ID));

        ArrayList<View> tab = new ArrayList<>();
        // The guesses tab is found by its label text.
        tabs.findViewsWithText(tab, app.getString(R.string.follow_tab_gamble), View.FIND_VIEWS_WITH_TEXT);
        click(tab.get(0));
        ListView gambles = ((BaseFragment) tabs.getFragments().get(1)).getView().findViewById(R.id.lv_usercenter_list);
        waitFor(() -> gambles.getAdapter().getCount() - gambles.getHeaderViewsCount() == 1);
        View gamble = gambles.getAdapter().getView(gambles.getHeaderViewsCount(), null, gambles);
        assertEquals("上海海港 VS 山东泰山", text(gamble, R.id.tv_user_gamble_match_against));
        assertEquals("玩法: 全场让分", text(gamble, R.id.tv_user_gamble_playstyle));

        // row is still the follows row built above. Its unfollow button removes the follow on the
        // server.
        row.findViewById(R.id.ll_user_follow_select_attention).performClick();
        waitForToast("取消关注用户成功");
        assertEquals(0, server.data.getJSONArray("user_follows").length());
    }

    @Test
    public void withdrawalSendsWithdrawableCoinsToTheBoundCard() throws Exception {
        // Identity, bank card and withdrawal password are seeded before logging in, so the current
        // user has them.
        JSONObject u = server.user("id", "1").put("true_name", "王小明").put("identfy", "11010519491231002X")
                .put("bank_name", "中国工商银行").put("bank_card_id", "6222020200112233445").put("bank_extract_pwd", "123456");
        logIn("1");
        DrawingActivity a = Robolectric.setupActivity(DrawingActivity.class);
        // Only the last four digits of the card are shown: "...3445" becomes "尾号3445".
        assertEquals("中国工商银行（尾号3445）", text(a.getWindow().getDecorView(), R.id.tv_drawing_bank));
        // 15 of the 20 coins are withdrawable, and taking 10 leaves 10 coins.
        assertEquals("可提款金币：15", text(a.getWindow().getDecorView(), R.id.tv_drawing_coin));
        type(a, R.id.et_drawing_num, "10");
        type(a, R.id.et_drawing_password, "123456");
        click(a.findViewById(R.id.btn_drawing));
        waitForToast(app.getString(R.string.drawing_sucess));
        assertTrue(a.isFinishing());
        assertEquals(10, u.getInt("coin"));
        assertEquals(10, AppConfig.currentUser.getCoin());
    }

    @Test
    public void withdrawalAsksForIdentityThenForABankCard() throws Exception {
        logIn("1");
        DrawingActivity a = Robolectric.setupActivity(DrawingActivity.class);
        // Without identity the screen closes at once and opens IdentityActivity with the "BINDING"
        // extra.
        assertTrue(a.isFinishing());
        Intent identity = shadowOf(a).getNextStartedActivity();
        assertEquals(IdentityActivity.class.getName(), identity.getComponent().getClassName());
        assertEquals("BINDING", identity.getStringExtra("BINDING"));

        // Setting identity on the local user alone moves the next visit on to binding a card. No
        // withdrawal request is ever sent.
        AppConfig.currentUser.setTrueName("王小明");
        AppConfig.currentUser.setIdentfy("11010519491231002X");
        a = Robolectric.setupActivity(DrawingActivity.class);
        assertTrue(a.isFinishing());
        next(a, BindingBankActivity.class);
        assertEquals(0, server.hits("/Api/User/drawing"));
    }

    @Test
    public void accountLogShowsDaysTabsAndLoadsMorePages() throws Exception {
        logIn("1");
        AcountDetailsActivity a = Robolectric.setupActivity(AcountDetailsActivity.class);
        ListView list = a.findViewById(R.id.pinnedListView);
        // The first page holds 10 rows, and the total shown is 20.
        waitFor(() -> rows(list, R.id.tv_details_num).size() == 10);
        assertEquals(Arrays.asList("-10", "+20", "+100", "-10", "+5", "+10", "-50", "+30", "-10", "+20"),
                rows(list, R.id.tv_details_num));
        assertEquals("20", text(a.getWindow().getDecorView(), R.id.tv_details_acount_total));
        assertEquals("在线提款", rows(list, R.id.tv_details_from).get(6));

        XRefreshView refresh = a.findViewById(R.id.xrefreshview);
        refresh.startLoadMore();
        // The second page adds 4 rows, giving 14. The third load adds nothing and only toasts.
        waitFor(() -> rows(list, R.id.tv_details_num).size() == 14);
        assertEquals(Arrays.asList("-30", "+50", "-10", "+10"), rows(list, R.id.tv_details_num).subList(10, 14));
        // the last page: nothing more
        refresh.startLoadMore();
        waitForToast("没有更多了");
        assertEquals(14, rows(list, R.id.tv_details_num).size());

        // The spending tab keeps only the negative rows. Of the 14 rows, -10, -10, -50, -10, -30
        // and -10 make 6.
        click(a.findViewById(R.id.ll_expend_acount));
        waitFor(() -> rows(list, R.id.tv_details_num).size() == 6);
        for (String num : rows(list, R.id.tv_details_num)) {
            assertTrue(num, num.startsWith("-"));
        }
    }

    @Test
    public void accountLogRowOfAnUnlistedTypeShowsItsOwnEntry() throws Exception {
        // Type 7 has no label of its own, so the row must show its own desc.
        server.data.getJSONArray("account_logs").put(new JSONObject().put("user_id", "1").put("type", 7)
                .put("num", 3).put("desc", "活动奖励").put("time", -100));
        logIn("1");
        ListView list = Robolectric.setupActivity(AcountDetailsActivity.class).findViewById(R.id.pinnedListView);
        waitFor(() -> rows(list, R.id.tv_details_num).size() == 10);
        ListAdapter adapter = list.getAdapter();
        // Position 0 is the first date header, so 1 is the first row. The last row's view is
        // passed in to force a rebind of a recycled view.
        View row = adapter.getView(1, adapter.getView(adapter.getCount() - 1, null, list), list); // a recycled row
        assertEquals("3", text(row, R.id.tv_details_num));
        assertEquals("活动奖励", text(row, R.id.tv_details_from));
    }

    @Test
    public void pointLogTellsWhenThereIsNoMore() throws Exception {
        logIn("1");
        ScroreDetailsActivity a = Robolectric.setupActivity(ScroreDetailsActivity.class);
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> rows(list, R.id.tv_details_num).size() == 10);
        assertEquals("兑换金币", rows(list, R.id.tv_details_from).get(0));
        assertEquals("支出", rows(list, R.id.tv_details_state).get(0));
        XRefreshView refresh = a.findViewById(R.id.xrefreshview);
        // Only one request fails. Hits count 1 for the first page, 2 for the failure, 3 for the
        // retry, 4 for the empty page and 5 for the refresh.
        server.fault("/Api/User/pointLog", 500, "");
        refresh.startLoadMore();
        waitForToast(app.getString(R.string.net_error));
        refresh.startLoadMore(); // the page that failed is asked again
        // 12 rows means the failed page was loaded on retry, not skipped.
        waitFor(() -> rows(list, R.id.tv_details_num).size() == 12);
        refresh.startLoadMore();
        waitForToast("没有更多了");
        assertEquals(12, rows(list, R.id.tv_details_num).size());
        refresh.startRefresh();
        // A refresh drops the extra pages, bringing the list back to the first page's 10 rows.
        waitFor(() -> server.hits("/Api/User/pointLog") == 5 && rows(list, R.id.tv_details_num).size() == 10);
    }

    @Test
    public void basicProfileAndIntroductionEdit() throws Exception {
        JSONObject u = server.user("id", "1");
        logIn("1");
        BasicsActivity a = Robolectric.setupActivity(BasicsActivity.class);
        View v = a.getWindow().getDecorView();
        assertEquals("球迷小王", text(v, R.id.tv_basic_name));
        assertEquals("13800000001", text(v, R.id.tv_basic_phonenumber));
        assertEquals("看球十年", text(v, R.id.tv_basic_introduce));

        click(a.findViewById(R.id.rl_basics_introduce));
        // The editor is started for a result, and its result is handed back by hand through
        // receiveResult below.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        IntroduceActivity edit = Robolectric.buildActivity(IntroduceActivity.class, intent).setup().get();
        assertEquals("看球十年", ((EditText) edit.findViewById(R.id.et_descript)).getText().toString());
        type(edit, R.id.et_descript, "只看英超");
        // This header text is the save action. It saves to the server and the local user, then
        // finishes.
        click(edit.findViewById(R.id.head_tv_content));
        waitFor(edit::isFinishing);
        assertEquals("只看英超", u.getString("descript"));
        assertEquals("只看英超", AppConfig.currentUser.getDescript());
        shadowOf(a).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("只看英超", text(v, R.id.tv_basic_introduce));
    }

    @Test
    public void identityIsConfirmedThenShownMasked() throws Exception {
        JSONObject u = server.user("id", "1");
        logIn("1");
        IdentityActivity a = Robolectric.setupActivity(IdentityActivity.class);
        type(a, R.id.et_name, "王小明");
        type(a, R.id.et_icno, "11010519491231002X");
        click(a.findViewById(R.id.btn_subjcet));
        waitForToast(app.getString(R.string.identy_ic_sucess));
        assertTrue(a.isFinishing());
        assertEquals("王小明", u.getString("true_name"));

        // already confirmed: masked, nothing to submit
        a = Robolectric.setupActivity(IdentityActivity.class);
        EditText name = a.findViewById(R.id.et_name);
        // The masked name keeps its first character. The ID keeps its first 4 and last 4 of 18
        // characters.
        assertEquals("王**", name.getText().toString());
        assertEquals("1101****002X", ((EditText) a.findViewById(R.id.et_icno)).getText().toString());
        assertFalse(name.isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.btn_subjcet).getVisibility());
    }

    @Test
    public void bankCardIsBoundWithThePickersThenWithdrawalOpens() throws Exception {
        JSONObject u = server.user("id", "1").put("true_name", "王小明").put("identfy", "11010519491231002X");
        logIn("1");
        BindingBankActivity a = Robolectric.setupActivity(BindingBankActivity.class);
        type(a, R.id.et_binding_username, "王小明");
        click(a.findViewById(R.id.tv_bank_province));
        // Index 2 picks the province, then index 1 picks the city of the second picker.
        pick(2);
        pick(1);
        assertEquals("广东 深圳", text(a.getWindow().getDecorView(), R.id.tv_bank_province));
        click(a.findViewById(R.id.btn_binding)); // no bank yet: the bank picker opens
        // The toast is shown during the click, so there is no need to wait.
        assertEquals("请绑定银行卡", ShadowToast.getTextOfLatestToast());
        pick(1);
        type(a, R.id.et_bank_no, "6222020200112233445");
        type(a, R.id.et_bind_draw_password, "123456");
        click(a.findViewById(R.id.btn_binding));
        waitForToast("绑定银行卡成功");
        assertEquals("中国银行", u.getString("bank_name"));
        // Once a card is bound, the same button leads to withdrawal.
        assertEquals("提款", text(a.getWindow().getDecorView(), R.id.btn_binding));
        assertEquals("深圳", u.getString("city"));
        assertEquals("6222020200112233445", AppConfig.currentUser.getBankCardId());

        click(a.findViewById(R.id.btn_binding));
        assertTrue(a.isFinishing());
        next(a, DrawingActivity.class);
    }

    @Test
    public void messagesShowNewAndReadMarksAndAreReadOnBack() throws Exception {
        logIn("1");
        NoticationActivity a = Robolectric.setupActivity(NoticationActivity.class);
        ListView list = a.findViewById(R.id.lv_notification);
        // The newest message comes first. Row 0 carries the read icon and row 1 the new icon.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("竞猜结算通知", text(newest, R.id.tv_notify_title));
        assertEquals(R.drawable.ic_message_read, icon(newest, R.id.iv_notify_image));
        assertEquals(R.drawable.ic_message_new, icon(list.getAdapter().getView(1, null, list), R.id.iv_notify_image));
        assertEquals("系统通知通知", text(list.getAdapter().getView(1, null, list), R.id.tv_notify_title));
        // Going back sends one readMsg request, after which the first message is marked read on
        // the server.
        click(a.findViewById(R.id.head_iv_back));
        assertTrue(a.isFinishing());
        waitFor(() -> server.hits("/Api/User/readMsg") == 1);
        waitFor(() -> server.data.optJSONArray("messages").optJSONObject(0).optInt("read") == 1);
    }

    @Test
    public void newMessagesMarkTheMenuUntilTheMessagesAreOpened() throws Exception {
        // An unread message makes the main window's menu show the new-message mark.
        server.data.getJSONArray("messages").getJSONObject(1).put("read", 0);
        logIn("1");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(app).getNextStartedService(); // the match monitor
        // Services are not run by themselves, so the polling service is created by hand from its
        // intent.
        Intent poll = shadowOf(app).getNextStartedService();
        assertEquals(NotifycationService.class.getName(), poll.getComponent().getClassName());
        Robolectric.buildService(NotifycationService.class, poll).create();
        View mark = main.findViewById(R.id.sliding_menu_new_msg);
        waitFor(() -> mark.getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.sliding_menu_header));
        UserCnterActivity centre = next(main, UserCnterActivity.class);
        // In the user centre this header text opens the messages, and opening them hides the mark.
        click(centre.findViewById(R.id.head_tv_content));
        ListView list = next(centre, NoticationActivity.class).findViewById(R.id.lv_notification);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("系统通知通知", text(list.getAdapter().getView(1, null, list), R.id.tv_notify_title));
        assertEquals(View.GONE, mark.getVisibility());
    }

    @Test
    public void purchaseRecordsShowTheGuessesPaidFor() throws Exception {
        // Trade 701 is a guess not yet started, and 702 is a settled one.
        server.data.getJSONArray("trades").put(new JSONObject().put("user_id", "1").put("gamble_id", "701"))
                .put(new JSONObject().put("user_id", "1").put("gamble_id", "702"));
        logIn("1");
        CheckOutActivity a = Robolectric.setupActivity(CheckOutActivity.class);
        ListView list = a.findViewById(R.id.lv_usercenter_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        View pending = list.getAdapter().getView(0, null, list);
        assertEquals("未开赛", text(pending, R.id.tv_user_check_state));
        assertEquals(View.GONE, pending.findViewById(R.id.tv_user_check_full).getVisibility());
        // a settled guess drawn in the recycled row shows its result again
        View row = list.getAdapter().getView(1, pending, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_user_check_win).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_user_check_state).getVisibility());
        assertEquals("竞猜达人", text(row, R.id.tv_user_check_nick_name));
        assertEquals("利物浦 VS 曼城", text(row, R.id.tv_user_check_team_name));
        assertEquals("盘口: -0.5 (0.90)", text(row, R.id.tv_user_check_handcp));
        assertEquals("利物浦", text(row, R.id.tv_user_check_result));
    }

    @Test
    public void footballGuessStatsCountResultsByPeriod() throws Exception {
        logIn("1");
        FootballGuessActivity a = Robolectric.setupActivity(FootballGuessActivity.class);
        // The list is built before the reply arrives, so the record request is awaited first.
        waitFor(() -> server.hits("/Api/User/guessRecord") == 1);
        ListView list = a.findViewById(R.id.lv_usercenter_list);
        // Row 3's week count fills in only once the reply is bound.
        waitFor(() -> !text(list.getAdapter().getView(3, null, list), R.id.tv_count_week).isEmpty());
        ListAdapter adapter = list.getAdapter();
        assertEquals(5, adapter.getCount());
        assertEquals("1", text(adapter.getView(3, null, list), R.id.tv_count_season));
        assertEquals("0", text(adapter.getView(0, null, list), R.id.tv_count_season));
    }
}
