/*
 * Loads ads in rounds, one level of levelConfigs at a time, and keeps loaded ads in cache. load
 * builds tasks for currentLevel through buildLoadList and selectUnitsToLoad, and startLoading
 * records each task's unit in loadingUnits before running the tasks. Every task reports to the
 * inner listener, whose removeLoadedUnit drops the unit from loadingUnits; once none remain, it
 * moves to the next level while the cache is below cacheTarget, or else resets currentLevel to 0.
 * Outside notifications are suppressed while stopped is set by onShown or onLoadFailed, and close
 * and show events trigger refill.
 */
package ads.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


import adformat.NativeAdFormat;

import jb.AdLoadTaskFactory;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;


import ad.Ad;
import ad.AdQueue;
import ad.AdTimestampComparator;
import ad.BannerAd;
import ad.Destroyable;
import ad.InterstitialAd2;

import adunit.AdUnit;

import ads.callback.AdEventListener;

import kotlin.jvm.functions.Function0;

import wa.AdLoadTask;

import wk.CloseHelper;

import xa.LoadStrategy;
import xa.PriorityStrategy;

/**
 * 分级广告加载器
 */
public final class LevelAdLoader extends BaseAdProvider {

    /**
     * 配置的广告单元列表
     */
    public final List<List<AdUnit>> levelConfigs;
    /**
     * When true, refill first tries a full round for the current level before falling back to
     * reloading only the closed or shown unit.
     */
    public final boolean refillOnEmpty;
    /**
     * 缓存数目
     */
    public final int cacheTarget;
    /**
     * Consulted in onAdLoaded while other loads are pending; a PriorityStrategy also gets a
     * timeout callback from the constructor.
     */
    public final LoadStrategy strategy;
    public final boolean priority;
    public final boolean scatter;
    public final AdQueue cache = new AdQueue();
    /**
     * Index into levelConfigs; the value 0 makes startLoading reset stopped, the strategy and the
     * activity.
     */
    public int currentLevel;
    /**
     * Holds one entry per started task, so a unit that selectUnitsToLoad repeats appears several
     * times; each callback removes a single occurrence.
     */
    public ArrayList<AdUnit> loadingUnits = new ArrayList<>();
    /**
     * 为 true 时禁止加载流程继续执行
     */
    public boolean stopped;
    /**
     * Used only by startLoading to post every task after the first when scatter is on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 处理内部逻辑，不应向外部传递
     */
    public final AdEventListener listener = new AdEventListener() {
        // Removing the unit may itself start the next level, which refills loadingUnits; the
        // isLoading check below then keeps a failure from being reported while that round runs.
        @Override
        public void onAdLoadError(@NotNull String oid, @NotNull AdUnit adUnit, @NotNull String errorMsg) {
            AdEventLogger.onAdLoadError(oid, adUnit, errorMsg);
            removeLoadedUnit(adUnit);
            // 没有进行中的加载时: 有缓存则通知可用, 否则通知失败
            if (!stopped && !isLoading(null)) {
                if (isLoaded(null)) {
                    notifyShown();
                } else {
                    notifyLoadFailed(errorMsg);
                }
            }
        }

        @Override
        public void onAdLoaded(@NotNull Ad ad) {
            AdEventLogger.onAdLoaded(ad);
            // Queued before removeLoadedUnit so that its cache.countActive check already counts
            // this ad when deciding whether to load another level.
            cache.queue.add(ad);
            AdUnit adUnit = ad.adUnit;
            removeLoadedUnit(adUnit);
            // 仍在加载时由策略决定是否立即通知
            if (!stopped) {
                // With nothing else loading, notifyShown is called immediately unless stopped is
                // set.
                if (isLoading(null) && !strategy.shouldContinue(adUnit, loadingUnits)) {
                    return;
                }
                notifyShown();
            }
        }

        // indexOf finds the first equal entry, so one duplicate of a repeated unit is removed per
        // callback.
        public void removeLoadedUnit(AdUnit adUnit) {
            int index = loadingUnits.indexOf(adUnit);
            if (index != -1) {
                loadingUnits.remove(index);
            }
            if (isLoading(null)) {
                return;
            }
            Activity currentActivity = getActivity();
            // Example: three levels, currentLevel 1, cacheTarget 2 and one active ad gives
            // currentLevel 2 and a new load; at level 2 the level check fails and currentLevel
            // returns to 0. Because currentLevel is then above 0, startLoading skips its reset of
            // stopped and strategy.
            boolean goNext = currentActivity != null &&
                    cache.countActive() < cacheTarget && currentLevel < levelConfigs.size() - 1;
            if (goNext) {
                currentLevel++;
                // 循环加载下一级
                load(currentActivity);
            } else {
                currentLevel = 0;
                if (CloseHelper.debug) {
                    Log.d(CloseHelper.tag, oid + " --- all loads completed, current cache size " + cache.countActive() + " ---");
                }
            }
        }

        // Does not touch the cache or loadingUnits; it only logs and forwards the error.
        @Override
        public void onAdFailedToShow(@NotNull String oid, @NotNull AdUnit adUnit, String errorMsg) {
            AdEventLogger.onAdFailedToShow(oid, adUnit, errorMsg);
            notifyShowFailed(errorMsg);
        }


        @Override
        @CallSuper
        public void onRewardEarned(String oid, AdUnit adUnit) {
            AdEventLogger.onRewardEarned(oid, adUnit);
        }

        // Logs, calls notifyRewarded, then refills so the cache can be topped up.
        @Override
        public void onAdClosed(@NotNull String oid, @NotNull AdUnit adUnit) {
            AdEventLogger.onAdClosed(oid, adUnit);
            notifyRewarded();
            refill(LevelAdLoader.this, adUnit);
        }

        @Override
        public void onAdImpression(@NotNull String oid, @NotNull AdUnit adUnit) {
            AdEventLogger.onAdImpression(oid, adUnit);
            notifyImpression();
        }

        // Logs, calls notifyClicked, then refills.
        @Override
        public void onAdShowed(@NotNull String oid, @NotNull AdUnit adUnit) {
            AdEventLogger.onAdShowed(oid, adUnit);
            notifyClicked();
            refill(LevelAdLoader.this, adUnit);
        }
    };

