/*
 * Hosts the Cocos2d-x game and drives the ad SDK's bottom banner, big banner, splash, reward video
 * and full-screen video ads. onCreate stores the activity in the static app field, covers the
 * window with a plain splash image and creates the TTAdNative. Only if a stored "logined" flag is
 * set does it also load a banner and a visible splash. The static entry points showawardvideo,
 * showbigBanner and showfullvideo post work to the UI thread and then call preCache, which issues
 * one load of every ad kind the first time and sets that flag. Rendered ad views are added to the
 * content FrameLayout and kept in fields so the visibility setters can toggle them, while reward
 * results go back to JavaScript on the GL thread through sendReward.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import uni.UNIACEA01B.R;

public class AppActivity extends Cocos2dxActivity{
    /**
     * 当前广告区域所展示的 ADView
     */
    private View mBannerView = null;
    /**
     * View from the last successful big-banner render, added to the content frame hidden;
     * setBigbannervisible shows it, places it or hides it.
     */
    private View mBigBannerView = null;
    /**
     * Splash view from the most recent creatSplashView load, toggled by setsplashvisible; views
     * from earlier loads stay attached to the content frame.
     */
    private View mSplashView = null;
    /**
     * mHasShowDownloadActive：下载过程中，防止重复提示
     */
    private boolean mHasShowDownloadActive = false;
    private String mHorizontalCodeId;
    private String mVerticalCodeId;
    private boolean mIsExpress = false;

    /**
     * mTTRewardVideoAd：穿山甲提供的激励视频对象
     */

    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Code ids handed to AdSlot.Builder.setCodeId, one each for reward video, banner, splash, big
     * banner and full-screen video.
     */
    private String awardvideoid = "YOUR_REWARD_VIDEO_CODE_ID";
    private String bannerid = "YOUR_BANNER_CODE_ID";
    private String splashAdid = "YOUR_SPLASH_CODE_ID";
    private String bigBannerid="YOUR_BIG_BANNER_CODE_ID";
    private String fullvideoid="YOUR_FULL_VIDEO_CODE_ID";
    /**
     * Set in onCreate only when this activity is the task root; every static entry point
     * dereferences it, so onCreate must have reached that point before the game calls them.
     */
    private static AppActivity  app;
    /**
     * Starts as "cocos" and becomes "loadingFail" when a reward video load errors; the shown code
     * only logs it.
     */
    private String TTstate ="cocos";

    /**
     * Created in onCreate from the TTAdManagerHolder manager with this activity as context; every
     * ad load in this class goes through it.
     */
    private TTAdNative mTTAdNative;
    /**
     * Stamped just before a banner render so the render callbacks can log elapsed milliseconds.
     */
    private long startTime = 0;
    private RelativeLayout mExpressContainer;
    /**
     * 0 until preCache has issued its loads, then 1, which stops preCache from issuing them again
     * for this instance.
     */
    private int mprecached =0;
    /**
     * Full-window cover created by showSplash during onCreate and hidden by hideSplash.
     */
    private static ImageView sSplashBgImageView;

    /**
     * Attaches render callbacks to a big-banner express ad. On a successful render the new view
     * replaces the previous mBigBannerView in the content frame, sitting at a provisional y and
     * hidden until the game asks for it.
     */
    private void bindAdBigBannerListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("==c穿山甲ExpressView", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("==c穿山甲ExpressView", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("==c穿山甲ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("==c穿山甲bigbanner", "渲染成功w" + width + "h:" + height);
                FrameLayout whitebg = getWindow().getDecorView().findViewById(android.R.id.content);
                // Provisional offset of 900 px; setBigbannervisible overwrites it with a y scaled
                // from the game's coordinates.
                view.setY(900);
                // Detaches the previously tracked big banner before the new view takes its place,
                // so the frame holds at most one view this listener added.
                whitebg.removeView(mBigBannerView);
                mBigBannerView = view;
                Log.e("穿山甲ExpressView", "w" + whitebg.getWidth()+"--h:"+whitebg.getHeight());
                whitebg.addView(view);
                // Added as GONE, so it appears only when setBigbannervisible is called with
                // visible > 0.
                view.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Wires a bottom banner express ad. onRenderSuccess puts the view in a 300 px band at the
     * bottom of the content frame and swaps it in as mBannerView. onAdShow then realigns it
     * against the decor view's height, and download callbacks are attached only for download-type
     * ads.
     */
    private void bindBannerAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("==c穿山甲banner", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("==c穿山甲banner", "广告展示"+"w" + view.getWidth()+"--h:"+view.getHeight());
                Log.e("==c穿山甲banner", "广告展示"+"allw" +  getWindow().getDecorView().getHeight());

                int viewHeight =view.getHeight();
                int h = getWindow().getDecorView().getHeight();
                // Height is capped at 300 before computing y. For example, a decor height of 2000
                // and a 180 px view give y = 1820, so the banner sits flush at the bottom. A 400
                // px view counts as 300 and gives y = 1700.
                if(viewHeight>300){
                    viewHeight=300;
                }
                int y=h-viewHeight;
                // Moves the tracked mBannerView rather than the view passed to this callback.
                mBannerView.setY(y);
                Log.e("==c穿山甲banner", "重定位Y:" + y);

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("==c穿山甲banner", "render fail:" + (System.currentTimeMillis() - startTime));
                Log.e("==c穿山甲banner", msg+" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("==c穿山甲banner", "render suc:" + (System.currentTimeMillis() - startTime));
                Log.e("==c穿山甲banner", "渲染成功"+width+"-H:"+height);
                FrameLayout whitebg = getWindow().getDecorView().findViewById(android.R.id.content);
                int w=view.getWidth();
                int h=view.getHeight();
                // Initial placement leaves a fixed 300 px band, so a 1920 px frame gives y = 1620;
                // onAdShow adjusts it later using the real view height.
                int topY =whitebg.getHeight()-300;
                view.setY(topY);
                Log.e("c==穿山甲banner", "300-w" + whitebg.getWidth()+"--h:"+whitebg.getHeight()+"view:w:"+w+"view:h"+h);
                // A newer banner replaces the tracked one, so no untracked banner stays on screen.
                whitebg.removeView(mBannerView);
                mBannerView = view;
                whitebg.addView(view);
            }
        });
        // Non-download ads return here with only the interaction listener bound.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //设置下载监听
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e("==c穿山甲", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Logs the active state once; nothing in this listener clears the flag, and the
                // reward-video listener shares it.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.e("==c穿山甲", "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("==c穿山甲", "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("==c穿山甲", "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("==c穿山甲", "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e("==c穿山甲", "点击安装");
            }
        });
    }
    /**
     * Converts dp to pixels with the context's display metrics, and the int cast drops the
     * fraction. For example, 50 dp at density 2.75 gives 137.5, which becomes 137.
     */
    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }
    /**
     * Static entry that hides the showSplash cover. It posts to the UI thread because views must
     * be changed there, and it does nothing when the cover was never created.
     */
    public static void hideSplash() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sSplashBgImageView != null) {
                    sSplashBgImageView.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Requests a vertical reward video. On load it stores the ad in mttRewardVideoAd and attaches
     * interaction and download listeners. When auto is true it plays the ad at once and clears the
     * field. A load error only sets TTstate and logs, so the game gets no callback for it.
     */
    private void loadAwardAd(final boolean auto) {
        Log.e("==穿山甲加载广告","穿山甲加载广告loadAd:"+awardvideoid);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.awardvideoid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 150)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                TTstate="loadingFail";
                Log.e("==c穿山甲请求广告失败", "穿山甲请求广告onError"+TTstate+message+code);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e("==c穿山甲广告素材加载完毕", "视频广告的素材加载完毕");

                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                        Log.e("==c穿山甲广告播放", "视频广告播放" );
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("==c穿山甲广告播click","onAdVideoBarClick");

                    }

                    @Override
                    public void onAdClose() {
                        Log.e("==c穿山甲广告播放完毕点击关闭","穿山甲广告播放完毕点击关闭" );

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.e("==c穿山甲广告播放完毕","穿山甲广告播放完毕" );
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("==c穿山甲广告哦播放错误","穿山甲广告播放错误"  );
                        // A playback error reports 0 to the game, the same value an unverified
                        // reward or a skip sends.
                        sendReward(0);
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.e("==c穿山甲广告播放完成后，奖励验证回调","奖励名称"+rewardName+"rewardVerify"+rewardVerify+"rewardAmount"+rewardAmount);
                        // The game receives 1 for a verified reward and 0 otherwise. rewardAmount is
                        // only logged.
                        sendReward(rewardVerify?1:0);
                    }

                    @Override
                    public void onSkippedVideo() {

                        // Skipping reports 0 to the game through awardvideoCB.
                        sendReward(0);
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {
                        // Resets the shared flag, so the next active download logs again in both
                        // this listener and the banner's.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.e("==c穿山甲", "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("==c穿山甲", "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e("==c穿山甲", "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e("==c穿山甲", "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e("==c穿山甲", "安装完成，点击下载区域打开");
                    }
                });
                // auto is true when the game asks to show a video and false from preCache, which
                // only keeps an ad ready for showAwardAds.
                if ( auto) {
                    mttRewardVideoAd.showRewardVideoAd(AppActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // Cleared right after showing so showAwardAds cannot start the same ad again;
                    // the listeners stay attached to the ad object.
                    mttRewardVideoAd = null;
                    Log.e("==c穿山甲广告自动展示", "mttRewardVideoAd不为空，开始播放");
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.e("==c穿山甲请求广告加载后", "视频资源缓存到本地的回调");
            }
        });
    }
