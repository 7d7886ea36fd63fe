/*
 * Shows a cake settings screen. Element and quantity labels come from two string-array resources,
 * rows are hidden to fit the number of elements, and a radio group picks a bread colour code that
 * Save sends. getLayoutId stores context, and initView passes context to ButterKnife.bind, so
 * getLayoutId must run before initView. Every method that touches a bound field, initData
 * included, needs initView to have run first. Save sends the "100c" command with the current
 * breadColor through SendMessage and closes the screen. Back closes it without sending.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.utils.SendMessage;

import java.util.List;

public class CakeSetActivity extends BaseActivity {
    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind({R.id.elem_tv_1, R.id.elem_tv_2, R.id.elem_tv_3,
            R.id.elem_tv_4, R.id.elem_tv_5, R.id.elem_tv_6,
            R.id.elem_tv_7, R.id.elem_tv_8, R.id.elem_tv_9})
    List<TextView> elemTvs;
    @Bind({R.id.quant_tv_1, R.id.quant_tv_2, R.id.quant_tv_3,
            R.id.quant_tv_4, R.id.quant_tv_5, R.id.quant_tv_6,
            R.id.quant_tv_7, R.id.quant_tv_8, R.id.quant_tv_9})
    List<TextView> quantTvs;
    String[] cakeElements;
    String[] cakeQuants;
    private CakeSetActivity context;
    /**
     * The default equals the code mRbColor1 sets, so saving without touching the group sends "00".
     */
    private String breadColor = "00";
    @Bind(R.id.mRbColor1)
    RadioButton mRbColor1;
    @Bind(R.id.mRbColor2)
    RadioButton mRbColor2;
    @Bind(R.id.mRbColor3)
    RadioButton mRbColor3;
    @Bind(R.id.mRgColor)
    RadioGroup mRgColor;
    @Bind(R.id.row2)
    View row2View;
    @Bind(R.id.row3)
    View row3View;
    @Bind(R.id.line2)
    View line2View;
    @Bind(R.id.line3)
    View line3View;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_cake_set_layout;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.cake);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
        // The two arrays are read independently and may differ in length; each list is filled only
        // from its own array.
        cakeElements = getResources().getStringArray(R.array.cake_elements);
        cakeQuants = getResources().getStringArray(R.array.cake_quantity);
        // Labels past the end of the array are blanked. For example, 5 elements fill elem_tv_1 to
        // elem_tv_5 and clear elem_tv_6 to elem_tv_9.
        for (int i = 0; i < elemTvs.size(); i++) {
            if (i < cakeElements.length) {
                elemTvs.get(i).setText(cakeElements[i]);
            } else {
                elemTvs.get(i).setText("");
            }
        }
        for (int i = 0; i < quantTvs.size(); i++) {
            if (i < cakeQuants.length) {
                quantTvs.get(i).setText(cakeQuants[i]);
            } else {
                quantTvs.get(i).setText("");
            }
        }
        if (cakeElements.length <= 6) {
            row3View.setVisibility(View.GONE);
            line3View.setVisibility(View.GONE);
        } else {
            row3View.setVisibility(View.VISIBLE);
            line3View.setVisibility(View.VISIBLE);
        }
        if (cakeElements.length <= 3) {
            row2View.setVisibility(View.GONE);
            line2View.setVisibility(View.GONE);
        } else {
            row2View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {
        mRgColor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The three buttons map to "00", "01" and "02". Any other id leaves breadColor as
                // it was.
                switch (checkedId) {
                    case R.id.mRbColor1:
                        breadColor = "00";
                        break;
                    case R.id.mRbColor2:
                        breadColor = "01";
                        break;
                    case R.id.mRbColor3:
                        breadColor = "02";
                        break;
                }
            }
        });

    }

    @OnClick({R.id.mTvBack, R.id.mTvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
            case R.id.mTvSave:
                // breadColor holds the last checked button's code at the moment of the tap.
                SendMessage.sendData("100c", breadColor);
                ScreenSwitch.finish(context);
                break;
        }
    }
}
