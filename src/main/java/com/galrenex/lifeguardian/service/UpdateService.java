/*
 * Downloads an app update APK to a fixed folder on external storage, shows its progress in one
 * status-bar notification, checks that the file is signed like the running app, then offers and
 * launches installation. onStartCommand builds the file name and notification and calls download.
 * The download callbacks only post message codes to updateHandler, which makes every notification
 * change, builds the install intents and schedules retries. The fields fp and apkName are written
 * before a download and read back by the handler to find the saved file, and downloadCount caps
 * how often a failed download is retried.
 */
package com.galrenex.lifeguardian.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.dreamliner.simplifyokhttp.callback.FileCallBack;
import com.hyphenate.easeui.utils.ProviderUtil;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.common.net.NetRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import okhttp3.Call;

public class UpdateService extends Service {
    /**
     * Replaced on every start command; the retry path reuses whichever value the latest start
     * stored.
     */
    private String downloadApkUrl = "";
    /**
     * Target folder, ending in a slash; set by download and joined with apkName to locate the
     * saved file.
     */
    public String fp = "";
    /**
     * Latest progress from the download callback; the handler multiplies it by 100 for the
     * percentage shown.
     */
    private float mProgress;
    private NotificationCompat.Builder notification;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    /**
     * Counts retries already scheduled after failures; it is never reset, so the cap spans the
     * service's whole lifetime.
     */
    private int downloadCount;//下载次数
    private static final int DOWNLOAD_COMPLETE = 1;//下载完成
    private static final int DOWNLOAD_FAIL = 2;//下载失败
    /**
     * Code 3, used as a literal, triggers installation; any other unlisted code stops the service.
     */
    private static final int UPDATE_NOTIFICATION = 4;
    /**
     * Time of the last progress refresh in milliseconds; starting at 0 means the first progress
     * callback always refreshes.
     */
    private long time;
    /**
     * Begins with a slash and is appended to fp; a retry reuses the same name.
     */
    public String apkName;//apk保存到SD卡的名字
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    private String TAG = "UpdateService";
    /**
     * Parsed from a string extra; 0 when the extra is missing or not a number.
     */
    private int version_code;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent falls back to the default URL here and to version 0 below.
        downloadApkUrl = intent != null ? intent.getStringExtra("downloadApkUrl") : null;
        if (downloadApkUrl==null){
            downloadApkUrl="http://www.app-host.example/tz_res/download/apk/GuardLife.apk";
        }
        if (intent != null && intent.getStringExtra("version_code") != null) {
            // Integer.valueOf throws on non-numeric text such as "12a", and the catch maps that to
            // 0.
            try {
                version_code = Integer.valueOf(intent.getStringExtra("version_code"));
            } catch (Exception e) {
                version_code = 0;
            }
        } else {
            version_code = 0;
        }
        Log.e("MGC", "intent version_code=" + version_code);
        // Example: version "23" gives "/GuardLife", then the eight-digit date, then "23.apk".
        apkName = "/GuardLife" + sdf.format(new Date()) + version_code + ".apk";
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //通知notification
        notification = new NotificationCompat.Builder(this);
        notification.setSmallIcon(R.drawable.ic_launcher);
        notification.setContentTitle("正在下载更新生命守护...");
        notification.setContentText("0%");
        notification.setProgress(100, 0, false);
        // Id 0 is used for every notify call, so each update replaces this one entry.
        notificationManager.notify(0, notification.build());