/**
 * Sends the reward result to JavaScript on the GL thread, where the Cocos2d-x script engine runs.
 * The evaluated script calls the global awardvideoCB with the value if it exists and logs
 * otherwise, so a verified reward runs awardvideoCB(1).
 */
private void sendReward(final int value){
    runOnGLThread(new Runnable() {
        @Override
        public void run() {
            Log.e("==c穿山甲","视频播放结束给游戏发送奖励"+"awardvideoCB"+value);
                             Cocos2dxJavascriptJavaBridge.evalString("if(awardvideoCB){awardvideoCB("+value+")}else{console.log(\"==c穿山甲javascript视频不需要奖励或者函数没了\")}");
        }
    });
}
    /**
     * Plays the reward ad kept by a non-auto loadAwardAd; with none cached it does nothing.
     */
    private void showAwardAds() {
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(AppActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            Log.e("==穿山甲广告展示", "mttRewardVideoAd不为空，开始播放");
        }

    }
    /**
     * Covers the whole window with an ImageView filled with the splashBg2 colour. It reads the
     * static app, so onCreate assigns app before calling it.
     */
    private static void showSplash() {
        sSplashBgImageView = new ImageView(app);
        sSplashBgImageView.setBackgroundColor(app.getResources().getColor(R.color.splashBg2));
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        app.addContentView(sSplashBgImageView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
    }
    /**
     * Static entry for the game. On the UI thread it loads a reward video that plays as soon as it
     * arrives, then runs preCache. It returns 2 at once, and the actual outcome reaches the game
     * later through awardvideoCB.
     */
    public static  int  showawardvideo(int a) {
     app.runOnUiThread(new Runnable() {
           @Override
          public void run() {
             app.loadAwardAd(true);
               app.preCache();
           }
       });
  return 2;
    }
    /**
     * Static entry that passes visibility, the game's y and its total height to
     * setBigbannervisible on the UI thread, then runs preCache. It returns 100 immediately rather
     * than the setter's result.
     */
    public static  int  showbigBanner(int visible,final int y,final  int allh) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                app.setBigbannervisible(visible,y,allh);
                app.preCache();
            }
        });
        return 100;
    }

    /**
     * Static entry that loads a full-screen video with show 1 so it plays on load, then runs
     * preCache; it returns 3 at once.
     */
    public static  int  showfullvideo(int a) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              app.createFullScreenVideo(1);
                app.preCache();
            }
        });
        return 3;
    }


    /**
     * Loads one banner express ad with a 600x90 accepted size. The first ad in the list gets a 30
     * s carousel interval and the banner listeners, and then it is rendered; the view arrives in
     * onRenderSuccess.
     */
    public void creatBannerView(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.bannerid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 90)
                .setImageAcceptedSize(600, 90)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("==穿山甲banner", "fail:" + code+message);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends here with nothing rendered or logged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                //TTNativeExpressAd：穿山甲提供的模板 ADView
                TTNativeExpressAd ttAd = ads.get(0);
                ttAd.setSlideIntervalTime(30 * 1000);//设置轮播间隔 ms
                bindBannerAdListener(ttAd);
                // Stamped just before render so the render callbacks log how long rendering took.
                startTime = System.currentTimeMillis();
                ttAd.render();
                Log.e("==c穿山甲banner", "ok");
            }
        });

    }
