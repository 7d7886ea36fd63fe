/*
 * Lets the user pick a yogurt time and send it. initView binds the views, fills nine element and
 * nine quantity labels from string arrays, and hides the second and third rows when the element
 * array is short. The seek bar shows progress plus 5 in mTvTime once a drag ends. save encodes
 * that same value as two hex digits, sends it with command 100e and closes the screen. initEvents
 * and initData use the bound views, so initView must run before them.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.smartlife.R;
import com.bradavan.smartlife.utils.SendMessage;

import java.util.List;

public class MilkSetActivity extends BaseActivity {

    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mSbTime)
    SeekBar mSbTime;
    @Bind(R.id.mTvSave)
    TextView mTvSave;
    @Bind(R.id.mTvTime)
    TextView mTvTime;
    @Bind({R.id.elem_tv_1,R.id.elem_tv_2,R.id.elem_tv_3,R.id.elem_tv_4,R.id.elem_tv_5,R.id.elem_tv_6,R.id.elem_tv_7,R.id.elem_tv_8,R.id.elem_tv_9})
    List<TextView> elemTvs;
    @Bind({R.id.quant_tv_1,R.id.quant_tv_2,R.id.quant_tv_3,R.id.quant_tv_4,R.id.quant_tv_5,R.id.quant_tv_6,R.id.quant_tv_7,R.id.quant_tv_8,R.id.quant_tv_9})
    List<TextView> quantTvs;
    @Bind(R.id.row2)
    View row2View;
    @Bind(R.id.row3)
    View row3View;
    @Bind(R.id.line2)
    View line2View;
    @Bind(R.id.line3)
    View line3View;


    private MilkSetActivity context;
    /**
     * Both arrays are read in initView. Entry i goes to the i-th label, and the element count
     * alone decides which rows are shown.
     */
    String[] yogurtElements;
    String[] yogurtQuants;
    @Override
    protected int getLayoutId() {
        context=this;
        return R.layout.activity_milk_set_layout;
    }

    @Override
    protected void initEvents() {
        mSbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is offset by 5, so progress 0 shows 5 and progress 10 shows 15. The
                // label changes only when a drag ends, not while the thumb moves.
                int curr=mSbTime.getProgress()+5;
                mTvTime.setText(""+curr);
            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
        yogurtElements=getResources().getStringArray(R.array.yogurt_elements);
        yogurtQuants=getResources().getStringArray(R.array.yogurt_quantity);
        // Labels beyond the array length are blanked: a 5-entry array fills labels 1 to 5 and
        // clears 6 to 9. Entries past the ninth have no label and are not shown.
        for (int i = 0; i < elemTvs.size(); i++) {
            if (i<yogurtElements.length){
                elemTvs.get(i).setText(yogurtElements[i]);
            }else {
                elemTvs.get(i).setText("");
            }
        }
        for (int i = 0; i < quantTvs.size(); i++) {
            if (i<yogurtQuants.length){
                quantTvs.get(i).setText(yogurtQuants[i]);
            }else {
                quantTvs.get(i).setText("");
            }
        }
        // Each row holds three labels. More than 6 elements shows row 3 and more than 3 shows row
        // 2, so 4 elements shows row 2 but not row 3. The quantity array length plays no part
        // here.
        if (yogurtElements.length<=6){
            row3View.setVisibility(View.GONE);
            line3View.setVisibility(View.GONE);
        }else {
            row3View.setVisibility(View.VISIBLE);
            line3View.setVisibility(View.VISIBLE);
        }
        if (yogurtElements.length<=3){
            row2View.setVisibility(View.GONE);
            line2View.setVisibility(View.GONE);
        }else {
            row2View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.yogurt);
    }


    @OnClick({R.id.mTvSave, R.id.mTvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSave:
                save();
                break;
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
        }
    }

    /**
     * Reads the seek bar at call time, with the same plus-5 offset as the label.
     */
    private void save(){
        //选取时间
        int curr=mSbTime.getProgress()+5;
        // The value goes out as two lowercase hex digits. For example, progress 7 gives 12, hex
        // "c", padded to "0c", and "0c00" once the trailing 00 is added.
        String temp=Integer.toHexString(curr);
        if (temp.length()==1){
            temp="0"+temp;
        }
        // The screen closes right after sending, without waiting for any reply.
        SendMessage.sendData("100e", temp+"00");
        ScreenSwitch.finish(context);
    }
}
