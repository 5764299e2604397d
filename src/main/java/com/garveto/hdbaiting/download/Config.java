/*
 * Holds app-wide constants and lazily builds the shared executors. getTaskExecutor returns the
 * platform AsyncTask pool on API 11 and up. Below that it builds a double-checked pool whose
 * rejection handler blocks the submitter until the queue has room. getImageDownExecutor builds a
 * low-priority image pool once, guarded by its own lock object. Each pool names its threads
 * through its own factory.
 */
package com.garveto.hdbaiting.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.TextView;

import com.garveto.hdbaiting.utils.LogUtil;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class Config {
    public static String SDRootDir = "";
    public static final Charset charset = Charset.forName("UTF-8");
    public static final String charsetName = "UTF-8";

    public static final float Goods_wh_scale = 1.0f;// 商品图片显示宽度比例

    public static int PhoneMinMemorySize;

    // 线程优先级
    public final static int DEFAULT_THREAD_PRIORITY = 3;

    // 背景图片上传最大宽度，高度
    public final static int IMG_release_max_w = 640, IMG_release_max_h = 640;
    // 和背景图片上传最大质量 ,最大100
    public final static int IMG_release_max_quality = 100;

    public static int getFaceSize(TextView mTextView) {
        // Line height times 1.3, rounded; e.g. 20 px gives 26.
        return (int) Math.round(mTextView.getLineHeight() * 1.3);
    }

    public static final Locale getLocale() {
        return Locale.getDefault();
    }

    public static final String getImageFileCache(Context c) {
        try {
            // A null external cache dir throws inside the try and yields "". Otherwise the path
            // ends with a separator, as in ".../imgs/".
            return c.getExternalCacheDir().getAbsolutePath() + File.separator + "imgs" + File.separator;
        } catch (Exception e) {
            return "";
        }
    }

    public static final String getApkFileCache(Context c) {
        // Like getImageFileCache, returns "" when getExternalFilesDir gives null.
        File dir = c.getExternalFilesDir("apk");
        if (dir == null) {
            return "";
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static Executor getTaskExecutor() {
        // On API 11 and later the custom pool below is never created.
        if (SDK_INT >= HONEYCOMB) {
            return AsyncTask.THREAD_POOL_EXECUTOR;
        }
        if (THREAD_POOL_EXECUTOR == null) {
            synchronized (lock_task_executor) {
                // Second check inside the lock so two threads racing past the first check still
                // build only one pool.
                if (THREAD_POOL_EXECUTOR == null) {
                    //linkedblockingqueue的队列可以指定容量的，也可以不指定的，不指定容量的时候其实容量大小为Integer最大值，
                    // linkedblockingqueue有take以及put方法，在程序中，如果要入队的时候，队列满了则线程会等待，
                    // 知道消费者线程执行take取走了一个元素，从而触发唤醒等待线程，继续执行

                    THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(corePoolSize, MAX_IMUM_POOL_SIZE, 1,
                            UNIT, new LinkedBlockingQueue<Runnable>(128), new CustomThreadFactory(), new
                            Config.CustomRejectedExecutionHandler());
                }
            }
        }
        return THREAD_POOL_EXECUTOR;
    }

    /**
     * An {@link Executor} that can be used to execute tasks in parallel.
     */
    private static ThreadPoolExecutor THREAD_POOL_EXECUTOR;

    private static final int MAXIMUM_POOL_SIZE = 2;

    /**
     * 核心线程数
     */
    private static int corePoolSize = 5;
    private static final int MAX_IMUM_POOL_SIZE = 10;

    /**
     * api版本控制
     */
    private static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    /**
     * api版本控制2
     */
    private static final int HONEYCOMB = 11;
    private static final int KEEP_ALIVE_TIME = 1;
    private static final int KEEP_ALIVE = 1;

    private static volatile ThreadPoolExecutor ImageThreadPoolExecutor;

    private static final TimeUnit UNIT = TimeUnit.HOURS;

    private static final Integer lock_task_executor = new Integer(1);

    private static final Integer lock_img_down_executor = new Integer(1);


    private static class CustomThreadFactory implements ThreadFactory {
        private AtomicInteger count = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Names run CustomThreadFactory1, CustomThreadFactory2 and so on, shared across the
            // pool's lifetime.
            String threadName = "CustomThreadFactory" + count.addAndGet(1);
            LogUtil.e("TheadPool", threadName);
            thread.setName(threadName);
            return thread;
        }
    }

    /**
     * Custom Redundant ExecutionHandler.
     */
    private static class CustomRejectedExecutionHandler implements RejectedExecutionHandler {

        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
            try {
                LogUtil.e("TheadPool", "rejectedExecution");
                // Reached when ten threads are busy and 128 tasks are waiting. put blocks the
                // submitting thread until a slot frees. If that thread is interrupted, the task is
                // dropped after the trace is printed.
                executor.getQueue().put(runnable);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static ThreadPoolExecutor getImageDownExecutor() {
        if (ImageThreadPoolExecutor == null) {
            synchronized (lock_img_down_executor) {
                // Second check under lock_img_down_executor; the field is volatile, so the
                // unlocked first read sees a fully built pool.
                if (ImageThreadPoolExecutor == null) {


                    // Core 4 and max 50 with an unbounded queue. ThreadPoolExecutor grows past the
                    // core only when the queue refuses a task, so this pool keeps four threads and
                    // queues the rest.
                    ImageThreadPoolExecutor = new ThreadPoolExecutor(4, 50
                            , 0L, TimeUnit.MILLISECONDS,

                            new LinkedBlockingQueue<Runnable>(),

                            createThreadFactory(Thread.NORM_PRIORITY - 2, "iamge-load-pool-")
                    );
                }
            }
        }
        return ImageThreadPoolExecutor;
    }

    private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
        return new Config.DefaultThreadFactory(threadPriority, threadNamePrefix);
    }

    private static class DefaultThreadFactory implements ThreadFactory {

        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int threadPriority;

        DefaultThreadFactory(int threadPriority, String threadNamePrefix) {
            this.threadPriority = threadPriority;
            group = Thread.currentThread().getThreadGroup();
            // E.g. the first factory built names its threads "iamge-load-pool-1-thread-1",
            // "...-thread-2", and so on.
            namePrefix = threadNamePrefix +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 lets the VM choose.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status from their creator, so it is cleared here to keep
            // pool threads non-daemon.
            if (t.isDaemon())
                t.setDaemon(false);
            // Applied per thread; the image pool passes NORM_PRIORITY - 2, which is 3.
            t.setPriority(threadPriority);
            return t;
        }
    }
}
