/*
 * Stores core and maximum thread counts and builds a ThreadPoolExecutor from them on demand.
 * Callers must call startExecutor before using executor, which is null until then.
 */
package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
     public volatile ThreadPoolExecutor executor;
     public int corePoolSize;  //核心线程数量
     public int maxPoolSize;   //线程总数最大上限

     /**
      * Only records the two sizes; no pool is created here.
      */
     public ThreadPoolManager(int minThreadSize, int maxThreadSize) {
          this.corePoolSize = minThreadSize;
          this.maxPoolSize = maxThreadSize;
    }

     public final void startExecutor(){
         // 线程池未创建或已关闭时重新创建：无界队列，多余空闲线程 3 秒后回收，拒绝的任务直接丢弃
         if (this.executor == null || executor.isShutdown() || executor.isTerminated()) {
               // The lock is on the class, so every manager instance shares it. The second check
               // keeps two threads that both saw a missing pool from each building one.
               synchronized (ThreadPoolManager.class) {
                    if (this.executor == null || executor.isShutdown() || executor.isTerminated()) {
                         // With an unbounded queue, the pool adds threads past corePoolSize only
                         // when the queue is full, which does not happen, so at most corePoolSize
                         // threads run.
                         this.executor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, 3 * 1000L,
                                 TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(),
                                 Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardPolicy());
                    }
               }
          }
    }

}
