/*
 * Channel list callbacks: a click by item position, plus three kinds of move, each given as a
 * start and an end position.
 */
package com.garveto.hdbaiting.listener;

public interface OnChannelListener {

    /**
     * 点击事件
     *
     * @param position
     */
    void onClick(int position);

    void onMoveToMyChannel(int starPos, int endPos);

    void onMoveToOtherChannel(int starPos, int endPos);

    void onItemMove(int starPos, int endPos);
}
