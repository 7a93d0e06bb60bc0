package com.jalsator.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * An ordered list of fragments of which at most one, the one at index, is shown in a container.
 * While the stack is not the selected one of its TabbedFragmentStack it only keeps its list and
 * index, and its fragment is detached.
 */
public class FragmentStack
{
	protected FragmentManager m_fragmentMgr;
	protected int m_containerID;
	protected Transition m_defaultTransition;
	protected ArrayList<Fragment> m_fragments;
	/**
	 * -1 while nothing is shown.
	 */
	protected int m_index;
	protected boolean m_selected;
	
	public FragmentStack(FragmentManager p_fragmentMgr, int p_containerID, Transition p_defaultTransition)
	{
		m_fragmentMgr = p_fragmentMgr;
		m_containerID = p_containerID;
		m_defaultTransition = p_defaultTransition;
		m_fragments = new ArrayList<Fragment>();
		m_index = -1;
		m_selected = false;
	}
	
	public int length()
	{
		return m_fragments.size();
	}
	
	public Fragment get(int p_index)
	{
		return m_fragments.get(p_index);
	}
	
	/**
	 * Appends the fragment without showing it; next() or to() shows it. Returns this, so
	 * add(x).next() adds and shows.
	 */
	public FragmentStack add(Fragment p_value)
	{
		m_fragments.add(p_value);
		
		return this;
	}
	
	/**
	 * Shows the fragment after the current one with the default transition. Does nothing on the
	 * last one.
	 */
	public FragmentStack next()
	{
		return to(m_index + 1, m_defaultTransition);
	}
	
	/**
	 * An index outside the list does nothing. Going to the index already shown only records it.
	 */
	public FragmentStack to(int p_index, Transition p_transition)
	{
		if (p_index < 0 || p_index >= m_fragments.size()) return this;
		
		Fragment previous = current();
		Fragment next = m_fragments.get(p_index);
		
		m_index = p_index;
		
		if (m_selected && next != previous)
		{
			FragmentTransaction transaction = m_fragmentMgr.beginTransaction();
			transaction.setCustomAnimations(p_transition.enterAnimation, p_transition.exitAnimation);
			
			if (previous != null) transaction.detach(previous);
			show(transaction, next);
			
			transaction.commitAllowingStateLoss();
		}
		
		return this;
	}
	
	/**
	 * Removes the fragment at p_index and every fragment after it, with the default transition.
	 */
	public FragmentStack remove(int p_index)
	{
		return remove(p_index, m_defaultTransition);
	}
	
	/**
	 * Removes the fragment at p_index and every fragment after it. If the shown fragment is among
	 * them, the last remaining one is shown, so remove(1) goes back to the root and remove(0)
	 * empties the stack. An index outside the list does nothing.
	 */
	public FragmentStack remove(int p_index, Transition p_transition)
	{
		if (p_index < 0 || p_index >= m_fragments.size()) return this;
		
		Fragment previous = current();
		ArrayList<Fragment> removed = new ArrayList<Fragment>(m_fragments.subList(p_index, m_fragments.size()));
		
		m_fragments.subList(p_index, m_fragments.size()).clear();
		
		if (m_index >= p_index) m_index = p_index - 1;
		
		FragmentTransaction transaction = m_fragmentMgr.beginTransaction();
		transaction.setCustomAnimations(p_transition.enterAnimation, p_transition.exitAnimation);
		
		// Detached fragments of an unselected stack are still held by the manager, so they are
		// removed too.
		for (Fragment fragment : removed)
		{
			if (fragment.isAdded() || fragment.isDetached()) transaction.remove(fragment);
		}
		
		Fragment next = current();
		
		if (m_selected && next != null && next != previous) show(transaction, next);
		
		transaction.commitAllowingStateLoss();
		
		return this;
	}
	
	protected Fragment current()
	{
		return m_index > -1 ? m_fragments.get(m_index) : null;
	}
	
	/**
	 * Called by TabbedFragmentStack in its own transaction: selecting shows the current fragment,
	 * deselecting detaches it.
	 */
	void setSelected(boolean p_value, FragmentTransaction p_transaction)
	{
		m_selected = p_value;
		
		Fragment fragment = current();
		
		if (fragment == null) return;
		
		if (p_value) show(p_transaction, fragment);
		else if (fragment.isAdded()) p_transaction.detach(fragment);
	}
	
	/**
	 * A fragment shown before is attached again, keeping its state; a new one is added to the
	 * container.
	 */
	protected void show(FragmentTransaction p_transaction, Fragment p_fragment)
	{
		if (p_fragment.isDetached()) p_transaction.attach(p_fragment);
		else if (!p_fragment.isAdded()) p_transaction.add(m_containerID, p_fragment);
	}
}