/**
 * Loads a splash ad with a 3000 ms timeout. Its view is added to the content frame and kept as
 * mSplashView, visible when show > 0 and hidden otherwise. This lets preCache keep one ready for
 * setsplashvisible.
 */
public  void  creatSplashView(int show){
    AdSlot adSlot = new AdSlot.Builder().setCodeId(this.splashAdid).setSupportDeepLink(true)
            .setImageAcceptedSize(600, 500)
            .build();
    mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
        @Override
        public void onError(int code, String msg) {
            Log.d("==c穿山甲error Splash:",msg+code);


        }
        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            Log.d("==c穿山甲", "开屏广告请求成功");
            // A null ad adds nothing and leaves mSplashView unchanged.
            if(ad == null) {
                return;
            }
            View view = ad.getSplashView();
            if(view!=null){
                mSplashView = view;
                FrameLayout whitebg = getWindow().getDecorView().findViewById(android.R.id.content);
                Log.e("==c穿山甲splach", "w" + whitebg.getWidth()+"--h:"+whitebg.getHeight());
                whitebg.addView(view);

// onCreate passes 1, so the splash appears at once; preCache passes 0, so it is attached but
// hidden.
int visible= show>0?View.VISIBLE:View.GONE;
                view.setVisibility(visible);
            }
            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view, int type) {
                    Log.d("==c穿山甲", "onAdClicked");
                    Log.d("==c穿山甲", "开屏广告点击");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.d("==c穿山甲", "开屏广告展示");
                }

                @Override
                public void onAdSkip() {
                    Log.d("==c穿山甲", "开屏广告跳过");
                    // Skip and countdown end only hide this ad's own splash view, which mSplashView may
                    // no longer be. It stays attached to the content frame and can be shown again.
                    if(view!=null){
                    view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdTimeOver() {
                    Log.d("==c穿山甲", "开屏广告倒计时结束");
                    if(view!=null){
                        view.setVisibility(View.GONE);
                    }
                }
            });
            // Only download-type splash ads get these callbacks. They keep their own log-once flag
            // instead of the shared mHasShowDownloadActive.
            if(ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                ad.setDownloadListener(new TTAppDownloadListener() {
                    boolean hasLoggedActive = false;
                    @Override
                    public void onIdle() {
                        // Idle status
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!hasLoggedActive) {
                            Log.d("==c穿山甲", "下载中...");
                            hasLoggedActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("==c穿山甲", "下载暂停...");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("==c穿山甲", "下载失败...");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("==c穿山甲", "下载完成...");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("==c穿山甲", "安装完成...");
                    }
                });
            }
        }

        @Override
        public void onTimeout() {
            // A timeout only logs; any splash view from an earlier load stays as mSplashView.
            Log.d("==c穿山甲", "开屏广告加载超时");
        }
    }, 3000);

}
    /**
     * Requests one native express ad at 600x150 and renders the first one returned.
     * bindAdBigBannerListener takes over from there, so mBigBannerView keeps its old value until a
     * render succeeds.
     */
    public  void  createBigBannerView(){
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.bigBannerid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 150)
                .setImageAcceptedSize(640, 150)
                .build();
        //请求广告，加载广告数据
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("==c穿山甲bigbanner ", "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if(ads == null || ads.size() == 0){
                    return;
                }
                TTNativeExpressAd ttAd = ads.get(0);
                bindAdBigBannerListener(ttAd);
                ttAd.render();
            }
        });

    }

