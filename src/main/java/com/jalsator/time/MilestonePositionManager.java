/*
 * Posts MilestonePositionReachedEvent each time a time value reaches the next multiple of a fixed
 * interval. m_currMilestone holds that threshold, starts at one interval (60 by default) and
 * advances by one interval per event.
 */
package com.jalsator.time;

import com.jalsator.events.RxBus;
import com.jalsator.time.events.MilestonePositionReachedEvent;

import io.reactivex.rxjava3.core.Observable;

public class MilestonePositionManager{
    protected int m_currMilestone;
    protected RxBus m_dispatcher;
    protected int m_duration;
    protected int m_interval;

    public MilestonePositionManager(){
        m_currMilestone = 60;
        m_dispatcher = new RxBus();
        m_duration = 0;
        m_interval = 60;
    }

    public int getCurrentMilestone() {
        return m_currMilestone;
    }

    public MilestonePositionManager setDuration(int duration) {
        m_duration = duration;
        return this;
    }

    /**
     * Also moves the threshold back to the first multiple, so changing the interval restarts
     * counting.
     */
    public MilestonePositionManager setInterval(Integer interval) {
        m_currMilestone = interval;
        m_interval = interval;
        return this;
    }

    public <T> Observable<T> on(Class<T> clazz, Object source) {
        return m_dispatcher.on(clazz, source);
    }

    public void off() {
        m_dispatcher.off();
    }

    public void off(Class<?> clazz) {
        m_dispatcher.off(clazz);
    }

    public void off(Class<?> clazz, Object source) {
        m_dispatcher.off(clazz, source);
    }

    public void off(Object source) {
        m_dispatcher.off(source);
    }

    public MilestonePositionManager reset() {
        m_currMilestone = m_interval;
        return this;
    }

    public MilestonePositionManager update(int time) {
        // At most one event per call. Example: with interval 60, time 130 posts 60 and moves to
        // 120; another call at 130 posts 120 and moves to 180.
        if(time >= m_currMilestone){
            m_dispatcher.post(new MilestonePositionReachedEvent(m_interval, m_currMilestone));
            m_currMilestone += m_interval;
        }

        return this;
    }
}
