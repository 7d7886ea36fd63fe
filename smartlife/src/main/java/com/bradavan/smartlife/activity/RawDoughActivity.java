/*
 * Shows a fixed raw dough recipe. Up to nine ingredient names and quantities are read from two
 * string array resources into text views laid out in rows of three, and the second and third rows
 * are hidden when there are too few ingredients. getLayoutId stores the activity in context, which
 * initView then binds and the click handler finishes, so getLayoutId must run before either of
 * them.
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

public class RawDoughActivity extends BaseActivity {
    private RawDoughActivity context;

    @Bind({R.id.elem_tv_1, R.id.elem_tv_2, R.id.elem_tv_3, R.id.elem_tv_4, R.id.elem_tv_5, R.id.elem_tv_6, R.id.elem_tv_7, R.id.elem_tv_8, R.id.elem_tv_9})
    List<TextView> elemTvs;
    @Bind({R.id.quant_tv_1, R.id.quant_tv_2, R.id.quant_tv_3, R.id.quant_tv_4, R.id.quant_tv_5, R.id.quant_tv_6, R.id.quant_tv_7, R.id.quant_tv_8, R.id.quant_tv_9})
    List<TextView> quantTvs;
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
    private String breadColor = "00";
    String[] rawDoughElements;
    String[] rawDoughQuants;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_only_recipe_layout;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);
        rawDoughElements = getResources().getStringArray(R.array.raw_dough_elements);
        rawDoughQuants = getResources().getStringArray(R.array.raw_dough_quantity);
        // The loop runs over the nine views, not over the array, so entries past the ninth are
        // never shown and views without an entry are blanked.
        for (int i = 0; i < elemTvs.size(); i++){
            if (i < rawDoughElements.length){
                elemTvs.get(i).setText(rawDoughElements[i]);
            }else {
                elemTvs.get(i).setText("");
            }
        }
        // Quantities are filled by their own loop, so the quantity array's length decides which
        // quantity views are blanked, independently of the ingredient array.
        for (int i = 0; i < quantTvs.size(); i++){
            if (i < rawDoughQuants.length){
                quantTvs.get(i).setText(rawDoughQuants[i]);
            }else {
                quantTvs.get(i).setText("");
            }
        }
        // Row visibility follows the ingredient count only: for 5 elements row 3 and line3View are
        // hidden while row 2 stays visible; for 2 elements both rows are hidden.
        if (rawDoughElements.length <= 6){
            row3View.setVisibility(View.GONE);
            line3View.setVisibility(View.GONE);
        }else {
            row3View.setVisibility(View.VISIBLE);
            line3View.setVisibility(View.VISIBLE);
        }
        if (rawDoughElements.length <= 3){
            row2View.setVisibility(View.GONE);
            line2View.setVisibility(View.GONE);
        }else {
            row2View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.raw_dough);
    }

    /**
     * Back and save both just finish the screen; nothing is saved.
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