        download(downloadApkUrl, apkName);
        return super.onStartCommand(intent, flags, startId);
    }

    //下载更新，传入下载地址，apk储存的名字
    private void download(String downApkUrl, final String saveFileName) {
        // When storage is not mounted, nothing is requested and no message is posted, so the
        // notification stays at 0%.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            final File file = Environment.getExternalStorageDirectory();//储存卡路径
            if(!file.exists()){
                file.mkdirs();//如果不存在则创建
            }
            // Only the storage root is checked above; this subfolder is not created here.
            String path = file.getAbsolutePath() + "/lifeguardian/download/";// 目标路径
            Log.e("cy", "path:" + path);
            fp = path;
            // The callbacks only post codes to updateHandler, so notification and install work
            // runs on the handler's thread.
            NetRequest.getInstance().downFile(downApkUrl, new FileCallBack(path, saveFileName) {
                @Override
                public void inProgress(float progress, long total) {//下载中
                    mProgress = progress;
                    Log.i(TAG, "progress:" + progress + ",total" + total);
                    // Throttle: callbacks arriving every 0.2 s still cause at most one
                    // notification refresh per second.
                    if (System.currentTimeMillis() - time > 1000) {//1秒更新一次UI
                        updateHandler.sendEmptyMessage(UPDATE_NOTIFICATION);//更新通知UI
                        time = System.currentTimeMillis();
                    }
                }

                @Override
                public void onError(int code, String errorMes, Call call, Exception e) {//下载失败
                    updateHandler.sendEmptyMessage(DOWNLOAD_FAIL);
                    Log.i(TAG, "errorMes:" + errorMes);
                }

                @Override
                public void onResponse(File response) {//下载成功
                    Log.i(TAG, "response:" + response.toString() + "leng:" + response.length());
                    // A file that fails the signature check is deleted and reported as a failed
                    // download, so it enters the same retry path.
                    if (!hasSameSigner(response)) {
                        Log.i(TAG, "apk signature mismatch");
                        deleteFile(response);
                        updateHandler.sendEmptyMessage(DOWNLOAD_FAIL);
                        return;
                    }
                    // Order matters: COMPLETE arms the tap-to-install notification first, then 3
                    // launches the installer; both are handled in sequence on the same queue.
                    updateHandler.sendEmptyMessage(DOWNLOAD_COMPLETE);
                    updateHandler.sendEmptyMessage(3);
                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:// 安装apk文件
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                    // Service context, not an Activity.
                    new Thread() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri uri;
                            // From Android N, file URIs cannot be shared with other apps, so a
                            // FileProvider content URI with a read grant is used; earlier versions
                            // take the plain file URI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                uri = FileProvider.getUriForFile(MyApplication.getInstance(), ProviderUtil.getFileProviderName(MyApplication.getInstance()), new File(fp + apkName));
                            } else {
                                uri = Uri.fromFile(new File(fp + apkName));
                            }
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            startActivity(intent);
                        }
                    }.start();
                    break;
                case DOWNLOAD_COMPLETE:
                    Intent intent = new Intent();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
                        Uri apkUri = FileProvider.getUriForFile(MyApplication.getInstance(), ProviderUtil.getFileProviderName(MyApplication.getInstance()), new File(fp + apkName));
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(new File(fp + apkName)), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // Request code 0 and flags 0; tapping the notification opens the installer
                    // with this intent.
                    pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
                    notification.setContentText("下载完成，点击安装");
                    notification.setContentIntent(pendingIntent);//下载完成，点击跳向安装
                    notificationManager.notify(0, notification.build());
                    break;
                case DOWNLOAD_FAIL://下载失败
                    notification.setContentText("下载失败!正在重新下载...");
                    notificationManager.notify(0, notification.build());
                    // The partial file is removed before any retry.
                    File file = new File(fp, apkName);//如果下载失败文件不完整
                    deleteFile(file);//删除不完整的文件
                    // Trace: with the count at 0 to 3, a retry is scheduled and the count rises,
                    // so after the first attempt fails four more run; the fifth failure sees 4 > 3
                    // and stops.
                    if (downloadCount > 3) {//如果失败超过三次则停止服务
                        stopSelf();
                    } else {//没有则重新下载
                        // Waits one second before retrying, and the count is raised only when the
                        // retry actually starts.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                download(downloadApkUrl, apkName);//重新下载
                                downloadCount++;
                            }
                        }, 1000);
                    }
                    break;
                case UPDATE_NOTIFICATION://更新下载进度
                    // Example: progress 0.457 gives (int) 45.7, which is 45, shown as "45%".
                    notification.setContentText((int) (mProgress * 100) + "%");
                    notification.setProgress(100, (int) (mProgress * 100), false);
                    notificationManager.notify(0, notification.build());
                    break;
                default:
                    stopSelf();
                    break;
            }
        }
    };

    /**
     * Returns true only when the APK parses, declares this app's package name, and its signature
     * array equals the installed one element by element in order; missing data or an unknown
     * package gives false.
     */
    private boolean hasSameSigner(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Deletes recursively: a directory's contents are removed depth-first, then the directory
     * itself; failures are only logged, and a missing path does nothing.
     */
    public void deleteFile(File file) {//删除不完整的文件
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                if (!file.delete()) {//是否删除文件成功
                    Log.i(TAG, "删除文件失败");
                }
            } else if (file.isDirectory()) { // 否则如果它是一个目录
                File files[] = file.listFiles(); // 声明目录下所有的文件 files[];
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                        deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                    }
                }
            }
            // Also reached for directories once their contents are gone; the exists check skips
            // files already removed above.
            if (file.exists() && !file.delete()) {//是否删除文件成功
                Log.i(TAG, "删除文件失败");
            }
        }
    }

}
