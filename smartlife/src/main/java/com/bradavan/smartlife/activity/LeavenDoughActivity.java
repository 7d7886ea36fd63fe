/*
 * Shows the leaven dough recipe in the shared nine-slot layout. initView binds the views, fills
 * the ingredient and quantity labels from the two leaven dough string arrays and hides any whole
 * row of three that has no ingredient. Back and save both leave the screen without storing
 * anything.
 */
package com.bradavan.smartlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradavan.lib.base.BaseActivity;
import com.bradavan.lib.tools.ScreenSwitch;
import com.bradavan.smartlife.R;

import java.util.List;

public class LeavenDoughActivity extends BaseActivity {

    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.row2)
    View row2View;
    @Bind(R.id.row3)
    View row3View;
    @Bind(R.id.line2)
    View line2View;
    @Bind(R.id.line3)
    View line3View;

    @Bind({R.id.elem_tv_1, R.id.elem_tv_2, R.id.elem_tv_3, R.id.elem_tv_4, R.id.elem_tv_5, R.id.elem_tv_6, R.id.elem_tv_7, R.id.elem_tv_8, R.id.elem_tv_9})
    List<TextView> elemTvs;

    @Bind({R.id.quant_tv_1, R.id.quant_tv_2, R.id.quant_tv_3, R.id.quant_tv_4, R.id.quant_tv_5, R.id.quant_tv_6, R.id.quant_tv_7, R.id.quant_tv_8, R.id.quant_tv_9})
    List<TextView> quantTvs;

    String[] leavenDoughElements;
    String[] leavenDoughQuants;
    private LeavenDoughActivity context;
    private String breadColor = "00";

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_only_recipe_layout;
    }

    @Override
    protected void initData() {
        // Set in initData, which depends on mTvTitle having been bound in initView first.
        mTvTitle.setText(R.string.leaven_dough);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
        leavenDoughElements = getResources().getStringArray(R.array.leaven_dough_elements);
        leavenDoughQuants = getResources().getStringArray(R.array.leaven_dough_quantity);


        // Every one of the nine labels is written: with 8 ingredients, indexes 0–7 get names and
        // index 8 is set to "".
        for (int j = 0; j < elemTvs.size(); j++) {
            if (j < leavenDoughElements.length) {
                elemTvs.get(j).setText(leavenDoughElements[j]);
            } else {
                elemTvs.get(j).setText("");
            }
        }

        // The quantity column uses its own array's length, so it is not cut to the ingredient
        // count.
        for (int j = 0; j < quantTvs.size(); j++) {
            if (j < leavenDoughQuants.length) {
                quantTvs.get(j).setText(leavenDoughQuants[j]);
            } else {
                quantTvs.get(j).setText("");
            }
        }

        // Visibility depends only on leavenDoughElements.length: row 3 needs at least 7
        // ingredients and row 2 at least 4. For example, 3 ingredients hides both rows and their
        // lines, leaving only the first row.
        if (leavenDoughElements.length <= 6) {
            row3View.setVisibility(View.GONE);
            line3View.setVisibility(View.GONE);
        } else {
            row3View.setVisibility(View.VISIBLE);
            line3View.setVisibility(View.VISIBLE);
        }

        if (leavenDoughElements.length <= 3) {
            row2View.setVisibility(View.GONE);
            line2View.setVisibility(View.GONE);
        } else {
            row2View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both ids lead to ScreenSwitch.finish; the save label persists nothing here.
     */
    @OnClick({R.id.mTvBack, R.id.mTvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                ScreenSwitch.finish(context);
                break;
            case R.id.mTvSave:
                ScreenSwitch.finish(context);
                break;
        }
    }
}
