/*
 * Runs the app's three-tab home screen: a non-swiping pager holds the device, find and mine
 * fragments, and three bottom text views act as tabs. getLayoutId stores the context and applies
 * the saved language, initView binds the views, and initData builds the pager, registers on
 * EventBus and may start an update check. initData needs the views bound in initView, so initView
 * must run first. Tab clicks go through onViewClicked to setCheck, which moves the pager and
 * restyles the tabs. onDestroy undoes the bus registration and the binding.
 */
package com.bradavan.smartlife.activity;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.result.CheckResult;
import com.bradavan.lib.retrofit.ParamsHelper;
import com.bradavan.lib.tools.MyToast;
import com.bradavan.lib.tools.Tools;
import com.bradavan.lib.tools.UtilSharedPreference;
import com.bradavan.lib.view.NoScrollViewPager;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.adapter.PageAdapter;
import com.bradavan.smartlife.bean.ChangeNameBean;
import com.bradavan.smartlife.fragment.DeviceFragment;
import com.bradavan.smartlife.fragment.FindFragment;
import com.bradavan.smartlife.fragment.MineFragment;
import com.bradavan.smartlife.update.UpdateDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {

    /**
     * Holds this activity. It is set in getLayoutId, so the same instance is used for binding,
     * EventBus registration and dialogs.
     */
    private MainActivity context;

    @Bind(R.id.mNvHome)
    NoScrollViewPager mNvHome;
    @Bind(R.id.mTvDevice)
    TextView mTvDevice;
    @Bind(R.id.mTvFind)
    TextView mTvFind;
    @Bind(R.id.mTvMine)
    TextView mTvMine;
    @Bind(R.id.mLlMain)
    LinearLayout mLlMain;
    @Bind(R.id.mLlBottom)
    LinearLayout mLlBottom;

    private DeviceFragment deviceFragment;

    /**
     * Set once in initData from Tools.getWidth(context).
     */
    public int screenWidth;

    @Override
    protected int getLayoutId() {
        // initLanguage runs before the layout id is returned, so the locale is already applied to
        // the resources when that layout is used.
        context = this;
        initLanguage();
        return R.layout.activity_main_layout;
    }

    /**
     * Only two locales are possible: a language string equal to "zh" selects Locale.CHINESE, and
     * anything else, for example "en" or "fr", falls back to Locale.US. updateConfiguration
     * applies the change with the current display metrics.
     */
    private void initLanguage() {
        String language = Tools.getLanguage();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration config = getResources().getConfiguration();
        config.locale = language.equals("zh") ? Locale.CHINESE : Locale.US;
        getResources().updateConfiguration(config, dm);
    }

    @Override
    protected void initData() {
        screenWidth = Tools.getWidth(context);
        //eventBus注册
        EventBus.getDefault().register(context);
        // Styles the device tab as selected before the adapter exists. The setCurrentItem(0) below
        // repeats the page choice once the pages are attached.
        setCheck(0);
        // List order fixes the page indexes: 0 device, 1 find, 2 mine. These match the status
        // values used by setCheck and onViewClicked.
        List<Fragment> list = new ArrayList<>();
        // Kept in a field because changeDeviceName forwards rename events to this fragment.
        deviceFragment = new DeviceFragment();
        MineFragment mineFragment = new MineFragment();
        FindFragment findFragment = new FindFragment();
        list.add(deviceFragment);
        list.add(findFragment);
        list.add(mineFragment);
        PageAdapter pagerAdapter = new PageAdapter(getSupportFragmentManager(),
                list);
        mNvHome.setAdapter(pagerAdapter);
        // A limit of size minus 1 (2 here) keeps all three pages alive beside the current one, so
        // switching tabs does not recreate fragments.
        mNvHome.setOffscreenPageLimit(list.size() - 1);
        mNvHome.setCurrentItem(0);
        //更新检测状态
        int status = UtilSharedPreference.getIntValue(context, "upgrade_status", 0);
        // A stored upgrade_status of 0, which is also the default when nothing was saved, triggers
        // the check. Any other value skips it.
        if (status == 0) {
            //status非零不提示
            //检查更新
            checkVersion();
        }
    }

    /**
     * Sends the request built by ParamsHelper through the inherited rollerSkatesService. It
     * subscribes on the io scheduler and delivers on the main thread, so checkUpdateResult can
     * show a dialog. A null observable means no request; errors reach an empty handler, so a
     * failed check leaves the screen unchanged.
     */
    private void checkVersion() {
        Observable<CheckResult> observable = rollerSkatesService
                .getCheckResult(ParamsHelper.buildCheckParams());
        if (observable != null) {
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Action1<CheckResult>() {
                @Override
                public void call(CheckResult checkResult) {
                    checkUpdateResult(checkResult);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        }
    }

    /**
     * 检查更新结果的解析
     *
     * @param checkResult
     */
    private void checkUpdateResult(CheckResult checkResult) {
        // Update codes 2 and 3 both open UpdateDialog with the direct download url. Any other
        // code, such as 0 or 1, does nothing.
        CheckResult.DataBean dataBean = checkResult.getData();
        int updateType = dataBean.getUpdate();
        switch (updateType) {
            case 2:
                UpdateDialog.show(context, dataBean.getUrl_direct());
                break;

            case 3:
                UpdateDialog.show(context, dataBean.getUrl_direct());
                break;

        }
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    long exitTime = 0;

    /**
     * finishAffinity needs API 16, which the JELLY_BEAN target marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, a press more than 2000 ms after the last toast shows the toast again and
        // restarts the window. A press within it, for example 1500 ms later, finishes this
        // activity and those below it in the task. Back never reaches super.onKeyDown; other keys
        // do.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MyToast.show(context, R.string.exit_tip);
                exitTime = System.currentTimeMillis();
            } else {
                finishAffinity();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * The device tab sets a white background on the main layout and the other two set the green
     * background. Each then calls setCheck with its page index 0, 1 or 2.
     */
    @OnClick({R.id.mTvDevice, R.id.mTvFind, R.id.mTvMine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvDevice:
                mLlMain.setBackgroundColor(getResources().getColor(R.color.white));
                setCheck(0);
                break;
            case R.id.mTvFind:
                mLlMain.setBackgroundColor(getResources().getColor(R.color.green_bg));
                setCheck(1);
                break;
            case R.id.mTvMine:
                mLlMain.setBackgroundColor(getResources().getColor(R.color.green_bg));
                setCheck(2);
                break;
            default:
                break;
        }
    }

    /**
     * Moves the pager to status. The matching tab gets black text and its _sel top icon, the other
     * two get gray text and _nor icons. A status outside 0 to 2 still moves the pager but leaves
     * the tab styling as it was.
     */
    private void setCheck(int status) {
        mNvHome.setCurrentItem(status);
        switch (status) {
            case 0:
                mTvDevice.setTextColor(getResources().getColor(R.color.black_font));
                mTvFind.setTextColor(getResources().getColor(R.color.gray_font));
                mTvMine.setTextColor(getResources().getColor(R.color.gray_font));
                mTvDevice.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tools_ic_socket_sel), null, null);
                mTvFind.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tools_ic_find_nor), null, null);
                mTvMine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tools_ic_me_nor), null, null);
                break;
            case 1:
                mTvDevice.setTextColor(getResources().getColor(R.color.gray_font));
                mTvFind.setTextColor(getResources().getColor(R.color.black_font));
                mTvMine.setTextColor(getResources().getColor(R.color.gray_font));
                mTvDevice.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tools_ic_socket_nor), null, null);
                mTvFind.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tools_ic_find_sel), null, null);
                mTvMine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tools_ic_me_nor), null, null);
                break;
            case 2:
                mTvDevice.setTextColor(getResources().getColor(R.color.gray_font));
                mTvFind.setTextColor(getResources().getColor(R.color.gray_font));
                mTvMine.setTextColor(getResources().getColor(R.color.black_font));
                mTvDevice.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tools_ic_socket_nor), null, null);
                mTvFind.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tools_ic_find_nor), null, null);
                mTvMine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tools_ic_me_sel), null, null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //修改了设备名称
    @Subscriber(tag = "change_name_succ")
    private void changeDeviceName(ChangeNameBean bean) {
        // Receives ChangeNameBean events posted under the change_name_succ tag while this activity
        // is registered, and passes them to the device fragment.
        deviceFragment.changeNameSucceed(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering to this finished activity, then clears the bound
        // view fields.
        EventBus.getDefault().unregister(context);
        ButterKnife.unbind(context);
    }
}
