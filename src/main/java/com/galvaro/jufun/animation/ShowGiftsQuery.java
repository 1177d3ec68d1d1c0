/*
 * Schedules gift animations. Each incoming gift waits in a list and is then sent, by its type and
 * repeat count, to one of four paths: a single-lane effect, a two-lane effect holding up to two
 * gifts, a timed king-type sequence, or immediate display when repeated. The flags singleShowing,
 * doubleShowing and isKingGiftShowing, together with doubleQueue, record what is on screen. A
 * main-looper Handler clears this state when timed end messages arrive, then re-sorts the waiting
 * list and starts the next gifts. getQueue or addQueue must run before the others, because it
 * creates both lists they use.
 */
package com.galvaro.jufun.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvaro.jufun.data.api.socket.response.PropsResponse;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the AnimationEndListener handed to addKingGift, so the end of the king animation calls
 * onAnimEnd.
 */
public class ShowGiftsQuery implements AnimationEndListener {

    /**
     * Waiting gifts; the head, returned by getData, is tried next, and every end message re-sorts
     * the list by dp, highest first.
     */
    List<PropsShowData> showGiftsQueue;
    FastPeriscopeView fastPeriscopeView;
    LibgdxAnimationHandler libgdxAnimationHandler;
    /**
     * Gifts currently shown on the two-lane effect; its size parity picks the lane flag passed to
     * addCar and addPlane.
     */
    List<PropsShowData> doubleQueue;
    boolean singleShowing;
    boolean doubleShowing;
    private boolean isKingGiftShowing;
    private PropsShowData kingGiftData;

    /**
     * Message code that ends a display: with a gift in obj it frees that two-lane slot, with no
     * obj it frees the single lane.
     */
    private static final int DOUBLE_GIFT_END = 18;
    /**
     * Extra milliseconds of display per repeat beyond the first, in checkDoubleQueue.
     */
    private static final int NORMAL_ADD_HIDE_GIFT_TIME_MS = 100;
    private static final int CHECK_SURFACE_SHOW = 19;
    /**
     * Bound to the main looper, so end messages, retries and delayed starts all run on the UI
     * thread and change the flags there.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOUBLE_GIFT_END:

                    // a message with data ends a double-lane gift, one without ends a single gift
                    if (msg.obj != null) {
                        PropsShowData propsShowData = (PropsShowData) msg.obj;
                        doubleQueue.remove(propsShowData);
                    } else {
                        singleShowing = false;
                    }

                    // Sorting before the scan lets the gift with the largest dp start first.
                    Collections.sort(showGiftsQueue, (lhs, rhs) -> rhs.dp - lhs.dp);
                    if (doubleQueue.isEmpty()) {
                        doubleShowing = false;
                        int time = 0;
                        for (Iterator<PropsShowData> iterator = showGiftsQueue.iterator(); iterator.hasNext(); ) {
                            PropsShowData propsShowData = iterator.next();
                            // Repeated gifts leave the list now and start 200 ms apart: the first
                            // after 200 ms, the second after 400 ms, and so on.
                            if (propsShowData.getRepeatNum() > 1) {
                                handler.postDelayed(
                                        () -> addProps(propsShowData, false),
                                        time += 200);
                                iterator.remove();
                            } else {
                                // The single-lane state is read before loopQueue, because
                                // loopQueue may set it; a gift stays listed only if the single
                                // lane was busy and the gift did not enter doubleQueue.
                                boolean singleBusy = singleShowing;
                                loopQueue(propsShowData, false);
                                if (!singleBusy || doubleQueue.contains(propsShowData)) {
                                    iterator.remove();
                                }
                                // If the next gift is repeated, the scan continues so it is
                                // scheduled too; otherwise the head is retried after 200 ms and
                                // the scan stops.
                                if (showGiftsQueue.size() > 1) {
                                    PropsShowData data = showGiftsQueue.get(1);
                                    if (data != null && data.getRepeatNum() > 1) {
                                        continue;
                                    }
                                    handler.postDelayed(
                                            () -> loopQueue(getData(), true),
                                            200);
                                    break;
                                } else {
                                    handler.postDelayed(
                                            () -> loopQueue(getData(), true),
                                            200);
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case CHECK_SURFACE_SHOW:
                    // Retries a king-type gift that arrived before the surface was shown.
                    processKingGift((PropsShowData) msg.obj);
                    break;
            }
        }
    };

    public ShowGiftsQuery(FastPeriscopeView fastPeriscopeView, LibgdxAnimationHandler libgdxAnimationHandler) {
        this.fastPeriscopeView = fastPeriscopeView;
        this.libgdxAnimationHandler = libgdxAnimationHandler;
    }

    public final void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxAnimationHandler) {
        this.libgdxAnimationHandler = libgdxAnimationHandler;
    }

    /**
     * Creates both lists on first use; the other methods use them without a null check, so this
     * must run first.
     */
    public List<PropsShowData> getQueue() {
        if (showGiftsQueue == null) {
            showGiftsQueue = new LinkedList<>();
        }
        if (doubleQueue == null) {
            doubleQueue = new ArrayList<>();
        }
        return showGiftsQueue;
    }

