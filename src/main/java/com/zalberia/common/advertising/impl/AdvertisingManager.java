/*
 * Keeps two ad lists, launch-screen ads and home ads, each stored as JSON in its own
 * SharedPreferences file with a matching directory of cached images. requestAdvertising sends a
 * silent request with this object as the DataCallback. onSuccess rebuilds both lists from the
 * response, reuses known file paths by image URL, saves the lists and starts a thread running run;
 * handleError starts the same thread. run deletes unreferenced images, waits, then downloads
 * missing images for ads that have not ended. init must run before anything else, because every
 * load and save uses the preferences it sets.
 */
package com.zalberia.common.advertising.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dalderen.ljj.inject.app.base.AppInitializerImpl;
import com.dalderen.ljj.util.FileUtils;
import com.dalderen.ljj.log.LogHelper;
import com.zalberia.bean.AdvertisingResponse;
import com.zalberia.common.advertising.api.AdvertisingSource;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.crypto.Md5Utils;
import com.zalberia.common.advertising.model.Advertising;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.urls.ApiUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class AdvertisingManager extends AppInitializerImpl implements AdvertisingSource, DataCallback, Runnable {
    /**
     * Both lists stay null until a load method or a response fills them; after a response they are
     * plain ArrayLists rather than Vectors.
     */
    private List<Advertising> homeAds;
    private List<Advertising> bootstrapAds;
    private SharedPreferences homePrefs;
    private SharedPreferences bootstrapPrefs;

    @Override
    public void onSuccess(Object data) {
        // The cast depends on requestAdvertising registering AdvertisingResponse as the response
        // class.
        onAdvertisingResponse((AdvertisingResponse) data);
    }

    @Override
    public void onDeliver(Object data) {
        // Delivered data goes to onAdvertisingLoading, which does nothing, so only onSuccess
        // changes state.
        onAdvertisingLoading((AdvertisingResponse) data);
    }

    @Override
    public void init(Application application) {
        super.init(application);
        // Each preference file name is also the key of its JSON list and the name of its image
        // directory.
        this.bootstrapPrefs = application.getSharedPreferences("BOOTSTRAP_DIAGRAM", Context.MODE_PRIVATE);
        this.homePrefs = application.getSharedPreferences("HOME_PAGE_ADVERTISING_FIGURE", Context.MODE_PRIVATE);
    }

    @Override
    public Advertising getBootstrapAdvertising() {
        // Both bounds are exclusive and the first match in list order wins: with startTime 1000
        // and endTime 2000, a now of 1000 or 2000 returns null, while 1500 returns that ad.
        loadBootstrapAds();
        long now = System.currentTimeMillis();
        for (Advertising advertising : bootstrapAds)
            if (advertising.getStartTime() < now && now < advertising.getEndTime())
                return advertising;
        return null;
    }

    @Override
    public Advertising getHomeAdvertising() {
        loadHomeAds();
        long now = System.currentTimeMillis();
        for (Advertising advertising : homeAds)
            if (advertising.getStartTime() < now && now < advertising.getEndTime())
                return advertising;
        return null;
    }

    @Override
    public void requestAdvertising() {
        // Dialog and toast are turned off, so a failure shows up only through handleError.
        RequestBuilder.forApplication(application).setShowDialog(false).setShowToast(false).setResponseClass(AdvertisingResponse.class).setDataCallback(this).requestData(ApiUrls.startPictureUrl);
    }

    @Override
    public void run() {
        //下载图片
        deleteStaleFiles();

        try {
            // A fixed 5-second delay comes before downloading; an interrupt is only printed and
            // the downloads still run.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        {
            loadBootstrapAds();
            // Downloads only ads whose end time is still ahead and whose stored path is not an
            // existing file; start time is ignored, so future ads are fetched in advance.
            for (Advertising advertising : bootstrapAds)
                if (System.currentTimeMillis() < advertising.getEndTime() && !new File(advertising.getFile()).isFile()) {
                    //此时文件未下载,立即下载
                    String image = advertising.getImage();
                    try {
                        // Blocks for at most 10 seconds at original size (Integer.MIN_VALUE in
                        // Glide). This blocking is why the work runs on a worker thread. A timeout
                        // or load error falls into the outer catch, the ad keeps its old path, and
                        // the next run tries again.
                        Bitmap bitmap = Glide.with(application).load(image).asBitmap().priority(Priority.LOW).into(Integer.MIN_VALUE, Integer.MIN_VALUE).get(10, TimeUnit.SECONDS);
                        String out;
                        try {
                            //计算MD5
                            out = Md5Utils.toHex(Md5Utils.digest(advertising.getImage().getBytes()));
                        } catch (Exception e) {
                            //计算MD5失败,排除异常,生成一个唯一的标识
                            out = UUID.randomUUID().toString().replace("-", "");
                        }
                        // The name is normally the hex MD5 of the image URL, so one URL maps to
                        // one file. The absolute path replaces the bare name set in
                        // onAdvertisingResponse, and the list is saved after each image so
                        // progress survives an early stop.
                        advertising.setFile(FileUtils.saveBitmap(bitmap, FileUtils.getFilesDirectory(application, "BOOTSTRAP_DIAGRAM"), out, Bitmap.CompressFormat.PNG, true).getAbsolutePath());
                        saveBootstrapAds();
                    } catch (Exception e) {
                        // A failed ad is logged and the loop moves on to the next one.
                        LogHelper.error("\u5f15\u5bfc\u56fe", "\u5f15\u5bfc\u56fe\u4e0b\u8f7d\u5931\u8d25", e);
                    }
                }
        }
        {
            // Same steps for home ads, using their own directory and preference file.
            loadHomeAds();
            for (Advertising advertising : homeAds)
                if (System.currentTimeMillis() < advertising.getEndTime() && !new File(advertising.getFile()).isFile()) {
                    //此时文件未下载,立即下载
                    String image = advertising.getImage();
                    try {
                        Bitmap bitmap = Glide.with(application).load(image).asBitmap().priority(Priority.LOW).into(Integer.MIN_VALUE, Integer.MIN_VALUE).get(10, TimeUnit.SECONDS);
                        String out;
                        try {
                            //计算MD5
                            out = Md5Utils.toHex(Md5Utils.digest(advertising.getImage().getBytes()));
                        } catch (Exception e) {
                            //计算MD5失败,排除异常,生成一个唯一的标识
                            out = UUID.randomUUID().toString().replace("-", "");
                        }
                        advertising.setFile(FileUtils.saveBitmap(bitmap, FileUtils.getFilesDirectory(application, "HOME_PAGE_ADVERTISING_FIGURE"), out, Bitmap.CompressFormat.PNG, true).getAbsolutePath());
                        saveHomeAds();
                    } catch (Exception e) {
                        LogHelper.error("\u9996\u9875\u5e7f\u544a\u56fe", "\u9996\u9875\u5e7f\u544a\u56fe\u4e0b\u8f7d\u5931\u8d25", e);
                    }
                }
        }
    }

    /**
     * Parses only while the list is null, so later calls reuse the in-memory list; a parse failure
     * gives an empty list, and the result is copied into a Vector.
     */
    private void loadBootstrapAds() {
        if (null == bootstrapAds) {
            try {
                bootstrapAds = JSON.parseArray(bootstrapPrefs.getString("BOOTSTRAP_DIAGRAM", "[]"), Advertising.class);
            } catch (Exception e) {
                bootstrapAds = new ArrayList<>();
            }
            bootstrapAds = new Vector<>(bootstrapAds);
        }
    }

    private void loadHomeAds() {
        if (null == homeAds) {
            try {
                homeAds = JSON.parseArray(homePrefs.getString("HOME_PAGE_ADVERTISING_FIGURE", "[]"), Advertising.class);
            } catch (Exception e) {
                homeAds = new ArrayList<>();
            }
            homeAds = new Vector<>(homeAds);
        }
    }

    private void deleteStaleFiles() {
        loadBootstrapAds();
        // Collects the file of every listed ad. A directory entry survives only if it equals one
        // of these under File.equals, which compares path strings, so stored paths must be spelled
        // the way listFiles spells them.
        File[] array = new File[bootstrapAds.size()];
        {
            int i = 0;
            for (Advertising bootstrapAd : bootstrapAds)
                array[i++] = new File(bootstrapAd.getFile());
        }
        File dir = FileUtils.getFilesDirectory(application, "BOOTSTRAP_DIAGRAM");
        // A null directory, or a null listing (not a directory, or an I/O error), skips deletion
        // for this section.
        if (null != dir) {
            File[] files = dir.listFiles();
            if (null != files) {
                for (File file : files) {
                    boolean delete = true;
                    for (File inDb : array)
                        if (file.equals(inDb)) {
                            delete = false;
                            break;
                        }
                    // For example, with a.png and b.png on disk and only a.png listed, b.png is
                    // deleted.
                    if (delete)
                        file.delete();
                }
            }
        }

        loadHomeAds();
        array = new File[homeAds.size()];
        {
            int i = 0;
            for (Advertising advertising : homeAds)
                array[i++] = new File(advertising.getFile());
        }
        dir = FileUtils.getFilesDirectory(application, "HOME_PAGE_ADVERTISING_FIGURE");
        if (null != dir) {
            File[] files = dir.listFiles();
            if (null != files) {
                for (File file : files) {
                    boolean delete = true;
                    for (File inDb : array)
                        if (file.equals(inDb)) {
                            delete = false;
                            break;
                        }
                    if (delete)
                        file.delete();
                }
            }
        }
    }

    public void onAdvertisingLoading(AdvertisingResponse response) {
    }

    /**
     * Both fields are replaced with empty lists before the response is read, so the old lists are
     * copied first. A section that is null or empty stays empty in memory and its preferences are
     * not rewritten, so run then deletes every file in that section's directory.
     */
    public void onAdvertisingResponse(final AdvertisingResponse response) {
        loadBootstrapAds();
        loadHomeAds();
        ArrayList<Advertising> oldBootstrapAds = new ArrayList<>(bootstrapAds);
        ArrayList<Advertising> oldHomeAds = new ArrayList<>(homeAds);
        bootstrapAds = new ArrayList<>();
        homeAds = new ArrayList<>();
        if (null != response.getAdvertising() && response.getAdvertising().size() > 0) {
            for (AdvertisingResponse.AdvertisingItem bootstrapAd : response.getAdvertising()) {
                Advertising ad = new Advertising();
                ad.setId(bootstrapAd.getId());
                ad.setLinkType(bootstrapAd.getLinkType());
                ad.setURL(bootstrapAd.getURL());
                ad.setImage(bootstrapAd.getImage());
                ad.setStartTime(bootstrapAd.getStartTime());
                ad.setEndTime(bootstrapAd.getEndTime());
                //寻找文件是否保存
                for (Advertising oldBootstrapAd : oldBootstrapAds)
                    if (TextUtils.equals(oldBootstrapAd.getImage(), ad.getImage())) {
                        ad.setFile(oldBootstrapAd.getFile());
                    }
                // Without a match the file is a bare name, not a path in the image directory, so
                // run finds no file there and downloads the image.
                if (TextUtils.isEmpty(ad.getFile()))//没有本地文件
                    try {
                        ad.setFile(Md5Utils.toHex(Md5Utils.digest(ad.getImage().getBytes()))); //使用MD5作为文件名
                    } catch (Exception e) {
                        // Used when hashing fails, for instance on a null image URL; a random UUID
                        // without dashes gives a 32-character name.
                        ad.setFile(UUID.randomUUID().toString().replace("-", "")); //使用随机名称,如果异常
                    }
                bootstrapAds.add(ad);
            }
            saveBootstrapAds();
        }
        if (null != response.getHomeAdvertising() && response.getHomeAdvertising().size() > 0) {
            for (AdvertisingResponse.AdvertisingItem homeAd : response.getHomeAdvertising()) {
                Advertising ad = new Advertising();
                ad.setId(homeAd.getId());
                ad.setLinkType(homeAd.getLinkType());
                ad.setURL(homeAd.getURL());
                ad.setImage(homeAd.getImage());
                ad.setStartTime(homeAd.getStartTime());
                ad.setEndTime(homeAd.getEndTime());
                //寻找文件是否保存
                for (Advertising oldHomeAd : oldHomeAds)
                    if (TextUtils.equals(oldHomeAd.getImage(), ad.getImage())) {
                        ad.setFile(oldHomeAd.getFile());
                    }
                if (TextUtils.isEmpty(ad.getFile()))//没有本地文件
                    try {
                        ad.setFile(Md5Utils.toHex(Md5Utils.digest(ad.getImage().getBytes()))); //使用MD5作为文件名
                    } catch (Exception e) {
                        ad.setFile(UUID.randomUUID().toString().replace("-", "")); //使用随机名称,如果异常
                    }
                homeAds.add(ad);
            }
            saveHomeAds();
        }
        new Thread(this).start();
    }

    private void saveBootstrapAds() {
        // apply writes in the background; reads keep using the in-memory list, because loads skip
        // parsing once the list is set.
        bootstrapPrefs.edit().putString("BOOTSTRAP_DIAGRAM", JSON.toJSONString(bootstrapAds)).apply();
    }

    private void saveHomeAds() {
        homePrefs.edit().putString("HOME_PAGE_ADVERTISING_FIGURE", JSON.toJSONString(homeAds)).apply();
    }

    @Override
    public boolean handleError(ResultType resultType, Object defaultData) {
        // A failed request still starts the worker, so deletion and downloads run against the
        // saved lists.
        new Thread(this).start();
        return true;
    }
}
