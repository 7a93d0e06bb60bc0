package com.jalsator.widget;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;

/**
 * FragmentStacks keyed by ID (one per tab) that share one container. Only the selected stack
 * shows its fragment.
 */
public class TabbedFragmentStack
{
	protected FragmentManager m_fragmentMgr;
	protected int m_containerID;
	protected HashMap<String, FragmentStack> m_stacks;
	/**
	 * Null until the first selectID.
	 */
	protected String m_selectedID;
	
	public TabbedFragmentStack(FragmentManager p_fragmentMgr, int p_containerID)
	{
		m_fragmentMgr = p_fragmentMgr;
		m_containerID = p_containerID;
		m_stacks = new HashMap<String, FragmentStack>();
	}
	
	public boolean has(String p_id)
	{
		return m_stacks.containsKey(p_id);
	}
	
	public FragmentStack get(String p_id)
	{
		return m_stacks.get(p_id);
	}
	
	/**
	 * Creates an empty stack for the ID with the default transition read at this moment. An ID
	 * that already has a stack gets that stack back.
	 */
	public FragmentStack add(String p_id)
	{
		FragmentStack stack = m_stacks.get(p_id);
		
		if (stack == null)
		{
			stack = new FragmentStack(m_fragmentMgr, m_containerID, TabbedFragmentStackDefaults.defaultTransition);
			m_stacks.put(p_id, stack);
		}
		
		return stack;
	}
	
	/**
	 * Null before anything is selected.
	 */
	public FragmentStack getSelected()
	{
		return m_selectedID != null ? m_stacks.get(m_selectedID) : null;
	}
	
	/**
	 * Hides the selected stack's fragment and shows the one of the stack with this ID, in one
	 * transaction. Selecting the selected ID, or an ID without a stack, does nothing.
	 */
	public void selectID(String p_id)
	{
		FragmentStack stack = m_stacks.get(p_id);
		
		if (stack == null || p_id.equals(m_selectedID)) return;
		
		FragmentTransaction transaction = m_fragmentMgr.beginTransaction();
		
		FragmentStack selected = getSelected();
		
		if (selected != null) selected.setSelected(false, transaction);
		
		m_selectedID = p_id;
		stack.setSelected(true, transaction);
		
		transaction.commitAllowingStateLoss();
	}
}
