/*
 * Runs a background thread that moves objects from a queue to a Handler as messages with a fixed
 * what code. sendMessage only queues; nothing is delivered until start, and stop interrupts the
 * thread, empties the queue and reopens the gate so a later start begins afresh.
 */
package com.galvaro.jufun.util;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;

public class ThreadUtil {

    /**
     * Hands queued items to a handler one at a time: after an item is sent, the next one waits
     * until setSend(true) reports that the previous one has been shown.
     */
    public static class LooperThread {

        private final Handler handler;
        private final int what;
        private final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        private final Object lock = new Object();
        /**
         * Starts true so the first object goes out without waiting for setSend.
         */
        private boolean send = true;
        private volatile boolean running;
        private Thread thread;

        public LooperThread(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        /**
         * A second call while a thread exists does nothing.
         */
        public synchronized void start() {
            if (thread != null) {
                return;
            }
            running = true;
            thread = new Thread(this::loop, "LooperThread");
            thread.start();
        }

        public synchronized void stop() {
            running = false;
            if (thread != null) {
                thread.interrupt();
                thread = null;
            }
            queue.clear();
            synchronized (lock) {
                // Releases a loop thread blocked in wait so it can see running is false and exit.
                send = true;
                lock.notifyAll();
            }
        }

        public void sendMessage(Object object) {
            queue.offer(object);
        }

        public void setSend(boolean send) {
            synchronized (lock) {
                this.send = send;
                lock.notifyAll();
            }
        }

        private void loop() {
            try {
                while (running) {
                    Object object = queue.take();
                    synchronized (lock) {
                        while (!send && running) {
                            lock.wait();
                        }
                        // Claimed under the lock, so the next object waits until the receiver
                        // calls setSend(true).
                        send = false;
                    }
                    // stop may have been what woke the wait; checking here keeps a taken object
                    // from being delivered after stop.
                    if (!running) {
                        return;
                    }
                    handler.sendMessage(handler.obtainMessage(what, object));
                }
            } catch (InterruptedException e) {
                // stopped
            }
        }
    }
}