    /**
     * A null gift is ignored; otherwise the head of the list, not necessarily the new gift, is
     * tried at once.
     */
    public void addQueue(PropsShowData showGifts) {
        if (showGifts != null) {
            getQueue().add(showGifts);
            loopQueue(getData(), true);
        }
    }

    /**
     * isRemove tells addProps whether to drop the gift from the waiting list when it is shown.
     */
    final void loopQueue(PropsShowData data, boolean isRemove) {
        if (data != null) {
            checkGiftType(data, isRemove);
        }
    }

    private void checkGiftType(PropsShowData data, boolean isRemove) {
        if (data != null) {
            // Types 1, 2 and 11 use the single lane, types 8 to 10 take the king path, repeated
            // gifts of other types show at once, and all remaining gifts try the two-lane effect.
            if (data.type == GiftAnimType.DOWN.getValue()
                    || data.type == GiftAnimType.CHERRY_BLOSSOM_RAIN.getValue()
                    || data.type == GiftAnimType.MUSIC_BOX.getValue()) {
                checkSingleQueue(data, isRemove);
            } else if (data.type == GiftAnimType.KING_GIFT.getValue()
                    || data.type == GiftAnimType.FIRE_FLEET.getValue()
                    || data.type == GiftAnimType.LOVING_GUARDIAN.getValue()) {
                processKingGift(data);
            } else {
                if (data.getRepeatNum() > 1) {
                    addProps(data, isRemove);
                } else {
                    checkDoubleQueue(data, isRemove);
                }
            }
        }
    }

    final void processKingGift(PropsShowData data) {
        if (fastPeriscopeView.isShow()) {
            // A king-type gift starts only when nothing else shows; setting both flags then blocks
            // the single and two-lane paths until its end message.
            if (!singleShowing && !doubleShowing && !isKingGiftShowing && doubleQueue.isEmpty()) {
                singleShowing = true;
                doubleShowing = true;
                switch (data.type) {
                    case 8:
                        // A halfway king gift skips the view animation and only plays its music on
                        // a pool thread.
                        if (!data.halfway) {
                            fastPeriscopeView.addKingGift(data, this);
                        } else {
                            ThreadPool.execute(() -> MediaPlayHelper.getInstance().playKingGift(
                                    ProcessGiftUtils.getInstance().processMusic(
                                            data.getAudio(),
                                            GiftAnimType.KING_GIFT.getValue())));
                        }
                        // The sub-gift sequence starts right away; kingGiftData is kept so
                        // onAnimEnd can call queueKingGift again with the same gift.
                        queueKingGift(data);
                        ShowRecGift(data);
                        libgdxAnimationHandler.startKingColorEgg(data);
                        kingGiftData = data;
                        break;
                    case 9:
                        isKingGiftShowing = true;
                        libgdxAnimationHandler.addFireCar(data, fastPeriscopeView.getGiftAnimationHandler());
                        // The fire car is ended by timer: stay seconds plus 500 ms, e.g. 5500 ms
                        // for a stay of 5.
                        handler.postDelayed(() -> {
                            showGiftsQueue.remove(data);
                            isKingGiftShowing = false;
                            singleShowing = false;
                            doubleShowing = false;
                            handler.sendEmptyMessage(DOUBLE_GIFT_END);
                        }, data.getStay() * 1000 + 500);
                        break;
                    case 10:
                        isKingGiftShowing = true;
                        if (!data.halfway) {
                        }
                        break;
                }
            }
        } else {
            // the surface is not shown yet, try again later
            Message message = Message.obtain();
            message.what = CHECK_SURFACE_SHOW;
            message.obj = data;
            // Retries every two seconds until the surface is shown.
            handler.sendMessageDelayed(message, 2000);
        }
    }

