/*
 * Shows the ingredient list for a chosen recipe and lets the user pick a weight level and a color
 * level, then returns both picks as two-digit codes. The recipe name and the starting weight and
 * color indices arrive as intent extras. initData loads every string array, groups them into
 * parallel lists, fills the title and the nine name and quantity slots, and checks the matching
 * radio buttons. The listeners from initEvents refill the slots on each weight change, while a
 * color change only updates the stored code. Saving finishes with RESULT_OK and the codes; back
 * finishes without them.
 */
package com.bradavan.smartlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 烘烤参数设置
 */
public class FiringSetActivity extends BaseActivity {

    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mRgBreadWeight)
    RadioGroup mRgBreadWeight;
    @Bind(R.id.mRgColor)
    RadioGroup mRgColor;
    @Bind(R.id.mTvSave)
    TextView mTvSave;
    @Bind(R.id.mRgWeight1)
    RadioButton mRgWeight1;
    @Bind(R.id.mRgWeight2)
    RadioButton mRgWeight2;
    @Bind(R.id.mRgWeight3)
    RadioButton mRgWeight3;
    @Bind(R.id.mRbColor1)
    RadioButton mRbColor1;
    @Bind(R.id.mRbColor2)
    RadioButton mRbColor2;
    @Bind(R.id.mRbColor3)
    RadioButton mRbColor3;
    @Bind(R.id.row2)
    View row2View;
    @Bind(R.id.row3)
    View row3View;
    @Bind(R.id.line2)
    View line2View;
    @Bind(R.id.line3)
    View line3View;
    @Bind(R.id.tv_weight)
    TextView weightTv;
    @Bind({R.id.elem_tv_1, R.id.elem_tv_2, R.id.elem_tv_3, R.id.elem_tv_4, R.id.elem_tv_5, R.id.elem_tv_6, R.id.elem_tv_7, R.id.elem_tv_8, R.id.elem_tv_9})
    List<TextView> elemTvs;
    @Bind({R.id.quant_tv_1, R.id.quant_tv_2, R.id.quant_tv_3, R.id.quant_tv_4, R.id.quant_tv_5, R.id.quant_tv_6, R.id.quant_tv_7, R.id.quant_tv_8, R.id.quant_tv_9})
    List<TextView> quantTvs;

    /**
     * Set to this in getLayoutId and used by initView and the finish calls; binding in initView
     * depends on getLayoutId having run first, since that is its only assignment.
     */
    private FiringSetActivity context;
    /**
     * Two-digit codes returned on save, '00' to '02' for the first to third radio button of each
     * group; they stay '00' when the starting index in the extras is outside 0 to 2 and no button
     * is later picked.
     */
    private String breadWeight = "00";
    private String breadColor = "00";

    /**
     * Recipe names from the three name arrays; loadRecipe finds a name's position in one of them
     * and uses it to index the matching grouped list built by initRecipes.
     */
    String[] breadRecipes;
    String[] otherRecipes;
    String[] usuallyFunctions;

    String[] softElements;
    String[] softWeight1;
    String[] softWeight2;
    String[] softWeight3;
    String[] sweetElements;
    String[] sweetWeight1;
    String[] sweetWeight2;
    String[] sweetWeight3;
    String[] naturalElements;
    String[] naturalWeight1;
    String[] naturalWeight2;
    String[] naturalWeight3;
    String[] frenchElements;
    String[] frenchWeight1;
    String[] frenchWeight2;
    String[] frenchWeight3;
    String[] whole_wheatElements;
    String[] whole_wheatWeight1;
    String[] whole_wheatWeight2;
    String[] whole_wheatWeight3;
    String[] sugar_freeElements;
    String[] sugar_freeWeight1;
    String[] sugar_freeWeight2;
    String[] sugar_freeWeight3;
    String[] quickElements;
    String[] quickWeight1;
    String[] quickWeight2;
    String[] quickWeight3;
    String[] gluten_freeElements;
    String[] gluten_freeWeight1;
    String[] gluten_freeWeight2;
    String[] gluten_freeWeight3;
    String[] multigrainElements;
    String[] multigrainWeight1;
    String[] multigrainWeight2;
    String[] multigrainWeight3;
    String[] milkyElements;
    String[] milkyWeight1;
    String[] milkyWeight2;
    String[] milkyWeight3;
    String[] cakeElements;
    String[] cakeQuants;
    String[] jamElements;
    String[] jamQuants;
    String[] yogurtElements;
    String[] yogurtQuants;
    String[] rawDoughElements;
    String[] rawDoughQuants;
    String[] leavenDoughElements;
    String[] leavenDoughQuants;

    /**
     * Parallel lists indexed like breadRecipes: entry k holds the ingredient names of the k-th
     * bread recipe, and its quantities for weight level 0, 1 or 2.
     */
    ArrayList<String[]> breadElements;
    ArrayList<String[]> breadWeights1;
    ArrayList<String[]> breadWeights2;
    ArrayList<String[]> breadWeights3;

    /**
     * Indexed like otherRecipes, with one quantity array per recipe because these recipes have no
     * weight level.
     */
    ArrayList<String[]> otherElements;
    ArrayList<String[]> otherWeights;

    /**
     * Indexed like usuallyFunctions, also with a single quantity array per entry.
     */
    ArrayList<String[]> functionElements;
    ArrayList<String[]> functionWeights;

    @Override
    protected int getLayoutId() {
        context = this;
        return R.layout.activity_firing_set_layout;
    }

    @Override
    protected void initEvents() {
        // The launching intent must carry extras with a 'name' string. It is captured as final so
        // that the listener below reloads the same recipe on each weight change.
        final String name = getIntent().getExtras().getString("name");
        mRgBreadWeight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Unknown ids fall through with no change. Picking the second button, for example,
                // stores '01', shows '750g' from weights[1] and refills the slots for weight level
                // 1.
                switch (checkedId) {
                    case R.id.mRgWeight1:
                        breadWeight = "00";
                        weightTv.setText(weights[0] + "g");
                        loadRecipe(name, 0);
                        break;
                    case R.id.mRgWeight2:
                        breadWeight = "01";
                        weightTv.setText(weights[1] + "g");
                        loadRecipe(name, 1);
                        break;
                    case R.id.mRgWeight3:
                        breadWeight = "02";
                        weightTv.setText(weights[2] + "g");
                        loadRecipe(name, 2);
                        break;
                }
            }
        });
        mRgColor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Color only changes the returned code; the ingredient slots do not depend on it.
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

    @Override
    protected void initView() {
        // Binds through the generated ViewBinder, which fills every @Bind field; the recipe and
        // radio code below needs those fields non-null.
        ButterKnife.bind(context);
    }

    /**
     * Reads every recipe name, ingredient and quantity array from resources, then groups them. It
     * must finish before loadRecipe, whose grouped lists are null until then.
     */
    private void initArrayRes() {
        breadRecipes = getResources().getStringArray(R.array.bread_recipes);
        otherRecipes = getResources().getStringArray(R.array.other_recipes);
        usuallyFunctions = getResources().getStringArray(R.array.usually_function);

        softElements = getResources().getStringArray(R.array.soft_elements);
        softWeight1 = getResources().getStringArray(R.array.soft_weight_1);
        softWeight2 = getResources().getStringArray(R.array.soft_weight_2);
        softWeight3 = getResources().getStringArray(R.array.soft_weight_3);

        sweetElements = getResources().getStringArray(R.array.sweet_elements);
        sweetWeight1 = getResources().getStringArray(R.array.sweet_weight_1);
        sweetWeight2 = getResources().getStringArray(R.array.sweet_weight_2);
        sweetWeight3 = getResources().getStringArray(R.array.sweet_weight_3);

        naturalElements = getResources().getStringArray(R.array.natural_elements);
        naturalWeight1 = getResources().getStringArray(R.array.natural_weight_1);
        naturalWeight2 = getResources().getStringArray(R.array.natural_weight_2);
        naturalWeight3 = getResources().getStringArray(R.array.natural_weight_3);

        frenchElements = getResources().getStringArray(R.array.french_elements);
        frenchWeight1 = getResources().getStringArray(R.array.french_weight_1);
        frenchWeight2 = getResources().getStringArray(R.array.french_weight_2);
        frenchWeight3 = getResources().getStringArray(R.array.french_weight_3);

        whole_wheatElements = getResources().getStringArray(R.array.whole_wheat_elements);
        whole_wheatWeight1 = getResources().getStringArray(R.array.whole_wheat_weight_1);
        whole_wheatWeight2 = getResources().getStringArray(R.array.whole_wheat_weight_2);
        whole_wheatWeight3 = getResources().getStringArray(R.array.whole_wheat_weight_3);

        sugar_freeElements = getResources().getStringArray(R.array.sugar_free_elements);
        sugar_freeWeight1 = getResources().getStringArray(R.array.sugar_free_weight_1);
        sugar_freeWeight2 = getResources().getStringArray(R.array.sugar_free_weight_2);
        sugar_freeWeight3 = getResources().getStringArray(R.array.sugar_free_weight_3);

        quickElements = getResources().getStringArray(R.array.quick_elements);
        quickWeight1 = getResources().getStringArray(R.array.quick_weight_1);
        quickWeight2 = getResources().getStringArray(R.array.quick_weight_2);
        quickWeight3 = getResources().getStringArray(R.array.quick_weight_3);

        gluten_freeElements = getResources().getStringArray(R.array.gluten_free_elements);
        gluten_freeWeight1 = getResources().getStringArray(R.array.gluten_free_weight_1);
        gluten_freeWeight2 = getResources().getStringArray(R.array.gluten_free_weight_2);
        gluten_freeWeight3 = getResources().getStringArray(R.array.gluten_free_weight_3);

        multigrainElements = getResources().getStringArray(R.array.multigrain_elements);
        multigrainWeight1 = getResources().getStringArray(R.array.multigrain_weight_1);
        multigrainWeight2 = getResources().getStringArray(R.array.multigrain_weight_2);
        multigrainWeight3 = getResources().getStringArray(R.array.multigrain_weight_3);

        milkyElements = getResources().getStringArray(R.array.milky_elements);
        milkyWeight1 = getResources().getStringArray(R.array.milky_weight_1);
        milkyWeight2 = getResources().getStringArray(R.array.milky_weight_2);
        milkyWeight3 = getResources().getStringArray(R.array.milky_weight_3);

        cakeElements = getResources().getStringArray(R.array.cake_elements);
        cakeQuants = getResources().getStringArray(R.array.cake_quantity);

        jamElements = getResources().getStringArray(R.array.jam_elements);
        jamQuants = getResources().getStringArray(R.array.jam_quantity);

        yogurtElements = getResources().getStringArray(R.array.yogurt_elements);
        yogurtQuants = getResources().getStringArray(R.array.yogurt_quantity);


        rawDoughElements=getResources().getStringArray(R.array.raw_dough_elements);
        rawDoughQuants=getResources().getStringArray(R.array.raw_dough_quantity);

        leavenDoughElements=getResources().getStringArray(R.array.leaven_dough_elements);
        leavenDoughQuants=getResources().getStringArray(R.array.leaven_dough_quantity);

        // Grouping needs all the arrays above already loaded, because initRecipes stores these
        // array references.
        initRecipes();
    }

    /**
     * Gram amounts shown for weight levels 0, 1 and 2; a level outside that range would overrun
     * this array in loadRecipe's bread branch.
     */
    int[] weights = {500, 750, 1000};

    @Override
    protected void initData() {
        // Loads the arrays first because loadRecipe below reads them.
        initArrayRes();
        Bundle bundle = getIntent().getExtras();
        // Weight and color default to index 0 when the extras lack them.
        int weight = bundle.getInt("weight", 0);
        int color = bundle.getInt("color", 0);
        String name = bundle.getString("name");
        // Line breaks in the name become spaces for the title only. The lookup still uses the raw
        // name, which must match a resource name exactly.
        String title = name.replace("\n", " ");
        mTvTitle.setText(title);
        // Filling the slots here keeps them right even when the radio button below is already
        // checked, because checking an already checked button does not fire the group listener. If
        // initEvents has attached that listener, checking a different button fires it and reloads
        // the same recipe.
        loadRecipe(name, weight);
        switch (weight) {
            case 0:
                breadWeight = "00";
                mRgWeight1.setChecked(true);
                break;
            case 1:
                breadWeight = "01";
                mRgWeight2.setChecked(true);
                break;
            case 2:
                breadWeight = "02";
                mRgWeight3.setChecked(true);
                break;
        }
        // An index outside 0 to 2 leaves no color button checked and breadColor at its current
        // value.
        switch (color) {
            case 0:
                breadColor = "00";
                mRbColor1.setChecked(true);
                break;
            case 1:
                breadColor = "01";
                mRbColor2.setChecked(true);
                break;
            case 2:
                breadColor = "02";
                mRbColor3.setChecked(true);
                break;
        }
    }

    /**
     * Looks the name up in the bread recipes, then the other recipes, then the usual functions,
     * and fills the nine name slots and nine quantity slots from the first list that holds it. A
     * name in none of them leaves the screen as it was. Slots past the end of an array are
     * blanked, so a shorter recipe does not show leftovers from a longer one.
     */
    private void loadRecipe(String name, int weight) {
        if (Arrays.asList(breadRecipes).contains(name)) {
            // This position in breadRecipes selects the same entry in each of the four bread
            // lists, so their add order in initRecipes must line up with the resource array.
            int index = Arrays.asList(breadRecipes).indexOf(name);
            weightTv.setVisibility(View.VISIBLE);
            weightTv.setText(weights[weight] + "g");
            String[] elems = breadElements.get(index);
            // Starts empty; only levels 0 to 2 pick a quantity array.
            String[] quants = new String[0];
            switch (weight) {
                case 0:
                    quants = breadWeights1.get(index);
                    break;
                case 1:
                    quants = breadWeights2.get(index);
                    break;
                case 2:
                    quants = breadWeights3.get(index);
                    break;
            }
            int i;
            // Example: a recipe with 7 names fills slots 0 to 6 and clears slots 7 and 8.
            for (i = 0; i < elemTvs.size(); i++) {
                if (i < elems.length) {
                    elemTvs.get(i).setText(elems[i]);
                } else {
                    elemTvs.get(i).setText("");
                }
            }
            for (i = 0; i < quantTvs.size(); i++) {
                if (i < quants.length) {
                    quantTvs.get(i).setText(quants[i]);
                } else {
                    quantTvs.get(i).setText("");
                }
            }
            // Each row holds three ingredients; hide rows that would stay empty
            if (elems.length <= 6) {
                row3View.setVisibility(View.GONE);
                line3View.setVisibility(View.GONE);
            } else {
                row3View.setVisibility(View.VISIBLE);
                line3View.setVisibility(View.VISIBLE);
            }
            // Row 1 is always shown. With 5 names, 5 <= 6 hides row 3 and its divider while 5 > 3
            // keeps row 2, which shows slots 3 and 4 and a blank slot 5.
            if (elems.length <= 3) {
                row2View.setVisibility(View.GONE);
                line2View.setVisibility(View.GONE);
            } else {
                row2View.setVisibility(View.VISIBLE);
                line2View.setVisibility(View.VISIBLE);
            }
        } else if (Arrays.asList(otherRecipes).contains(name)) {
            int index = Arrays.asList(otherRecipes).indexOf(name);
            // These recipes have no weight level, so the gram label is hidden and every level maps
            // to the one quantity array.
            weightTv.setVisibility(View.GONE);
            String[] elems = otherElements.get(index);
            String[] quants = new String[0];
            switch (weight) {
                case 0:
                    quants = otherWeights.get(index);
                    break;
                case 1:
                    quants = otherWeights.get(index);
                    break;
                case 2:
                    quants = otherWeights.get(index);
                    break;
            }
            int i;
            for (i = 0; i < elemTvs.size(); i++) {
                if (i < elems.length) {
                    elemTvs.get(i).setText(elems[i]);
                } else {
                    elemTvs.get(i).setText("");
                }
            }
            for (i = 0; i < quantTvs.size(); i++) {
                if (i < quants.length) {
                    quantTvs.get(i).setText(quants[i]);
                } else {
                    quantTvs.get(i).setText("");
                }
            }
        }else if (Arrays.asList(usuallyFunctions).contains(name)) {
            int index = Arrays.asList(usuallyFunctions).indexOf(name);
            // Works like the other-recipe branch, reading from functionElements and
            // functionWeights.
            weightTv.setVisibility(View.GONE);
            String[] elems = functionElements.get(index);
            String[] quants = new String[0];
            switch (weight) {
                case 0:
                    quants = functionWeights.get(index);
                    break;
                case 1:
                    quants = functionWeights.get(index);
                    break;
                case 2:
                    quants = functionWeights.get(index);
                    break;
            }
            int i;
            for (i = 0; i < elemTvs.size(); i++) {
                if (i < elems.length) {
                    elemTvs.get(i).setText(elems[i]);
                } else {
                    elemTvs.get(i).setText("");
                }
            }
            for (i = 0; i < quantTvs.size(); i++) {
                if (i < quants.length) {
                    quantTvs.get(i).setText(quants[i]);
                } else {
                    quantTvs.get(i).setText("");
                }
            }
        }
    }

    /**
     * Builds the grouped lists from the arrays loaded in initArrayRes; each call replaces the
     * lists with new ones.
     */
    private void initRecipes() {
        breadElements = new ArrayList<>();
        breadWeights1 = new ArrayList<>();
        breadWeights2 = new ArrayList<>();
        breadWeights3 = new ArrayList<>();

        breadElements.add(softElements);
        breadWeights1.add(softWeight1);
        breadWeights2.add(softWeight2);
        breadWeights3.add(softWeight3);

        breadElements.add(sweetElements);
        breadWeights1.add(sweetWeight1);
        breadWeights2.add(sweetWeight2);
        breadWeights3.add(sweetWeight3);

        breadElements.add(naturalElements);
        breadWeights1.add(naturalWeight1);
        breadWeights2.add(naturalWeight2);
        breadWeights3.add(naturalWeight3);

        breadElements.add(frenchElements);
        breadWeights1.add(frenchWeight1);
        breadWeights2.add(frenchWeight2);
        breadWeights3.add(frenchWeight3);

        breadElements.add(whole_wheatElements);
        breadWeights1.add(whole_wheatWeight1);
        breadWeights2.add(whole_wheatWeight2);
        breadWeights3.add(whole_wheatWeight3);

        // The add order, not the field order, decides which arrays a breadRecipes position
        // reaches: quick comes before sugar-free here, and milky before gluten-free.
        breadElements.add(quickElements);
        breadWeights1.add(quickWeight1);
        breadWeights2.add(quickWeight2);
        breadWeights3.add(quickWeight3);

        breadElements.add(sugar_freeElements);
        breadWeights1.add(sugar_freeWeight1);
        breadWeights2.add(sugar_freeWeight2);
        breadWeights3.add(sugar_freeWeight3);

        breadElements.add(multigrainElements);
        breadWeights1.add(multigrainWeight1);
        breadWeights2.add(multigrainWeight2);
        breadWeights3.add(multigrainWeight3);

        breadElements.add(milkyElements);
        breadWeights1.add(milkyWeight1);
        breadWeights2.add(milkyWeight2);
        breadWeights3.add(milkyWeight3);

        breadElements.add(gluten_freeElements);
        breadWeights1.add(gluten_freeWeight1);
        breadWeights2.add(gluten_freeWeight2);
        breadWeights3.add(gluten_freeWeight3);

        // Positions 0, 1 and 2 of otherRecipes map to cake, jam and yogurt, so both lists below
        // must be added in that same order.
        otherElements = new ArrayList<>();
        otherWeights = new ArrayList<>();

        otherElements.add(cakeElements);
        otherElements.add(jamElements);
        otherElements.add(yogurtElements);

        otherWeights.add(cakeQuants);
        otherWeights.add(jamQuants);
        otherWeights.add(yogurtQuants);

        functionElements = new ArrayList<>();
        functionWeights = new ArrayList<>();

        functionElements.add(rawDoughElements);
        functionElements.add(leavenDoughElements);
        functionWeights.add(rawDoughQuants);
        functionWeights.add(leavenDoughQuants);
    }

    @OnClick({R.id.mTvSave, R.id.mTvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSave:
                Intent intent = new Intent();
                // The picks go back as two-digit code strings under 'breadweight' and
                // 'breadcolor', with RESULT_OK.
                intent.putExtra("breadweight", breadWeight);
                intent.putExtra("breadcolor", breadColor);
                ScreenSwitch.finish(context, intent, RESULT_OK);
                break;
            case R.id.mTvBack:
                // This path builds no result intent, so the chosen codes are not passed back.
                ScreenSwitch.finish(context);
                break;
        }
    }
}