/**
 * Loads a vertical full-screen video. With show > 0 it plays as soon as it loads; with 0, as
 * preCache passes, it is loaded and logged without being shown. The interaction listener is set
 * after the show call and only logs.
 */
public void  createFullScreenVideo(final  int show){
    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(fullvideoid)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(500,500)
            .setImageAcceptedSize(600,150)
            .setOrientation(TTAdConstant.VERTICAL)
            .build();
    //请求广告
    mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            Log.e("==c穿山甲FullScreen",code+message);
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            Log.e("==c穿山甲FullScreen", "FullVideoAd loaded");
            if(show>0){
            ad.showFullScreenVideoAd(AppActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.e("==c穿山甲FullScreen", "FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.e("==c穿山甲FullScreen", "FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.e("==c穿山甲FullScreen", "FullVideoAd close");
                }

                @Override
                public void onVideoComplete() {
                    Log.e("==c穿山甲FullScreen", "FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.e("==c穿山甲FullScreen", "FullVideoAd skipped");
                }
            });
        }

        @Override
        public void onFullScreenVideoCached() {
            Log.e("==c穿山甲FullScreen", "FullVideoAd video cached");
        }
    });
}




    /**
     * Reads the "logined" int from the private "data" preferences. A missing key reads as 0, so a
     * fresh install returns false until logined has stored 1.
     */
    public boolean islogined(){
        SharedPreferences preferences = this
                .getSharedPreferences("data", Context.MODE_PRIVATE);
        int loged =preferences.getInt("logined", 0);
        Log.e("==c穿山甲","登陆过吗:" +loged);
        return  loged>0;
    }
    /**
     * Stores 1 under "logined" with commit, which writes synchronously, so the next onCreate loads
     * a banner and a visible splash straight away.
     */
    public void logined(){

        SharedPreferences preferences = this
                .getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("logined", 1);
        edit.commit();
        Log.e("==c穿山甲","第一次登陆");
    }
    /**
     * This and the following lifecycle overrides call the superclass and forward to the matching
     * SDKWrapper method, some before super and some after.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //非任务栈根 Activity 时不做初始化
        if (!isTaskRoot()) {
            return;
        }
        // Runs once per task-root instance, in this order: SDKWrapper init, then app (which
        // showSplash reads), then the ad manager.
        SDKWrapper.getInstance().init(this);
        app =this;
        showSplash();
        // This local startTime shadows the field and only times TTAdManagerHolder.get for the log
        // line.
        long startTime = System.currentTimeMillis();
        TTAdManager ttAdManager=TTAdManagerHolder.get();
        Log.e("==c穿山甲init", "time:"+ (System.currentTimeMillis() - startTime));
        TTAdManagerHolder.get().requestPermissionIfNecessary(this.getApplicationContext());
        //创建TTAdNative对象，createAdNative(Context context) banner广告context需要传入Activity对象
        mTTAdNative = ttAdManager.createAdNative(this);
       // On a first launch the flag is unset and no ad loads here. The first game request runs
       // preCache, which loads them and sets the flag.
       if(islogined()){
           creatBannerView();
           creatSplashView(1);
       }

    }

    /**
     * Builds the GL surface with RGB 5-6-5 colour, no alpha, a 16-bit depth buffer and an 8-bit
     * stencil buffer, and registers it with SDKWrapper before returning it.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Log.e("==c穿山甲 自己视图", "==oncreateView");
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);


        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        SDKWrapper.getInstance().onResume();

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
    protected void onStop() {
        super.onStop();

        SDKWrapper.getInstance().onStop();
    }
    /**
     * Public alias that plays the cached reward video through showAwardAds.
     */
    public void playAwardVideo() {
        showAwardAds();
    }


