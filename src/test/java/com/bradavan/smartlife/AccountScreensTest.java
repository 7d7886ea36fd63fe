/*
 * Drives the account screens under Robolectric. Each test first calls login(), which returns the
 * account it used. It then starts a screen with start(), types into its fields and taps views with
 * click(), and follows each started screen with startNext(). It checks toasts, stored preferences
 * and the login state. Registration tests also start a local ApiServer and publish its address as
 * the api.base.url system property. UserManager results are collected in a TestSupport.Callback
 * after idle() runs the pending work.
 */
package com.bradavan.smartlife;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.bradavan.dtcloud.UserManager;
import com.bradavan.dtcloud.result.BaseResult;
import com.bradavan.lib.application.App;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.UtilSharedPreference;
import com.bradavan.smartlife.activity.ChangePswActivity;
import com.bradavan.smartlife.activity.HelpActivity;
import com.bradavan.smartlife.activity.LanguageActivity;
import com.bradavan.smartlife.activity.LoginActivity;
import com.bradavan.smartlife.activity.MainActivity;
import com.bradavan.smartlife.activity.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import apistub.ApiServer;

import static com.bradavan.smartlife.TestSupport.text;
import static com.bradavan.smartlife.TestSupport.click;
import static com.bradavan.smartlife.TestSupport.destroyAll;
import static com.bradavan.smartlife.TestSupport.idle;
import static com.bradavan.smartlife.TestSupport.lastToast;
import static com.bradavan.smartlife.TestSupport.login;
import static com.bradavan.smartlife.TestSupport.start;
import static com.bradavan.smartlife.TestSupport.startNext;
import static com.bradavan.smartlife.TestSupport.string;
import static com.bradavan.smartlife.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens: log in and the links of the login screen, language, registration, password
 * change and help, from the screens the program opens them on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Set only by startServer(); tearDown uses null to tell that no server ran in this test, so it
     * neither stops one nor clears the property.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        destroyAll();
        if (server != null) {
            server.stop();
            System.clearProperty("api.base.url");
        }
    }

    private void startServer() throws Exception {
        // The URL is built from the port the server reports with getPort(), so it points at this
        // instance; tearDown clears the property again so later tests do not reach a stopped
        // server.
        server = ApiServer.start(0, "1.0", 0, "");
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    /**
     * Sets the text directly, so no key events are sent; TextWatchers on the field still run,
     * which is what enables or disables buttons in the tests below.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }


    /** The login screen with an account typed, after a tap on its register link. */
    private static LoginActivity registerLink(String account) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.mEtAccount, account);
        click(login, R.id.mTvRegister);
        return login;
    }

    /** Taps register and waits for the API server's answer, which every outcome toasts. */
    private static void register(final RegisterActivity activity) throws Exception {
        // The count is read before the tap, so a toast left by an earlier step cannot end the
        // wait, while any new toast, success or error, does.
        final int toasts = ShadowToast.shownToastCount();
        click(activity, R.id.mBtRegister);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts;
            }
        });
    }

    @Test
    public void loginOpensMainAndMarksLoggedIn() {
        String account = login();
        // Logging out and clearing the stored status makes the login screen start logged out, so
        // the status checks below show only what the taps changed.
        UserManager.logout();
        BaseActivity.userInformation.setUserLoginStatus(false);
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.mEtAccount, account);
        type(activity, R.id.mEtPassword, "wrong1");
        click(activity, R.id.mBtLogin);
        // A wrong password toasts the cloud's error, keeps the status false and starts no screen.
        assertEquals(string(R.string.err_wrong_account_psw), lastToast());
        assertFalse(BaseActivity.userInformation.getUserLoginStatus());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // secret1 is the password the account was given by login(), so this tap logs in, opens
        // MainActivity and finishes the login screen.
        type(activity, R.id.mEtPassword, "secret1");
        click(activity, R.id.mBtLogin);
        assertTrue(BaseActivity.userInformation.getUserLoginStatus());
        startNext(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginLinksOpenRegisterWithExtrasAndLanguage() {
        login();
        // an e-mail account: the screen opens in the answer to the cloud's code request
        LoginActivity activity = registerLink("new1@example.com");
        // An e-mail account sets account_type to true. Here the extras carry +86 and China, while
        // registerByEmailWithoutCodeRow saves +1 and USA before opening the screen.
        Bundle extras = shadowOf(activity).peekNextStartedActivity().getExtras();
        assertEquals("new1@example.com", extras.getString("account"));
        assertTrue(extras.getBoolean("account_type"));
        assertEquals("+86", extras.getString("country_number"));
        assertEquals(activity.getString(R.string.china), extras.getString("country_name"));
        RegisterActivity register = startNext(activity, RegisterActivity.class);
        assertEquals("new1@example.com", text(register, R.id.mTvAccount));

        // Opened from the login screen, the language screen gets status 0.
        click(activity, R.id.mTvLanguage);
        assertEquals(0, startNext(activity, LanguageActivity.class).getIntent().getIntExtra("status", -1));
    }

    @Test
    public void languageSavedSwitchesTextOfNextScreen() {
        login();
        LoginActivity login = start(LoginActivity.class);
        // The default text is Chinese; after en is saved, the next login screen shows its register
        // link in English.
        assertEquals("注册", text(login, R.id.mTvRegister));
        click(login, R.id.mTvLanguage);
        LanguageActivity language = startNext(login, LanguageActivity.class);
        click(language, R.id.mTvEn);
        click(language, R.id.mBtSave);
        assertEquals("en", UtilSharedPreference.getStringValue(language, "language", null));
        assertEquals("Register", text(startNext(language, LoginActivity.class), R.id.mTvRegister));

        App.getInstance().getSharedPreferences("smartlife", 0).edit().putInt("upgrade_status", 1).commit();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.mTvMine);
        click(main, R.id.mTvLanguage);
        language = startNext(main, LanguageActivity.class);
        // Saving Chinese from the main screen's mine tab stores zh, and the main screen started
        // next shows its device tab in Chinese.
        click(language, R.id.mTvCh);
        click(language, R.id.mBtSave);
        assertEquals("zh", UtilSharedPreference.getStringValue(language, "language", null));
        assertEquals("设备", text(startNext(language, MainActivity.class), R.id.mTvDevice));
    }

    @Test
    public void registerByPhoneWithSmsCodeFillsLogin() throws Exception {
        login();
        startServer();
        LoginActivity login = registerLink("13800000001");
        RegisterActivity activity = startNext(login, RegisterActivity.class);
        // A phone account shows the code row, and the screen starts the countdown when it opens,
        // so the button is disabled and shows a count of seconds.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mRlCode).getVisibility());
        assertTrue(text(activity, R.id.mTvGetCode).matches("[0-9]+s"));
        assertFalse(activity.findViewById(R.id.mTvGetCode).isEnabled());
        // Advancing the main looper by 60 seconds runs the countdown out, which re-enables the
        // button with the get_code text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.findViewById(R.id.mTvGetCode).isEnabled());
        assertEquals(activity.getString(R.string.get_code), text(activity, R.id.mTvGetCode));

        // A second request toasts success and disables the button again.
        click(activity, R.id.mTvGetCode);
        assertEquals(activity.getString(R.string.send_succ), lastToast());
        assertFalse(activity.findViewById(R.id.mTvGetCode).isEnabled());

        type(activity, R.id.mEtCode, "1234");
        type(activity, R.id.mEtPassword, "phone12");
        // register() waits for the server's toast. Success finishes the screen, saves the country
        // it was opened with, and fills the login screen's account and password.
        register(activity);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.register_succ), lastToast());
        assertEquals("+86", UtilSharedPreference.getStringValue(activity, "country_number", null));
        assertEquals(activity.getString(R.string.china), UtilSharedPreference.getStringValue(activity, "country_name", null));
        assertEquals("13800000001", text(login, R.id.mEtAccount));
        assertEquals("phone12", text(login, R.id.mEtPassword));
        // The new account then logs in through UserManager directly; errcode 0 is success.
        TestSupport.Callback<BaseResult> result = new TestSupport.Callback<>();
        UserManager.login("13800000001", "phone12", result);
        idle();
        assertEquals(0, result.errcode);
    }

    @Test
    public void registerByEmailWithoutCodeRow() throws Exception {
        login();
        startServer();
        UtilSharedPreference.saveString(App.getInstance(), "country_number", "+1");
        UtilSharedPreference.saveString(App.getInstance(), "country_name", "USA");
        RegisterActivity activity = startNext(registerLink("mail2@example.com"), RegisterActivity.class);
        // An e-mail account hides the code row and shows the e-mail tip, so only a password is
        // typed before registering.
        assertEquals(View.GONE, activity.findViewById(R.id.mRlCode).getVisibility());
        assertEquals(activity.getString(R.string.email_tip), text(activity, R.id.mTvAccountTip));
        type(activity, R.id.mEtPassword, "mail12");
        register(activity);
        assertTrue(activity.isFinishing());
        TestSupport.Callback<BaseResult> result = new TestSupport.Callback<>();
        UserManager.login("mail2@example.com", "mail12", result);
        idle();
        assertEquals(0, result.errcode);
    }

    @Test
    public void registerRejectsEmojiAndToastsErrors() throws Exception {
        String account = login();
        startServer();
        RegisterActivity activity = startNext(registerLink(account), RegisterActivity.class);
        // The password holds an emoji written as a surrogate pair, and the tap is refused with the
        // not_emoji toast.
        type(activity, R.id.mEtPassword, "abc\uD83D\uDE00de");
        click(activity, R.id.mBtRegister);
        assertEquals(activity.getString(R.string.not_emoji), lastToast());
        type(activity, R.id.mEtPassword, "again1");
        // With no code typed the register button stays disabled; typing 1234 below is what lets
        // register() go through.
        assertFalse(activity.findViewById(R.id.mBtRegister).isEnabled());
        type(activity, R.id.mEtCode, "1234");
        register(activity);
        // The account from login() already exists, so the server's error is toasted and the screen
        // stays open.
        assertEquals(string(R.string.err_account_registered), lastToast());
        assertFalse(activity.isFinishing());

        // 12ab is sent as a phone number once the countdown has run out; the server's message is
        // matched as literal text rather than as a resource string.
        activity = startNext(registerLink("12ab"), RegisterActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(activity, R.id.mTvGetCode);
        assertEquals("The phone number 12ab is invalid.", lastToast());
    }

    @Test
    public void changePasswordThenNewOneLogsIn() {
        String account = login();
        ChangePswActivity activity = start(ChangePswActivity.class);
        // The change button stays disabled until the fields are filled.
        assertFalse(activity.findViewById(R.id.mBtChangePsw).isEnabled());
        type(activity, R.id.mEtOldPsw, "secret1");
        type(activity, R.id.mEtNewPsw, "newpsw2");
        type(activity, R.id.mEtCNewPsw, "newpsw2");
        click(activity, R.id.mBtChangePsw);
        assertEquals(activity.getString(R.string.change_succ), lastToast());
        assertTrue(activity.isFinishing());

        // After logout the new password must work: the login through UserManager answers errcode
        // 0.
        UserManager.logout();
        TestSupport.Callback<BaseResult> result = new TestSupport.Callback<>();
        UserManager.login(account, "newpsw2", result);
        idle();
        assertEquals(0, result.errcode);
    }

    @Test
    public void changePasswordChecksMatchLengthEmojiAndOldPassword() {
        login();
        ChangePswActivity activity = start(ChangePswActivity.class);
        // The old password stays wrong for every case, so any case that passes the screen's own
        // checks reaches the cloud and gets its error.
        type(activity, R.id.mEtOldPsw, "wrong1");
        String[][] cases = {
                {"abcdef", "abcdeg", activity.getString(R.string.psw_different)},
                {"abcde", "abcde", activity.getString(R.string.psw_length)},
                {"abcdefghij123456789", "abcdefghij123456789", activity.getString(R.string.psw_length)},
                {"abc\uD83D\uDE00de", "abc\uD83D\uDE00de", activity.getString(R.string.not_emoji)},
                // 6 and 18 pass the checks: the cloud refuses the wrong old password
                {"abcdef", "abcdef", "Wrong old password"},
                {"abcdefghij12345678", "abcdefghij12345678", "Wrong old password"},
        };
        // Each row holds the new password, its confirmation and the expected toast, and the new
        // password doubles as the assertion message. Resetting the toasts after each case means a
        // case that shows no toast cannot pass on the previous case's text.
        for (String[] c : cases) {
            type(activity, R.id.mEtNewPsw, c[0]);
            type(activity, R.id.mEtCNewPsw, c[1]);
            click(activity, R.id.mBtChangePsw);
            assertEquals(c[0], c[2], lastToast());
            ShadowToast.reset();
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void helpLoadsPageOfSavedLanguage() {
        login();
        HelpActivity activity = start(HelpActivity.class);
        // By default the screen loads help.html; once en is saved, a newly started screen loads
        // help_en.html.
        assertEquals("file:///android_asset/help.html",
                shadowOf((WebView) activity.findViewById(R.id.mWebView)).getLastLoadedUrl());
        UtilSharedPreference.saveString(activity, "language", "en");
        activity = start(HelpActivity.class);
        assertEquals("file:///android_asset/help_en.html",
                shadowOf((WebView) activity.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }
}
