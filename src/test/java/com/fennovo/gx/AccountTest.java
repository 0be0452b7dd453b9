/*
 * Robolectric tests for the member flows: registering with an SMS code, logging in, refusing bad
 * logins, the My tab's guest and member states with logout, resetting a forgotten password, and
 * changing a password. Each test drives real screens with typed text and clicks. It reads SMS
 * codes from the ShopServer replacement and reads the stored login through member(). Where a
 * screen calls the server, the test waits for a toast or for the screen to finish instead of
 * asserting at once.
 */
package com.fennovo.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fennovo.gx.shenbg.activity.ChangePwdActivity;
import com.fennovo.gx.shenbg.activity.ForgetPwdActivity;
import com.fennovo.gx.shenbg.activity.LoginActivity;
import com.fennovo.gx.shenbg.activity.RegisterActivity;
import com.fennovo.gx.shenbg.activity.TabMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

public class AccountTest extends TestSupport {
    /**
     * Phone number used for a new registration. The other test only uses it to reach refusals.
     */
    static final String NEW_PHONE = "13700000000";

    /**
     * Reads the error text set on an EditText. The register, login and change screens report empty
     * or wrong fields this way rather than with a toast.
     */
    static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    /** The My tab, started with the intent Tab_HomeActivity gives it. */
    static ActivityController<TabMoreActivity> myTab() {
        ActivityController<TabMoreActivity> c = Robolectric.buildActivity(TabMoreActivity.class).setup();
        // Runs whatever the tab posted during setup, so its member views are filled before a test
        // reads them.
        idleFor(0);
        return c;
    }

