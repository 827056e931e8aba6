/*
 * Drives the customer's my tab end to end under Robolectric against a local stub server. Each test
 * reaches the page through myTab, which passes the bottom bar's login gate, then clicks through
 * the settings, profile, password, company-information, photo, customer-service and share flows
 * and checks the toasts, dialogs, started intents and what the server stored. Accounts are either
 * the seeded phone 13800138000 or fresh ones from newAccount, which registers over HTTP in three
 * ordered calls. Login state lives in AppUtils and is shared by all tests, so it is cleared after
 * each one and every myTab call meets the login gate again.
 */
package com.quasanix.jiyuncustomer.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quasanix.jiyuncustomer.Backend;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.model.event.EventBusEvent;
import com.quasanix.jiyuncustomer.model.event.WaybillSearchEvent;
import com.quasanix.jiyuncustomer.ui.findcar.activity.SelectAddressDialogActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.CompanyInformationActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.ModifyPwdActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.ModifyUserNameActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.SettingActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.UserInfoActivity;
import com.quasanix.jiyuncustomer.ui.my.fragment.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;

import app.util.AppUtils;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric simulates activities, dialogs, toasts and the main looper inside the JVM; server
 * replies come back asynchronously, so tests wait on them with Backend.waitUntil instead of
 * asserting at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * newAccount registers with this digest while every login types the plain password, so new
     * accounts and the seeded account log in with the same text.
     */
    private static final String PASSWORD_MD5 = "e14fcd72fc01736928c70c08a0328de5"; // 123456
    /**
     * Expected as the web page URL in both WeChat share intents, the chat one and the moments one.
     */
    private static final String APP_LINK = "https://a.app.qq.com/o/simple.jsp?pkgname=com.quasanix.jiyuncustomer";
    /** WeChat's signing certificate, which the WeChat open SDK checks before it hands a share to WeChat. */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    static {
        // Set in a static block so the property exists before any test runs; the chat share later
        // expects this same app id inside the _mmessage_content extra.
        System.setProperty("jiyun.weixin.appid", "wx0123456789abcdef");
    }

    @After
    public void logOut() {
        // Without this, the next test's tab click would find a cached login and no LoginActivity
        // would start for myTab to fill.
        AppUtils.clearLoginCache();
    }

    /**
     * Compares the seeded customer with a fresh, uncertified one: the seeded page shows no prompt
     * and shows the annual agreement row, while the new account gets the complete-company prompt
     * and that row is hidden.
     */
    @Test
    public void myPageShowsTheCustomerAndAsksANewOneToCompleteTheCompany() {
        MyFragment my = myTab("13800138000", "123456");
        View page = my.requireView();
        assertEquals("张伟", text(page, R.id.tv_name));
        assertEquals("", text(page, R.id.tv_perfect_info));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_annual_agreement).getVisibility());
        assertEquals("v1.0.0", text(page, R.id.tv_version));

        // Logs out mid-test so the second myTab meets the login gate again, as the first one did.
        AppUtils.clearLoginCache();
        String phone = newAccount("新客户");
        View fresh = myTab(phone, "123456").requireView();
        assertEquals("新客户", text(fresh, R.id.tv_name));
        assertEquals("完善企业信息", text(fresh, R.id.tv_perfect_info));
        assertEquals(View.GONE, fresh.findViewById(R.id.ll_annual_agreement).getVisibility());
    }

    /**
     * Walks from settings to user info to the name editor. An empty name is refused on the device
     * with a toast; a padded name is saved and then shows on user info, on the my page and on a
     * newly built user-info screen.
     */
    @Test
    public void changeTheNameThroughSettingsAndAnEmptyOneIsRefused() {
        String phone = newAccount("旧名字");
        MyFragment my = myTab(phone, "123456");
        SettingActivity setting = open(my, R.id.tv_setting, SettingActivity.class);
        setting.findViewById(R.id.ll_user_info).performClick();
        UserInfoActivity info = Backend.next(setting, UserInfoActivity.class);
        assertEquals("旧名字", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(phone, ((TextView) info.findViewById(R.id.tv_account)).getText().toString());

        info.findViewById(R.id.ll_user_name).performClick();
        ModifyUserNameActivity modify = Backend.next(info, ModifyUserNameActivity.class);
        EditText name = modify.findViewById(R.id.cet_user_name);
        assertEquals("旧名字", name.getText().toString());
        name.setText("");
        modify.findViewById(R.id.toolbar_right_tv).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        // The surrounding spaces are expected to be trimmed: every later check looks for the bare
        // name.
        name.setText(" 新名字 ");
        modify.findViewById(R.id.toolbar_right_tv).performClick();
        Backend.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("新名字", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        // The my page refreshes after the save on its own schedule, so this waits rather than
        // asserting straight away.
        Backend.waitUntil(() -> "新名字".equals(text(my.requireView(), R.id.tv_name)));
        Backend.waitUntil(modify::isFinishing);
        // A screen built from scratch loads the name again, so this shows the change was stored
        // and not only written into the views that were already open.
        assertEquals("新名字", Robolectric.buildActivity(UserInfoActivity.class).setup().get()
                .<TextView>findViewById(R.id.tv_user_name).getText().toString());
    }

    /**
     * The finish button stays disabled until all three fields hold text. After the change, the new
     * password logs in and the old one gets the login-error dialog.
     */
    @Test
    public void changeThePasswordThenLogInWithTheNewOne() {
        String phone = newAccount("改密码");
        ModifyPwdActivity modify = modifyPwd(myTab(phone, "123456"));
        View finish = modify.findViewById(R.id.tv_finish);
        assertFalse(finish.isEnabled());
        fillPasswords(modify, "123456", "abc12345", "abc12345");
        assertTrue(finish.isEnabled());
        finish.performClick();
        Backend.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitUntil(modify::isFinishing);

        // login returns a finishing activity only when the login succeeded, so isFinishing tells
        // success from failure.
        assertTrue(login(phone, "abc12345").isFinishing());
        assertFalse(login(phone, "123456").isFinishing());
        assertEquals("账号或密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    /**
     * Length and confirmation are checked on the device with an immediate toast, while a wrong old
     * password is only rejected after a server round trip. A rejected change leaves the original
     * password working.
     */
    @Test
    public void passwordChangeRefusesAShortOrUnmatchedNewOneAndAWrongOldOne() {
        String phone = newAccount("密码规则");
        ModifyPwdActivity modify = modifyPwd(myTab(phone, "123456"));
        fillPasswords(modify, "123456", "12345", "12345");
        // Taps go through click so that repeated taps on the same button are spaced past the
        // listener's guard.
        click(modify.findViewById(R.id.tv_finish));
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        fillPasswords(modify, "123456", "1234567", "7654321");
        click(modify.findViewById(R.id.tv_finish));
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        // Valid new passwords with the wrong old one, so only the server can refuse this attempt.
        fillPasswords(modify, "000000", "1234567", "1234567");
        click(modify.findViewById(R.id.tv_finish));
        Backend.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the server refuses the change.
        assertFalse(modify.isFinishing());
        assertTrue(login(phone, "123456").isFinishing());
    }

    /**
     * Confirming the exit dialog clears the login, closes settings and returns to the main screen.
     * Tapping the my tab there again leaves the bar on the first tab and starts the login screen.
     */
    @Test
    public void logOutClearsTheLoginAndTheTabsAskForItAgain() {
        MyFragment my = myTab("13800138000", "123456");
        SettingActivity setting = open(my, R.id.tv_setting, SettingActivity.class);
        setting.findViewById(R.id.btn_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.confirm_btn).performClick();

        assertFalse(AppUtils.isLoggedIn());
        assertTrue(setting.isFinishing());
        MainActivity main = Backend.next(setting, MainActivity.class);
        // Index 3 is the my tab, the same one myTab taps.
        main.bindingView.bottomBar.tabs.get(3).performClick();
        // The bar stays at position 0 because the gate starts the login screen instead of
        // switching tabs.
        assertEquals(0, main.bindingView.bottomBar.getCurrentItemPosition());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills every text field, both regions and the licence photo; commit enables only once all are
     * set. After submitting, the prompt clears and the reopened form is read-only and under
     * review, with the licence served back byte for byte.
     */
    @Test
    public void submitCompanyInformationWithALicencePhotoThenSeeItReadOnly() throws Exception {
        String phone = newAccount("认证客户");
        MyFragment my = myTab(phone, "123456");
        CompanyInformationActivity form = open(my, R.id.ll_company_info, CompanyInformationActivity.class);
        // For a new account the my page hands the form customerId "0".
        assertEquals("0", form.getIntent().getStringExtra("customerId"));
        int[] fields = {R.id.et_company, R.id.et_contact_name, R.id.et_phone, R.id.et_address_detail, R.id.et_billing_title,
                R.id.et_shuihao, R.id.et_bank, R.id.et_bank_account, R.id.et_billing_phone, R.id.et_billing_address_detail};
        String[] values = {"示例物流有限公司", "王五", "13700001111", "人民路1号", "示例物流有限公司",
                "91310000123456789X", "示例银行", "6222000011112222", "021-55500000", "人民路1号"};
        // Fields and values are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        // The contact region alone does not enable commit; the photo and the billing region are
        // still missing.
        pickRegion(form, R.id.tv_contact_address, "contactAddress", "上海市", "上海市", "浦东新区");
        assertEquals("上海市 - 上海市 - 浦东新区", text(form.getWindow().getDecorView(), R.id.tv_contact_address));
        assertFalse(form.findViewById(R.id.btn_commit).isEnabled());

        // The file holds arbitrary bytes; only their round trip through upload and download is
        // checked.
        File licence = File.createTempFile("licence", ".png");
        Files.write(licence.toPath(), "licence image".getBytes(StandardCharsets.UTF_8));
        pickPhoto(form, form.findViewById(R.id.img_upload), licence);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ibtn_delete).getVisibility());
        assertFalse(form.findViewById(R.id.btn_commit).isEnabled());
        // The billing region, chosen last, completes the form.
        pickRegion(form, R.id.tv_billing_address, "billingAddress", "北京市", "北京市", "朝阳区");
        assertTrue(form.findViewById(R.id.btn_commit).isEnabled());
        form.findViewById(R.id.btn_commit).performClick();
        Backend.waitUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The prompt text becomes empty once the my page reloads after the submit.
        Backend.waitUntil(() -> "".contentEquals(text(my.requireView(), R.id.tv_perfect_info)));

        CompanyInformationActivity view = open(my, R.id.ll_company_info, CompanyInformationActivity.class);
        View page = view.getWindow().getDecorView();
        Backend.waitUntil(() -> Backend.showsText(page, "审核中"));
        assertEquals("示例物流有限公司", text(page, R.id.et_company));
        assertEquals("北京市 - 北京市 - 朝阳区", text(page, R.id.tv_billing_address));
        assertEquals("91310000123456789X", text(page, R.id.et_shuihao));
        assertFalse(page.findViewById(R.id.et_company).isEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.btn_commit).getVisibility());
        // The image view's tag holds the uploaded file's URL, which must lie under the stub
        // server's upload path.
        String url = String.valueOf(page.findViewById(R.id.img_upload).getTag());
        assertTrue(url, url.startsWith("http://127.0.0.1:" + Backend.server().port() + "/files/upload/"));
        // Downloading the stored file shows that the upload kept the exact bytes.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(licence.toPath()), in.readAllBytes());
        }
    }

    /**
     * Picking a head photo uploads it, and Glide then loads the URL the server returned. The wait
     * reads Glide's target tag, whose string form contains the request model and therefore that
     * URL.
     */
    @Test
    public void headPhotoIsPickedAndUploaded() throws Exception {
        MyFragment my = myTab("13800138000", "123456");
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), "head photo".getBytes(StandardCharsets.UTF_8));
        ImageView head = my.requireView().findViewById(R.id.iv_head_photo);
        pickPhoto(my.requireActivity(), head, photo);
        String prefix = "[model=http://127.0.0.1:" + Backend.server().port() + "/files/upload/";
        Backend.waitUntil(() -> String.valueOf(head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains(prefix));
    }

    /**
     * Tapping customer service opens a confirm dialog with the hotline number. Only confirming
     * starts ACTION_DIAL, with a tel: URI of that number.
     */
    @Test
    public void customerServiceOpensTheDialerWithTheNumberAfterConfirming() {
        MyFragment my = myTab("13800138000", "123456");
        my.requireView().findViewById(R.id.ll_call_customer_phone).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("客服电话", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        assertEquals("021-55501234", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.confirm_btn).performClick();
        Intent dial = shadowOf(my.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-55501234", dial.getDataString());
    }

    /**
     * Without WeChat installed, the share dialog closes and the SDK's error toast appears. Once a
     * package with WeChat's name and certificate is installed, the chat and moments shares start
     * WeChat with the app link and the matching scene.
     */
    @Test
    public void shareHandsTheAppsLinkToWeChatOrSaysItIsNotInstalled() {
        MyFragment my = myTab("13800138000", "123456");
        Dialog share = share(my, R.id.iv_wx);
        assertFalse(share.isShowing());
        assertEquals("错误码：2008 错误信息：没有安装应用", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        // Robolectric's package manager knows only the packages installed through its shadow, so
        // this install is what makes WeChat visible to the SDK.
        shadowOf(my.requireActivity().getPackageManager()).installPackage(weChat);
        // The dialog is opened again because the first attempt closed it.
        share(my, R.id.iv_wx);
        Intent chat = shadowOf(my.requireActivity()).getNextStartedActivity();
        assertEquals("com.tencent.mm", chat.getComponent().getPackageName());
        assertEquals(APP_LINK, chat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals("weixin://sendreq?appid=wx0123456789abcdef", chat.getStringExtra("_mmessage_content"));
        share(my, R.id.iv_pyq);
        Intent moments = shadowOf(my.requireActivity()).getNextStartedActivity();
        assertEquals(APP_LINK, moments.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    // ---------------------------------------------------------------- helpers

    /** Registers a new, not certified account with password 123456 on the stub server; returns its phone. */
    private static String newAccount(String name) {
        StubServer server = Backend.server();
        // Gives 137 plus eight zero-padded digits; for example, nextInt returning 42 gives
        // 13700000042. A clash with an earlier registration would fail the 200 check below.
        String phone = "137" + String.format("%08d", new Random().nextInt(100_000_000));
        // The calls must run in this order: the image-code key names the captcha, the SMS request
        // answers it with the gap the server reports for that key, and registration sends the SMS
        // code the server recorded for the phone under the same type 0.
        String key = get(server, "system/getImageCode/v1").getAsJsonObject("data").get("imageCodeKey").getAsString();
        get(server, "system/getCode/v1?type=0&userName=" + phone + "&imageCodekey=" + key + "&x=" + server.captchaGapX(key));
        // The name is URL-encoded because it is not ASCII.
        JsonObject done = get(server, "system/register/v1?userName=" + phone + "&name=" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8)
                + "&password=" + PASSWORD_MD5 + "&code=" + server.lastSmsCode(phone, 0));
        // The whole reply is the failure message, so a refused registration shows the server's
        // answer.
        assertEquals(done.toString(), 200, done.get("code").getAsInt());
        return phone;
    }

    /**
     * Sends a GET to the stub server and parses the body as one JSON object. Any I/O or parse
     * failure becomes an unchecked exception, so callers need no throws clause.
     */
    private static JsonObject get(StubServer server, String path) {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in on the login screen; it finishes when the login succeeds. */
    private static LoginActivity login(String phone, String password) {
        // Called only for its side effect before the screen starts, as myTab does; the return
        // value is unused.
        Backend.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillLogin(login, phone, password);
        // The latest dialog is remembered before the click, so the wait below can tell a newly
        // shown dialog from an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.tv_login).performClick();
        // Done when logged in, or when the login-failed dialog (not the progress dialog) shows.
        Backend.waitUntil(() -> login.isFinishing()
                || ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof app.ui.dialog.ConfirmDialog);
        return login;
    }

    /**
     * Tab index 1 selects the mode whose fields are et_mobile and et_mode1_pwd, so it is selected
     * before they are filled.
     */
    private static void fillLogin(LoginActivity login, String phone, String password) {
        ((TabLayout) login.findViewById(R.id.tl_loginMode)).getTabAt(1).select();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.et_mode1_pwd)).setText(password);
    }

    /** The my tab, reached through the bottom bar's login gate, once it shows the customer. */
    private static MyFragment myTab(String phone, String password) {
        Backend.server();
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While logged out, tapping tab 3 starts LoginActivity instead of showing the page.
        start.bindingView.bottomBar.tabs.get(3).performClick();
        LoginActivity login = Backend.next(start, LoginActivity.class);
        fillLogin(login, phone, password);
        login.findViewById(R.id.tv_login).performClick();
        // The login screen starts MainActivity only after a successful reply, so a started
        // activity marks the end of the request.
        Backend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Backend.next(login, MainActivity.class);
        // The main screen comes back on tab 3, the tab that triggered the gate.
        assertEquals(3, main.bindingView.bottomBar.getCurrentItemPosition());
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyFragment) {
                // The fragment exists before its data arrives; the phone number appearing shows
                // the customer info has loaded.
                Backend.waitUntil(() -> phone.contentEquals(text(page.requireView(), R.id.tv_phone)));
                return (MyFragment) page;
            }
        }
        throw new AssertionError("my tab not shown");
    }

    /**
     * Clicks a row on the my page and returns the screen it started; click lets several opens in
     * one test pass the guard.
     */
    private static <T extends Activity> T open(MyFragment my, int row, Class<T> screen) {
        click(my.requireView().findViewById(row));
        return Backend.next(my.requireActivity(), screen);
    }

    private static ModifyPwdActivity modifyPwd(MyFragment my) {
        SettingActivity setting = open(my, R.id.tv_setting, SettingActivity.class);
        setting.findViewById(R.id.ll_modify_pwd).performClick();
        return Backend.next(setting, ModifyPwdActivity.class);
    }

    private static void fillPasswords(ModifyPwdActivity modify, String old, String fresh, String again) {
        ((EditText) modify.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) modify.findViewById(R.id.et_new_pwd)).setText(fresh);
        ((EditText) modify.findViewById(R.id.et_once_again_pwd)).setText(again);
    }

    /** Clicks past the half-second guard of the app's click listeners. */
    private static void click(View view) {
        // Advancing the main looper clock by one second, more than the half-second guard, lets the
        // next tap through even right after another one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Opens the region dialog from the form and answers as it does, with the EventBus event named by "from". */
    private static void pickRegion(Activity form, int row, String from, String province, String city, String area) {
        click(form.findViewById(row));
        // The dialog activity is never run; the test only checks the intent it would receive and
        // then posts the answer itself.
        Intent dialog = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectAddressDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(from, dialog.getBundleExtra("bundle").getString("from"));
        WaybillSearchEvent.AddressBean bean = new WaybillSearchEvent.AddressBean();
        bean.setProvince(province);
        bean.setCity(city);
        bean.setArea(area);
        // The form receives the region as an EventBus event tagged with from, the same tag as in
        // the intent, so the contact and billing rows each get their own answer.
        EventBus.getDefault().post(new EventBusEvent(from, bean));
        // Runs pending main-looper work so the form has shown the region before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that opens the picture selector and answers it with the file. */
    private static void pickPhoto(Activity host, View opener, File file) {
        click(opener);
        Intent picker = shadowOf(host).getNextStartedActivity();
        assertNotNull(picker);
        // The started intent must target a class of the picture selector library.
        assertTrue(picker.getComponent().getClassName(), picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The selection is delivered as the activity result, built with the library's own helper,
        // which is the form the app reads from a real pick.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the share dialog from the my page and picks a platform; returns the dialog. */
    private static Dialog share(MyFragment my, int platform) {
        // Opened through click so that a second share in the same test passes the guard.
        click(my.requireView().findViewById(R.id.ll_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(platform).performClick();
        return share;
    }

    private static String text(View root, int id) {
        // Fails with ClassCastException or NullPointerException if the id is not a TextView in
        // root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
