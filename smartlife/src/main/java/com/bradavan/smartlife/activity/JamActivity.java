/*
 * Shows a fixed jam recipe by filling a grid of nine ingredient and quantity label pairs from the
 * jam string arrays. The second and third rows of three are hidden when the ingredient count does
 * not reach them. All the work happens in initView right after binding, and back and save both
 * just leave the screen.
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

public class JamActivity extends BaseActivity {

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

    String[] jamElements;
    String[] jamQuants;
    private JamActivity context;
    private String breadColor = "00";

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_only_recipe_layout;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.jam);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(context);

        jamElements = getResources().getStringArray(R.array.jam_elements);
        jamQuants = getResources().getStringArray(R.array.jam_quantity);


        // Each of the nine labels is written every time, and indexes beyond the array are set to
        // "". For example, with 5 ingredients labels 0–4 get text and 5–8 are blanked.
        for (int j = 0; j < elemTvs.size(); j++) {
            if (j < jamElements.length) {
                elemTvs.get(j).setText(jamElements[j]);
            } else {
                elemTvs.get(j).setText("");
            }
        }

        // Quantities are filled by their own array length, so the two columns can end at different
        // indexes if the arrays differ in size.
        for (int j = 0; j < quantTvs.size(); j++) {
            if (j < jamQuants.length) {
                quantTvs.get(j).setText(jamQuants[j]);
            } else {
                quantTvs.get(j).setText("");
            }
        }

        // Row visibility follows only the ingredient count, in rows of three: 7–9 shows
        // everything, 4–6 hides row 3, and 0–3 hides rows 2 and 3. For example, 5 ingredients
        // keeps row 2 and hides row 3.
        if (jamElements.length <= 6) {
            row3View.setVisibility(View.GONE);
            line3View.setVisibility(View.GONE);
        } else {
            row3View.setVisibility(View.VISIBLE);
            line3View.setVisibility(View.VISIBLE);
        }

        if (jamElements.length <= 3) {
            row2View.setVisibility(View.GONE);
            line2View.setVisibility(View.GONE);
        } else {
            row2View.setVisibility(View.VISIBLE);
            line2View.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Save and back take the same path, handing the activity to ScreenSwitch.finish; nothing is
     * stored on save.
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