    /** Logs in through LoginActivity with the given phone and password; returns the screen. */
    static LoginActivity loginAs(LoginActivity login, String phone, String password) {
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void registerWithSmsCodeFromLoginThenLogIn() {
        ActivityController<TabMoreActivity> tab = myTab();
        // While logged out, tapping the member label opens the login screen.
        click(tab.get(), R.id.tv_member);
        LoginActivity login = next(tab.get(), LoginActivity.class);
        click(login, R.id.btn_register);
        RegisterActivity register = next(login, RegisterActivity.class);

        type(register, R.id.ed_phone, NEW_PHONE);
        click(register, R.id.btn_getCode);
        waitUntil(() -> "验证短信已发送，请稍后...".equals(lastToast()));
        // A second request right after the first is refused with a wait-one-minute toast, so the
        // server's rate limit is exercised too.
        click(register, R.id.btn_getCode);
        waitUntil(() -> "请勿频繁获取，稍后1分钟再试试".equals(lastToast()));

        type(register, R.id.ed_pwd, "654321");
        type(register, R.id.ed_pwd2, "654321");
        // Uses the code the ShopServer replacement issued for this phone, so registration
        // succeeds.
        type(register, R.id.ed_code, ShopServer.smsCode(NEW_PHONE));
        click(register, R.id.isRegister);
        waitUntil(register::isFinishing);
        assertEquals("注册成功,请登录！", lastToast());

        // Goes back to the login screen opened earlier, which is still open under the finished
        // register screen.
        loginAs(login, NEW_PHONE, "654321");
        waitUntil(login::isFinishing);
        // A successful login stores the phone and some user id in the member store.
        assertEquals(NEW_PHONE, member("Phone"));
        assertTrue(member("UserID") != null);
        overHttps("register.action", "ConsumerLogin.action");
    }

    @Test
    public void registerRefusesEachEmptyFieldAMismatchAndAWrongCode() {
        // Each failed tap fills one more field, so the checks are reached in order: phone,
        // password, repeat, mismatch, code.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.btn_getCode);
        // Asking for a code without a phone is refused with a toast, not a field error.
        assertEquals("请输入正确的手机号码", lastToast());
        click(register, R.id.isRegister);
        assertEquals("请输入手机号码", error(register, R.id.ed_phone));
        type(register, R.id.ed_phone, NEW_PHONE);
        click(register, R.id.isRegister);
        assertEquals("请输入密码", error(register, R.id.ed_pwd));
        type(register, R.id.ed_pwd, "654321");
        click(register, R.id.isRegister);
        assertEquals("请再次输入密码", error(register, R.id.ed_pwd2));
        type(register, R.id.ed_pwd2, "654322");
        click(register, R.id.isRegister);
        // A mismatch between the two passwords is a toast. An empty field is a field error.
        assertEquals("密码不一致，请重新输入~", lastToast());
        type(register, R.id.ed_pwd2, "654321");
        click(register, R.id.isRegister);
        assertEquals("请输入验证码", error(register, R.id.ed_code));

        click(register, R.id.btn_getCode);
        waitUntil(() -> ShopServer.smsCode(NEW_PHONE) != null);
        // Types a code that surely differs from the issued one: 000001 if the issued code was
        // 000000, otherwise 000000.
        type(register, R.id.ed_code, ShopServer.smsCode(NEW_PHONE).equals("000000") ? "000001" : "000000");
        click(register, R.id.isRegister);
        waitUntil(() -> "验证码不存在或已经过期".equals(lastToast()));
        // A wrong code leaves the register screen open.
        assertTrue(!register.isFinishing());
    }

    @Test
    public void loginRefusesAWrongPasswordAndADisabledAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        assertEquals("请输入手机号码", error(login, R.id.phone));
        type(login, R.id.phone, DEMO_PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", error(login, R.id.pwd));

        loginAs(login, DEMO_PHONE, "wrong");
        waitUntil(() -> "帐号或密码错误".equals(lastToast()));
        // Another seeded number, whose account is disabled even with the demo password.
        loginAs(login, "13900000000", DEMO_PASSWORD);
        waitUntil(() -> "您的帐号已被禁用，请联系客服".equals(lastToast()));
        assertTrue(!login.isFinishing());
        // Neither refused login stores a user id.
        assertNull(member("UserID"));
    }

    @Test
    public void myTabShowsMemberAndWalletAndLogsOut() {
        ActivityController<TabMoreActivity> tab = myTab();
        TabMoreActivity my = tab.get();
        assertEquals("请点此登录~", text(my, R.id.tv_member));
        // Each member-only entry sends a guest to the login screen instead.
        for (int id : new int[] {R.id.myOrder, R.id.myCoupons, R.id.changepwd, R.id.myAddr}) {
            click(my, id);
            next(my, LoginActivity.class);
        }
        // The tab is stopped, logged in behind its back, then restarted. Its resume path must
        // refresh the member views without a new activity.
        tab.pause().stop();
        login();
        tab.restart().resume();
        idleFor(0);
        assertEquals(DEMO_PHONE, text(my, R.id.tv_member));
        // The wallet shows two decimals when logged in. After logout it reads "0.0元" instead.
        assertEquals("20.00元", text(my, R.id.mywallet));
        // Once logged in, the member label is disabled, so tapping it no longer opens the login
        // screen.
        assertTrue(!my.findViewById(R.id.tv_member).isEnabled());
        assertEquals(R.drawable.bg_my_account1, avatar(my));
        assertEquals(View.VISIBLE, my.findViewById(R.id.exit).getVisibility());

        click(my, R.id.exit);
        // Logging out goes through a confirm dialog. Only its positive button clears the stored
        // user id.
        press(dialog("是否注销当前帐号？"), DialogInterface.BUTTON_POSITIVE);
        assertNull(member("UserID"));
        assertEquals("请点此登录~", text(my, R.id.tv_member));
        assertEquals("0.0元", text(my, R.id.mywallet));
        assertEquals(View.GONE, my.findViewById(R.id.exit).getVisibility());
        assertEquals(R.drawable.bg_my_account2, avatar(my));
    }

    static int avatar(Activity a) {
        // Resource id the avatar's drawable was created from, as Robolectric's shadow records it.
        // It tells the member and guest images apart.
        return shadowOf(((ImageView) a.findViewById(R.id.img_member)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.ed_phone, DEMO_PHONE);
        click(forget, R.id.btn_getCode);
        waitUntil(() -> "验证短信已发送，请稍后...".equals(lastToast()));
        type(forget, R.id.ed_pwd, "111111");
        type(forget, R.id.ed_pwd2, "111112");
        click(forget, R.id.isRegister);
        assertEquals("密码不一致，请重新输入~", lastToast());
        type(forget, R.id.ed_pwd2, "111111");
        // First a wrong code, picked the same way as in the register test, must be refused before
        // the right code is tried.
        type(forget, R.id.ed_code, ShopServer.smsCode(DEMO_PHONE).equals("000000") ? "000001" : "000000");
        click(forget, R.id.isRegister);
        waitUntil(() -> "验证码不存在或已经过期".equals(lastToast()));
        type(forget, R.id.ed_code, ShopServer.smsCode(DEMO_PHONE));
        click(forget, R.id.isRegister);
        waitUntil(forget::isFinishing);
        assertEquals("操作成功,请登录！", lastToast());

        loginAs(login, DEMO_PHONE, "111111");
        waitUntil(login::isFinishing);
        // The demo phone belongs to the seeded consumer with user id 1.
        assertEquals("1", member("UserID"));
        overHttps("forgetPassword.action");
    }

    @Test
    public void changePasswordChecksTheOldOneThenLogsInWithTheNew() {
        // Logs in first, so the change-password entry opens ChangePwdActivity instead of the login
        // screen.
        login();
        ActivityController<TabMoreActivity> tab = myTab();
        click(tab.get(), R.id.changepwd);
        ChangePwdActivity change = next(tab.get(), ChangePwdActivity.class);
        type(change, R.id.oldpwd, "wrong");
        click(change, R.id.change);
        // A wrong old password is asserted at once, with no wait, as a field error.
        assertEquals("密码输入错误", error(change, R.id.oldpwd));
        type(change, R.id.oldpwd, DEMO_PASSWORD);
        type(change, R.id.newpwd, "222222");
        type(change, R.id.againpwd, "222223");
        click(change, R.id.change);
        assertEquals("新密码输入不一致", error(change, R.id.againpwd));
        type(change, R.id.againpwd, "222222");
        click(change, R.id.change);
        waitUntil(change::isFinishing);
        assertEquals("密码修改成功", lastToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        loginAs(login, DEMO_PHONE, DEMO_PASSWORD);
        // After the change, the old demo password is refused and only the new one logs in.
        waitUntil(() -> "帐号或密码错误".equals(lastToast()));
        loginAs(login, DEMO_PHONE, "222222");
        waitUntil(login::isFinishing);
        overHttps("getConsumerPassword.action");
    }
}
