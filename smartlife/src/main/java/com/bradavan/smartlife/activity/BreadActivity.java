/*
 * Controls a connected appliance from a grid of items split into three tabs, and mirrors the state
 * the device reports. Bread recipes, other recipes and functions are loaded from string arrays
 * into three item lists that share one adapter. setCheck swaps which list the grid shows and
 * records it in list_status. Tapping an item maps its tab and position to a two-character hex mode
 * code, opens a settings screen and sends the code with command 1007, while the work and stop
 * buttons send 100a. Replies for the current device's MAC arrive through a registered callback and
 * update the status text, the checked item and the stored weight and colour.
 */
package com.bradavan.smartlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.push.DTIDeviceMessageCallback;
import com.bradavan.lib.application.App;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.lib.tools.Tools;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.adapter.BreadItemAdapter;
import com.bradavan.smartlife.bean.BreadItem;
import com.bradavan.smartlife.utils.SendMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 面包机
 */

public class BreadActivity extends BaseActivity {
    @Bind(R.id.mGridView)
    GridView mGridView;
    @Bind(R.id.mTvBread)
    TextView mTvBread;
    @Bind(R.id.mTvFood)
    TextView mTvFood;
    @Bind(R.id.mTvFunction)
    TextView mTvFunction;
    @Bind(R.id.mTvWorkStatus)
    TextView mTvWorkStatus;
    @Bind(R.id.mTvRemainingLabel)
    TextView mTvRemainingLabel;
    @Bind(R.id.mTvRemainingTime)
    TextView mTvRemainingTime;
    @Bind(R.id.mTvWork)
    TextView mTvWork;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mRlWork)
    RelativeLayout mRlWork;
    @Bind(R.id.mRlStop)
    RelativeLayout mRlStop;
    @Bind(R.id.mTvRight)
    TextView mTvRight;
    @Bind(R.id.mTvStop)
    TextView mTvStop;
    private BreadActivity context;
    /**
     * Labels for the three tabs, read in initData; their order fixes both the grid positions and
     * the indexes that device mode numbers map to.
     */
    String[] breadRecipes;
    private List<BreadItem> list_one;
    String[] otherRecipes;
    private List<BreadItem> list_two;
    String[] functionRecipes;
    private List<BreadItem> list_three;
    private int list_status = 1;// 1: bread, 2: other recipes, 3: functions
    private BreadItemAdapter adapter;
    /**
     * Set only from device work-state replies, never on click; it decides which payload the work
     * button sends.
     */
    private boolean isWork = false;
    /**
     * Mode code from the last grid tap, kept between taps; a tab and position that match no case
     * leave it unchanged, and that earlier value is sent again.
     */
    private String type = "";

    /**
     * The packet holds work state in byte 0, mode in byte 1, weight in byte 2 and colour in byte
     * 3, so at least four bytes are required. Remaining hours (byte 4) and minutes (byte 5) are
     * read only when the packet holds both.
     */
    private void updateUi(byte[] data) {
        updateWorkStatus(data[0]);

        updateModeUi(data[1]);

        breadweight = data[2];
        breadcolor = data[3];

        // A packet of six or more bytes updates and shows the remaining time; a shorter one leaves
        // those views as they were.
        if (data.length > 5) {
            remainingHour = data[4];
            remainingMinutes = data[5];
            updateRemainingTimeUI();
        }
    }

    private void updateRemainingTimeUI() {
        mTvRemainingLabel.setVisibility(View.VISIBLE);
        mTvRemainingTime.setVisibility(View.VISIBLE);
        String remainingTimeFmt = getString(R.string.remaining_time_format);
        // Both numbers go in as unpadded strings, so 1 hour 5 minutes fills the format's slots
        // with "1" and "5".
        mTvRemainingTime.setText(String.format(remainingTimeFmt, remainingHour + "", remainingMinutes + ""));
    }

    private void updateWorkStatus(byte state) {
        // States 0, 1 and 2 match the payloads the work and stop buttons send; any other state
        // only sets the status text to the stop label and leaves isWork and the buttons as they
        // were.
        String status = getString(R.string.stop);
        switch (state) {
            case 0:
                isWork = false;
                status = getString(R.string.standby);
                mTvWork.setText(R.string.start);
                mTvWork.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_ic_play_b, 0, 0, 0);
                // The stop label is highlighted only while the device reports state 2.
                mTvStop.setTextColor(getResources().getColor(R.color.bread_title));
                break;
            case 1:
                isWork = true;
                mTvWork.setText(R.string.pause);
                mTvWork.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_ic_suspended, 0, 0, 0);
                status = getString(R.string.working);
                mTvStop.setTextColor(getResources().getColor(R.color.bread_title));
                break;
            case 2:
                isWork = false;
                status = getString(R.string.stop);
                mTvWork.setText(R.string.start);
                mTvWork.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_ic_play_b, 0, 0, 0);
                mTvStop.setTextColor(getResources().getColor(R.color.home_font_sel));
                break;
        }
        mTvWorkStatus.setText(status);

    }

    private void updateModeUi(byte mode) {
        // list_one is null until initList has run; from then on the other two lists exist as well.
        if (null == list_one) return;

        // Every item in all three lists is unchecked first, so at most one is checked afterwards,
        // and a mode outside 1 to 17 leaves none checked.
        for (BreadItem breadItem : list_one) {
            breadItem.setCheck(false);
        }

        for (BreadItem breadItem : list_two) {
            breadItem.setCheck(false);
        }

        for (BreadItem breadItem : list_three) {
            breadItem.setCheck(false);
        }

        // Mode numbers are the values of the hex codes setBreadMode sends, so a reply checks the
        // item that sent it: 0x10 is 16, sent as "10" from bread position 9, and checks
        // list_one.get(9); 0x0d is 13 and checks list_two.get(1). The lists need at least 10, 3
        // and 4 items for these indexes.
        switch (mode) {
            case 1: {
                list_one.get(0).setCheck(true);
                break;
            }
            case 2: {
                list_one.get(1).setCheck(true);
                break;
            }
            case 3: {
                list_one.get(2).setCheck(true);
                break;
            }
            case 4: {
                list_one.get(3).setCheck(true);
                break;
            }
            case 5: {
                list_one.get(4).setCheck(true);
                break;
            }
            case 6: {
                list_one.get(5).setCheck(true);
                break;
            }
            case 7: {
                list_one.get(6).setCheck(true);
                break;
            }
            case 8: {
                list_one.get(7).setCheck(true);
                break;
            }
            case 9: {
                list_one.get(8).setCheck(true);
                break;
            }
            case 10: {
                list_two.get(0).setCheck(true);
                break;
            }
            case 11: {
                list_three.get(0).setCheck(true);
                break;
            }
            case 12: {
                list_three.get(1).setCheck(true);
                break;
            }
            case 13: {
                list_two.get(1).setCheck(true);
                break;
            }
            case 14: {
                list_three.get(2).setCheck(true);
                break;
            }
            case 15: {
                list_two.get(2).setCheck(true);
                break;
            }
            case 16: {
                list_one.get(9).setCheck(true);
                break;
            }
            case 17: {
                list_three.get(3).setCheck(true);
                break;
            }
        }

        // Refreshes the grid for the list the adapter currently holds; the other lists keep their
        // check flags in their items.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        // context is assigned here and used by initView's bind call, initData, the click handlers
        // and onDestroy, so this must run before all of them.
        context = this;
        return R.layout.activity_bread_layout;
    }

    @Override
    protected void initData() {
        breadRecipes = getResources().getStringArray(R.array.bread_recipes);
        otherRecipes = getResources().getStringArray(R.array.other_recipes);
        functionRecipes = getResources().getStringArray(R.array.usually_function);

        // The views must already be bound, because this writes to mTvTitle and mTvRight.
        mTvTitle.setText(App.getInstance().getCurrentDevice().getName());
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.nav_ic_more_b, 0);

        initList();

        // The adapter must exist before setCheck(1), which hands it list_one. The callback is
        // registered last, so replies arrive only once the lists and adapter are in place.
        adapter = new BreadItemAdapter(list_one, context);
        mGridView.setAdapter(adapter);
        setCheck(1);

        DeviceManager.registerDeviceMessageCallback(dtiDeviceMessageCallback);
    }

    private void initList() {
        list_one = new ArrayList<BreadItem>();
        // One unchecked item per label, in array order.
        for (int i = 0; i < breadRecipes.length; i++) {
            list_one.add(new BreadItem(breadRecipes[i], false));
        }
        list_two = new ArrayList<BreadItem>();
        for (int i = 0; i < otherRecipes.length; i++) {
            list_two.add(new BreadItem(otherRecipes[i], false));
        }
        list_three = new ArrayList<BreadItem>();
        for (int i = 0; i < functionRecipes.length; i++) {
            list_three.add(new BreadItem(functionRecipes[i], false));
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
    }

    @Override
    protected void initEvents() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts within whichever list setCheck last gave the adapter;
                // setBreadMode reads list_status to know which one.
                setBreadMode(position);
            }


        });
    }

    private void setBreadMode(int position) {

        if (list_status == 1) {
            // Positions 0 to 8 give codes 01 to 09, and position 9 gives 10, which the device
            // reports back as mode 16.
            switch (position) {
                case 0:
                    type = "01";
                    break;
                case 1:
                    type = "02";
                    break;
                case 2:
                    type = "03";
                    break;
                case 3:
                    type = "04";
                    break;
                case 4:
                    type = "05";
                    break;
                case 5:
                    type = "06";
                    break;
                case 6:
                    type = "07";
                    break;
                case 7:
                    type = "08";
                    break;
                case 8:
                    type = "09";
                    break;
                case 9:
                    type = "10";
                    break;
            }

            // Only bread recipes open a screen for a result, using SELF_SET_RESULT. The last
            // weight and colour reported by the device are passed along.
            Bundle bundle = new Bundle();
            bundle.putInt("weight", breadweight);
            bundle.putInt("color", breadcolor);
            bundle.putString("name", list_one.get(position).getName());
            ScreenSwitch.switchActivity(context, FiringSetActivity.class, bundle, SELF_SET_RESULT);
        } else if (list_status == 2) {
            // Other recipes use codes 0a, 0d and 0f (modes 10, 13, 15) and open their screen
            // without waiting for a result.
            switch (position) {
                case 0:
                    type = "0a";
                    ScreenSwitch.switchActivity(context, CakeSetActivity.class, null);
                    break;
                case 1:
                    type = "0d";
                    ScreenSwitch.switchActivity(context, JamActivity.class, null);
                    break;
                case 2:
                    ScreenSwitch.switchActivity(context, MilkSetActivity.class, null);
                    type = "0f";
                    break;
            }
        } else if (list_status == 3) {
            // Functions use 0b, 0c, 0e and 11 (modes 11, 12, 14, 17).
            switch (position) {
                case 0:
                    type = "0b";
                    ScreenSwitch.switchActivity(context, RawDoughActivity.class, null);
                    break;
                case 1:
                    type = "0c";
                    ScreenSwitch.switchActivity(context, LeavenDoughActivity.class, null);
                    break;
                case 2:
                    type = "0e";
                    ScreenSwitch.switchActivity(context, BakeActivity.class, null);
                    break;
                case 3:
                    ScreenSwitch.switchActivity(context, SelfSetActivity.class, null);
                    type = "11";
                    break;
            }
        }
        // In every tab the mode command is sent after the screen has been asked to open; the
        // device answers with 1807, which updateModeUi turns into a checked item.
        SendMessage.sendData("1007", type);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen requests the full status, which comes back as 1802 and runs
        // through updateUi.
        SendMessage.sendData("1002", "00");

    }

    @OnClick({R.id.mRlWork, R.id.mRlStop, R.id.mTvBread, R.id.mTvFood, R.id.mTvFunction, R.id.mTvBack, R.id.mTvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRlWork:
                // The payload follows the last reported state: while working it sends 00, the
                // standby code, and otherwise 01, the working code. isWork changes only when a
                // 180a or 1802 reply arrives.
                if (isWork) {
                    SendMessage.sendData("100a", "00");
                } else {
                    SendMessage.sendData("100a", "01");
                }

                break;
            case R.id.mRlStop:
                SendMessage.sendData("100a", "02");
                break;
            case R.id.mTvBread:
                // Tab buttons only swap the shown list; nothing is sent to the device.
                setCheck(1);
                break;
            case R.id.mTvFood:
                setCheck(2);
                break;
            case R.id.mTvFunction:
                setCheck(3);
                break;
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
            case R.id.mTvRight:
                ScreenSwitch.switchActivity(context, MoreBreadActivity.class, null);
                break;
        }
    }

    private void setCheck(int listStatus) {
        // list_status is stored even for a value outside 1 to 3, and in that case no tab is
        // highlighted and the adapter keeps its list.
        list_status = listStatus;
        // All three tabs go back to the normal icon and colour before the chosen one is
        // highlighted.
        mTvBread.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_ic_bread_nor, 0, 0);
        mTvFood.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_ic_food_nor, 0, 0);
        mTvFunction.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_ic_function_nor, 0, 0);
        mTvBread.setTextColor(getResources().getColor(R.color.black_font));
        mTvFood.setTextColor(getResources().getColor(R.color.black_font));
        mTvFunction.setTextColor(getResources().getColor(R.color.black_font));
        switch (listStatus) {
            case 1:
                mTvBread.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_ic_bread_sel, 0, 0);
                mTvBread.setTextColor(getResources().getColor(R.color.bread_tv_sel));
                adapter.setBread_list(list_one);
                break;
            case 2:
                mTvFood.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_ic_food_sel, 0, 0);
                mTvFood.setTextColor(getResources().getColor(R.color.bread_tv_sel));
                adapter.setBread_list(list_two);
                break;
            case 3:
                mTvFunction.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.home_ic_function_sel, 0, 0);
                mTvFunction.setTextColor(getResources().getColor(R.color.bread_tv_sel));
                adapter.setBread_list(list_three);
                break;
        }


    }

    /**
     * Weight and colour last reported by the device, zero until a report arrives, and forwarded to
     * the bread settings screen. Bytes are signed, so a reported value above 0x7f is stored as a
     * negative number.
     */
    private int breadweight = 0;
    private int breadcolor = 0;
    private int remainingHour = 0;
    private int remainingMinutes = 0;
    private Handler handle = new Handler();


    private DTIDeviceMessageCallback dtiDeviceMessageCallback = new DTIDeviceMessageCallback() {

        @Override
        public void onMessageReceive(String mac, String cmd, final byte[] data) {
            // Messages for any other device are ignored. Reply commands mirror the sent ones with
            // 10 changed to 18, such as 1007 to 1807.
            if (mac.equals(App.getInstance().getCurrentDevice().getMac())) {
                Log.e(Tag, "rece:type===" + cmd + ",data===" + Tools.bytesToHexString(data));

                //工作状态的回复
                if (cmd.equals("1802")) {
                    updateUi(data);
                    //模式
                } else if (cmd.equals("1807")) {
                    updateModeUi(data[0]);

                } else if (cmd.equals("180a")) {//工作
                    updateWorkStatus(data[0]);
                } else if (cmd.equals("180b")) {//出面包的重量
                    // Only stored, not shown; the next bread recipe tap passes it on.
                    breadweight = data[0];
                } else if (cmd.equals("180c")) {//颜色的深浅
                    breadcolor = data[0];
                }


            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering comes before unbind, so device replies stop before the view fields are
        // cleared.
        DeviceManager.unregisterDeviceMessageCallback(dtiDeviceMessageCallback);
        ButterKnife.unbind(context);
    }

    /**
     * Request code checked in onActivityResult; only the bread settings screen is opened with it.
     */
    private static final int SELF_SET_RESULT = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only SELF_SET_RESULT is handled. The returned weight and colour strings are sent
        // unchanged as the 100b and 100c payloads.
        switch (requestCode) {
            case SELF_SET_RESULT:
                if (resultCode == RESULT_OK) {
                    String breadWeight = data.getStringExtra("breadweight");
                    String breadColor = data.getStringExtra("breadcolor");

                    SendMessage.sendData("100b", breadWeight);
                    SendMessage.sendData("100c", breadColor);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
