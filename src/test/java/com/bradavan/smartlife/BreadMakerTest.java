/*
 * Drives BreadActivity and the screens it opens against a simulated bread maker bound with
 * bind("2532"), checking both the screens and the device messages the taps produce. A callback
 * registered in setUp and removed in tearDown records each message as "cmd hex". reply() drains
 * these as one comma-joined string, so each check sees only the messages since the previous call.
 * Helpers read the grid by building each item view from its adapter and treat a name drawn in
 * bread_tv_sel as checked. Device state is pushed with sendMessage or deviceSays and, where there
 * is no reply, read through reflection.
 */
package com.bradavan.smartlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bradavan.dtcloud.DeviceManager;
import com.bradavan.dtcloud.push.DTIDeviceMessageCallback;
import com.bradavan.lib.application.App;
import com.bradavan.lib.tools.Tools;
import com.bradavan.smartlife.activity.BakeActivity;
import com.bradavan.smartlife.activity.BreadActivity;
import com.bradavan.smartlife.activity.CakeSetActivity;
import com.bradavan.smartlife.activity.FiringSetActivity;
import com.bradavan.smartlife.activity.JamActivity;
import com.bradavan.smartlife.activity.LeavenDoughActivity;
import com.bradavan.smartlife.activity.MilkSetActivity;
import com.bradavan.smartlife.activity.MoreBreadActivity;
import com.bradavan.smartlife.activity.RawDoughActivity;
import com.bradavan.smartlife.activity.SelfSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.bradavan.smartlife.TestSupport.text;
import static com.bradavan.smartlife.TestSupport.deviceSays;
import static com.bradavan.smartlife.TestSupport.bind;
import static com.bradavan.smartlife.TestSupport.click;
import static com.bradavan.smartlife.TestSupport.destroyAll;
import static com.bradavan.smartlife.TestSupport.idle;
import static com.bradavan.smartlife.TestSupport.login;
import static com.bradavan.smartlife.TestSupport.start;
import static com.bradavan.smartlife.TestSupport.startNext;
import static com.bradavan.smartlife.TestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bread maker's screens (BreadActivity, FiringSetActivity, the recipe and function screens),
 * from BreadActivity against the simulated 2532 bread maker, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BreadMakerTest {
    /**
     * TABS and TAB_ARRAYS are parallel: the tab at index i lists the names held in the array at
     * index i.
     */
    private static final int[] TABS = {R.id.mTvBread, R.id.mTvFood, R.id.mTvFunction};
    private static final int[] TAB_ARRAYS = {R.array.bread_recipes, R.array.other_recipes, R.array.usually_function};

    /** The device's messages ("code hex") since the last reply(). */
    private final List<String> replies = new ArrayList<>();
    /**
     * Called for every device message; reply() reports them in the order they arrive here.
     */
    private final DTIDeviceMessageCallback recorder = new DTIDeviceMessageCallback() {
        @Override
        public void onMessageReceive(String mac, String cmd, byte[] data) {
            replies.add(cmd + " " + Tools.bytesToHexString(data));
        }
    };

    @Before
    public void setUp() {
        DeviceManager.registerDeviceMessageCallback(recorder);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this test's recorder from collecting messages sent during later
        // tests.
        DeviceManager.unregisterDeviceMessageCallback(recorder);
        destroyAll();
    }

    /**
     * Empty when nothing arrived since the last call; clearing afterwards is what makes each
     * expected string cover a single step.
     */
    private String reply() {
        String all = TextUtils.join(",", replies);
        replies.clear();
        return all;
    }

    /** A new account with a bread maker, opened as the device list opens it (the current device, no extras). */
    private BreadActivity openBreadMaker() {
        login();
        bind("2532");
        BreadActivity bread = start(BreadActivity.class);
        // Opening the screen yields this status reply, and checking it here also drains it, so
        // each test starts with an empty record.
        assertEquals("1802 000000000000", reply());
        return bread;
    }


    /** A radio button's tap (it has no click listener of its own, so performClick reports false). */
    private static void choose(Activity activity, int id) {
        // idle() runs whatever the click posted before the test reads the screen.
        activity.findViewById(id).performClick();
        idle();
    }

    private static boolean checked(Activity activity, int id) {
        return ((Checkable) activity.findViewById(id)).isChecked();
    }

    private static String[] array(int id) {
        return App.getInstance().getResources().getStringArray(id);
    }

    private static int res(String name, String type) {
        // Looks a resource up by name to build ids such as elem_tv_3 or row2; a name with no
        // resource gives 0.
        return App.getInstance().getResources().getIdentifier(name, type, App.getInstance().getPackageName());
    }

    private static void tap(BreadActivity bread, int position) {
        // performItemClick returns true only when the grid has an item click listener, so the
        // assertion also proves that the grid reacts to taps.
        assertTrue(((GridView) bread.findViewById(R.id.mGridView)).performItemClick(null, position, position));
        idle();
    }

    /** The names the grid shows (all, or only those drawn checked). */
    private static List<String> shown(BreadActivity bread, boolean checkedOnly) {
        GridView grid = (GridView) bread.findViewById(R.id.mGridView);
        ListAdapter adapter = grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is inflated afresh with no recycled view, so names and colours come from
            // the adapter's current state rather than from laid-out children.
            TextView name = (TextView) adapter.getView(i, null, grid).findViewById(R.id.mTvBreadName);
            if (!checkedOnly || name.getCurrentTextColor() == bread.getResources().getColor(R.color.bread_tv_sel)) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static Class<?> opened(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // once and the next call sees the next start.
        return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** The recipe fills the nine ingredient and quantity slots in order; rows with no ingredient are hidden. */
    private static void assertRecipe(Activity activity, int elementsId, int quantitiesId, boolean rows) {
        String[] elements = array(elementsId);
        String[] quantities = array(quantitiesId);
        // Slots past the end of an array must be empty: with five elements, slots 6 to 9 read "".
        for (int i = 0; i < 9; i++) {
            assertEquals(i < elements.length ? elements[i] : "", text(activity, res("elem_tv_" + (i + 1), "id")));
            assertEquals(i < quantities.length ? quantities[i] : "", text(activity, res("quant_tv_" + (i + 1), "id")));
        }
        if (rows) {
            for (int row = 2; row <= 3; row++) {
                // Row 2 shows when there are more than three elements and row 3 when there are
                // more than six, and each divider line follows its row. For example, five elements
                // leave row 2 visible and row 3 gone.
                int visibility = elements.length > 3 * (row - 1) ? View.VISIBLE : View.GONE;
                assertEquals(visibility, activity.findViewById(res("row" + row, "id")).getVisibility());
                assertEquals(visibility, activity.findViewById(res("line" + row, "id")).getVisibility());
            }
        }
    }

    private static void assertWork(BreadActivity bread, int status, int work) {
        assertEquals(string(status), text(bread, R.id.mTvWorkStatus));
        assertEquals(string(work), text(bread, R.id.mTvWork));
    }

    @Test
    public void breadMakerTabsSetModesOpenRecipesAndRunPrograms() throws Exception {
        BreadActivity bread = openBreadMaker();
        assertEquals("dev2532", text(bread, R.id.mTvTitle));

        // The four arrays are parallel: entry i taps positions[i] on tab tabs[i], expects
        // screens[i] to open and expects mode modes[i] in the reply. The modes are the two-digit
        // hex of the mode numbers in modeReplyChecksOnlyTheItemTheModeMapsTo. For example, 0a is
        // 10, which maps to other_recipes[0], the entry for tab 1 position 0 here.
        int[] tabs = {0, 1, 1, 1, 2, 2, 2, 2};
        int[] positions = {9, 0, 1, 2, 0, 1, 2, 3};
        String[] modes = {"10", "0a", "0d", "0f", "0b", "0c", "0e", "11"};
        Class<?>[] screens = {FiringSetActivity.class, CakeSetActivity.class, JamActivity.class, MilkSetActivity.class,
                RawDoughActivity.class, LeavenDoughActivity.class, BakeActivity.class, SelfSetActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            click(bread, TABS[tabs[i]]);
            String[] names = array(TAB_ARRAYS[tabs[i]]);
            assertEquals(Arrays.asList(names), shown(bread, false));
            tap(bread, positions[i]);
            assertEquals(screens[i], opened(bread));
            assertEquals("1807 " + modes[i], reply());
            // After each tap, only the tapped name is drawn checked.
            assertEquals(Collections.singletonList(names[positions[i]]), shown(bread, true));
        }

        // Starting work is answered with state 01, and the work button turns into pause.
        click(bread, R.id.mRlWork);
        assertEquals("180a 01", reply());
        assertWork(bread, R.string.working, R.string.pause);

        // Reopened 61 minutes into the 3-hour program: the status reply fills the new screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        BreadActivity again = start(BreadActivity.class);
        assertEquals("1802 01110000013b", reply());
        assertWork(again, R.string.working, R.string.pause);
        assertEquals(View.VISIBLE, again.findViewById(R.id.mTvRemainingTime).getVisibility());
        // 61 minutes into the 180-minute program leaves 119 minutes, which shows as 1 hour and 59
        // minutes.
        assertEquals(String.format(string(R.string.remaining_time_format), "1", "59"), text(again, R.id.mTvRemainingTime));
        click(again, R.id.mTvFunction);
        // The status reply also restores the mode: the loop's last tap chose 11, mode 17, which
        // maps to usually_function[3].
        assertEquals(Collections.singletonList(array(R.array.usually_function)[3]), shown(again, true));

        // While working, the work button pauses with 00; the stop button then sends 02 and leaves
        // start on the work button.
        click(again, R.id.mRlWork);
        assertEquals("180a 00", reply());
        assertWork(again, R.string.standby, R.string.start);
        click(again, R.id.mRlStop);
        assertEquals("180a 02", reply());
        assertWork(again, R.string.stop, R.string.start);

        click(again, R.id.mTvRight);
        assertEquals(string(R.string.more), text(startNext(again, MoreBreadActivity.class), R.id.mTvTitle));
    }

    @Test
    public void firingSetShowsRecipeForLoafWeightAndReturnsChoices() {
        BreadActivity bread = openBreadMaker();
        // Position 3 of the bread tab uses the french recipe arrays; reply() drops its mode reply.
        tap(bread, 3);
        reply();
        FiringSetActivity firing = startNext(bread, FiringSetActivity.class);
        Intent request = firing.getIntent();
        assertEquals(array(R.array.bread_recipes)[3], text(firing, R.id.mTvTitle));
        // With no choice stored, the first weight and colour are checked and the 500g recipe
        // shows.
        assertTrue(checked(firing, R.id.mRgWeight1) && checked(firing, R.id.mRbColor1));
        assertEquals("500g", text(firing, R.id.tv_weight));
        assertRecipe(firing, R.array.french_elements, R.array.french_weight_1, true);

        // Choosing the second weight changes both the weight text and the quantities to the 750g
        // recipe.
        choose(firing, R.id.mRgWeight2);
        assertEquals("750g", text(firing, R.id.tv_weight));
        assertRecipe(firing, R.array.french_elements, R.array.french_weight_2, true);
        choose(firing, R.id.mRbColor3);
        click(firing, R.id.mTvSave);
        assertTrue(firing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(firing).getResultCode());
        Intent result = shadowOf(firing).getResultIntent();
        // The result carries zero-based indices as two-digit strings: the second weight is 01 and
        // the third colour is 02.
        assertEquals("01", result.getStringExtra("breadweight"));
        assertEquals("02", result.getStringExtra("breadcolor"));

        // The bread maker sends the choices (100b, 100c) and keeps the device's answers for the next loaf.
        shadowOf(bread).receiveResult(request, Activity.RESULT_OK, result);
        idle();
        assertEquals("180b 01,180c 02", reply());
        // Position 7 uses the multigrain arrays, and the new screen opens with the saved weight
        // and colour checked.
        tap(bread, 7);
        FiringSetActivity next = startNext(bread, FiringSetActivity.class);
        assertTrue(checked(next, R.id.mRgWeight2) && checked(next, R.id.mRbColor3));
        assertRecipe(next, R.array.multigrain_elements, R.array.multigrain_weight_2, true);

        // Back returns nothing.
        click(next, R.id.mTvBack);
        assertTrue(next.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(next).getResultCode());
        assertNull(shadowOf(next).getResultIntent());

        // A screen opened later gets the weight and colour from the device's status reply.
        BreadActivity again = start(BreadActivity.class);
        // again is a new BreadActivity: its tap passes weight 1 and colour 2 as int extras taken
        // from the device's status reply.
        tap(again, 0);
        Intent fromStatus = shadowOf(again).getNextStartedActivity();
        assertEquals(1, fromStatus.getIntExtra("weight", -1));
        assertEquals(2, fromStatus.getIntExtra("color", -1));
    }

    @Test
    public void recipeAndFunctionScreensShowRecipesSendSettingsAndClose() {
        BreadActivity bread = openBreadMaker();
        // The current device's mac is needed to read the yogurt time the simulated device keeps.
        String mac = App.getInstance().getCurrentDevice().getMac();
        click(bread, R.id.mTvFood);

        tap(bread, 0);
        CakeSetActivity cake = startNext(bread, CakeSetActivity.class);
        assertEquals(string(R.string.cake), text(cake, R.id.mTvTitle));
        assertRecipe(cake, R.array.cake_elements, R.array.cake_quantity, true);
        // Drops the replies from opening the cake screen so that the save is checked alone; the
        // second colour is sent as index 01.
        reply();
        choose(cake, R.id.mRbColor2);
        click(cake, R.id.mTvSave);
        assertEquals("180c 01", reply());
        assertTrue(cake.isFinishing());

        tap(bread, 2);
        MilkSetActivity milk = startNext(bread, MilkSetActivity.class);
        assertEquals(string(R.string.yogurt), text(milk, R.id.mTvTitle));
        assertRecipe(milk, R.array.yogurt_elements, R.array.yogurt_quantity, true);
        SeekBar time = (SeekBar) milk.findViewById(R.id.mSbTime);
        // setProgress does not call onStopTrackingTouch, so the test calls the listener itself.
        // Progress 7 shows 12, and saving stores 12 on the device.
        time.setProgress(7);
        shadowOf(time).getOnSeekBarChangeListener().onStopTrackingTouch(time);
        assertEquals("12", text(milk, R.id.mTvTime));
        click(milk, R.id.mTvSave);
        assertEquals(12, yogurtTime(mac));
        assertTrue(milk.isFinishing());

        tap(bread, 1);
        JamActivity jam = startNext(bread, JamActivity.class);
        assertEquals(string(R.string.jam), text(jam, R.id.mTvTitle));
        assertRecipe(jam, R.array.jam_elements, R.array.jam_quantity, true);
        // For jam's save and for raw dough's back, only the finishing of the screen is checked; no
        // device message is compared.
        click(jam, R.id.mTvSave);
        assertTrue(jam.isFinishing());

        click(bread, R.id.mTvFunction);
        tap(bread, 0);
        RawDoughActivity raw = startNext(bread, RawDoughActivity.class);
        assertEquals(string(R.string.raw_dough), text(raw, R.id.mTvTitle));
        assertRecipe(raw, R.array.raw_dough_elements, R.array.raw_dough_quantity, true);
        click(raw, R.id.mTvBack);
        assertTrue(raw.isFinishing());

        tap(bread, 1);
        LeavenDoughActivity leaven = startNext(bread, LeavenDoughActivity.class);
        assertEquals(string(R.string.leaven_dough), text(leaven, R.id.mTvTitle));
        assertRecipe(leaven, R.array.leaven_dough_elements, R.array.leaven_dough_quantity, true);
        click(leaven, R.id.mTvSave);
        assertTrue(leaven.isFinishing());

        tap(bread, 2);
        BakeActivity bake = startNext(bread, BakeActivity.class);
        assertEquals(string(R.string.bake), text(bake, R.id.mTvTitle));
        click(bake, R.id.mTvBack);
        assertTrue(bake.isFinishing());

        tap(bread, 3);
        assertEquals(string(R.string.self_set), text(startNext(bread, SelfSetActivity.class), R.id.mTvTitle));
    }

    /** The yogurt time the simulated device keeps (100e has no reply). */
    private static int yogurtTime(String mac) {
        // Reads DeviceManager's static bindings map, whose lists hold the simulated devices, and
        // matches each device's mac field; if no device matches, the test fails.
        Map<String, List<?>> bindings = ReflectionHelpers.getStaticField(DeviceManager.class, "bindings");
        for (List<?> devices : bindings.values()) {
            for (Object device : devices) {
                if (mac.equals(ReflectionHelpers.getField(device, "mac"))) {
                    return ReflectionHelpers.<Integer>getField(device, "yogurtTime");
                }
            }
        }
        throw new AssertionError("no device " + mac);
    }

    @Test
    public void modeReplyChecksOnlyTheItemTheModeMapsTo() {
        BreadActivity bread = openBreadMaker();
        String mac = App.getInstance().getCurrentDevice().getMac();
        String[] b = array(R.array.bread_recipes);
        String[] o = array(R.array.other_recipes);
        String[] f = array(R.array.usually_function);
        // modes 1..18; 18 maps to no item
        String[] items = {b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], b[8], o[0], f[0], f[1], o[1], f[2], o[2], b[9], f[3], null};
        // Each mode is sent as a 1007 message carrying the mode as two-digit hex. For example, 16
        // is sent as 10, which maps to bread_recipes[9].
        for (int mode = 1; mode <= items.length; mode++) {
            DeviceManager.sendMessage(mac, "1007", String.format("%02x", mode));
            idle();
            List<String> checked = new ArrayList<>();
            // The grid shows one tab at a time, so each tab is opened and its checked names are
            // gathered. The total must be exactly the mapped item, or nothing for mode 18.
            for (int tab : TABS) {
                click(bread, tab);
                checked.addAll(shown(bread, true));
            }
            String item = items[mode - 1];
            assertEquals("mode " + mode, item == null ? Collections.<String>emptyList() : Collections.singletonList(item), checked);
        }
    }

    @Test
    public void workStateRepliesSetStatusAndButtons() {
        BreadActivity bread = openBreadMaker();
        String mac = App.getInstance().getCurrentDevice().getMac();
        int title = bread.getResources().getColor(R.color.bread_title);
        TextView stop = (TextView) bread.findViewById(R.id.mTvStop);

        click(bread, R.id.mRlWork);
        assertWork(bread, R.string.working, R.string.pause);
        // While working, the stop text is drawn in the bread_title colour.
        assertEquals(title, stop.getCurrentTextColor());

        // A state other than 0, 1, 2 only shows the stop text: the screen still counts as working.
        deviceSays(mac, "180a", 3);
        assertWork(bread, R.string.stop, R.string.pause);
        reply();
        // Because the screen still counts as working, the work tap pauses with 00 rather than
        // starting.
        click(bread, R.id.mRlWork);
        assertEquals("180a 00", reply());
        assertWork(bread, R.string.standby, R.string.start);
        assertEquals(title, stop.getCurrentTextColor());

        // Stop sends 02, which is left in the record, and draws the stop text in home_font_sel.
        click(bread, R.id.mRlStop);
        assertWork(bread, R.string.stop, R.string.start);
        assertEquals(bread.getResources().getColor(R.color.home_font_sel), stop.getCurrentTextColor());
        click(bread, R.id.mRlWork);
        // The record holds both the earlier stop and this start, in the order they were sent.
        assertEquals("180a 02,180a 01", reply());
        assertWork(bread, R.string.working, R.string.pause);

        // A five-byte state reply has no minutes byte: the state still shows.
        deviceSays(mac, "1802", 0, 0, 0, 0, 1);
        assertWork(bread, R.string.standby, R.string.start);
    }

    @Test
    public void firingSetLooksUpRecipesByNameAndWeight() {
        // Each FiringSetActivity here is started from an intent built by firingIntent rather than
        // from the bread grid.
        login();
        // keys follow the order of bread_recipes: names[i] uses the arrays keys[i]_elements and
        // keys[i]_weight_1 to _3.
        String[] keys = {"soft", "sweet", "natural", "french", "whole_wheat", "quick", "sugar_free", "multigrain", "milky", "gluten_free"};
        String[] names = array(R.array.bread_recipes);
        for (int i = 0; i < keys.length; i++) {
            for (int weight = 0; weight < 3; weight++) {
                FiringSetActivity firing = start(FiringSetActivity.class, firingIntent(names[i], weight));
                // Weight index 0, 1 or 2 shows 500g, 750g or 1000g, with the recipe name as the
                // failure message.
                assertEquals(names[i], new int[]{500, 750, 1000}[weight] + "g", text(firing, R.id.tv_weight));
                assertRecipe(firing, res(keys[i] + "_elements", "array"), res(keys[i] + "_weight_" + (weight + 1), "array"), true);
            }
        }
        for (String key : new String[]{"cake", "jam", "yogurt", "raw_dough", "leaven_dough"}) {
            // Names from the other screens are given weight 2, yet they hide the weight text and
            // use the single _quantity array; row visibility is not checked for them.
            FiringSetActivity firing = start(FiringSetActivity.class, firingIntent(string(res(key, "string")), 2));
            assertEquals(key, View.GONE, firing.findViewById(R.id.tv_weight).getVisibility());
            assertRecipe(firing, res(key + "_elements", "array"), res(key + "_quantity", "array"), false);
        }
    }

    private static Intent firingIntent(String name, int weight) {
        // The colour is always 0 here; the tests vary only the name and the weight.
        return new Intent(App.getInstance(), FiringSetActivity.class).putExtra("name", name)
                .putExtra("weight", weight).putExtra("color", 0);
    }
}