    private void playLoveGift(PropsShowData data) {
        fastPeriscopeView.addLoveGuardian(data, () -> {
            MediaPlayHelper.getInstance().stopAll();
            // On completion it stops all media, clears the state, and the empty end message
            // resumes the waiting list.
            showGiftsQueue.remove(data);
            isKingGiftShowing = false;
            singleShowing = false;
            doubleShowing = false;
            handler.sendEmptyMessage(DOUBLE_GIFT_END);
        });
    }

    /**
     * Plays the king gift's sub-gifts one at a time, or two at a time when two adjacent entries
     * both have single 0; it does nothing if another step is still running.
     */
    private void queueKingGift(PropsShowData data) {
        if (data != null) {
            List<PropsResponse> gifts = data.getGifts();
            if (gifts != null && !gifts.isEmpty() && !isKingGiftShowing) {
                isKingGiftShowing = true;
                PropsResponse propsResponse = gifts.get(0);
                PropsShowData propsShowData = propsResponse.getPropsShowData();
                if (propsResponse.getSingle() == 1) {
                    // Each gift is in doubleQueue while showGift runs, so the size of 1 or 2 sends
                    // it to a different lane: the first gets false, a paired second gets true.
                    doubleQueue.add(propsShowData);
                    showGift(propsShowData);
                    gifts.remove(propsResponse);
                    doubleQueue.remove(propsShowData);
                } else {
                    doubleQueue.add(propsShowData);
                    showGift(propsShowData);
                    gifts.remove(propsResponse);
                    if (!gifts.isEmpty()) {
                        PropsResponse propsResponse_ = gifts.get(0);
                        PropsShowData propsShowData_ = propsResponse_.getPropsShowData();
                        if (propsResponse_.getSingle() == 0) {
                            doubleQueue.add(propsShowData_);
                            showGift(propsShowData_);
                            gifts.remove(0);
                            doubleQueue.remove(propsShowData);
                            doubleQueue.remove(propsShowData_);
                        } else {
                            doubleQueue.remove(propsShowData);
                        }
                    } else {
                        doubleQueue.remove(propsShowData);
                    }
                }
                // The next step waits for the first gift's stay plus 200 ms, e.g. 3200 ms for 3
                // seconds, then either repeats with the remaining gifts or ends the king gift.
                handler.postDelayed(() -> {
                    isKingGiftShowing = false;
                    if (!gifts.isEmpty()) {
                        queueKingGift(data);
                    } else {
                        libgdxAnimationHandler.stopKingColorEgg();
                        showGiftsQueue.remove(data);
                        singleShowing = false;
                        doubleShowing = false;
                        handler.sendEmptyMessage(DOUBLE_GIFT_END);
                    }
                }, propsShowData.getStay() * 1000 + 200);
            } else if (gifts != null && gifts.isEmpty()) {
                libgdxAnimationHandler.stopKingColorEgg();
                showGiftsQueue.remove(data);
                singleShowing = false;
                doubleShowing = false;
                handler.sendEmptyMessage(DOUBLE_GIFT_END);
            }
        }
    }

    public PropsShowData getData() {
        return showGiftsQueue.isEmpty() ? null : showGiftsQueue.get(0);
    }

    /**
     * Runs only while the two-lane effect is empty and the single lane is free; a refused gift
     * stays listed for the next end message.
     */
    public void checkSingleQueue(PropsShowData data, boolean isRemove) {
        if (data != null
                && doubleQueue.isEmpty() && !singleShowing) {
            addProps(data, isRemove);
            singleShowing = true;
            // The empty end message clears singleShowing after stay plus 500 ms.
            handler.sendEmptyMessageDelayed(DOUBLE_GIFT_END, data.getStay() * 1000 + 500);
        }
    }

