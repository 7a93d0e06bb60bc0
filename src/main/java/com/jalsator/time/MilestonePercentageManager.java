/*
 * Tracks sorted percentage milestones against progress through a duration and posts
 * MilestonePercentageReachedEvent when the current milestone is reached. m_milestoneIndex points
 * at the next milestone to watch, or is -1 once all are passed. update turns a time into a rounded
 * percentage, posts at most one event, then moves the index.
 */
package com.jalsator.time;

import com.jalsator.events.RxBus;
import com.jalsator.time.events.MilestonePercentageReachedEvent;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class MilestonePercentageManager{
    protected int m_milestoneIndex;
    protected RxBus m_dispatcher;
    protected int m_duration;
    protected ArrayList<Integer> m_milestones;

    public MilestonePercentageManager(){
        m_milestoneIndex = 0;
        m_dispatcher = new RxBus();
        m_duration = 0;
        m_milestones = new ArrayList<>();
    }

    public int getCurrentMilestone() {
        // Returns -1 both after all milestones are passed and when the list is empty.
        return (m_milestoneIndex < m_milestones.size() && m_milestoneIndex > -1) ? m_milestones.get(m_milestoneIndex) : -1;
    }

    public MilestonePercentageManager setDuration(int duration) {
        m_duration = duration;
        return this;
    }

    public MilestonePercentageManager setMilestones(Integer[] milestones) {
        // Sorted copy, so the caller's order does not matter and the array is not kept.
        ArrayList<Integer> list = new ArrayList<>(Arrays.asList(milestones));
        Collections.sort(list);

        m_milestones = list;
        m_milestoneIndex = 0;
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

    public MilestonePercentageManager reset() {
        m_milestoneIndex = 0;
        return this;
    }

    /**
     * Percentage is round((float)time / duration * 100); with duration 0 the float division gives
     * infinity, or NaN when time is 0, which Math.round turns into Integer.MAX_VALUE or 0.
     */
    public MilestonePercentageManager update(int time, boolean update) {
        //get percentage
        int p = Math.round((float)time / m_duration * 100);

        //get milestone and compare
        int m  = getCurrentMilestone();

        boolean skipUpdate = false;
        // With update false nothing is posted and the index is just moved past p, which
        // repositions after a jump in time without firing events.
        if(!update)skipUpdate = true;

        if(m != -1) {
            // Example: milestones 25, 50, 75, duration 200, time 110 give p 55; 25 fires, then the
            // index moves to 75, so 50 passes without an event.
            if(p >= m) {
                if(update)m_dispatcher.post(new MilestonePercentageReachedEvent(m));
                skipUpdate = true;
            }
        }

        if(skipUpdate) gotoNextMilestoneIndex(p);

        return this;
    }

    //helpers
    protected void gotoNextMilestoneIndex(int p) {
        // The list is sorted, so the first milestone above p is the next one; none gives -1.
        for(int i = 0; i < m_milestones.size(); i ++){
            int m = m_milestones.get(i);

            if(m > p) {
                m_milestoneIndex = i;
                return;
            }
        }

        m_milestoneIndex = -1;
    }
}