/**
 * While mprecached is 0, it starts loads of a non-auto reward video, a banner, a hidden splash, a
 * big banner and a non-playing full-screen video. It then sets mprecached and the stored login
 * flag. The loads are asynchronous, so each logged time is the cumulative cost of issuing the
 * requests, not of loading the ads.
 */
public  void  preCache(){
if(mprecached==0){
long startTime =  System.currentTimeMillis();
    loadAwardAd(false);
   Log.e("==c穿山甲precache", "loadAwardAd:"+(System.currentTimeMillis() - startTime));
   creatBannerView();
    Log.e("==c穿山甲precache", "creatBannerView:"+(System.currentTimeMillis() - startTime));
   creatSplashView(0);
    Log.e("==c穿山甲precache", "creatSplashView:"+(System.currentTimeMillis() - startTime));
    createBigBannerView();
    Log.e("==c穿山甲precache", "createBigBannerView:"+(System.currentTimeMillis() - startTime));
    createFullScreenVideo(0);
    Log.e("==c穿山甲precache", "createFullScreenVideo:"+(System.currentTimeMillis() - startTime));
    mprecached=1;
   logined();
}
}
  /**
   * Shows the big banner at a y scaled from the game's coordinates, or hides it. It requests a new
   * one whenever none has rendered yet, and always returns 1.
   */
  public  int setBigbannervisible(int visible, int y, int allh){
      Log.e("==c穿山甲", "setBigbannervisible" + visible);
    if(visible>0&&mBigBannerView!=null){
        mBigBannerView.setVisibility(View.VISIBLE);
        FrameLayout whitebg = getWindow().getDecorView().findViewById(android.R.id.content);
        int h = whitebg.getHeight();
        // Maps the game's y in [0, allh] onto the frame height with integer math, multiplying
        // first. For example, y 300 of allh 1280 in a 1920 px frame gives 450. An allh of 0 throws
        // ArithmeticException.
        int topY =h*y/allh;
        mBigBannerView.setY(topY);
    }else{
        if(mBigBannerView!=null){
            mBigBannerView.setVisibility(View.GONE);
                    }
    }
    // A call made before any big banner has rendered only starts a load; a later call is needed to
    // show the view once it exists.
    if(mBigBannerView==null){
            createBigBannerView();
    }
       return 1;
  }
public void setbannervisible(Boolean visible){
    // visible must be non-null because it is unboxed. With no banner loaded yet, either value does
    // nothing.
    if(visible&&mBannerView!=null){
        mBannerView.setVisibility(View.VISIBLE);
    }else if(mBannerView!=null){
         mBannerView.setVisibility(View.GONE);
    }
}
    /**
     * Same rule as setbannervisible, applied to mSplashView: a null argument throws on unboxing,
     * and with no splash loaded nothing changes.
     */
    public void setsplashvisible(Boolean visible){
        if(visible&&mSplashView!=null){
            mSplashView.setVisibility(View.VISIBLE);
        }else if(mSplashView!=null){
            mSplashView.setVisibility(View.GONE);
        }
    }
}
