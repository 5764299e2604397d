/*
 * Cancellation token polled by long-running work. getIsContinue stays true until cancel, which
 * clears it and then runs the registered cancel observer, if there is one.
 */
package com.garveto.hdbaiting.download;

public interface StopAble {
    public boolean getIsContinue();

    public void cancel();

    public void setCancelObserver(Runnable run);

    public Runnable getCancelObserver();

    public class StopAbleImpl implements StopAble {
        /**
         * volatile, so a cancel from another thread is seen at the worker's next poll.
         */
        private volatile boolean IsContinue = true;

        public boolean getIsContinue() {
            return IsContinue;
        }

        @Override
        public void cancel() {
            IsContinue = false;
            Runnable run = getCancelObserver();
            if (run != null) {
                run.run();
            }
        }

        private Runnable run;

        public synchronized void setCancelObserver(Runnable run) {
            this.run = run;
        }

        public synchronized Runnable getCancelObserver() {
            return this.run;
        }

    }
}
