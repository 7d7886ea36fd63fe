/*
 * Shows the logged-in user's bound devices in a pull-to-refresh list and keeps each row's switch
 * state current from incoming device messages. The list is fetched on every resume and every
 * pull-down. Server results are applied on the UI thread to two parallel lists, device_list and
 * device_switch_list, which share indices and are handed to DeviceAdapter. Adapter callbacks
 * rename a device, confirm and unbind a device, toggle a device, or open a screen chosen by device
 * type. initView registers two DeviceManager callbacks: one sets the MQTT status label and the
 * other updates switch states. The message callback is removed in onDestroyView and the MQTT
 * callback in onDestroy.
 */
package com.bradavan.smartlife.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.push.DTDeviceState;
import com.bradavan.dtcloud.push.DTIDeviceMessageCallback;
import com.bradavan.dtcloud.push.DTIMqttConnectCallback;
import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtcloud.result.BaseResult;
import com.bradavan.dtcloud.result.UserDevicesResult;
import com.bradavan.lib.application.App;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.base.BaseFragment;
import com.bradavan.lib.tools.HandlerUtil;
import com.bradavan.lib.tools.MyToast;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.lib.tools.SpaceItemDecoration;
import com.bradavan.lib.tools.Tools;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.activity.BreadActivity;
import com.bradavan.smartlife.activity.DeviceHomeActivity;
import com.bradavan.app.tiyan.DeviceLightHomeTiyanActivity;
import com.bradavan.smartlife.activity.MainActivity;
import com.bradavan.smartlife.activity.RenameActivity;
import com.bradavan.smartlife.activity.SelectDeviceActivity;
import com.bradavan.app.tiyan.SwitchTiyanActivity;
import com.bradavan.smartlife.activity.XiangxunActivity;
import com.bradavan.smartlife.adapter.DeviceAdapter;
import com.bradavan.smartlife.bean.ChangeNameBean;
import com.bradavan.smartlife.utils.LogoutApp;
import com.bradavan.smartlife.utils.SendMessage;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class DeviceFragment extends BaseFragment {


    @Bind(R.id.mRvDevice)
    RecyclerView mRvDevice;
    @Bind(R.id.mSRLDevice)
    SwipeRefreshLayout mSRLDevice;
    private String Tag = DeviceFragment.class.getSimpleName();
    /**
     * The hosting activity, cast and stored in onCreateView. It serves as the Context for views,
     * toasts, dialogs and screen switches, and its runOnUiThread is used by the MQTT callback.
     */
    private MainActivity context;
    private DeviceAdapter adapter;
    /**
     * Devices from the last successful fetch. device_switch_list holds one switch state per device
     * at the same index, so every add, clear or remove must be applied to both. Both lists are
     * created in initView and then changed in place after being given to the adapter.
     */
    private List<UserDevicesResult.DataBean> device_list;
    private List<Boolean> device_switch_list;
    @Bind(R.id.mRlNoDevice)
    RelativeLayout mRlNoDevice;
    @Bind(R.id.mTvAddDevice)
    TextView mTvAddDevice;
    @Bind(R.id.mBtAddDevice)
    Button mBtAddDevice;
    @Bind(R.id.mTvDeviceNum)
    TextView mTvDeviceNum;
    @Bind(R.id.mLlDeviceNum)
    LinearLayout mLlDeviceNum;
    @Bind(R.id.mIvWeather)
    ImageView mIvWeather;
    @Bind(R.id.mIvWeatherNon)
    ImageView mIvWeatherNon;
    @Bind(R.id.mTvMQTTStatus)
    TextView mTvMQTTStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(Tag, "onCreate");
    }

    /**
     * 查询设备
     */
    private void getBindDevice() {
        Log.e(Tag, "查询设备");
        // Nothing is fetched while the user is logged out, so the list keeps whatever it last
        // showed.
        if (BaseActivity.userInformation.getUserLoginStatus()) {
            DeviceManager.getBindDevices(new DTIOperateCallback<UserDevicesResult>() {
                @Override
                public void onSuccess(final UserDevicesResult userDevicesResult, int i) {
                    // Results are posted to the UI thread because they change views and the lists
                    // that the adapter reads.
                    HandlerUtil.postUiThread(new HandlerUtil.GetResult() {
                        @Override
                        public void handlerResult() {
                            // Views unbound in onDestroyView are null; the result is then dropped.
                            if (mSRLDevice == null) {
                                return;
                            }
                            mSRLDevice.setRefreshing(false);
                            if (userDevicesResult.getErrcode() == 0) {
                                mTvDeviceNum.setText("" + userDevicesResult.getData().size());
                                // With errcode 0 and no devices, both lists are emptied and the
                                // placeholder is shown.
                                if (userDevicesResult.getData().size() != 0) {
                                    mRlNoDevice.setVisibility(View.INVISIBLE);
                                    // The lists are replaced rather than merged, so a device that
                                    // was unbound elsewhere disappears. Each device starts with
                                    // switch state false, e.g. three devices give the count "3"
                                    // and three false entries.
                                    device_list.clear();
                                    device_switch_list.clear();
                                    device_list.addAll(userDevicesResult.getData());
                                    for (UserDevicesResult.DataBean dataBean : device_list) {
                                        device_switch_list.add(false);
                                        // Types 2335, 2342 and 2488 are sent command "1002" with
                                        // payload "00", addressed by MAC. A later "1801" or "1802"
                                        // message for that MAC then sets the row's state in
                                        // dtiDeviceMessageCallback. Rows of other types stay
                                        // false.
                                        if (dataBean.getType().equals("2335")) {
                                            SendMessage.sendData(dataBean.getMac(), "1002", "00");
                                        } else if (dataBean.getType().equals("2342")) {
                                            Log.e(Tag, "发送灯的查询指令");
                                            SendMessage.sendData(dataBean.getMac(), "1002", "00");
                                        } else if (dataBean.getType().equals("2488")) {
                                            SendMessage.sendData(dataBean.getMac(), "1002", "00");
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    device_list.clear();
                                    device_switch_list.clear();
                                    adapter.notifyDataSetChanged();
                                    mRlNoDevice.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A nonzero errcode empties device_list, so the count reads "0"
                                // and the placeholder is shown.
                                device_list.clear();
                                mTvDeviceNum.setText("" + device_list.size());
                                adapter.notifyDataSetChanged();
                                mRlNoDevice.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }

                @Override
                public void onFail(final Object error, final int errcode, String msg) {
                    HandlerUtil.postUiThread(new HandlerUtil.GetResult() {
                        @Override
                        public void handlerResult() {
                            if (mSRLDevice == null) {
                                return;
                            }
                            // On failure the previous list stays on screen, and the placeholder
                            // appears only if that list is already empty.
                            mSRLDevice.setRefreshing(false);
                            MyToast.show(context, error.toString());
                            if (device_list.size() == 0) {
                                mRlNoDevice.setVisibility(View.VISIBLE);
                            }
                            mTvDeviceNum.setText("" + device_list.size());
                            LogoutApp.logout(errcode, context);
                        }
                    });
                }
            });

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root gets default layout parameters
        // rather than ones derived from container.
        View view = View.inflate(getActivity(), R.layout.fragment_device_layout, null);
        // context must be set before initView, which passes it to the layout manager, the adapter
        // and the callbacks. The cast means the host must be MainActivity.
        context = (MainActivity) getActivity();
        // Binding fills the @Bind fields, and initView uses them, so the binding must come first.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on every resume picks up devices that were added, renamed or removed on
        // screens opened from here, such as SelectDeviceActivity and RenameActivity.
        getBindDevice();
    }

    private void initView() {
        DeviceManager.registerMqttConnectCallback(dtiMqttConnectCallback);

        mRvDevice.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        mRvDevice.setLayoutManager(layoutManager);
        device_list = new ArrayList<>();
        device_switch_list = new ArrayList<>();

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20);
        mRvDevice.addItemDecoration(spaceItemDecoration);
        adapter = new DeviceAdapter(context, device_list, device_switch_list);
        mRvDevice.setAdapter(adapter);
        // A pull-down runs the same fetch as onResume. The success and failure handlers both stop
        // the spinner.
        mSRLDevice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBindDevice();
            }
        });

        // This callback reads device_list and calls the adapter, so it is registered only after
        // both exist.
        DeviceManager.registerDeviceMessageCallback(dtiDeviceMessageCallback);

        adapter.setOnRecyclerListener(new DeviceAdapter.OnRecyclerListener() {
            @Override
            public void editName(int i) {
                // Passes the row's name and id to RenameActivity. changeNameSucceed later matches
                // rows by this same id.
                Bundle bundle = new Bundle();
                bundle.putString("device_name", device_list.get(i).getName());
                bundle.putString("data_id", device_list.get(i).getId());
                ScreenSwitch.switchActivity(context, RenameActivity.class, bundle);

            }

            @Override
            public void delete(int i) {
                // Nothing is unbound until the user taps confirm in the dialog.
                showDeleteDialog(i);
            }

            @Override
            public void itemClick(int position) {
                // Type 2360 becomes the current device without an online check and opens no
                // screen. Any other type must be online. It then becomes the current device, and
                // types 2335, 2342, 2370, 2488 and 2532 each open their own screen. Any other
                // online type opens nothing.
                DTDeviceState device_state = DeviceManager.getDevicesState(device_list.get(position).getMac());
                if (device_list.get(position).getType().equals("2360")) {
                    App.getInstance().setCurrentDevice(device_list.get(position));
                } else if (device_state.isOnline()) {
                    App.getInstance().setCurrentDevice(device_list.get(position));
                    Log.e(Tag, "mac===" + App.getInstance().getCurrentDevice().getMac());

                    if (device_list.get(position).getType().equals("2335")) {
                        Bundle bundle = new Bundle();
                        // Only the 2335 screen receives the row's current switch state, under the
                        // key "device_status".
                        bundle.putBoolean("device_status", device_switch_list.get(position));
                        ScreenSwitch.switchActivity(context, DeviceHomeActivity.class, bundle);
                    } else if (device_list.get(position).getType().equals("2342")) {
                        ScreenSwitch.switchActivity(context, DeviceLightHomeTiyanActivity.class, null);
                    } else if (device_list.get(position).getType().equals("2370")) {
                        ScreenSwitch.switchActivity(context, SwitchTiyanActivity.class, null);
                    } else if (device_list.get(position).getType().equals("2488")) {
                        ScreenSwitch.switchActivity(context, XiangxunActivity.class, null);
                    } else if (device_list.get(position).getType().equals("2532")) {
                        ScreenSwitch.switchActivity(context, BreadActivity.class, null);
                    }
                } else {

                    MyToast.show(context, R.string.device_offline);

                }
            }

            @Override
            public void onSwitch(int position) {
                // Sends the opposite of the shown state: a row showing true sends "00" and a row
                // showing false sends "01". Types 2335, 2370, 2342 and 2488 get command "1001" by
                // MAC, and other types send nothing. This method does not change
                // device_switch_list. A later "1801" or "1802" message for that MAC sets the new
                // state.
                String data;
                if (device_switch_list.get(position)) {
                    data = "00";
                } else {
                    data = "01";
                }
                if (device_list.get(position).getType().equals("2335") || device_list.get(position).getType().equals("2370")) {
                    SendMessage.sendData(device_list.get(position).getMac(), "1001", data);
                } else if (device_list.get(position).getType().equals("2342")) {
                    SendMessage.sendData(device_list.get(position).getMac(), "1001", data);
                } else if (device_list.get(position).getType().equals("2488")) {
                    SendMessage.sendData(device_list.get(position).getMac(), "1001", data);
                }
            }
        });
    }

    /**
     * Builds a centered, wrap-content dialog from close_device_dialog with the confirm-delete
     * title. Cancel only dismisses the dialog. Confirm dismisses it and then calls deleteDevice
     * with the position captured when the dialog was built.
     */
    public Dialog showDeleteDialog(final int position) {
        final Dialog dialog = new Dialog(context, R.style.no_title);
        Window win = dialog.getWindow();
        // getWindow can return null, and the dialog then shows with its default window settings.
        if (win != null) {
            win.setWindowAnimations(R.style.dialog_menu_animstyle);
            win.setGravity(Gravity.CENTER);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.close_device_dialog, null);
        TextView mTvCancel = (TextView) view.findViewById(R.id.mTvCancel);
        TextView mTvTitle = (TextView) view.findViewById(R.id.mTvTitle);
        mTvTitle.setText(R.string.confirm_delete);
        TextView mTvConfirm = (TextView) view.findViewById(R.id.mTvConfirm);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteDevice(position);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    private void deleteDevice(final int position) {
        // The row is read before the request is sent, while position still refers to the list the
        // user saw. Its MAC and id identify the device to unbind.
        final UserDevicesResult.DataBean dataBean = device_list.get(position);
        DeviceManager.unbindDevice(dataBean.getMac(), dataBean.getId(), new DTIOperateCallback<BaseResult>() {
            @Override
            public void onSuccess(final BaseResult baseResult, int i) {
                HandlerUtil.postUiThread(new HandlerUtil.GetResult() {
                    @Override
                    public void handlerResult() {
                        // A null mRlNoDevice means onDestroyView has run. The result is then
                        // ignored, so nothing is removed from the lists.
                        if (mRlNoDevice == null) {
                            return;
                        }
                        // Only errcode 0 removes the row. A success callback with any other
                        // errcode leaves the list unchanged and shows nothing.
                        // The row is found again, since a refresh may have moved or replaced it.
                        int index = device_list.indexOf(dataBean);
                        if (baseResult.getErrcode() == 0 && index >= 0) {
                            // Both lists lose the same index so they stay aligned. For example,
                            // removing index 1 of three rows leaves two rows and the count "2".
                            // Removing the last row shows the placeholder and "0".
                            device_list.remove(index);
                            device_switch_list.remove(index);
                            if (device_list.size() == 0) {
                                mRlNoDevice.setVisibility(View.VISIBLE);
                            }
                            mTvDeviceNum.setText("" + device_list.size());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFail(final Object error, final int errcode, String msg) {
                // A failure leaves the list as it was and shows the error text. No bound view is
                // touched here, so no null check is needed.
                HandlerUtil.postUiThread(new HandlerUtil.GetResult() {
                    @Override
                    public void handlerResult() {
                        MyToast.show(context, error.toString());
                        LogoutApp.logout(errcode, context);
                    }
                });
            }
        });
    }

    /**
     * Renames every row whose id equals bean.id, not just the first match. If nothing matches, no
     * row changes but the adapter is still refreshed. device_list is created in initView, so this
     * must not be called before the view exists.
     */
    public void changeNameSucceed(ChangeNameBean bean) {
        for (int i = 0; i < device_list.size(); i++) {
            if (device_list.get(i).getId().equals(bean.id)) {
                device_list.get(i).setName(bean.name);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The message callback is removed together with the view, but the MQTT callback stays
        // registered until onDestroy. The null checks on mTvMQTTStatus in that callback cover this
        // gap. unbind also nulls the fields that the posted handlers test.
        DeviceManager.unregisterDeviceMessageCallback(dtiDeviceMessageCallback);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.mTvAddDevice, R.id.mBtAddDevice})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mTvAddDevice:
                ScreenSwitch.switchActivity(context, SelectDeviceActivity.class, null);
                break;
            case R.id.mBtAddDevice:
                ScreenSwitch.switchActivity(context, SelectDeviceActivity.class, null);
                break;
        }
    }

    /**
     * 注册连接云端状态接口
     */
    private DTIMqttConnectCallback dtiMqttConnectCallback = new DTIMqttConnectCallback() {
        @Override
        public void onConnectionSuccess() {
            Log.e("Tag", "连接成功");
            // Connection events are moved to the UI thread before the label is set. context is
            // assigned in onCreateView, before initView registers this callback.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Null once onDestroyView has unbound the views.
                    if (mTvMQTTStatus != null) {
                        mTvMQTTStatus.setText(R.string.mqtt_connected);
                    }
                }
            });
        }

        @Override
        public void onConnectionLost() {
            Log.e("Tag", "连接失败");
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTvMQTTStatus != null) {
                        mTvMQTTStatus.setText(R.string.mqtt_disconnected);
                    }
                }
            });
        }
    };

    /**
     * 注册接收解析数据接口
     */
    private DTIDeviceMessageCallback dtiDeviceMessageCallback = new DTIDeviceMessageCallback() {
        @Override
        public void onMessageReceive(String mac, String cmd, byte[] bytes) {
            Log.e(Tag, "s==" + mac + ",s1==" + cmd + ",byte==" + Tools.bytesToHexString(bytes));
            // Devices are matched by MAC. Only codes "1801" and "1802" change state, and only
            // for types 2335, 2342, 2370 and 2488.
            for (int i = 0; i < device_list.size(); i++) {
                UserDevicesResult.DataBean dataBean = device_list.get(i);
                // Every row with a matching MAC is updated, because the loop does not stop at the
                // first match.
                if (dataBean.getMac().equals(mac)) {
                    if (dataBean.getType().equals("2335")) {
                        if (cmd.equals("1801") || cmd.equals("1802")) {
                            // Only the first payload byte is read: 1 gives true and any other
                            // value gives false. For example, a "1802" message for a 2342 row with
                            // bytes[0] == 1 sets that row's state to true.
                            boolean isOn = false;
                            if (bytes[0] == 1) {
                                isOn = true;
                            }
                            Log.e(Tag, "isOn===" + isOn);
                            device_switch_list.set(i, isOn);
                        }
                    } else if (dataBean.getType().equals("2342")) {
                        if (cmd.equals("1801") || cmd.equals("1802")) {
                            boolean isOn = false;
                            if (bytes[0] == 1) {
                                isOn = true;
                            }
                            Log.e(Tag, "isOn===" + isOn);
                            device_switch_list.set(i, isOn);
                        }
                    } else if (dataBean.getType().equals("2370") || dataBean.getType().equals("2488")) {
                        if (cmd.equals("1801") || cmd.equals("1802")) {
                            boolean isOn = false;
                            if (bytes[0] == 1) {
                                isOn = true;
                            }
                            Log.e(Tag, "isOn===" + isOn);
                            device_switch_list.set(i, isOn);
                        }
                    }


                }
            }
            // The adapter receives the list and is redrawn after every message, even one that
            // matched no row or no code.
            adapter.setDevice_switch_list(device_switch_list);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the MQTT callback, and repeats the message-callback removal and the unbind
        // already done in onDestroyView.
        DeviceManager.unRegisterMqttConnectCallback();
        DeviceManager.unregisterDeviceMessageCallback(dtiDeviceMessageCallback);
        ButterKnife.unbind(this);
    }
}
