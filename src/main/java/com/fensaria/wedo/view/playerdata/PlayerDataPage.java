/*
 * Builds the player profile page and fills it from a Document. createView inflates the layout,
 * decodes and parses the stored song list, and adds six stat rows to a container in display order.
 * onDataChanged then writes the name, level and experience progress, crystals, VIP date, lock
 * state, win rates, achievement levels, a speed or world-race tier and the counters from getCloth.
 * The avatar arrives asynchronously: ImageHandler reads this page's package-private fields, and
 * ImageLoadTask downloads on its own thread. createView must run before onDataChanged, which uses
 * its views and song list.
 */
package com.fensaria.wedo.view.playerdata;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Document;
import com.fensaria.wedo.model.Job;
import com.fensaria.wedo.social.FacebookLogin;
import com.fensaria.wedo.social.SinaLogin;
import com.fensaria.wedo.social.TencentLogin;
import com.fensaria.wedo.utils.ApiEndpoints;
import com.fensaria.wedo.utils.DateFormatter;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class PlayerDataPage extends BaseView {
    private View rootView = null;
    private TextView nameText, crystalText, expText, levelText, vipDateText, weText, hideSongText, achievePointText, strengthPointText;
    private RelativeLayout vipLayout;
    private LinearLayout container;
    private ProgressBar expProgress;
    private ImageView lockIcon;
    /**
     * Package-private, like icon, prefs, pendingIcon, facebookService and imageHandler, because
     * ImageHandler and ImageLoadTask use these fields directly.
     */
    LogHelper logger = null;
    ImageView icon;
    private AlertDialog dialog = null;
    UserPrefs prefs = null;
    /**
     * Parsed once in createView and filtered again on every onDataChanged.
     */
    private List songs = null;
    private ExpStatRow row0 = null;
    private PlayerDataRow1 row1 = null;
    private PlayerDataRow2 row2 = null;
    private PlayerDataRow3 row3 = null;
    private PlayerDataRow4 row4 = null;
    private PlayerDataRow5 row5 = null;
    /**
     * Handoff slot between threads: ImageLoadTask writes the downloaded bitmap here, and
     * ImageHandler reads it when message code 1 arrives.
     */
    Bitmap pendingIcon = null;
    FacebookLogin facebookService = null;
    private TencentLogin qqService = null;
    private SinaLogin sinaService = null;
    Handler imageHandler;

    public PlayerDataPage(Context context) {
        logger = new LogHelper(this);
        // A Handler built without a Looper argument runs its messages on the Looper of the thread
        // calling this constructor. This is what moves the bitmap off ImageLoadTask's worker
        // thread.
        imageHandler = new ImageHandler(this);
        prefs = new UserPrefs(context);
        init(context);
    }

    /**
     * Caps displayed numbers at seven digits: 12345678 becomes 9999999, while smaller and negative
     * values pass unchanged.
     */
    private static int clampToMax(int value) {
        return value > 9999999 ? 9999999 : value;
    }

    /**
     * Each row holds ten ascending thresholds for one stat, and the result is how many thresholds
     * value reaches, from 0 to 10. formulaId must be below 18 or the array lookup throws.
     */
    private static int getLevelIndex(int formulaId, int value) {
        int[][] formulas = {
                {10, 25, 50, 100, 175, 250, 400, 550, 750, 999},
                {3, 5, 7, 15, 24, 36, 50, 65, 81, 100},
                {10, 25, 75, 150, 300, 600, 1000, 2500, 5000, 9999},
                {5, 15, 30, 60, 120, 240, 360, 500, 725, 999},
                {10, 25, 75, 150, 300, 600, 1000, 2500, 5000, 9999},
                {5, 15, 30, 60, 120, 240, 360, 500, 700, 999},
                {10, 25, 75, 150, 300, 600, 1000, 2500, 5000, 9999},
                {1500, 3500, 7500, 15000, 32000, 65535, 100000, 140000, 185000, 262140},
                {5, 15, 30, 60, 120, 240, 360, 500, 700, 999},
                {4, 16, 40, 100, 300, 600, 1000, 2500, 5000, 9999},
                {10, 25, 75, 150, 300, 600, 1000, 2500, 5000, 9999},
                {50, 150, 300, 600, 1200, 2400, 3600, 5000, 7250, 9999},
                {50, 150, 300, 600, 1200, 2400, 3600, 5000, 7250, 9999},
                {500, 1500, 3000, 6000, 12000, 24000, 36000, 50000, 72500, 99999},
                {10, 100, 1000, 3000, 6000, 15000, 30000, 50000, 72500, 99999},
                {10, 25, 75, 150, 300, 600, 1000, 2500, 5000, 9999},
                {100, 1000, 5000, 10000, 50000, 100000, 200000, 400000, 650000, 999999},
                {100, 250, 500, 1000, 2500, 5000, 10000, 25000, 50000, 99999}
        };
        int[] thresholds = formulas[formulaId];
        int level = 0;
        // Scanning from the top stops at the highest threshold met. Example: formula 0 with value
        // 120 passes 100 but not 175, so i is 3 and the level is 4; a value under 10 gives 0.
        for (int i = thresholds.length - 1; i >= 0; i--) {
            if (value >= thresholds[i]) {
                level = i + 1;
                break;
            }
        }
        return level;
    }

    /**
     * Returns progress within the current level as a percentage. The raw resource exp_list is read
     * line by line, keeping the integer before each line's first comma. List entry level-1 is then
     * used as the start of the current level and entry level as the start of the next.
     */
    private float calcLevelProgress(int level, int exp) {
        List levelExpValues = new ArrayList<>();
        try (InputStreamReader stream = new InputStreamReader(getActivity().getResources().openRawResource(R.raw.exp_list))) {
            BufferedReader reader = new BufferedReader(stream);
            do {
                String line = reader.readLine();
                if (line == null)
                    break;
                levelExpValues.add(Integer.parseInt(line.substring(0, line.indexOf(","))));
            } while (true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        float percent = 0.0F;
        if (level >= 200) {
            // past level 200 progress wraps every 74900 exp
            int prevExp = ((Integer) levelExpValues.get(levelExpValues.size() - 1)).intValue();
            // Example with a last entry of 1000 and 76000 exp: (76000-1000-1)%74900 is 99, giving
            // about 0.13 percent.
            percent = (exp - prevExp - 1) % 74900 / 74900F;
        } else if (exp > ((Integer) levelExpValues.get(level - 1)).intValue()) {
            int prevExp = ((Integer) levelExpValues.get(level - 1)).intValue();
            // Example where entries 1 and 2 hold 100 and 250, at level 2 with 175 exp:
            // (175-100-1)/(250-100) is 74/150, about 0.493, so 49.33 is returned.
            percent = (float) (exp - prevExp - 1) / (float) (((Integer) levelExpValues.get(level)).intValue() - ((Integer) levelExpValues.get(level - 1)).intValue());
        }
        return percent * 100F;
    }

    @Override
    public final View createView() {
        rootView = getInflater().inflate(R.layout.playerdata_page0, null);

        UserPrefs prefs = new UserPrefs(getContext());
        String encodedSongList = prefs.getString2("PREF_SongList");
        ResourceReader resourceReader = new ResourceReader(getContext());
        String songListText = ResourceReader.decodeBase64(encodedSongList);
        ApiEndpoints api = new ApiEndpoints();
        // The parsed list is kept in songs so each onDataChanged can filter it without reparsing.
        songs = ParserFactory.parse(api.mbSongList, songListText);

        nameText = (TextView) rootView.findViewById(R.id.playerdata_page0_text_name);
        expText = (TextView) rootView.findViewById(R.id.playerdata_page0_text_exp);
        levelText = (TextView) rootView.findViewById(R.id.playerdata_page0_text_lv);
        crystalText = (TextView) rootView.findViewById(R.id.playerdata_page0_text_crystal_num);
        vipLayout = (RelativeLayout) rootView.findViewById(R.id.playerdata_page0_layout_vipgroup);
        vipDateText = (TextView) rootView.findViewById(R.id.playerdata_page0_text_vipdate);
        weText = (TextView) rootView.findViewById(R.id.playerdata_page0_text_we_num);
        hideSongText = (TextView) rootView.findViewById(R.id.playerdata_page0_text_hidesong);
        achievePointText = (TextView) rootView.findViewById(R.id.playerdata_page0_text_achievePoint);
        strengthPointText = (TextView) rootView.findViewById(R.id.playerdata_page0_text_strengthPoint);
        icon = (ImageView) rootView.findViewById(R.id.playerdata_page0_img_icon);
        lockIcon = (ImageView) rootView.findViewById(R.id.playerdata_page0_img_icon_lock);
        container = (LinearLayout) rootView.findViewById(R.id.playerdata_page0_layout_0);
        expProgress = (ProgressBar) rootView.findViewById(R.id.playerdata_page0_progressBar);
        // The bar stays empty until the first onDataChanged sets the level progress.
        expProgress.setProgress(0);

        facebookService = new FacebookLogin(getContext());
        qqService = new TencentLogin(getContext());
        sinaService = new SinaLogin(getContext());

        // Rows are added in order row0 to row5, which fixes their order inside container.
        row0 = new ExpStatRow(getContext());
        container.addView(row0.getView());
        row1 = new PlayerDataRow1(getContext());
        container.addView(row1.getView());
        row2 = new PlayerDataRow2(getContext());
        container.addView(row2.getView());
        row3 = new PlayerDataRow3(getContext());
        container.addView(row3.getView());
        row4 = new PlayerDataRow4(getContext());
        container.addView(row4.getView());
        row5 = new PlayerDataRow5(getContext());
        container.addView(row5.getView());

        return rootView;
    }

    /**
     * Each call starts a new thread. The bitmap comes back through handler as message code 1,
     * which ImageHandler applies to icon.
     */
    public final void loadPicture(String avatarUrl, Handler handler) {
        logger.logError("LoadUrlPic");
        (new Thread(new ImageLoadTask(this, avatarUrl, handler))).start();
    }

    @Override
    public final void onDataChanged(List data) {
        // data must carry a Document as its first element. Only null is screened here, so an empty
        // list throws at get(0).
        if (data != null) {
            List values = new ArrayList();
            Document doc = (Document) data.get(0);

            int socialType = prefs.getInt2("SocialSelector");
            // Case 0 shows the bundled default picture at once. Cases 1 to 3 pass imageHandler to
            // the chosen social service, so the avatar arrives later as a handler message. Any
            // other value leaves the icon as it is.
            switch (socialType) {
                case 0:
                    icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.pic_default01));
                    break;
                case 1: // Facebook
                    String fbUserId = prefs.getString2("FB_UUID");
                    facebookService.fetchProfile(fbUserId, imageHandler);
                    break;
                case 2: // QQ
                    String qqAccessToken = prefs.getString2("QQ_Token");
                    String qqUserId = prefs.getString2("QQ_UUID");
                    qqService.fetchProfile(qqAccessToken, qqUserId, imageHandler);
                    break;
                case 3: // Sina
                    String sinaToken = prefs.getString2("Sina_Token");
                    String sinaUserId = prefs.getString2("Sina_UUID");
                    sinaService.requestUserInfo(sinaToken, sinaUserId, imageHandler);
                    break;
                default:
                    break;
            }

            nameText.setText(doc.getNickname());
            // Computed once and reused for both the percentage text and the progress bar below.
            float progress = calcLevelProgress(doc.getLevel(), doc.getExp());
            levelText.setText(String.format("LV.%s/", new Object[]{
                    Integer.valueOf(doc.getLevel())
            }));
            // Formatted with two decimals and a percent sign, so 49.333 becomes 49.33%.
            expText.setText((new StringBuilder(String.valueOf(String.format("%.2f", new Object[]{
                    Float.valueOf(progress)})))).append("%").toString());
            crystalText.setText(String.valueOf(doc.getCrystal()));

            int vipDate = prefs.getInt2("PREF_UserVipDate");
            // A stored VIP date of 0 hides the VIP group, though the date text is still set.
            vipLayout.setVisibility(vipDate == 0 ? View.GONE : View.VISIBLE);
            DateFormatter.getInstance();
            vipDateText.setText(DateFormatter.formatDate(vipDate));

            // Saving the value keeps PREF_WeTicket in step with the latest Document for other
            // readers of the preferences.
            prefs.putInt("PREF_WeTicket", doc.getWeTicket());
            weText.setText(String.valueOf(doc.getWeTicket()));
            strengthPointText.setText(Integer.toString(doc.getStrength()));

            ItemFilter filter = new ItemFilter(getContext());
            // Filters with false, unlike HiddenSongPage, which passes true, then counts the
            // entries whose isActive() is true.
            List filteredSongs = filter.filterItems(songs, doc, false);
            int unlockedCount = 0;
            for (int i = 0; i < filteredSongs.size(); i++) {
                if (((Job) filteredSongs.get(i)).isActive())
                    unlockedCount++;
            }
            hideSongText.setText(Integer.toString(unlockedCount));

            if (doc.getStatus() != 0) {
                lockIcon.setVisibility(View.VISIBLE);

                // The warning dialog shows at most once per stored flag. PREF_UserLockWarm is set
                // to true before the dialog opens and nothing here clears it, so later locked
                // updates only show the lock icon.
                if (!Boolean.valueOf((new UserPrefs(getContext())).getBoolean2("PREF_UserLockWarm")).booleanValue()) {
                    (new UserPrefs(getContext())).putBoolean("PREF_UserLockWarm", true);
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
                    builder.setIcon(R.drawable.information_icon);
                    String title = getContext().getResources().getString(R.string.playerdata_dialog_title_lock);
                    String msg = getContext().getResources().getString(R.string.playerdata_dialog_msg_lock);
                    builder.setTitle(title);
                    builder.setMessage(msg);
                    builder.setPositiveButton(getContext().getResources().getString(R.string.com_sure), null);
                    dialog = builder.create();
                    dialog.show();
                }
            } else {
                lockIcon.setVisibility(View.GONE);
            }

            // The cast truncates, so 49.33 gives 49.
            expProgress.setProgress((int) progress);

            int coopGames = doc.getCoopWinNum() + doc.getCoopLoseNum();
            // The guard avoids 0/0, which in float gives NaN and would print as NaN%. Example: 3
            // wins and 1 loss give 75.00%.
            float coopWinRate = coopGames > 0 ? (float) doc.getCoopWinNum() / (float) coopGames * 100F : 0.0F;
            String v1 = Integer.toString(clampToMax(doc.getGradeCoop()));
            String v2 = Integer.toString(clampToMax(doc.getCoopWinNum()));
            String v3 = (new StringBuilder(String.valueOf(String.format("%.2f", new Object[]{
                    Float.valueOf(coopWinRate)})))).append("%").toString();
            String v4 = Integer.toString(clampToMax(doc.getCoopKeepwinNum()));
            String v5 = Integer.toString(clampToMax(doc.getRankCoop()));
            // values is reused for every row, so it is cleared before each set of five; the order
            // of adds matches the row's cells.
            values.clear();
            values.add(v1);
            values.add(v2);
            values.add(v3);
            values.add(v4);
            values.add(v5);

            row0.setValues(values);
            int fightGames = doc.getWinNum() + doc.getLoseNum();
            float fightWinRate = fightGames > 0 ? (float) doc.getWinNum() / (float) fightGames * 100F : 0.0F;
            String b1 = Integer.toString(clampToMax(doc.getGradeFight()));
            String b2 = Integer.toString(clampToMax(doc.getWinNum()));
            String b3 = (new StringBuilder(String.valueOf(String.format("%.2f", new Object[]{
                    Float.valueOf(fightWinRate)})))).append("%").toString();
            String b4 = Integer.toString(clampToMax(doc.getKeepwinNum()));
            String b5 = Integer.toString(clampToMax(doc.getRankFight()));
            values.clear();
            values.add(b1);
            values.add(b2);
            values.add(b3);
            values.add(b4);
            values.add(b5);
            row1.setTexts(values);

            String c1 = Integer.toString(clampToMax(doc.getCombeHard2()));
            String c2 = Integer.toString(clampToMax(doc.getCombeHard3()));
            String c3 = Integer.toString(clampToMax(doc.getCombeHard4()));
            String c4 = Integer.toString(clampToMax(doc.getCurCombo()));
            String c5 = Integer.toString(clampToMax(doc.getMaxCombo()));
            values.clear();
            values.add(c1);
            values.add(c2);
            values.add(c3);
            values.add(c4);
            values.add(c5);
            row2.setTexts(values);

            // Points per achievement level, indexed by getLevelIndex's result from 0 to 10. Index
            // 0 is left at 0, so an unreached stat adds nothing; a stat at level 4 adds 25 points.
            int levelValues[] = new int[11];
            levelValues[1] = 3;
            levelValues[2] = 8;
            levelValues[3] = 15;
            levelValues[4] = 25;
            levelValues[5] = 40;
            levelValues[6] = 62;
            levelValues[7] = 95;
            levelValues[8] = 140;
            levelValues[9] = 200;
            levelValues[10] = 300;

            // Indexed by the same level, so this array needs at least 11 entries. getAchieve must
            // return at most 18 Integers, one per threshold row.
            String[] entryLevelNames = getActivity().getResources().getStringArray(R.array.playerdata_achievelv);
            List statValues = doc.getAchieve();
            List itemLabels = new ArrayList();
            values.clear();
            int achievePoint = 0;

            for (int i = 0; i < statValues.size(); i++) {
                // Stat i is rated with threshold row i, so each value's position in the achieve
                // list selects its formula.
                int levelIndex = getLevelIndex(i, ((Integer) statValues.get(i)).intValue());
                achievePoint += levelValues[levelIndex];
                itemLabels.add(entryLevelNames[levelIndex]);
                values.add(String.valueOf(clampToMax(((Integer) statValues.get(i)).intValue())));
            }
            row3.setTexts(itemLabels, values);
            achievePointText.setText(String.valueOf(achievePoint));

            // For a non-negative value, the bits above the low 10 give speedRaw, and doc.getAi() %
            // 1024 is the low part. When that low part ends in the digit 3 and speedRaw is under
            // 35, speedRaw drops by one. Example: 20493 is 20*1024+13, so speedRaw is 20, the low
            // part 13 ends in 3, and speedRaw becomes 19.
            int speedRaw = doc.getAi() >> 10;
            if (doc.getAi() % 1024 % 10 == 3 && speedRaw < 35)
                speedRaw--;

            // Below 35 a speed tier is shown in row4; otherwise the world-race count is shown.
            if (speedRaw < 35) {
                int requiredAirLevel[] = new int[4];
                requiredAirLevel[0] = 13;
                requiredAirLevel[1] = 7;
                requiredAirLevel[2] = 3;

                int rankKeyCount[] = new int[4];
                rankKeyCount[0] = 7;
                rankKeyCount[1] = 4;
                rankKeyCount[2] = 3;

                int totalLevelsPerRank[] = new int[4];
                totalLevelsPerRank[0] = 7;
                totalLevelsPerRank[1] = 6;
                totalLevelsPerRank[2] = 4;
                totalLevelsPerRank[3] = 3;

                String airRaceNames[] = getActivity().getResources().getStringArray(R.array.playerdata_airace);
                // Ranks are tried from the highest requirement down, and the first one speedRaw
                // reaches wins. The fourth requirement is left at 0, so any non-negative speedRaw
                // matches some rank, while a negative one leaves row4 unchanged.
                for (int rankIndex = 0; rankIndex < requiredAirLevel.length; rankIndex++) {
                    if (speedRaw < requiredAirLevel[rankIndex])
                        continue;
                    String airCategory = getContext().getString(R.string.playerdata_page0_category2);
                    String airName = airRaceNames[rankIndex];
                    // The level within the rank is speedRaw minus the requirement, capped at that
                    // rank's total. Example: speedRaw 19 picks rank 0 (13) and shows 6/7, while
                    // speedRaw 10 picks rank 1 (7) and shows 3/6.
                    String curLevel = speedRaw - requiredAirLevel[rankIndex] > totalLevelsPerRank[rankIndex] ? String.valueOf(totalLevelsPerRank[rankIndex]) : String.valueOf(speedRaw - requiredAirLevel[rankIndex]);
                    String maxLevel = String.valueOf(totalLevelsPerRank[rankIndex]);
                    String curOverMax = String.format("%s/%s", new Object[]{
                            curLevel, maxLevel
                    });
                    row4.setTexts(airCategory, airName, curOverMax);
                    break;
                }
            } else {
                String worldRaceCategory = getContext().getString(R.string.playerdata_page0_category3);
                String worldRaceHeader = getContext().getString(R.string.playerdata_worldrace_point);
                // Counts the set bits of getFinishArea out of 32, so a value with bits 0, 1 and 3
                // set shows 3/32.
                String worldRaceProgress = String.format("%s/%s", new Object[]{
                        Integer.valueOf(Integer.bitCount(doc.getFinishArea())), Integer.valueOf(32)
                });
                row4.setTexts(worldRaceCategory, worldRaceHeader, worldRaceProgress);
            }

            // getCloth must hold at least 13 Integers. Entries 0 to 5 are the counts shown, and
            // each limit is the matching entry 6 to 11 plus the shared entry 12. Example: entry 0
            // of 2, entry 6 of 5 and entry 12 of 1 give 2/6.
            List counterValues = doc.getCloth();
            values.clear();
            values.add(String.format("%s/%s", new Object[]{
                    counterValues.get(0), Integer.valueOf(((Integer) counterValues.get(6)).intValue() + ((Integer) counterValues.get(12)).intValue())
            }));
            values.add(String.format("%s/%s", new Object[]{
                    counterValues.get(1), Integer.valueOf(((Integer) counterValues.get(7)).intValue() + ((Integer) counterValues.get(12)).intValue())
            }));
            values.add(String.format("%s/%s", new Object[]{
                    counterValues.get(2), Integer.valueOf(((Integer) counterValues.get(8)).intValue() + ((Integer) counterValues.get(12)).intValue())
            }));
            values.add(String.format("%s/%s", new Object[]{
                    counterValues.get(3), Integer.valueOf(((Integer) counterValues.get(9)).intValue() + ((Integer) counterValues.get(12)).intValue())
            }));
            values.add(String.format("%s/%s", new Object[]{
                    counterValues.get(4), Integer.valueOf(((Integer) counterValues.get(10)).intValue() + ((Integer) counterValues.get(12)).intValue())
            }));
            values.add(String.format("%s/%s", new Object[]{
                    counterValues.get(5), Integer.valueOf(((Integer) counterValues.get(11)).intValue() + ((Integer) counterValues.get(12)).intValue())
            }));
            row5.setTexts(values);
        }
    }

}