    /**
     * @param oid           业务id
     * @param levelConfigs  各等级的广告单元配置
     * @param refillOnEmpty 关闭或展示后是否先按当前等级重新加载
     * @param cacheTarget   缓存数目
     * @param strategy      加载中收到广告时决定是否立即通知
     * @param priority      isFullscreen 的返回值
     * @param scatter       除首个外的加载任务是否投递到主线程执行
     */
    public LevelAdLoader(@NotNull String oid, List<? extends List<AdUnit>> levelConfigs,
                         boolean refillOnEmpty, int cacheTarget,
                         LoadStrategy strategy, boolean priority, boolean scatter) {
        super(oid);
        // Stored as given through an unchecked cast, so the loader reads the caller's list rather
        // than a copy.
        this.levelConfigs = (List<List<AdUnit>>) (List) levelConfigs;
        this.refillOnEmpty = refillOnEmpty;
        this.cacheTarget = cacheTarget;
        this.strategy = strategy;
        this.priority = priority;
        this.scatter = scatter;
        // When the strategy's timeout fires, notifyShown is called if the loader is not stopped
        // and an ad is already available.
        if (strategy instanceof PriorityStrategy) {
            ((PriorityStrategy) strategy).onTimeout = new Function0() {
                @Override
                public Object invoke() {
                    if (CloseHelper.debug) {
                        Log.i(CloseHelper.tag, oid + " priority first timeout");
                    }
                    // 首轮超时后检查是否有可用广告
                    if (!stopped && AdProvider.DefaultImpls.isLoadedDefault(LevelAdLoader.this, null, 1, null)) {
                        notifyShown();
                    }
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /**
     * 广告关闭或展示后补充加载
     */
    public static void refill(LevelAdLoader loader, AdUnit unit) {
        // Without an activity no task can run, so nothing is refilled.
        Activity activity = loader.getActivity();
        if (activity == null) {
            return;
        }
        boolean enoughTask = false;
        // 全局刷新
        if (loader.refillOnEmpty) {
            // Returns null while a round is in flight or when the current level needs nothing,
            // which leads to the single-unit path below.
            List<AdLoadTask> tasks = loader.buildLoadList(false);
            if (tasks != null && !tasks.isEmpty()) {
                enoughTask = true;
                if (CloseHelper.debug) {
                    Log.d(CloseHelper.tag, loader.oid + " --- refill scene ---");
                }
                loader.startLoading(activity, tasks);
            }
        }
        // 仅补充该广告单元
        if (!enoughTask && unit.refillable) {
            List<AdUnit> units = loader.selectUnitsToLoad(CollectionsKt.listOf(unit));
            ArrayList<AdLoadTask> tasks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(units, 10));
            for (AdUnit config : units) {
                tasks.add(AdLoadTaskFactory.create(loader.oid, config, loader.listener));
            }
            if (CloseHelper.debug) {
                Log.d(CloseHelper.tag, loader.oid + " --- refill " + unit + " ---");
            }
            ArrayList<AdUnit> loadingUnits = loader.loadingUnits;
            for (AdLoadTask task : tasks) {
                loadingUnits.add(task.getUnit());
            }
            for (AdLoadTask task : tasks) {
                task.load(activity);
            }
        }
    }

    /**
     * 与首个单元同级的单元按缓存缺口数重复加入; 其他等级的单元仅在缓存中没有同 id 广告时加入 (结果可能为空)
     */
    public List<AdUnit> selectUnitsToLoad(List<AdUnit> adUnits) {
        ArrayList<AdUnit> units = new ArrayList<>();
        // Requires a non-empty list, since get(0) throws otherwise; buildLoadList checks for
        // emptiness first and refill passes one unit.
        int level = adUnits.get(0).level;
        List<AdUnit> maybes = new ArrayList<>();
        List<AdUnit> otherMaybes = new ArrayList<>();
        for (AdUnit adUnit : adUnits) {
            if (adUnit.level == level) {
                maybes.add(adUnit);
            } else {
                otherMaybes.add(adUnit);
            }
        }
        // 筛选有空缺的配置, 缺几个加几次
        for (AdUnit maybe : maybes) {
            cache.removeExpired();
            int cached = 0;
            for (Ad ad : cache.queue) {
                // Cached ads from this level or any earlier level count toward the target; with
                // cacheTarget 3 and 1 such ad, each same-level unit is added 2 times.
                if (ad.adUnit.level <= level) {
                    cached++;
                }
            }
            // Zero or negative when the cache already meets the target, so the loop adds nothing.
            // Every same-level unit gets the same count; two units with missing 2 give four
            // entries, each unit twice.
            int missing = cacheTarget - cached;
            for (int n = 0; n < missing; n++) {
                units.add(maybe);
            }
        }
        // 其他等级: 仅加入缓存中没有的
        for (AdUnit maybe : otherMaybes) {
            cache.removeExpired();
            int cached = 0;
            for (Ad ad : cache.queue) {
                // Matched by id, so a unit is skipped once any ad from that id sits unexpired in
                // the cache.
                if (Intrinsics.areEqual(ad.adUnit.id, maybe.id)) {
                    cached++;
                }
            }
            if (cached == 0) {
                units.add(maybe);
            }
        }
        return units;
    }

    /**
     * 生成加载任务列表
     *
     * @param verbose 是否输出跳过加载的日志
     */
    public List<AdLoadTask> buildLoadList(boolean verbose) {
        // A round is already in flight; starting another would add duplicate entries to
        // loadingUnits.
        if (isLoading(null)) {
            if (verbose && CloseHelper.debug) {
                Log.v(CloseHelper.tag, oid + " is loading, load skipped");
            }
            return null;
        }
        // getOrNull gives null when currentLevel is past the last level instead of throwing.
        List<AdUnit> configs = CollectionsKt.getOrNull(levelConfigs, currentLevel);
        if (configs == null || configs.isEmpty()) {
            if (verbose && CloseHelper.debug) {
                Log.e(CloseHelper.tag, oid + " level " + currentLevel + " id configs is empty, SHOULD NOT BE HERE!");
            }
            return null;
        }
        // 筛选本轮加载的配置单元
        List<AdUnit> adUnits = selectUnitsToLoad(configs);
        if (adUnits.isEmpty()) {
            if (verbose && CloseHelper.debug) {
                Log.v(CloseHelper.tag, oid + " cache filled, load skipped");
            }
            return null;
        }
        ArrayList<AdLoadTask> tasks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adUnits, 10));
        for (AdUnit config : adUnits) {
            tasks.add(AdLoadTaskFactory.create(oid, config, listener));
        }
        return tasks;
    }

    public void startLoading(Activity activity, List<? extends AdLoadTask> tasks) {
        // 首级加载, 初始化
        if (currentLevel == 0) {
            setActivity(activity);
            stopped = false;
            strategy.reset();
            // Called only at the start of a level-0 round, not on later levels.
            notifyLoaded();
        }
        if (CloseHelper.debug) {
            Log.d(CloseHelper.tag, oid + " --- start loading level " + currentLevel + ", scatter: "
                    + scatter + " ---");
        }
        // 正式开始加载
        ArrayList<AdUnit> loadingUnits = this.loadingUnits;
        // All units are registered before any task runs, so if a task reports back before the loop
        // ends, isLoading still sees the remaining tasks and the level does not advance early.
        for (AdLoadTask task : tasks) {
            loadingUnits.add(task.getUnit());
        }
        int count = 0;
        for (AdLoadTask task : tasks) {
            // The first task always runs at once; with scatter on, the rest are posted to the main
            // looper, so three tasks mean one direct load and two queued ones.
            if (count != 0 && scatter) {
                mainHandler.post(() -> {
                    task.load(activity);
                });
            } else {
                task.load(activity);
            }
            count++;
        }
    }

    /**
     * Returns null, without showing anything, when there is no fullscreen ad or no shower for its
     * unit.
     */
    @Nullable
    @Override
    public AdUnit findAdUnit(@NotNull Activity activity) {
        InterstitialAd2 fullscreenAd = getFullscreenAd();
        if (fullscreenAd == null) {
            return null;
        }
        NativeAdFormat shower = createAdShower(oid, fullscreenAd.adUnit, listener);
        if (shower == null) {
            return null;
        }
        // Set before showing so later callbacks from this ad, such as refill, use this activity.
        setActivity(activity);
        shower.showAd(activity, fullscreenAd);
        return fullscreenAd.adUnit;
    }

    @Nullable
    @Override
    public BannerAd showEmbedded(ViewGroup container) {
        BannerAd embeddedAd = getEmbeddedAd();
        if (embeddedAd == null) {
            return null;
        }
        // Returns whatever bindAd returns, or null when there is no embedded ad or no shower for
        // its unit.
        NativeAdFormat shower = createAdShower(oid, embeddedAd.adUnit, listener);
        if (shower == null) {
            return null;
        }
        return shower.bindAd(container, embeddedAd);
    }

    /**
     * False when buildLoadList declines: a round is in flight, the level has no units, or the
     * cache needs nothing.
     */
    @Override
    public boolean load(@NotNull Activity activity) {
        List<AdLoadTask> tasks = buildLoadList(true);
        if (tasks == null) {
            return false;
        }
        startLoading(activity, tasks);
        return true;
    }

    @Override
    public boolean isFullscreen() {
        return priority;
    }

    @Override
    public void onLoadFailed() {
        // Only startLoading at level 0 clears this flag again.
        stopped = true;
    }

    @Override
    public void onShown() {
        // 中断加载流程
        stopped = true;
    }

    @Override
    public boolean isLoading(String unitId) {
        // 判断是否存在未完成的加载任务
        if (unitId == null) {
            // Any unit still in loadingUnits means a load is in progress.
            return !loadingUnits.isEmpty();
        }
        // Compares each loading unit's oid with the given value.
        for (AdUnit adUnit : loadingUnits) {
            if (Intrinsics.areEqual(adUnit.oid, unitId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isLoaded(String unitId) {
        if (unitId == null) {
            // Unlike the per-unit branch below, no explicit removeExpired is called before
            // counting.
            return cache.countActive() > 0;
        }
        cache.removeExpired();
        int count = 0;
        for (Ad ad : cache.queue) {
            if (Intrinsics.areEqual(ad.adUnit.oid, unitId)) {
                count++;
            }
        }
        return count > 0;
    }

    @Override
    public void clear() {
        // Only listeners, the activity and the cache are cleared; currentLevel and loadingUnits
        // keep their values.
        listeners.clear();
        activityRef = null;
        for (Ad ad : cache.queue) {
            if (ad instanceof Destroyable) {
                ((Destroyable) ad).destroy();
            }
        }
        cache.queue.clear();
    }

    @Nullable
    @Override
    public Ad getCachedAd() {
        cache.removeExpired();
        LinkedList queue = cache.queue;
        if (queue.size() > 1) {
            // The head after sorting with AdTimestampComparator is returned and removed; poll
            // gives null when the queue is empty.
            CollectionsKt.sortWith(queue, new AdTimestampComparator<>());
        }
        return cache.queue.poll();
    }
}