    public void checkDoubleQueue(PropsShowData data, boolean isRemove) {
        // At most two gifts share the two-lane effect; a refusal sets doubleShowing, which blocks
        // new ones until an end message finds doubleQueue empty.
        if (data != null && doubleQueue.size() < 2 && !doubleShowing) {
            doubleQueue.add(data);
            addProps(data, isRemove);
            int hideTime;
            int hideGiftTimeMs = hideTime = data.getStay() * 1000;
            int normalHideTimeMs = hideGiftTimeMs + 1000;
            // repeated gifts stay a little longer, but at most one second more
            if (data.getRepeatNum() > 0) {
                // Example: stay 3 and repeat 5 give 3000 + 400 = 3400 ms, under the 4000 ms cap;
                // repeat 20 gives 4900, capped to 4000.
                hideTime = hideGiftTimeMs + (data.getRepeatNum() - 1) * NORMAL_ADD_HIDE_GIFT_TIME_MS;
            }
            hideGiftTimeMs = hideTime > normalHideTimeMs ? normalHideTimeMs : hideTime;
            // When the time works out to zero, no end message is sent and the gift remains in
            // doubleQueue.
            if (hideGiftTimeMs != 0) {
                Message message = Message.obtain();
                message.what = DOUBLE_GIFT_END;
                message.obj = data;
                handler.sendMessageDelayed(message, hideGiftTimeMs);
            }
        } else {
            doubleShowing = true;
        }
    }

    /**
     * Shows the gift banner through showRecGift before starting the animation.
     */
    final synchronized void addProps(PropsShowData propsShowData, boolean isRemove) {
        if (propsShowData != null) {
            if (isRemove) {
                showGiftsQueue.remove(propsShowData);
            }
            ShowRecGift(propsShowData);
            showGift(propsShowData);
        }
    }

    private void showGift(PropsShowData propsShowData) {
        // Cases follow GiftAnimType values; 0 and the king types 8 to 10 have no case here, so
        // nothing is drawn for them.
        switch (propsShowData.type) {
            case 1:
                if (libgdxAnimationHandler != null)
                    libgdxAnimationHandler.addColorEgg(propsShowData);
                break;
            case 2:
                fastPeriscopeView.addBag(propsShowData);
                break;
            case 3:
            case 4:
            case 6:
            case 7:
                fastPeriscopeView.addCar(propsShowData, propsShowData.bonusImageUrl,
                        doubleQueue.size() % 2 == 0);
                break;
            case 5:
                fastPeriscopeView.addPlane(propsShowData, propsShowData.bonusImageUrl,
                        doubleQueue.size() % 2 == 0);
                break;
            case 11:
                libgdxAnimationHandler.addMusicBox(propsShowData);
                break;
        }
    }

    private void ShowRecGift(PropsShowData propsShowData) {
        fastPeriscopeView.showRecGift(propsShowData);
    }

    @Override
    public void onAnimEnd() {
        handler.post(() -> {
            // Posted to the main thread, so clearing doubleQueue and starting the king sequence do
            // not race with the Handler.
            doubleQueue.clear();
            queueKingGift(kingGiftData);
            kingGiftData = null;
        });
    }

    public boolean checkHasGifts() {
        return showGiftsQueue != null ? !showGiftsQueue.isEmpty() : false;
    }

    /**
     * Removes all pending end messages, retries and delayed starts along with the queued gifts.
     */
    public void stopAll() {
        if (showGiftsQueue != null) {
            showGiftsQueue.clear();
        }
        if (doubleQueue != null) {
            doubleQueue.clear();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Also stops playing audio and both renderers at once.
     */
    public void stopAllNow() {
        stopAll();
        MediaPlayHelper.getInstance().stop();
        if (fastPeriscopeView != null) {
            fastPeriscopeView.stopAllNow();
        }
        if (libgdxAnimationHandler != null) {
            libgdxAnimationHandler.stopAllNow();
        }
    }

    /**
     * Values match the integer cases in showGift and processKingGift and the type field of
     * PropsShowData.
     */
    public enum GiftAnimType {
        NONE(0),

        CHERRY_BLOSSOM_RAIN(1),

        DOWN(2),

        CURVE(3),

        BOAT(4),

        PLANE(5),

        SHIP(6),

        BUGGATI_VEYRON(7),/*大款跑车*/

        KING_GIFT(8),/*至尊礼物*/

        FIRE_FLEET(9),

        LOVING_GUARDIAN(10),/*护卫保卫之爱*/

        MUSIC_BOX(11);

        int value;

        GiftAnimType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }
}
