/*
 * Runs the Cocos2d-x game activity and its ad layer, splitting each show request between GDT and
 * TT ads using turn counters and load flags. onCreate, on the task-root instance only, stores
 * itself in mAppActivity, attaches the shared banner container, preloads GDT ads and creates the
 * TT loader. One second later it preloads TT reward and full-screen videos. The static show
 * methods read shared static state and post SDK work to the UI thread through mAppActivity, so
 * they need onCreate to have run first. Ads reload from their own close or completion callbacks,
 * and a rewarded close calls window.onShowGameTips() on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.gamesdk.common.utils.DebugUtil;
import com.mobengine.extcore.tops.config.TTAdManagerHolder;
import com.mobengine.extcore.tops.dialog.DislikeDialog;
import com.mobengine.extcore.tops.utils.TToast;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ymgame.common.utils.AdsUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Ad state lives mostly in static fields, so the static entry points can reach it without an
 * instance; the instance that passes the isTaskRoot check in onCreate sets that state up.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * 各平台广告加载状态、激励是否成功、视频是否缓存完成
     */
    private static boolean interstitialADLoaded,gdtInterstitialLoadSuccess,ttInterstitialLoadSuccess,gdtRewardVideoLoadSuccess,
            ttRewardVideoLoadSuccess,isRewardVideoSuccessed,rewardVideoADLoaded,videoCached;
    /**
     * 广告轮流展示计数
     */
    private static int divideCount = 1,interstitialDivideCount,rewardVideoDivideCount,fullScreenDivideCount;
    /**
     * Its parity picks the banner network: even goes to GDT, odd goes to TT. It starts at 0 and
     * grows by one on each showBannerAd(String) call.
     */
    protected static int bannerDivideCount;
    /**
     * Holds the adPosId of the most recent reward request. Both showRewardVideoAd and
     * showTtRewardVideoAd write it, and it starts at 1.
     */
    private static int rewardVideoAdShowIndex = 1;
    /**
     * Maps a reward slot number to its TT code id. initAds fills only key 1, so
     * preloadedRewardVideoAd loads nothing for any other slot.
     */
    private static Map<Integer, String> mRewardVideoAdPosMaps;
    /**
     * Assigned in onCreate by the task-root instance. Every static method dereferences it, so none
     * of them may run before that assignment.
     */
    private static AppActivity mAppActivity;
    public static final String TAG = "AppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second instance launched into an existing task returns here right after
        // super.onCreate. It sets up no SDKs, and mAppActivity keeps pointing at the first
        // instance.
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().init(this);
        // This must come before addBannerViewToContentView and the GDT preloads below, because
        // they read this static field rather than this.
        mAppActivity = this;
        // The container is attached with bottom gravity and stays empty until a banner show call
        // fills it.
        addBannerViewToContentView(mAppActivity, Gravity.BOTTOM);

        //友盟初始化
        UMGameAgent.init(this);
        UMConfigure.setLogEnabled(false);

        // 预加载广告平台广告
        preloadedUnifiedInterstitialADMaps = new HashMap<>();
        //预加载插屏2.0
        getUnifiedInterstitialAD().loadAD();
        //预加载全屏2.0
        getUnifiedInterstitialFullScreenAD().loadAD();
        //预加载激励视频
        preloadedGdtRewardVideoAd();

        //初始化穿山甲SDK
        initTTSdk();

        //初始化广告参数
        initAds();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // setEGLConfigChooser(5, 6, 5, 0, 16, 8) requests red, green, blue and alpha sizes of 5,
        // 6, 5 and 0 bits, a 16-bit depth buffer and an 8-bit stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // 需要模板缓冲
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper receives the view and this activity before the view is handed back to the
        // engine.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        // This call is paired with MobclickAgent.onPause in onPause, so each visible period is
        // reported to analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the ad objects. The static GDT interstitial and banner view are released, and
        // the banner container emptied but left attached, only by mAppActivity, the instance that
        // set them up; a non-root instance leaves them to it.
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
        if (mAppActivity == this && mUnifiedInterstitialAD != null) {
            mUnifiedInterstitialAD.destroy();
            mUnifiedInterstitialAD = null;
        }
        if (mAppActivity == this && bv != null) {
            bv.destroy();
            bv = null;
        }
        if (mAppActivity == this && bannerContainer != null) {
            bannerContainer.removeAllViews();
        }

        // mTTInteractionAd and mTTBannerAd are instance fields that only mAppActivity's loaders
        // fill. On a non-root instance they are null, so these blocks are skipped.
        if (mTTInteractionAd != null) {
            mTTInteractionAd.destroy();
        }
        if (mTTBannerAd != null) {
            mTTBannerAd.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }


    @Override
    public void onBackPressed() {
        // SDKWrapper sees the event before the default back handling runs. In onStart,
        // onConfigurationChanged and the instance-state methods it is likewise called before
        // super, while the other lifecycle methods call it after super.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is caught on key-down and true is returned, so the default handling never
        // sees it. quit() opens a confirm dialog instead of finishing directly. Every other key
        // goes to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
                quit();
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * 是否显示广告按钮
     */
    public static boolean isShowAdButton(){
        // This is a fixed answer with no condition, like the three getters after it.
        return true;
    }

    /**
     * 激励类型
     */
    public static int getRewardType(){
        return 0;
    }

    /**
     * 是否显示积分墙
     */
    public static boolean isShowShopButton(){
        return false;
    }

    /**
     * 是否替换启动图logo
     */
    public static String isChangeSplashLogo(){
        // The method returns the literal "default" rather than a boolean, despite its is- prefix.
        return "default";
    }

    /**
     * 展示插屏广告
     *
     * @param adPosId
     */
    public static void showInterstitialAd(int adPosId) {
        // Delegates with an empty className. The two-argument form uses adPosId only in its log
        // and passes slot 1 to every show call.
        showInterstitialAd(adPosId, "");
    }
    /**
     * 展示插屏广告
     *
     * @param adPosId
     * @param className
     */
    public static void showInterstitialAd(int adPosId, String className) {
        // Every third call (divideCount 3, 6, 9...) takes the full-screen branch; the other calls
        // show an interstitial. divideCount starts at 1, so calls one and two are interstitials
        // and call three is the first full-screen ad.
        DebugUtil.e(TAG, "展示插屏广告：adPosId=" + adPosId);
        //插屏， 每隔2次插屏，展示一次全屏广告，gdt 与 tt 轮流展示
        if (divideCount % 3 == 0) {
            // Full-screen turns alternate. An even fullScreenDivideCount shows the preloaded TT
            // full-screen video and an odd one shows the GDT full-screen ad. The counter starts at
            // 0, so the first full-screen turn goes to TT.
            if (fullScreenDivideCount % 2 == 0) {
                //字节跳动
                if (mttFullVideoAd != null) {
                    // If no TT full-screen video is loaded, nothing is shown on this turn, yet
                    // fullScreenDivideCount and divideCount still advance.
                    mAppActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mttFullVideoAd.showFullScreenVideoAd(mAppActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                            // The field is cleared once the show is posted, so a later full-screen
                            // turn finds null until loadFullScreenVideoAd stores the next ad. That
                            // next load is requested from the shown ad's onAdClose.
                            mttFullVideoAd = null;
                        }
                    });
                }
            } else {
                //展示gdt全屏视频广告
                onShowGdtFullScreenVideoAd();
            }
            // onShowGdtFullScreenVideoAd also shows nothing when its ad object is null, and the
            // turn is used up either way.
            fullScreenDivideCount++;
        } else {
            // On interstitial turns, an even interstitialDivideCount goes to TT, which loads on
            // demand. An odd count goes to GDT only if its last load succeeded, and otherwise
            // falls back to TT. Trace: divideCount 1 gives interstitialDivideCount 0 and TT;
            // divideCount 2 gives 1 and GDT or TT; divideCount 3 is full-screen TT; divideCount 4
            // gives interstitialDivideCount 2 and TT.
            if (interstitialDivideCount % 2 == 0) {
                showTtInterstitialAd(1);
            } else {
                if (gdtInterstitialLoadSuccess) {
                    //展示GdtInterstitialAd
                    showGdtInterstitialAd(1);
                } else {
                    showTtInterstitialAd(1);
                }
            }

            interstitialDivideCount++;
        }
        divideCount++;
    }

    public static void showRewardVideoAd(int adPosId) {
        // Delegates with an empty className, which the two-argument form never reads.
        showRewardVideoAd(adPosId,"");
    }

    /**
     * 展示激励视频广告
     * @param adPosId 广告位
     * @param className 点击的广告的类名
     */
    public static void showRewardVideoAd(int adPosId,String className) {
        DebugUtil.e(TAG, "展示激励视频：adPosId=" + adPosId);
        AppActivity.rewardVideoAdShowIndex = adPosId;
        // The flag is cleared before a network is chosen. GDT's onReward and TT's onRewardVerify
        // set it, and both close callbacks read it to decide whether to notify the game.
        isRewardVideoSuccessed = false;
        // Same alternation as interstitials: an even rewardVideoDivideCount goes to TT, and an odd
        // one goes to GDT when its video has loaded, else to TT. Starting at 0, the first reward
        // video is TT.
        if (rewardVideoDivideCount % 2 == 0) {
            // showTtRewardVideoAd shows nothing when slot 1 holds no preloaded video. The counter
            // still advances, so the next call tries GDT.
            showTtRewardVideoAd(1);
        } else {
            if (gdtRewardVideoLoadSuccess) {
                // The GDT path can still refuse with a toast if the ad has not loaded, was already
                // shown, or is within a second of expiring.
                showGdtRewardVideoAd(1);
            } else {
                showTtRewardVideoAd(1);
            }
        }
        rewardVideoDivideCount++;
    }


    /**
     * 展示Banner广告
     */
    public static void showBannerAd() {
        DebugUtil.e(TAG, "展示Banner广告");
        // Defaults to the bottom position, which is also where the container created in onCreate
        // sits.
        showBannerAd("BOTTOM");
    }

    /**
     * 展示Banner广告
     * @param positionStr TOP,BOTTOM
     */
    public static void showBannerAd(String positionStr) {
        // The banner network alternates per call, starting with GDT because bannerDivideCount
        // starts at 0. positionStr reaches only the TT path; the GDT banner always uses portrait
        // layout params.
        DebugUtil.e(TAG, "展示Banner广告：position=" + positionStr);
        //gdt 与 tt 轮流展示
        if (bannerDivideCount % 2 == 0) {
            showGdtBannerAd();
        } else {
            // showTtBannerAd only logs positionStr. The TT banner is placed in the same bottom
            // container as the GDT one.
            showTtBannerAd(positionStr);
        }
        bannerDivideCount++;
    }

    /**
     * 展示Gdt Banner广告
     */
    public static void showGdtBannerAd() {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getBanner always leaves a new non-null bv, so the add below is skipped only when
                // bannerContainer is null. The view is added right after loadAD is called, without
                // waiting for onADReceive.
                getBanner().loadAD();
                if (bannerContainer != null && bv != null) {
                    //空值判断 防止空指针
                    bannerContainer.addView(bv, AdsUtil.getUnifiedBannerLayoutParams(mAppActivity, "portrait"));
                }
            }
        });
    }

    /**
     * 关闭Banner广告
     */
    public static void closeBannerAd() {
        DebugUtil.e(TAG, "关闭Banner广告");
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes whichever banner is in the container, GDT or TT, without destroying it.
                // The GDT view is destroyed on the next getBanner call, and the TT one when the
                // next TT load replaces it or in onDestroy.
                if (bannerContainer != null) {
                    bannerContainer.removeAllViews();
                }
            }
        });
    }

    /**
     * 退出游戏
     */
    public static void quit() {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mAppActivity);
                // setCancelable(true) lets the back key or a tap outside dismiss the dialog, the
                // same as the 取消 button.
                builder.setMessage("是否退出游戏？").setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finish() queues the activity's teardown, and System.exit(0) then ends
                        // the whole process at once.
                        mAppActivity.finish();
                        System.exit(0);
                    }
                });
                builder.show();
            }
        });
    }

    //===============================优量汇商业化========================================

    private static UnifiedInterstitialAD mUnifiedInterstitialAD;
    private static InterstitialAD mInterstitialAD;
    /**
     * Rebuilt by each preloadedGdtRewardVideoAd call; showGdtRewardVideoAd shows whichever object
     * is current.
     */
    private static RewardVideoAD mRewardVideoAD;
    /**
     * The current GDT banner view. getBanner replaces it on each GDT banner turn, and onDestroy
     * releases it.
     */
    private static UnifiedBannerView bv;

    /**
     * The shared host for both networks' banners, created in addBannerViewToContentView. The GDT
     * path clears it before adding when an earlier bv exists, and the TT path clears it before
     * loading and again before adding.
     */
    private static FrameLayout bannerContainer;

    private static Map<Integer, Integer> preloadedUnifiedInterstitialADMaps;

    /**
     * The GDT ad used on full-screen turns. getUnifiedInterstitialFullScreenAD rebuilds it at
     * startup and after each close.
     */
    private static UnifiedInterstitialAD unifiedInterstitialFullScreenAD;

    private UnifiedInterstitialAD getUnifiedInterstitialFullScreenAD(){
        // Closes and destroys any previous instance before creating one, so only one full-screen
        // ad object is held. Callers must call loadAD on the returned object themselves.
        if (unifiedInterstitialFullScreenAD != null) {
            unifiedInterstitialFullScreenAD.close();
            unifiedInterstitialFullScreenAD.destroy();
            unifiedInterstitialFullScreenAD = null;
        }
        // The callbacks read the static field, not a local, so they act on whichever instance is
        // current when they fire.
        unifiedInterstitialFullScreenAD = new UnifiedInterstitialAD(this, "YOUR_GDT_APP_ID",
                "YOUR_GDT_FULL_SCREEN_POS_ID", new UnifiedInterstitialADListener() {
            // No retry happens on failure. Only onADClosed requests a new full-screen ad.
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADReceive() {


                // The media listener is attached only after the ad arrives, and every callback on
                // it only logs.
                unifiedInterstitialFullScreenAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        DebugUtil.e(TAG, "插屏视频初始化");
                    }

                    @Override
                    public void onVideoLoading() {
                        DebugUtil.e(TAG, "加载插屏视频");
                    }

                    @Override
                    public void onVideoReady(long l) {
                        DebugUtil.e(TAG, "插屏视频onVideoReady, duration =" + l);
                    }

                    @Override
                    public void onVideoStart() {
                        DebugUtil.e(TAG, "插屏视频开始播放");
                    }

                    @Override
                    public void onVideoPause() {
                        DebugUtil.e(TAG, "插屏视频onVideoPause");
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugUtil.e(TAG, "插屏视频onVideoComplete");
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        DebugUtil.e(TAG, "插屏视频onVideoError, code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg());
                    }

                    @Override
                    public void onVideoPageOpen() {
                        DebugUtil.e(TAG, "插屏视频onVideoPageOpen");
                    }

                    @Override
                    public void onVideoPageClose() {
                        DebugUtil.e(TAG, "插屏视频onVideoPageClose");
                    }
                });
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            // Closing builds a new instance and loads it, so the next GDT full-screen turn has a
            // fresh ad.
            @Override
            public void onADClosed() {
                //关闭后重新获取实例并loadAD
                getUnifiedInterstitialFullScreenAD().loadAD();
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onVideoCached() {

            }
        });
        return unifiedInterstitialFullScreenAD;
    }

    /**
     * 展示Gdt全屏广告
     *
     */
    private static void onShowGdtFullScreenVideoAd() {
        // Calls show() on the UI thread whenever the object exists. No load flag is kept for this
        // ad, unlike the GDT interstitial.
        if (unifiedInterstitialFullScreenAD != null) {
            mAppActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unifiedInterstitialFullScreenAD.show();
                }
            });
        }
    }

    /**
     * 延迟300ms展示插屏2.0 广告
     * @param adPosId 广告位 0
     */
    private static void showGdtInterstitialAd(int adPosId) {
        // A java.util.Timer runs the task once on its own background thread after 300 ms. The task
        // hops to the UI thread to show the ad, then cancels itself so it never repeats.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mUnifiedInterstitialAD != null) {
                    mAppActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //展示广告
                            mUnifiedInterstitialAD.show();
                        }
                    });
                }
                cancel();
            }
        }, 300);
    }

    /**
     * 获取插屏2.0 广告实例
     */
    private static UnifiedInterstitialAD getUnifiedInterstitialAD() {
        DebugUtil.e(TAG, "获取插屏2.0广告位");

        // Tears down any previous instance, so each call returns a fresh, unloaded ad. It is
        // called at startup and again from its own onADClosed.
        if (mUnifiedInterstitialAD != null) {
            mUnifiedInterstitialAD.close();
            mUnifiedInterstitialAD.destroy();
            mUnifiedInterstitialAD = null;
        }

        // The check always passes after the block above.
        if (mUnifiedInterstitialAD == null) {
            /**
             * 插屏2.0广告参数：
             * appid
             * pos_id 插屏2.0 广告位 ID
             * UnifiedInterstitialADListener 插屏2.0广告位回调
             */
            mUnifiedInterstitialAD = new UnifiedInterstitialAD(mAppActivity, "YOUR_GDT_APP_ID",
                    "YOUR_GDT_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    DebugUtil.e(TAG, "插屏2.0广告加载成功 ！ ");
                    // showInterstitialAd reads this on odd interstitial turns. Only onNoAD clears
                    // it, so after a show and close it stays true while the replacement loads,
                    // unless that load fails.
                    gdtInterstitialLoadSuccess = true;
                }

                @Override
                public void onVideoCached() {
                    // This sets the same videoCached flag that the GDT reward video uses.
                    videoCached = true;
                    DebugUtil.e(TAG, "onVideoCached");
                }

                @Override
                public void onNoAD(AdError adError) {
                    String str = String.format(Locale.getDefault(), "插屏2.0加载出错, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg());
                    DebugUtil.e(TAG, str);
                    gdtInterstitialLoadSuccess = false;
                }

                @Override
                public void onADOpened() {
                    //插屏广告展开时回调
                    DebugUtil.e(TAG, "插屏2.0广告展开时回调");
                }

                @Override
                public void onADExposure() {
                    DebugUtil.e(TAG, "插屏2.0广告曝光时回调");
                }

                @Override
                public void onADClicked() {
                    //打印点击跳转的URL
                    DebugUtil.e(TAG, "插屏2.0广告点击时回调 : "
                            + (mUnifiedInterstitialAD.getExt() != null ? mUnifiedInterstitialAD.getExt().get("clickUrl") : ""));
                }

                @Override
                public void onADLeftApplication() {
                    DebugUtil.e(TAG, "插屏2.0广告点击离开应用时回调");
                }

                @Override
                public void onADClosed() {
                    DebugUtil.e(TAG, "插屏2.0广告关闭时回调");
                    //关闭后重新获取实例并loadAD
                    getUnifiedInterstitialAD().loadAD();
                }
            });
        }
        return mUnifiedInterstitialAD;
    }

    /**
     * 预加载 GDT 激励视频广告
     */
    private static void preloadedGdtRewardVideoAd() {
        DebugUtil.e(TAG, "预加载激励视频广告位");
        // Each call builds a new RewardVideoAD on the UI thread, and mRewardVideoAD is switched to
        // it.
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardVideoAD = new RewardVideoAD(mAppActivity, "YOUR_GDT_APP_ID", "YOUR_GDT_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        // rewardVideoADLoaded gates showGdtRewardVideoAd, while
                        // gdtRewardVideoLoadSuccess steers showRewardVideoAd's network choice.
                        // Only onError clears the second one.
                        rewardVideoADLoaded = true;
                        gdtRewardVideoLoadSuccess = true;
                        // getExpireTimestamp is on the elapsedRealtime clock, so it is moved to
                        // wall time by adding currentTimeMillis minus elapsedRealtime. Example:
                        // with elapsed 50,000 ms and expiry 1,850,000 ms, the ad expires 1,800,000
                        // ms, or 30 minutes, after now.
                        String msg = "视频广告加载成功，可在此回调后进行广告展示 !" + " expireTime = " +
                                (new Date(System.currentTimeMillis() + mRewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime())).toString();
                        DebugUtil.e(TAG, msg);
                    }

                    @Override
                    public void onVideoCached() {
                        videoCached = true;
                        DebugUtil.e(TAG, "视频素材缓存成功，可在此回调后进行广告展示");
                    }

                    @Override
                    public void onADShow() {
                        DebugUtil.e(TAG, "激励视频广告页面展示");
                    }

                    @Override
                    public void onADExpose() {
                        DebugUtil.e(TAG, "激励视频广告曝光");
                    }

                    @Override
                    public void onReward() {
                        DebugUtil.e(TAG, "激励视频触发激励（观看视频大于一定时长或者视频播放完毕）");
                        // This only records the reward; the game is told when the ad closes.
                        isRewardVideoSuccessed = true;
                    }

                    @Override
                    public void onADClick() {
                        DebugUtil.e(TAG, "激励视频广告被点击");
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugUtil.e(TAG, "激励视频播放完毕");
                        // The next ad is requested as soon as playback finishes rather than on
                        // close. That clears rewardVideoADLoaded until the new ad's onADLoad.
                        preloadedGdtRewardVideoAd();
                    }

                    @Override
                    public void onADClose() {
                        DebugUtil.e(TAG, "激励视频广告被关闭");
                        // An unrewarded close sends nothing to the game.
                        if (isRewardVideoSuccessed) { //激励视频成功展示
                            // The script call waits 200 ms on a Timer thread and is then posted to
                            // the GL thread, where the Cocos2d-x script engine runs.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    mAppActivity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Any exception from evalString is caught and ignored,
                                            // so the close path carries on either way.
                                            try {
                                                //在GL线程中调用js
                                                Cocos2dxJavascriptJavaBridge.evalString("window.onShowGameTips()");
                                            } catch (Exception e) {

                                            }
                                        }
                                    });
                                    cancel();
                                }
                            },200);
                        }
                    }

                    @Override
                    public void onError(AdError adError) {
                        // While this is false, showRewardVideoAd sends odd turns to TT as well.
                        gdtRewardVideoLoadSuccess = false;
                        String str = String.format(Locale.getDefault(), "加载激励视频广告流程出错, error code: %d, error msg: %s",
                                adError.getErrorCode(), adError.getErrorMsg());
                        DebugUtil.e(TAG, str);
                    }
                });

                // Both flags are reset before loadAD, so a show attempted before onADLoad is
                // refused with a toast.
                rewardVideoADLoaded = false;
                videoCached = false;
                mRewardVideoAD.loadAD();
            }
        });
    }
    /**
     * 展示GDT激励视频 广告
     */
    private static void showGdtRewardVideoAd(int adPosId) {
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each failed check shows its own toast and returns, so nothing is played.
                if (!rewardVideoADLoaded || null == mRewardVideoAD) {
                    Toast.makeText(mAppActivity, "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
                    return;
                }
                // A RewardVideoAD object plays only once; a new one comes from
                // preloadedGdtRewardVideoAd.
                if (mRewardVideoAD.hasShown()) {
                    Toast.makeText(mAppActivity, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                    return;
                }
                // Example: with an expiry of 100,000 ms on the elapsedRealtime clock and delta
                // 1000, showAD runs only while elapsedRealtime is below 99,000.
                long delta = 1000;
                //过期前1s内视为已过期
                if (SystemClock.elapsedRealtime() < (mRewardVideoAD.getExpireTimestamp() - delta)) {
                    mRewardVideoAD.showAD();
                } else {
                    Toast.makeText(mAppActivity, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * GDT Banner广告
     * @return UnifiedBannerView
     */
    private static UnifiedBannerView getBanner() {
        // The container is cleared and the old view destroyed only when both exist. On the first
        // call bv is null, so nothing is removed.
        if (bannerContainer != null && bv != null) {
            bannerContainer.removeAllViews();
            bv.destroy();
        }

        /**
         * 参数1 appid
         * 参数2 pos_id 广告位 ID
         * 参数3 广告回调
         */
        bv = new UnifiedBannerView(mAppActivity, "YOUR_GDT_APP_ID", "YOUR_GDT_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                String str = String.format(Locale.getDefault(), "Banner 2.0 广告获取失败, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg());
                DebugUtil.e(TAG, str);
            }

            @Override
            public void onADReceive() {
                DebugUtil.e(TAG, "Banner 2.0 广告相关的资源已经加载完毕");
            }

            @Override
            public void onADExposure() {
                //Banner广告曝光时回调
                DebugUtil.e(TAG, "Banner 2.0 广告曝光");
            }

            @Override
            public void onADClosed() {
                //Banner广告关闭时回调
                DebugUtil.e(TAG, "Banner 2.0 广告关闭");
            }

            @Override
            public void onADClicked() {
                //Banner广告点击时回调
                DebugUtil.e(TAG, "Banner 2.0 广告点击");
            }

            @Override
            public void onADLeftApplication() {
                //Banner对应的广告点击离开应用时回调
                DebugUtil.e(TAG, "Banner 2.0 广告点击离开");
            }

            @Override
            public void onADOpenOverlay() {
                DebugUtil.e(TAG, "Banner 2.0 广告打开浮层");
            }

            @Override
            public void onADCloseOverlay() {
                DebugUtil.e(TAG, "Banner 2.0 广告浮层关闭");
            }
        });
        //设置广告刷新间隔
        bv.setRefresh(30);
        // The view is returned before loadAD; showGdtBannerAd both loads it and adds it.
        return bv;

    }

    /**
     * Banner广告展示相关的LayoutParams
     * @return FrameLayout.LayoutParams
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        //banner 宽高比例 6.4
        int width = screenSize.x / 2;
        // Example: a 1080-pixel-wide screen gives width 540 and height round(540 / 6.4) =
        // round(84.375) = 84. screenSize.x / 2 is integer division, so an odd width drops half a
        // pixel before the float divide.
        int height = Math.round(screenSize.x / 2 / 6.4f);
        DebugUtil.e(TAG, "Banner width=" + width + ", height=" + height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        //设置Banner与父容器底部相贴
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        return layoutParams;
    }

    //===============================字节跳动穿山甲商业化========================================

    /**
     * 预加载全屏
     */
    private static TTFullScreenVideoAd mttFullVideoAd;

    /**
     * 预加载的激励视频
     */
    private static Map<Integer, TTRewardVideoAd> mRewardVideoAdMaps;

    /**
     * 穿山甲广告实例
     */
    private static TTAdNative mTTAdNative;

    /**
     * 初始化穿山甲SDK
     */
    protected void initTTSdk() {
        // 实例化
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // mTTAdNative must exist before initAds' delayed preloads and the TT show calls use it,
        // which is why onCreate calls this before initAds.
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);// 申请权限
    }

    /**
     * 初始化广告位并延迟预加载
     */
    private void initAds(){
        // 激励视频广告位ID
        mRewardVideoAdMaps = new HashMap<Integer, TTRewardVideoAd>();
        // Only slot 1 is mapped, which matches the slot 1 that every show path passes.
        mRewardVideoAdPosMaps = new HashMap<Integer, String>();
        mRewardVideoAdPosMaps.put(1, "YOUR_TT_REWARD_VIDEO_CODE_ID");

        // The preloads start one second later on a Timer thread. The reward and full-screen
        // preloads post their TT calls back to the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //插屏预加载
                preloadedInterstitialAd(1);
                //激励视频预加载
                preloadedRewardVideoAd(1);
                preloadedFullScreenVideoAd();
                // Cancels the task after its single run.
                cancel();
            }
        }, 1000);

    }

    /**
     * 插屏广告
     * @param adPosId 广告位
     */
    protected void preloadedInterstitialAd(int adPosId) {
        // Only logs. TT interstitials are fetched at show time by loadInteractionExpressAd, so
        // nothing is preloaded for them.
        DebugUtil.e(TAG, "预加载插屏广告位adPosId=" + adPosId);
    }

    /**
     * 预加载全屏广告
     */
    protected void preloadedFullScreenVideoAd() {
        // The load is posted to the UI thread, and any exception it throws is logged rather than
        // raised.
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //加载全屏视频
                    loadFullScreenVideoAd("YOUR_TT_FULL_SCREEN_CODE_ID",2);
                } catch (Exception e) {
                    DebugUtil.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 激励视频
     * @param adPosId 广告位
     */
    protected void preloadedRewardVideoAd(int adPosId) {
        DebugUtil.e(TAG, "预加载激励视频adPosId=" + adPosId);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // All three checks must pass, so any slot other than 1 loads nothing.
                    if (mRewardVideoAdPosMaps != null && mRewardVideoAdPosMaps.containsKey(adPosId) && mRewardVideoAdPosMaps.get(adPosId) != null) {
                        //加载激励视频
                        mAppActivity.loadRewardVideoAd(adPosId, mRewardVideoAdPosMaps.get(adPosId),2);
                    }
                } catch (Exception e) {
                    DebugUtil.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * 展示TT Banner广告
     * @param mPosition 位置
     */
    public static void showTtBannerAd(String mPosition) {
        DebugUtil.e(TAG, "展示Banner广告：" + mPosition);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new banner is requested on every call and appears later, when
                    // onRenderSuccess adds it to the container.
                    mAppActivity.loadBannerExpressAd("YOUR_TT_BANNER_CODE_ID");
                } catch (Exception e) {
                    DebugUtil.e(TAG, e.getMessage());
                }
            }
        });
    }


    /**
     * 关闭TT Banner广告
     */
    public static void closeTtBannerAd() {
        DebugUtil.e(TAG, "关闭Banner广告");
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same as closeBannerAd: it empties the shared container, so a GDT banner is
                // removed as well.
                if (bannerContainer != null) {
                    bannerContainer.removeAllViews();
                }
            }
        });
    }

    public static void showTtInterstitialAd(int adPosId) {
        // adPosId is only logged. Each call fetches a new TT interstitial that shows itself once
        // it renders, so there is no preloaded copy.
        DebugUtil.e(TAG, "展示插屏广告位：adPosId=" + adPosId);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mAppActivity.loadInteractionExpressAd("YOUR_TT_INTERSTITIAL_CODE_ID");
                } catch (Exception e) {
                    DebugUtil.e(TAG, e.getMessage());
                }
            }
        });
    }

    public static void showTtRewardVideoAd(int adPosId) {
        DebugUtil.e(TAG, "展示激励视频广告位：adPosId=" + adPosId);
        AppActivity.rewardVideoAdShowIndex = adPosId;
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Shows only a preloaded video. If slot 1 is empty nothing happens, and no
                    // load is started here.
                    if (mRewardVideoAdMaps != null && mRewardVideoAdMaps.containsKey(adPosId) && mRewardVideoAdMaps.get(adPosId) != null) {
                        mRewardVideoAdMaps.get(adPosId).showRewardVideoAd(mAppActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                        // The slot is emptied after showing so the same ad object is not shown
                        // twice. The next video arrives after onAdClose calls
                        // preloadedRewardVideoAd(1).
                        mRewardVideoAdMaps.put(adPosId, null);
                    }
                } catch (Exception e) {
                    DebugUtil.e(TAG, e.getMessage());
                }
            }
        });
    }



    /**
     * =============================================================================================
     * =============================================================================================
     * =============================================================================================
     */
    private TTNativeExpressAd mTTInteractionAd;
    /**
     * The load time in milliseconds, used only by the render logs.
     */
    private long interactionStartTime = 0;
    /**
     * Set on the first onDownloadActive so the progress message is logged once. No shown code sets
     * it back to false.
     */
    private boolean mInteractionHasShowDownloadActive = false;

    /**
     * 加载插屏广告
     *
     * @param codeId 广告位id
     */
    private void loadInteractionExpressAd(String codeId) {
        // Requests one template ad of 320 by 270 dp, with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 270)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        // This uses the mTTAdNative built in initTTSdk.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged, so that interstitial turn shows nothing.
                DebugUtil.e(TAG, "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves mTTInteractionAd at its previous value.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first returned ad is used, and it is shown from onRenderSuccess, not
                // here. interactionStartTime only feeds the render-time logs.
                mTTInteractionAd = ads.get(0);
                bindInteractionAdListener(mTTInteractionAd);
                interactionStartTime = System.currentTimeMillis();
                //调用render开始渲染广告
                mTTInteractionAd.render();
            }
        });
    }

    /**
     * Attaches the callbacks to ad. The show itself happens in onRenderSuccess, which displays
     * mTTInteractionAd, the ad most recently loaded.
     */
    private void bindInteractionAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                DebugUtil.e(TAG, "插屏广告关闭");
            }

            @Override
            public void onAdClicked(View view, int type) {
                DebugUtil.e(TAG, "插屏广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                DebugUtil.e(TAG, "插屏广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs how long rendering took, counted from interactionStartTime.
                DebugUtil.e(TAG, "render fail:" + (System.currentTimeMillis() - interactionStartTime));
                DebugUtil.e(TAG, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                DebugUtil.e("ExpressView", "render suc:" + (System.currentTimeMillis() - interactionStartTime));
                DebugUtil.e(TAG, "插屏渲染成功");
                //渲染成功后展示广告
                mTTInteractionAd.showInteractionExpressAd(mAppActivity);
            }
        });
        //如果是下载类型的广告，注册下载状态回调监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Ads that are not download ads get no download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                DebugUtil.e(TAG, "插屏点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The first active-download callback logs once, and later ones stay silent.
                if (!mInteractionHasShowDownloadActive) {
                    mInteractionHasShowDownloadActive = true;
                    DebugUtil.e(TAG, "插屏下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                DebugUtil.e(TAG, "插屏下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                DebugUtil.e(TAG, "插屏下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                DebugUtil.e(TAG, "插屏安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                DebugUtil.e(TAG, "插屏点击安装");
            }
        });
    }


    /**
     * The most recent TT banner. Each load replaces it, and onDestroy destroys the one held then.
     */
    private TTNativeExpressAd mTTBannerAd;
    private long bannerStartTime = 0;
    private boolean mBannerHasShowDownloadActive = false;

    /**
     * 加载banner广告
     *
     * @param codeId 广告位id
     */
    private void loadBannerExpressAd(String codeId) {
        // Clears whatever banner is showing, GDT included, before the request. The area stays
        // empty until the new banner renders, or for good if loading fails.
        bannerContainer.removeAllViews();
        // Asks for a 600 by 60 dp template, a 10:1 ratio.
        float expressViewWidth = 600;
        float expressViewHeight = 60;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//期望模板广告view的size,单位dp
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugUtil.e(TAG, "banner load error : " + code + ", " + message);
                // A failed load leaves the container empty.
                bannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first returned ad is kept, and it is shown once rendering succeeds.
                mTTBannerAd = ads.get(0);
                bindBannerAdListener(mTTBannerAd);
                bannerStartTime = System.currentTimeMillis();
                //调用render开始渲染广告
                mTTBannerAd.render();
            }
        });
    }


    /**
     * Binds render, dislike and download callbacks. The rendered view reaches the screen only
     * through onRenderSuccess below.
     */
    private void bindBannerAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                DebugUtil.e(TAG, "Banner广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                DebugUtil.e(TAG, "Banner广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the render time counted from bannerStartTime.
                DebugUtil.e("ExpressView", "render fail:" + (System.currentTimeMillis() - bannerStartTime));
                DebugUtil.e(TAG, "Banner广告" + msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                DebugUtil.e("ExpressView", "render suc:" + (System.currentTimeMillis() - bannerStartTime));
                DebugUtil.e(TAG, "Banner广告渲染成功");
                // Swaps in the rendered view. This also removes a GDT banner added in the
                // meantime.
                bannerContainer.removeAllViews();
                bannerContainer.addView(view);
            }

        });
        //使用默认个性化模板中默认dislike弹出样式
        bindBannerDislike(ad, false);
        // Only download-type ads get the listener below.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                DebugUtil.e(TAG, "Banner点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Logs the first progress update only; no shown code sets the flag back to false.
                if (!mBannerHasShowDownloadActive) {
                    mBannerHasShowDownloadActive = true;
                    DebugUtil.e(TAG, "Banner下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                DebugUtil.e(TAG, "Banner下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                DebugUtil.e(TAG, "Banner下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                DebugUtil.e(TAG, "Banner安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                DebugUtil.e(TAG, "Banner点击安装");
            }
        });
    }


    /**
     * 设置广告的不喜欢
     *
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindBannerDislike(TTNativeExpressAd ad, boolean customStyle) {
        // bindBannerAdListener passes false, so the default branch below is the one used.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // With no filter words the method returns here, and the default callback is not set
            // either.
            if (words == null || words.isEmpty()) {
                return;
            }

            // The custom dialog lists the ad's filter words, and picking one empties the banner
            // container.
            DislikeDialog dislikeDialog = new DislikeDialog(this, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    DebugUtil.e(TAG, "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    bannerContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mAppActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Choosing a reason removes the banner from the container.
                DebugUtil.e(TAG, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                bannerContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
                // Cancelling leaves the banner in place.
                DebugUtil.e(TAG, "点击取消 ");
            }
        });
    }

    /**
     * Unlike the banner and interstitial flags, onIdle resets this one to false.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * 加载激励视频广告
     *
     * @param adPosId
     * @param codeId
     * @param orientation 横竖屏
     */
    private void loadRewardVideoAd(int adPosId, String codeId, int orientation) {
        // The reward name, amount of 3, user id and media extra are sent with the request. The
        // reward handling in this class relies only on onRewardVerify.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();

        // The result is stored under the adPosId passed in, which preloadedRewardVideoAd limits to
        // mapped slots.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load leaves the slot as it was, so TT reward turns show nothing until
                // another preload succeeds.
                DebugUtil.e(TAG, "激励视频出错code=" + code + ", message=" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                DebugUtil.e(TAG, "激励视频加载完毕");
                // The listeners below are attached through the map entry that was just stored.
                mRewardVideoAdMaps.put(adPosId, ad);
                mRewardVideoAdMaps.get(adPosId).setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        DebugUtil.e(TAG, "激励视频展示回调");
                        // Shows a toast saying the reward can be claimed after the video finishes.
                        TToast.show(mAppActivity, "视频播放完成可领取奖励");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DebugUtil.e(TAG, "激励视频Bar点击回调");
                    }

                    @Override
                    public void onAdClose() {
                        DebugUtil.e(TAG, "激励视频关闭回调");
                        // The same delayed GL-thread notification as the GDT close path, sent only
                        // when a reward was verified.
                        if (isRewardVideoSuccessed) { //激励视频成功展示
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    mAppActivity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                //在GL线程中调用js
                                                Cocos2dxJavascriptJavaBridge.evalString("window.onShowGameTips()");
                                            } catch (Exception e) {

                                            }
                                        }
                                    });
                                    // The task cancels itself after one run.
                                    cancel();
                                }
                            },200);
                        }
                        //预获取一次激励视频
                        preloadedRewardVideoAd(1);
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugUtil.e(TAG, "激励视频播放完成回调");
                    }

                    @Override
                    public void onVideoError() {
                        DebugUtil.e(TAG, "激励视频出错");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        DebugUtil.e(TAG, "激励视频播放完成，奖励验证回调，verify:" +
                                rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                        // Sets the flag that showRewardVideoAd cleared and that onAdClose reads.
                        isRewardVideoSuccessed = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                        DebugUtil.e(TAG, "激励视频点击跳过");
                    }
                });
                mRewardVideoAdMaps.get(adPosId).setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {
                        // Idle resets the flag, so a later download logs its progress message
                        // again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Logs only the first progress update after an idle state.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            DebugUtil.e(TAG, "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        DebugUtil.e(TAG, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        DebugUtil.e(TAG, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        DebugUtil.e(TAG, "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        DebugUtil.e(TAG, "安装完成，点击下载区域打开");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                DebugUtil.e(TAG, "激励视频缓存成功");
            }
        });
    }

    /**
     * 加载全屏视频广告
     *
     * @param codeId
     * @param orientation 横竖屏
     */
    private void loadFullScreenVideoAd(String codeId, int orientation) {
        // Builds the full-screen request with deep links allowed and the given orientation.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error mttFullVideoAd keeps its previous value, which is null after a show. TT
                // full-screen turns then show nothing until another load succeeds.
                DebugUtil.e(TAG, "全屏视频加载出错，code=" + code + ", message=" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                DebugUtil.e(TAG, "全屏视频加载完成");
                // showInterstitialAd reads this on even full-screen turns and nulls it after
                // showing.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        DebugUtil.e(TAG, "全屏视频展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DebugUtil.e(TAG, "全屏视频Bar被点击");
                    }

                    @Override
                    public void onAdClose() {
                        // The next full-screen video is requested only when this one closes, so
                        // the TT full-screen turns always have at most one ad waiting.
                        DebugUtil.e(TAG, "全屏视频被关闭");
                        //预加载下一条全屏视频
                        preloadedFullScreenVideoAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        DebugUtil.e(TAG, "全屏视频播放完成");
                    }

                    @Override
                    public void onSkippedVideo() {
                        DebugUtil.e(TAG, "全屏视频播点击跳过");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                DebugUtil.e(TAG, "全屏视频缓存成功");
            }
        });
    }

    /**
     * 添加banner容器到根视图
     *
     * @param context
     * @param gravity 固定在哪一侧，会与 Gravity.CENTER 组合
     */
    private void addBannerViewToContentView(Context context,
                                            int gravity) {
        bannerContainer = new FrameLayout(context);
        // getRootView on the decor view returns the decor view itself, so the container is added
        // on top of the activity's content, including the GL view.
        final ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Example: BOTTOM (0x50) | CENTER (0x11) gives 0x51, which is bottom on the vertical axis
        // and centered horizontally, because CENTER's vertical bit is already part of BOTTOM.
        layoutParams.gravity = gravity | Gravity.CENTER;
        // onCreate runs on the UI thread, where runOnUiThread executes the add immediately.
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rootView.addView(bannerContainer, layoutParams);
            }
        });
    }
}
