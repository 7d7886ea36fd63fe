/*
 * initData turns NAMES into strings and shows them in a plain ListView. A tap picks the type and
 * the name at the same index and binds them through DeviceManager.bindDevice. Errcode 0 shows the
 * "added" toast and closes the screen. Other codes show a toast, and a failed call also passes its
 * code to LogoutApp.logout.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.push.DTIOperateCallback;
import com.bradavan.dtcloud.result.BaseResult;
import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.MyToast;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.utils.LogoutApp;
import com.bradavan.smartlife.utils.ServiceToast;

/**
 * Adds a device: lists the device types the device list can open, and binds the one tapped. The
 * device list reloads when it comes back to the front.
 */
public class SelectDeviceActivity extends BaseActivity {

    /**
     * Types and their names, in the same order.
     */
    private static final String[] TYPES = {"2335", "2342", "2370", "2488", "2532"};
    /**
     * Must have as many entries as TYPES, because a tap indexes both arrays with the same
     * position.
     */
    private static final int[] NAMES = {R.string.product_name_electric, R.string.device_light_rbg,
            R.string.switch_tiyan, R.string.type_aroma, R.string.type_bread};

    private SelectDeviceActivity context;
    private TextView mTvBack;
    private TextView mTvTitle;
    private ListView mLvDevice;
    /**
     * The resolved names, filled in initData, so the device is bound under its name in the current
     * language.
     */
    private String[] names;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_select_device_layout;
    }

    @Override
    protected void initView() {
        mTvBack = (TextView) findViewById(R.id.mTvBack);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
        mLvDevice = (ListView) findViewById(R.id.mLvDevice);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.add_device);
        names = new String[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            names[i] = getString(NAMES[i]);
        }
        // simple_list_item_1 shows each name as a single text row, in the order of NAMES.
        mLvDevice.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void initEvents() {
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenSwitch.finish(context);
            }
        });
        mLvDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, for example, binds "2335" under the text of
                // R.string.product_name_electric.
                bindDevice(TYPES[position], names[position]);
            }
        });
    }

    private void bindDevice(String type, String name) {
        DeviceManager.bindDevice(type, name, new DTIOperateCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult, int force) {
                if (baseResult.getErrcode() == 0) {
                    MyToast.show(context, R.string.add_succ);
                    // On an error the screen stays open, so another type can be tried.
                    ScreenSwitch.finish(context);
                } else {
                    ServiceToast.toast(baseResult.getErrcode());
                }
            }

            @Override
            public void onFail(Object error, int errcode, String msg) {
                ServiceToast.toast(errcode);
                LogoutApp.logout(errcode, context);
            }
        });
    }
}
