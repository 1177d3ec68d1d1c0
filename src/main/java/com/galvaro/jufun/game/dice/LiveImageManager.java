/*
 * Unpacks the bundled "live" asset folder to local storage and builds lists of image file paths
 * for dice rolls, bets and blue and purple light animations. A single shared instance holds these
 * lists. init does the work on a pool thread: it recopies the assets, then fills each list and
 * passes every file to the DiskImageLoader. The getters return the same lists, so they stay empty
 * or partly filled until that task has finished.
 */
package com.galvaro.jufun.game.dice;

import android.util.Log;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.ThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LiveImageManager {
    private final static String TAG = LiveImageManager.class.getSimpleName();
    private static String liveImagePath = "";

    static {
        // Runs once when the class loads, so the target directory exists before any instance
        // copies into it.
        liveImagePath = FileUtils.FILE_DIR + "liveImages/";
        if (!FileUtils.isDirExist(liveImagePath)) {
            File file = new File(liveImagePath);
            file.mkdirs();
        }
    }

    private List<String> betImageArray = new ArrayList<>();
    private List<String> blueLightAnimationArray = new ArrayList<>();
    private List<String> purpleLightAnimationArray = new ArrayList<>();
    /**
     * index 0 - 5 stand for dice 1 ~ dice6
     */
    private List<List<String>> diceImageArray = new ArrayList<>(6);


    private static LiveImageManager diceManager;
    private DiskImageLoader diskImageLoader;


    /**
     * Only the loader from the first call is kept; any loader passed to later calls is ignored.
     */
    public static synchronized LiveImageManager getInstance(DiskImageLoader diskImageLoader){
        if (diceManager == null) {
            diceManager = new LiveImageManager(diskImageLoader);
        }
        return diceManager;
    }

    private LiveImageManager(DiskImageLoader diskImageLoader) {
        this.diskImageLoader = diskImageLoader;
    }

    public void init(){
        // The copy and the list building run off the caller's thread. An exception is only logged,
        // and the steps after the failing one are skipped.
        ThreadPool.execute(() -> {
            try {
                File file = new File(liveImagePath);
                // Deleting first makes the copy replace any files left from an earlier run.
                if (file.exists())
                    FileUtils.deletePath(liveImagePath);
                FileUtils.copyFolderFromAssets(KratosApplication.getAppContext(), "live", liveImagePath);
                initDiceImages();
                initBet();
                initBlueLightJack();
                initPurpleLightJack();
            }catch (Exception e){
                Log.d("asset",Log.getStackTraceString(e));
            }
        });
    }

    private void initBet(){
        File file = new File(liveImagePath + "bet");
        // File.list() returns null when the folder is missing. The loop would then throw, and
        // init's handler would catch it.
        String[] stickers = file.list();
        for (int i = 0 ; i < stickers.length ; i++){
            String stickerName = stickers[i];
            // Skips the .nomedia marker file, which is not an image.
            if(".nomedia".equals(stickerName))
                continue;
            // Each image goes to the loader first, and then its full path is recorded in the same
            // order.
            diskImageLoader.saveToDisk(liveImagePath + "bet" + File.separator + stickerName);
            betImageArray.add(liveImagePath + "bet" + File.separator + stickerName);
        }
    }

    private void initBlueLightJack(){
        File file = new File(liveImagePath + "bluelight");
        String[] stickers = file.list();
        for (int i = 0 ; i < stickers.length ; i++){
            String stickerName = stickers[i];
            if(".nomedia".equals(stickerName))
                continue;
            diskImageLoader.saveToDisk(liveImagePath + "bluelight" + File.separator + stickerName);
            blueLightAnimationArray.add(liveImagePath + "bluelight" + File.separator + stickerName);
        }
    }

    private void initPurpleLightJack(){
        File file = new File(liveImagePath + "purplelight");
        String[] stickers = file.list();
        for (int i = 0 ; i < stickers.length ; i++){
            String stickerName = stickers[i];
            if(".nomedia".equals(stickerName))
                continue;
            diskImageLoader.saveToDisk(liveImagePath + "purplelight" + File.separator + stickerName);
            purpleLightAnimationArray.add(liveImagePath + "purplelight" + File.separator + stickerName);
        }
    }

    /**
     * Builds one frame list per die face. Each list holds every shared rolling frame and then that
     * face's final frame. For example, with a_1.png, a_2.png and dice1.png to dice6.png, entry 0
     * becomes [a_1, a_2, dice1]. The frame order follows File.list(), which guarantees no order.
     */
    private void initDiceImages(){
        List<String> allSubPaths = getAllSubFiles(liveImagePath + "dice");
        List<String> allFramePath = new ArrayList<>();
        List<String> lastFramePath = new ArrayList<>();
        for (String path : allSubPaths){
            if (!path.endsWith(".png"))
                continue;
            // A name with an underscore after its first character is a shared rolling frame. Any
            // other .png, including one that starts with an underscore, is treated as a final
            // face.
            if (path.indexOf('_') > 0){
                allFramePath.add(liveImagePath + "dice/" + path);
            }else{
                lastFramePath.add(liveImagePath + "dice/" + path);
            }
        }

        Log.d(TAG, "sub frames: " + allFramePath.size() + allFramePath);
        Log.d(TAG, "last frames: " + lastFramePath.size() + lastFramePath);
        // There is one entry per final-face file, and entry i is meant for face i + 1, so six face
        // files give the six lists that getDiceImageArray expects.
        for (int i = 0 ; i < lastFramePath.size() ; i++){
            List<String> dicePaths = new ArrayList<>();
            dicePaths.addAll(allFramePath);
            String lastDice = findLastDice(i + 1, lastFramePath);
            dicePaths.add(lastDice);
            diceImageArray.add(dicePaths);
            Log.d(TAG, "diceimagearray : " + i + dicePaths);
        }

        Log.d(TAG, "diceimagearray size: " + diceImageArray.size());
    }

    /**
     * Returns the first path that contains "dice" plus the index, or an empty string if none does.
     * That empty string is still appended as the last frame.
     */
    private String findLastDice(int index, List<String> lastFramePath) {
        for (String s : lastFramePath) {
            String name = "dice" + index;
            // The check uses > 0 because each entry is a full path whose directory prefix comes
            // before the file name.
            if (s.indexOf(name) > 0) {
                return s;
            }
        }
        Log.w(TAG, "not found: " + index + " with :" + lastFramePath);
        return  "";
    }

    //获取目录下所有文件名
    private List<String> getAllSubFiles(String dir) {
        // Returns bare file names, not full paths. When dir is not a directory it returns an empty
        // list, so no dice lists are built.
        List<String> list;
        File file = new File(dir);
        if (file.exists() && file.isDirectory()) {
            list = Arrays.asList(file.list());
        } else {
            Log.w(TAG, "expect directory :" + dir);
            list = Collections.emptyList();
        }

        return list;
    }

    public List<String> getBetImageArray() {
        // Returns the live internal list, not a copy, so the background fill shows up in it.
        return betImageArray;
    }

    /**
     *
     * @param diceNum 1 ~ 6 represent dice1 ~ dice6 image array
     */
    public List<String> getDiceImageArray(int diceNum) {
        // Maps diceNum 1-6 to index 0-5. It throws IndexOutOfBoundsException before init has built
        // that entry.
        return diceImageArray.get(diceNum - 1);
    }

    public List<String> getBlueLightAnimationArray() {
        return blueLightAnimationArray;
    }

    public List<String> getPurpleLightAnimationArray() {
        return purpleLightAnimationArray;
    }
}
